package sellatix.cms.model;

/**
 * An STS part of a circuit on a node.
 */
public interface IStsCircuitPartModel extends IConnectionModel
{
    public int getConnectionType();
    public int getObjIndex();
    public short getPathWidth();
    /**
     * Only the circuit id can be set through this interface.
     */
    public void setCircuitId(ICircuitId circuitId);
}
