/*
 * Endpoint for an OCH trail member circuit that always reports itself as a node drop, matches
 * another endpoint of the same class by node id and port number, and prints as node name plus hex
 * port; all constructors delegate to NetCircuitEnd.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.INodeModel;
import sellatix.util.SDebug;

/**
 * A OCH Trail member circuit's drop endpoint.  This endpoint is different from a regular
 * (NODE Drop).  It is a NON-CTC Drop.
 */
public class OchTrailTunnelCircuitEnd extends NetCircuitEnd { 

    private static SDebug db = new SDebug("OchTrailTunnelCircuitEnd");

    public OchTrailTunnelCircuitEnd() {
        super();
    }

    public OchTrailTunnelCircuitEnd(INodeModel n, ICircuitEnd c) {
        super(n, c);
    }

    public OchTrailTunnelCircuitEnd(INetCircuitEnd c) {
        super(c);
    }
    
    public boolean isNodeDrop() {
        return true;
    }

    public boolean equals(Object o) {
        boolean succ = false;
        // Only another OchTrailTunnelCircuitEnd can be equal; any other end type returns false
        // even at the same node and port.
        if (o != null && o instanceof OchTrailTunnelCircuitEnd) {
            NetCircuitEnd nc = (NetCircuitEnd)o;
            if (nc.getCircuitEnd().getNodeId() == getCircuitEnd().getNodeId() &&
                nc.getCircuitEnd().getPortNum() == getCircuitEnd().getPortNum()) {
                return true;
            }
        }

        return succ;
    }

    /**
     * For node "N1" and port 26 this gives "N1::1ac (sellatix.cms.ncp.OchTrailTunnelCircuitEnd)";
     * with no node model it returns "Unknown::" and omits the port.
     */
    public String prettyString() {
        String s;
        if (getNodeModel() == null)
            return "Unknown::";
        else
            s = getNodeModel().getName()+"::";

        s += Integer.toHexString(getCircuitEnd().getPortNum())+"c";
        s += " (" + getClass().getName() + ")";
        return s;
    }

    /**
     * Debug output is on if either this class's flag or the parent's check is on.
     */
    protected boolean dbgOn() {
        return db.on() || super.dbgOn();
    }
    private void debug(String l) {
        db.println(l);
    }
}
