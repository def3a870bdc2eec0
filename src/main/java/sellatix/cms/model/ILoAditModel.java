package sellatix.cms.model;

public interface ILoAditModel extends IHoCircuitPartModel
{
    public ILoPathInfo[] getAvailableLos(int pathWidth);
    public IHoPathDefModel getHo();
    public boolean inUse();
    public boolean isReservedForPortGroup();
    public void localDestroy() throws Busy;
    public void setCircuitId(ICircuitId cid);
}
