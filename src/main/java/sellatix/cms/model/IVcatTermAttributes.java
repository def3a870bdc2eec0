package sellatix.cms.model;

public interface IVcatTermAttributes
{
    public int getDirection();
    public boolean getExtBuffer();
    public int getMode();
    public short getNumOfRxMems();
    public short getNumOfTxMems();
}
