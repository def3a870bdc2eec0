package sellatix.cms.model;

public interface IStsCircuitPartModel extends IConnectionModel
{
    public int getConnectionType();
    public int getObjIndex();
    public short getPathWidth();
    public void setCircuitId(ICircuitId circuitId);
}
