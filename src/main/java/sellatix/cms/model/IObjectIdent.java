package sellatix.cms.model;

/**
 * The identity of an object of a node as an alarm names it.
 */
public interface IObjectIdent
{
    /**
     * The names are char arrays rather than Strings, so compare them with Arrays.equals.
     */
    public char[] getDetectName();
    public int getEntityType();
    public short getHoData();
    public short getHoWidth();
    public int getIndex();
    public char[] getName();
    public short getPortType();
    public int getType();
}
