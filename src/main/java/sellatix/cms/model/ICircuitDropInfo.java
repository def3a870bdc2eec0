package sellatix.cms.model;

/**
 * A drop of a circuit on a node, with its path protection.
 */
public interface ICircuitDropInfo
{
    public ICircuitEnd getDropPoint();
    /**
     * Path protection is a plain int, with no constants named here.
     */
    public int getPathProt();
    public void setDropPoint(ICircuitEnd dropPoint);
    public void setPathProt(int pathProt);
}
