package sellatix.cms.model;

/**
 * A VT add/drop of a node on an STS.
 */
public interface IVtAditModel extends IStsCircuitPartModel
{
    public IVtPathInfo[] getAvailableVts(int value);
    public IStsPathDefModel getSts();
    public boolean inUse();
    /**
     * May fail with Busy, like the STS connection's localDestroy.
     */
    public void localDestroy() throws Busy;
}
