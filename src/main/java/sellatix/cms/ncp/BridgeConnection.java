package sellatix.cms.ncp;

import sellatix.util.SDebug;

import java.util.Iterator;

/**
 * A bridge connection takes exactly one input.
 */
public class BridgeConnection extends Connection {
    private static final SDebug db = new SDebug("BridgeConnection");

    public BridgeConnection(String label) {
        super(label);
    }

    public boolean addInput(Object obj) {
        // A second input is rejected with false and leaves the input list unchanged.
        if (inPuts.size() != 0) {           // error
            if (dbgOn())
                db.println("ERROR! one input already present");
            return false;
        }
        // The input is added only after the end point check passes.
        if (!checkEndPoint(obj))
            return false;
        inPuts.add(obj);
        return true;
    }

    public boolean isBridge() {
        return true;
    }

    /**
     * Tell if the connection is the only one on a BLSR DRI primary node
     * and has four inputs and outputs in total.
     */
    protected boolean isUpsrHead3Profile() {
        NetCircuitNode srcNode = getNode();
        if (srcNode != null) {
            if (srcNode.isBlsrDriPrimary()) {
                if (srcNode.connections.size() == 1) {
                    // Counts inputs and outputs together, so any split that sums to four, such as
                    // 1+3 or 2+2, matches.
                    return ((inPuts.size() + outPuts.size()) == 4);
                }
            }
        }
        return false;
    }

    /**
     * Tell if the connection sits on a BLSR DRI primary node with four spans
     * and its first internal output span leads to a selector that is not
     * flagged as being on a handoff port.
     */
    protected boolean isUpsrBlsrIdriPrimaryInternalBridge() {
        Connection tmpConn;
        NetCircuitSpan cktSpan;
        // Only the first internal span that leads to a selector decides the result; the method
        // returns at that span.
        Iterator itor = getOutSpans().iterator();
        while (itor.hasNext()) {
            cktSpan = (NetCircuitSpan) itor.next();
            if (cktSpan.isInternalSpan()) {
                tmpConn = cktSpan.getPeerConnection(this);
                if ((tmpConn != null) && (tmpConn.isSelector())) {
                    SelectorConnection selConn = (SelectorConnection) tmpConn;
                    boolean selBridgeOnHandoffPort = false;
                    // With a selector head, the head node's handoff flag decides; with no head, a
                    // single BLSR input span counts as a handoff port.
                    if (selConn.getSelectorHead() != null) {
                        NetCircuitNode selNode =
                            selConn.getSelectorHead().getNode();
                        if (selNode != null) {        // is it on handoff node?
                            selBridgeOnHandoffPort = selNode.isBlsrDriHandoff();
                        }
                    } else if (inPuts.size() == 1) {
                        if (inPuts.get(0) instanceof NetCircuitSpan) {
                            NetCircuitSpan tmpSpan = (NetCircuitSpan) inPuts.get(0);
                            // Assumes every NetCircuitSpan input has a non-null link.
                            if (tmpSpan.getLink().inBLSR()) {
                                selBridgeOnHandoffPort = true;
                            } else {
                                selBridgeOnHandoffPort = false;
                            }
                        }
                    }
                    NetCircuitNode srcNode = this.getNode();
                    return ((srcNode != null) && srcNode.isBlsrDriPrimary() && (srcNode.totalSpans() == 4) && (!selBridgeOnHandoffPort));
                }               // here if not selector, ignore this span
            }               // here if not internal span, ignore this span
        }
        return false;
    }

    /**
     * Tell if the connection has two outputs, one of them an end point,
     * and is the only connection on a BLSR DRI primary node.
     */
    protected boolean isOpenEndedOnewayBlsrDriPrimaryDrop() {
        // Exactly two outputs, at least one of them a NetCircuitEnd.
        if ((outPuts.size() == 2) &&
                ((outPuts.get(0) instanceof NetCircuitEnd) ||
                (outPuts.get(1) instanceof NetCircuitEnd))) {
            NetCircuitNode srcNode = this.getNode();
            if ((srcNode != null) && (srcNode.connections.size() == 1)) {
                return srcNode.isBlsrDriPrimary();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    protected boolean hasValidUpsrDriHandoffInterconnect(Connection fromConn) {
        return false;
    }
}
