package sellatix.cms.model;

/**
 * The attributes of a VCAT termination.
 */
public interface IVcatTermAttributes
{
    public int getDirection();
    public boolean getExtBuffer();
    public int getMode();
    /**
     * Receive and transmit member counts are separate shorts, so the two directions can differ.
     */
    public short getNumOfRxMems();
    public short getNumOfTxMems();
}
