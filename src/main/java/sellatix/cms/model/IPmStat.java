package sellatix.cms.model;

/**
 * A performance monitoring count and whether it is valid.
 */
public interface IPmStat
{
    public IPmStat createPmStat(int cnt);
    public int getCnt();
    /**
     * A count comes with a valid flag, so read both together.
     */
    public boolean getValid();
}
