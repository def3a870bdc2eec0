package sellatix.cms.model;

public interface IOhTerm
{
    public IOhChannel getChannel();
    public int getPortIndex();
    public int getUdcRate();
    public void setUdcRate(int udcRate);
}
