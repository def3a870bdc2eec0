package sellatix.cms.model;

public interface IPmStat
{
    public IPmStat createPmStat(int cnt);
    public int getCnt();
    public boolean getValid();
}
