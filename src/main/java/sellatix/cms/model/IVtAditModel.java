package sellatix.cms.model;

public interface IVtAditModel extends IStsCircuitPartModel
{
    public IVtPathInfo[] getAvailableVts(int value);
    public IStsPathDefModel getSts();
    public boolean inUse();
    public void localDestroy() throws Busy;
}
