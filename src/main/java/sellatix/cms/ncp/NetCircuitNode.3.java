package sellatix.cms.ncp;

import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.EnumStrings;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Node class to model a network element that a circuit passes through.
 *
 * sources - sources that terminate this circuit
 *
 * drops - drops that originate this circuit
 *
 * inSpans - terminating spans
 *
 * outSpans - originating spans
 *
 * biSpans - bidirectional spans
 *
 * Connection types are the integer values enumerated by IConnectionType.
 */
public abstract class NetCircuitNode extends CmsObservable implements INetCircuitNode, IObserver {

    private final static SDebug db = new SDebug("NetCircuitNode");
    protected INetElement ne;
    protected NetCcatCircuit circuit;
    protected LinkedList sources;
    protected LinkedList drops;
    protected LinkedList inSpans;
    protected LinkedList outSpans;
    protected LinkedList biSpans;
    protected int connType;

    protected int countRoutedSources() {
        int count = 0;
        NetCircuitEnd source;
        for (Iterator it = sources.iterator(); it.hasNext();) {
            source = (NetCircuitEnd) it.next();
            // Stage 2 counts an end as routed; stage 4 marks it active, and spans use their source
            // or destination state instead.
            if (source.getStage() == 2) {
                count++;
            }
        }
        return count;
    }

    protected int countRoutedDrops() {
        int count = 0;
        NetCircuitEnd drop;
        for (Iterator it = drops.iterator(); it.hasNext();) {
            drop = (NetCircuitEnd) it.next();
            if (drop.getStage() == 2) {
                count++;
            }
        }
        return count;
    }

    protected int countRoutedOutputs() {
        return this.countRoutedDrops() + this.countRoutedOrigSpans();
    }

    protected int countRoutedInputs() {
        return this.countRoutedSources() + this.countRoutedTermSpans();
    }

