/*
 * An OCHCC connection that reaches its OCH trail add/drop through getAdit and lists its OCHCC
 * paths. localDestroy may throw Busy.
 */
package sellatix.cms.model;

/**
 * An OCHCC connection of a node.
 */
public interface IOchccConnectionModel extends IConnectionModel
{
    public IOchTrailAditModel getAdit();
    public int getConnectionType();
    public IOchccPathDefModel[] getPaths();
    public void localDestroy() throws Busy;
    public void setCircuitId(ICircuitId cid);
}
