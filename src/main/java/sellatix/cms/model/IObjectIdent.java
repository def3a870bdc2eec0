package sellatix.cms.model;

public interface IObjectIdent
{
    public char[] getDetectName();
    public int getEntityType();
    public short getHoData();
    public short getHoWidth();
    public int getIndex();
    public char[] getName();
    public short getPortType();
    public int getType();
}
