package sellatix.cms.model;

/**
 * A low order add/drop of a node on a high order path.
 */
public interface ILoAditModel extends IHoCircuitPartModel
{
    public ILoPathInfo[] getAvailableLos(int pathWidth);
    public IHoPathDefModel getHo();
    public boolean inUse();
    public boolean isReservedForPortGroup();
    /**
     * Declares only Busy, while the LO connection's boolean overload can report more.
     */
    public void localDestroy() throws Busy;
    public void setCircuitId(ICircuitId cid);
}
