/*
 * An OCHNC connection with an optical channel, a direction and its OCHNC paths. It takes a circuit
 * id through setCircuitId, and localDestroy may throw Busy.
 */
package sellatix.cms.model;

/**
 * An OCHNC connection of a node.
 */
public interface IOchncConnectionModel extends IConnectionModel
{
    public int getConnectionType();
    public int getOptChannel();
    public int getOptDir();
    public IOchncPathDefModel[] getPaths();
    public void localDestroy() throws Busy;
    public void setCircuitId(ICircuitId value);
}