    protected int countActiveInputs() {
        int count = 0;
        NetCircuitEnd source;
        for (Iterator it = sources.iterator(); it.hasNext();) {
            source = (NetCircuitEnd) it.next();
            if (source.getStage() == 4) {
                count++;
            }
        }
        NetCircuitSpan span;
        // Terminating spans are active when their destination state is 4; originating spans are
        // checked on their source state.
        for (Iterator it = getTermSpans().iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getDstState() == 4) {
                count++;
            }
        }
        return count;
    }

    protected int countActiveOutputs() {
        int count = 0;
        NetCircuitEnd drop;
        for (Iterator it = drops.iterator(); it.hasNext();) {
            drop = (NetCircuitEnd) it.next();
            if (drop.getStage() == 4) {
                count++;
            }
        }
        NetCircuitSpan span;
        for (Iterator it = getOrigSpans().iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getSrcState() == 4) {
                count++;
            }
        }
        return count;
    }

    protected int calculateConnectionType(SDebug db) {
        // The UPSR flag is always passed as true, so a unidirectional 1-in/1-out node comes out as
        // type 1, not 0.
        int newConnType = -1;
        if (circuit.isBidirectional()) {
            newConnType = this.calculateBidirectionalConnType(this.countNumInputs(),
                    this.countNumOutputs(),
                    this.biSpans().size(),
                    this.countNumOmniSpans(),
                    true, db);
        } else {
            newConnType = this.calculateUnidirectionalConnType(this.countNumInputs(),
                    this.countNumOutputs(),
                    this.biSpans().size(),
                    this.countNumOmniSpans(),
                    true, db);
        }
        if (db.on()) {
            db.println("calculateConnectionType: old conn type => "
                    + EnumStrings.getString(IConnectionType.class, this.getConnectionType())
                    + ", new conn type => "
                    + EnumStrings.getString(IConnectionType.class, newConnType));
        }
        return newConnType;
    }

    private int calculateBidirectionalConnType(int inSpans,
            int outSpans,
            int biSpans,
            int omniSpans,
            boolean isUpsr,
            SDebug db) {
        // 20 is the unknown connection type
        int connType = 20;
        // Bidirectional nodes count omni spans in the total, so 1 in + 1 out + 1 omni gives 3 and
        // maps to type 10.
        int total = inSpans + outSpans + omniSpans;
        if (db.on()) {
            db.println("calculateBiConnType: inSpans => " + inSpans
                    + ", outSpans => " + outSpans
                    + ", biSpans => " + biSpans
                    + ", omniSpans => " + omniSpans
                    + ", isUpsr => " + isUpsr);
        }
        // Totals other than 2, 3 or 4 leave the type at 20, the unknown type.
        if (total == 2) {
            if (inSpans == 1 && outSpans == 1 && omniSpans == 0
                    || omniSpans == 2 && inSpans == 0 && outSpans == 0) {
                connType = 1;
            }
        } else if (total == 3) {
            if (inSpans == 2 && outSpans == 1
                    || inSpans == 1 && outSpans == 2) {
                connType = 2;
            } else if (inSpans == 1 && outSpans == 1 && omniSpans == 1) {
                connType = 10;
            }
        } else if (total == 4) {
            if (inSpans == 2 && outSpans == 2 && omniSpans == 0) {
                connType = 3;
            } else if (inSpans == 1 && outSpans == 1 && omniSpans == 2) {
                connType = 11;
            }
        }
        if (connType == 20) {
            if (db.on()) {
                db.println("calculateBidirectionalConnType: WARNING - unknown Conn. Type, node => "
                        + this.getNetElement().getHostName() + ", total => " + total
                        + ", in => " + inSpans + ", out => " + outSpans + ", omni => " + omniSpans);
            }
        }
        return connType;
    }

    private int calculateUnidirectionalConnType(int inSpans,
            int outSpans,
            int biSpans,
            int omniSpans,
            boolean isUpsr,
            SDebug db) {
        // 20 is the unknown connection type
        int connType = 20;
        // Omni spans are left out of this total, so it only appears in the debug message.
        int total = inSpans + outSpans;
        if (db.on()) {
            db.println("calculateUniConnType: inSpans => " + inSpans
                    + ", outSpans => " + outSpans
                    + ", biSpans => " + biSpans
                    + ", omniSpans => " + omniSpans
                    + ", isUpsr => " + isUpsr);
        }
        // The branches are tested in order, so the final omni branch is never reached, because 1
        // in and 1 out is already taken by the first branch.
        if (inSpans == 1 && outSpans == 1) {
            if (isUpsr) {
                connType = 1;
            } else {
                connType = 0;
            }
        } else if (inSpans == 1 && outSpans == 2) {
            connType = 0;
        } else if (inSpans == 2 && outSpans == 1) {
            connType = 6;
        } else if (inSpans == 2 && outSpans >= 2) {
            connType = 6;
        } else if (inSpans == 1 && outSpans == 1 && omniSpans > 0 && omniSpans < 3) {
            connType = 6;
        }
        if (connType == 20) {
            if (db.on()) {
                db.println("calculateUnidirectionalConnType: WARNING - unknown Conn. Type, node => "
                        + this.getNetElement().getHostName() + ", total => " + total
                        + ", in => " + inSpans + ", out => " + outSpans + ", omni => " + omniSpans);
            }
        }
        return connType;
    }

    protected int findUpgradedConnType() {
        if (dbgOn()) {
            db.println("finding upgraded connection type for Node " + getName());
        }
        // A bidirectional node cannot upgrade past two bidirectional spans; more than two gives
        // the unknown type 20.
        if (circuit.isBidirectional()) {
            if (biSpans.size() > 2) {
                return 20;
            } else {
                return connType;
            }
        } else {
            int outputs = countRoutedOutputs();
            // A unidirectional type-1 node that already has a routed output upgrades to type 6.
            if (connType == 1 && outputs > 0) {
                return 6;
            }
        }
        return connType;
    }

    protected int findDowngradedConnType() {
        // Direction value 1 marks a bidirectional circuit, which is never downgraded.
        if (circuit.getCircuitDir() == 1) {
            if (dbgOn()) {
                db.println("Downgrade of bi-direc nodes not allowed");
            }
            return 20;
        }
        int outputs = this.countNumOutputs();
        // Type 6 falls back to type 1 once only one output remains.
        if (connType == 6 && outputs == 1) {
            return 1;
        }
        return connType;
    }

    protected eSpanDirection findDir(NetCircuitSpan cSpan) {
        if (inSpans.contains(cSpan)) {
            return eSpanDirection.TERMINATING;
        } else if (outSpans.contains(cSpan)) {
            return eSpanDirection.ORIGINATING;
        } else if (biSpans.contains(cSpan)) {
            return eSpanDirection.BIDIRECTIONAL;
        } else {
            if (dbgOn()) {
                db.println("findDir: Span not found at " + getName());
            }
            // Callers must handle null when the span is not in any of this node's span lists.
            return null;
        }
    }

    protected eSpanDirection findRoutingDir(NetCircuitSpan cSpan) {
        // A bidirectional span has no fixed direction at the node, so the span itself resolves it
        // relative to this element.
        if (findDir(cSpan) == eSpanDirection.BIDIRECTIONAL) {
            return cSpan.biSpanDir(ne);
        } else {
            return findDir(cSpan);
        }
    }

    protected eSpanDirection findRoutingDir(INetLink link) {
        // A link that touches neither end of this node still yields TERMINATING, after logging the
        // error.
        eSpanDirection dir = eSpanDirection.TERMINATING;
        if (this.ne == link.getSrc()) {
            dir = eSpanDirection.ORIGINATING;
        } else if (this.ne == link.getDst()) {
            dir = eSpanDirection.TERMINATING;
        } else {
            if (dbgOn()) {
                debug("findRoutingDir: ERROR! Link does not touch node " + this.getName());
            }
        }
        return dir;
    }

    protected int findConnType() {
        int connType = 20;
        // The source node of a diagnostic circuit is always type 18, whatever its span counts.
        if (this.equals(circuit.getSrcCircuitNode()) && circuit.isDiag()) {
            connType = 18;
        } else if (circuit.getCircuitDir() == 1) {
            connType = this.findBiDirectionalConnType();
        } else {
            connType = this.findUniDirectionalConnType();
        }
        return connType;
    }

    protected int getTotalInOuts() {
        return this.countNumInputs() + this.countNumOutputs() + this.countNumOmniSpans();
    }

    protected int findBiDirectionalConnType() {
        int connType = 20;
        int inSpans = this.countNumInputs();
        int outSpans = this.countNumOutputs();
        int omni = this.countNumOmniSpans();
        int total = inSpans + outSpans + omni;
        if (total == 2) {
            if (inSpans == 1 && outSpans == 1 && omni == 0
                    || omni == 2 && inSpans == 0 && outSpans == 0) {
                connType = 1;
            }
        } else if (total == 3) {
            if (inSpans == 2 && outSpans == 1
                    || inSpans == 1 && outSpans == 2) {
                connType = 2;
            } else if (inSpans == 1 && outSpans == 1 && omni == 1) {
                connType = 10;
            }
        } else if (total == 4) {
            if (inSpans == 2 && outSpans == 2 && omni == 0) {
                // Two inputs and two outputs become type 13 only when they join two BLSR rings
                // pairwise; otherwise the type is 3.
                if (this.areSpansBlsrProtected()) {
                    connType = 13;
                } else {
                    connType = 3;
                }
            } else if (inSpans == 1 && outSpans == 1 && omni == 2) {
                connType = 11;
            } else if ((inSpans == 2 && outSpans == 1 || inSpans == 1 && outSpans == 2) && omni == 1) {
                if (this.upsrBlsrHandoffProtCheck()) {
                    connType = 14;
                }
            }
        }
        // On an XM node an unknown result falls back to the dual-connection rules instead of
        // staying unknown.
        if (connType == 20 && onXm()) {
            connType = DualConnectionCircuitNode.findBiDirectionalConnType(this);
        } else if (connType == 20) {
            if (dbgOn()) {
                db.println("Warning! findBiDirectionalConnType: " + "Unknown Conn. Type, node: " + this.getName()
                        + " total=" + total + " in: " + inSpans
                        + " out: " + outSpans + " omni: " + omni);
            }
        }
        return connType;
    }

    /**
     * Accepts only the 2-term/1-orig/1-omni shape or its mirror 1-term/2-orig/1-omni; any other
     * shape returns false before any list is indexed.
     */
    private boolean upsrBlsrHandoffProtCheck() {
        String blsrRingName = "";
        LinkedList ihSpans, blsrSpans;
        if (this.countNumTermSpans() == 2 && this.countNumOrigSpans() == 1 && this.countNumOmniSpans() == 1) {
            ihSpans = this.getTermSpans();
            blsrSpans = this.getOrigSpans();
        } else if (this.countNumTermSpans() == 1 && this.countNumOrigSpans() == 2 && this.countNumOmniSpans() == 1) {
            ihSpans = this.getOrigSpans();
            blsrSpans = this.getTermSpans();
        } else {
            return false;
        }
        // Of the two spans on the handoff side, exactly one must be in a BLSR and the other
        // unprotected; that ring name must then match the single span on the opposite side.
        if (((NetCircuitSpan) ihSpans.get(0)).getLink().inBLSR() && !((NetCircuitSpan) ihSpans.get(1)).getLink().isProtected()) {
            blsrRingName = ((NetCircuitSpan) ihSpans.get(0)).getLink().blsrRingName();
        } else if (!((NetCircuitSpan) ihSpans.get(0)).getLink().isProtected() && ((NetCircuitSpan) ihSpans.get(1)).getLink().inBLSR()) {
            blsrRingName = ((NetCircuitSpan) ihSpans.get(1)).getLink().blsrRingName();
        } else {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: inSpans prot check failed");
            }
            return false;
        }
        // The single omni span must be unprotected for the handoff to qualify.
        if (((NetCircuitSpan) this.getOmniSpans().get(0)).getLink().isProtected()) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: omniSpans prot check failed");
            }
            return false;
        }
        // The lone span on the BLSR side must sit in a working BLSR, not merely any BLSR.
        if (!((NetCircuitSpan) blsrSpans.get(0)).getLink().inWorkingBLSR()) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: outSpans prot check failed");
            }
            return false;
        }
        if (!blsrRingName.equals(((NetCircuitSpan) blsrSpans.get(0)).getLink().blsrRingName())) {
            if (dbgOn()) {
                db.println("upsrBlsrHandoffProtCheck: inSpan-outSpan ring mismatch");
            }
            return false;
        }
        return true;
    }

    /**
     * Only the 1-term/2-orig/1-omni shape is accepted; ring names here are resolved relative to
     * this node's element, unlike the upsr-to-blsr check.
     */
    private boolean blsrUpsrHandoffProtCheck() {
        LinkedList outSpans = null, inSpans = null;
        String blsrRingName = "";
        if (dbgOn()) {
            db.println("blsUpsrHandoffCheck");
        }
        if (this.countNumTermSpans() == 1 && this.countNumOrigSpans() == 2 && this.countNumOmniSpans() == 1) {
            outSpans = this.getOrigSpans();
            if (((NetCircuitSpan) outSpans.get(0)).getLink().inBLSR() && !((NetCircuitSpan) outSpans.get(1)).getLink().isProtected()) {
                blsrRingName = ((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName(getNetElement());
            } else if (!((NetCircuitSpan) outSpans.get(0)).getLink().isProtected() && ((NetCircuitSpan) outSpans.get(1)).getLink().inBLSR()) {
                blsrRingName = ((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName(getNetElement());
            } else {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: outspan protection check failed");
                }
                return false;
            }
            if (((NetCircuitSpan) this.getOmniSpans().get(0)).getLink().isProtected()) {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: omnispan protection check failed");
                }
                return false;
            }
            inSpans = this.getTermSpans();
            // This failure returns without a debug message, unlike the other checks in this
            // method.
            if (!((NetCircuitSpan) inSpans.get(0)).getLink().inWorkingBLSR()) {
                return false;
            }
            if (!blsrRingName.equals(((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName(getNetElement()))) {
                if (dbgOn()) {
                    db.println("blsUpsrHandoffCheck: in out span ring mismatch");
                }
                return false;
            }
        } else {
            return false;
        }
        if (dbgOn()) {
            db.println("blsUpsrHandoffCheck: passed");
        }
        return true;
    }

    protected int findUniDirectionalConnType() {
        int connType = 20;
        int inSpans = this.countNumInputs();
        int outSpans = this.countNumOutputs();
        int omniSpans = this.countNumOmniSpans();
        int total = inSpans + outSpans + omniSpans;
        // More than two omni spans is rejected before any other rule is tried.
        if (omniSpans > 2) {
            if (dbgOn()) {
                db.println("FindUniDirectionalConnType: too many omni spans: " + omniSpans);
            }
            return 20;
        }
        // Any bidirectional span on a unidirectional circuit is tested against these rules first;
        // if none of them match, the normal rules below still run.
        if (biSpans.size() != 0) {
            if (total == 2 && omniSpans == 0) {
                return 1;
            } else if (total == 2 && omniSpans == 2) {
                return 1;
            } else if (total == 3 && omniSpans == 1) {
                return 6;
            }
        }
        // The source node of a monitor circuit accepts only 1 in and 1 out, giving type 9.
        if (circuit.isMonitorCircuit() && circuit.srcCircuitNode.equals(this)) {
            if (inSpans == 1 && outSpans == 1) {
                return 9;
            } else {
                if (dbgOn()) {
                    db.println("Unknown conn type at " + this.getName());
                }
                return 20;
            }
        } else {
            if (total == 2 && inSpans == 1 && outSpans == 1) {
                connType = 0;
            } else if (total == 3) {
                if (inSpans == 2 && outSpans == 1) {
                    connType = 6;
                } else if (inSpans == 1 && outSpans == 1 && omniSpans == 1) {
                    connType = 6;
                } else if (inSpans == 1 && outSpans == 2) {
                    connType = 0;
                }
            } else if (total == 4) {
                if (inSpans == 2 && outSpans == 2) {
                    if (this.areSpansBlsrProtected()) {
                        connType = 15;
                    } else {
                        connType = 6;
                    }
                } else if (inSpans == 2 && outSpans == 1 && omniSpans == 1) {
                    if (this.upsrBlsrHandoffProtCheck()) {
                        connType = 16;
                    }
                } else if (inSpans == 1 && outSpans == 2 && omniSpans == 1) {
                    // The BLSR-to-UPSR handoff maps to type 0, the same type as a plain
                    // pass-through.
                    if (this.blsrUpsrHandoffProtCheck()) {
                        connType = 0;
                    }
                }
            }
        }
        if (connType == 20 && onXm()) {
            connType = DualConnectionCircuitNode.findUniDirectionalConnType(this);
        } else if (connType == 20 && dbgOn()) {
            db.println("Unknown conn type at " + this.getName());
        }
        return connType;
    }

    private boolean areSpansBlsrProtected() {
        String[] blsrRingNames = new String[4];
        if (dbgOn()) {
            db.println("areSpansBlsrProtected");
        }
        // The 2-in, 2-out, no-omni shape is required before any span lists are completed, so the
        // padding below never runs for other shapes.
        if (countNumInputs() != 2 || countNumOutputs() != 2 || countNumOmniSpans() != 0) {
            return false;
        }
        NetCircuitSpan span = null;
        LinkedList inSpans = this.getTermSpans();
        LinkedList outSpans = this.getOrigSpans();
        // complete the terminating spans with a span built from the source
        if (inSpans.size() != 2) {
            if (getSources().isEmpty()) {
                return false;
            }
            NetCircuitEnd source = (NetCircuitEnd) getSources().get(0);
            INetLink link = circuit.getNetwork().findNetLinkFromSource(
                    false, source.getNetElement(),
                    source.getEntityIndex(), source.getHoNum(),
                    source.getLoNum());
            if (link == null) {
                return false;
            }
            INetLink reverseLink = link.getReverseLink();
            if (reverseLink == null) {
                return false;
            }
            // The span runs from the reverse link into this node, so it reads as terminating; the
            // drop side passes the two links in the opposite order so that it reads as
            // originating.
            NetLinkSpan nls = new NetLinkSpan(reverseLink, link,
                    source.getHoNum(), source.getHoNum(), source.getLoNum());
            span = NetCircuitSpanFactory.createCircuitSpan(circuit, nls);
            // addFirst places the span built from the source ahead of any real terminating span,
            // and the list is modified in place, so the index-based ring checks below see it at
            // index 0.
            inSpans.addFirst(span);
        }
        // complete the originating spans with a span built from the drop
        if (outSpans.size() != 2) {
            if (getDrops().isEmpty()) {
                return false;
            }
            NetCircuitEnd drop = (NetCircuitEnd) getDrops().get(0);
            INetLink link = circuit.getNetwork().findNetLinkFromSource(
                    false, drop.getNetElement(),
                    drop.getEntityIndex(), drop.getHoNum(),
                    drop.getLoNum());
            if (link == null) {
                return false;
            }
            INetLink reverseLink = link.getReverseLink();
            if (reverseLink == null) {
                return false;
            }
            NetLinkSpan nls = new NetLinkSpan(link, reverseLink,
                    drop.getHoNum(), drop.getHoNum(), drop.getLoNum());
            span = NetCircuitSpanFactory.createCircuitSpan(circuit, nls);
            // addLast places the span built from the drop after any real originating span,
            // mirroring the terminating side.
            outSpans.addLast(span);
        }
        // One source or drop fills at most one slot, so a node still short of two spans on either
        // side is not counted as protected.
        if (inSpans.size() != 2 || outSpans.size() != 2) {
            return false;
        }
        for (Iterator it = inSpans.iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            // The terminating list holds the span built from the source at index 0, so the four
            // ring names are compared in a fixed in/out order.
            if (span.getLink().inBLSR() == false) {
                return false;
            }
        }
        // Both terminating spans in the same ring means the node is not a junction between two
        // rings, so the BLSR-protected type does not apply.
        if (((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName(getNetElement())
                .equals(((NetCircuitSpan) inSpans.get(1)).getLink().blsrRingName(getNetElement()))) {
            return false;
        }
        blsrRingNames[0] = ((NetCircuitSpan) inSpans.get(0)).getLink().blsrRingName();
        blsrRingNames[1] = ((NetCircuitSpan) inSpans.get(1)).getLink().blsrRingName();
        for (Iterator it = outSpans.iterator(); it.hasNext();) {
            span = (NetCircuitSpan) it.next();
            if (span.getLink().inBLSR() == false) {
                return false;
            }
        }
        if (((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName()
                .equals(((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName())) {
            return false;
        }
        blsrRingNames[2] = ((NetCircuitSpan) outSpans.get(0)).getLink().blsrRingName();
        blsrRingNames[3] = ((NetCircuitSpan) outSpans.get(1)).getLink().blsrRingName();
        // Protected only when the two input rings pair off one-to-one with the two output rings,
        // in either crossing; e.g. in {A,B} with out {B,A} passes, while in {A,B} with out {A,C}
        // fails.
        if ((blsrRingNames[0].equals(blsrRingNames[2]) && blsrRingNames[1].equals(blsrRingNames[3]))
                || (blsrRingNames[0].equals(blsrRingNames[3]) && blsrRingNames[1].equals(blsrRingNames[2]))) {
            if (dbgOn()) {
                db.println("areSpansBlsrProtected: true");
            }
            return true;
        }
        return false;
    }

    protected boolean validateConn() {
        boolean status = true;
        if (circuit.getCircuitDir() == 1) {
            status = this.validateBiDirectionalConn();
        } else {
            status = this.validateUniDirectionalConn();
        }
        return status;
    }
}
