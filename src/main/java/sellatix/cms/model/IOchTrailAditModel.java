/*
 * An OCH trail add/drop connection with its optical channel, its OCHNC paths and its port.
 * localDestroy may refuse with Busy.
 */
package sellatix.cms.model;

/**
 * An OCH trail add/drop of a node.
 */
public interface IOchTrailAditModel extends IConnectionModel
{
    public int getObjIndex();
    public int getOptChannel();
    public IOchncPathDefModel[] getPaths();
    public IPortModel getPortModel();
    public boolean inUse();
    public void localDestroy() throws Busy;
    public void setCircuitId(ICircuitId circuitId);
}
