package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IAdminState;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IProtectionOp;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class NetCircuitSpan extends CmsObservable
	implements INetCircuitSpan, Observer {
    private static final SDebug db = new SDebug("NetCircuitSpan");

    private NetCcatCircuit circuit;
    protected NetLinkSpan availSpan;

    private int protectionOp; // the protection operation applied on this span
    // Creation stage (INetCircuitCreatStage) of the source and destination halves of the span
    private int srcState;
    private int dstState;

    private boolean upsrLink; // true iff the link is being used in UPSR mode
    private int linkPhysicalType;
    private int linkProtectionType;
    private int linkPcaRevertMode;
    private int linkState;

    // For discovered spans, we watch the underlying link object for changes
    private boolean observerActive; // observer installed
    private boolean blsrDriInterConnect;
    private boolean driSpan = false; // when true this is a DRI Span

    private boolean disposed;

    // When the link (NetLink) is deleted, we do not immediately react to the
    // update event -- rather, we queue "something changed" to the watchdog
    // to handle.
    private class UpdateEvent {

	public boolean changed;
	public boolean deleted;

	public UpdateEvent() {
	    init();
	}

	public void init() {
	    changed = false;
	    deleted = false;
	}
    }

    private UpdateEvent updateEvent;

    public final static int SDH_ENCODING = 0;
    public final static int SONET_ENCODING = 1;

    public NetCircuitSpan(NetCcatCircuit circuit, NetLinkSpan availSpan) {
	this.circuit = circuit;
	this.availSpan = availSpan;
	protectionOp = 0;
	srcState = INetCircuitCreatStage.INIT;
	dstState = INetCircuitCreatStage.INIT;
	observerActive = false;
	disposed = false;
	updateEvent = new UpdateEvent();
	upsrLink = false;
	blsrDriInterConnect = false;
	// The link attributes are cached here so that updateChanged() can detect which ones changed. A
	// NetCircuitSpan built with a null availSpan fails here.
	linkPhysicalType = getLink().getPhysicalType();
	linkProtectionType = getLink().getProtectionType();
	linkState = getLink().state();
	if (getLink() instanceof NetLink) linkPcaRevertMode = ((NetLink)getLink()).getPcaRevertMode();
	else linkPcaRevertMode = 0;
    }

    /**
     * This constructor leaves every field unset, including updateEvent, which the link observer
     * methods need.
     */
    public NetCircuitSpan() {
    }

    public boolean isInternalSpan() {
	return false;
    }

    protected boolean isLineProtected() {
	// Tunnel and LAP links are cast to NetLink and take their protection from the LOT circuit.
	if (!(getLink().isLOTunnel() || getLink().isLAP())) {
	    return getLink().isProtected();
	}

        // Tunnel and LAP links report the protection of their LOT circuit
        return ((NetLink)getLink()).getLotCircuit().isCircuitProtected();
    }

    public String prettyString() {
	return availSpan.prettyString() + " src="
	    + EnumStrings.getString(INetCircuitCreatStage.class, srcState) + ": dst="
	    + EnumStrings.getString(INetCircuitCreatStage.class, dstState)
            + " (" + this.getClass().getName() + ")";
    }

    protected String prettyStringSpanState() {
        return ((upsrLink) ? " (UPSR, " + prettyStringGetSpanState() +
            ((getOmni()) ? ", omni)" : ")") : "") +
            ((circuit.isEthernet()) ?  (active() ? " (ETHER, Fwrd)" : " (ETHER, Block)") : "") +
            ((driSpan) ? " DRI" : "") +
	    ((blsrDriInterConnect) ? " BlsrInterx" : "") +
            ((isSecondaryCircuit()) ? " BlsrSecondary" : "") +
	    ((disposed) ? " disposed" : "");
    }

    private String prettyStringGetSpanState() {
        String spanState="error";
        NetCircuitNode srcNcNode = (NetCircuitNode) (circuit.getCircuitNodeFromNE(getLink().getSrc()));
        NetCircuitNode dstNcNode = (NetCircuitNode) (circuit.getCircuitNodeFromNE(getLink().getDst()));
        if (( srcNcNode!= null) && (dstNcNode!= null))
        spanState = EnumStrings.getString(IUpsrSpanState.class, getSpanState(srcNcNode.getNodeModel())) +
                      "->" + srcNcNode.getName() + ", " +
                      EnumStrings.getString(IUpsrSpanState.class, getSpanState(dstNcNode.getNodeModel())) +
                      "->" + dstNcNode.getName();
        return spanState;
     }

    protected boolean getDri(){
        return driSpan;
    }

    protected void setDri(boolean driState){
        driSpan = driState;
    }

    public INetLinkSpan getNetLinkSpan() {
	return availSpan;
    }

    public INetLink getLink() {
	return (availSpan == null) ? null : availSpan.getLink();
    }

    public INetLink getReverseLink() {
        return availSpan.getReverseLink();
    }

    public ILoNum getLoNum() {
	return availSpan.getLoNum();
    }

    public boolean preferred() {
        return false;
    }


    public IHoNum getSrcHoNum() {
	return availSpan.getSrcHoNum();
    }

    public IHoNum getDstHoNum() {
	return availSpan.getDstHoNum();
    }

    public IHoNum getHoNum(INetElement ne) {
        if (getLink() != null && ne == getLink().getSrc()) {
            return getSrcHoNum();
        } else if (getLink() != null && ne == getLink().getDst()) {
            return getDstHoNum();
        }
	return null;
    }

    /**
     * Get the ho num of this span, relative to the specified HO pool.
     */
    public IHoNum getRelativeHoNum(INetElement ne, IPoolModel pool) {
        // Subtracting the pool's starting HO turns the absolute HO into an offset within the pool.
        IHoNum firstHo = pool.includedPath().getStartingHo();
        return HoLoFactory.removeOffset(getHoNum(ne), firstHo);
    }


    public boolean isUpsr() {
	return upsrLink;
    }

    public boolean working() {
	return true;
    }

    /**
     * sets the circuit.
     * @param circuit the circuit.
     */
    protected void setCircuit(NetCcatCircuit circuit) {
	this.circuit = circuit;
    }

    /**
     * Checks whether both halves of this span are in stage 4 and the span
     * state at either of its nodes is 0 or 2.
     * @return the active flag.
     */
    public boolean active() {
	// Check the states on the nodes for this span
	if ((srcState == INetCircuitCreatStage.ACTIVE)
	    && (dstState == INetCircuitCreatStage.ACTIVE)) {
	    // This check happens before the node lookup, so it overrides the span states at both ends.
	    if (circuit.getState() == 2) return false;

	    NetCircuitNode srcNode = null;
	    NetCircuitNode dstNode = null;

	    if (getLink() != null) {
		srcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    if (srcNode != null) {
		int srcSpanState = getSpanState(srcNode.getNodeModel());

                if (srcSpanState == 0
                  || srcSpanState == 2) {
                    return true;
                }
	    } else {
		if (dbgOn())
		    debug("active()- source circuit node of span is null");
	    }
	    if (dstNode != null) {
		int dstSpanState = getSpanState(dstNode.getNodeModel());

                if (dstSpanState == 0
                  || dstSpanState == 2) {
                    return true;
                }
	    } else {
		if (dbgOn())
		    debug("active()- dst circuit node of span is null");
	    }
	    return false;
	} else {
	    return false;
	}
    } // active()


    /**
     * Test to see whether this span is bidirectionally in a forwarding capable state,
     * checked at both its source and destination nodes.
     * @return true if this span is forwarding
     */
    public boolean isForwarding() {
	// Check the states on the nodes for this span
	// If we expect boths sides to be transmitting, then check for forwarding
	if ((srcState == INetCircuitCreatStage.ACTIVE)
	    && (dstState == INetCircuitCreatStage.ACTIVE)) {
	    NetCircuitNode srcNode = null;
	    NetCircuitNode dstNode = null;

	    if (getLink() != null) {
		srcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    if (srcNode == null) {
		if (dbgOn())
		    debug("isForwarding: src circuit node of span is null");
		return false;
	    } else if (dstNode == null) {
		if (dbgOn())
		    debug("isForwarding: dst circuit node of span is null");
		return false;
	    } else { // node != null
		return srcNode.isForwardingSpan(this, null)
		    && dstNode.isForwardingSpan(this, null);
	    }
	} else {
	    return false;
	}
    }

    /**
     * Perform set operation at this node for this span.
     */
    private void performProtectionOpAtNode(NetCircuitNode ncNode, int spanOp)
	throws InvalidSpanProtectionOp {
	boolean working, protect;
        working = protect = false;

	boolean exception = false;
	String message = "";

	int nodeProtectionOp = -1;

	NetCircuitNode node = ncNode;
	NetCircuitSpan span = this;

	if (dbgOn())
	    debug("performProtectionOpAtNode: op "
		+ EnumStrings.getString(ISpanProtectionOp.class, spanOp)
		+ " on node " + node.getName());

	while (node != null) {

	    if (dbgOn()) {
		debug("------------------------------------------------------");
		debug("Processing node " + node.getName() + ". span " + span.prettyString());
	    }

	    working = false;
	    protect = false;

	    List workingSpans = node.getWorkingSpans();
	    if (workingSpans.contains(span)) {
		working = true;
	    } else {
		List protectSpans = node.getProtectSpans();
		if (protectSpans.contains(span)) {
		    protect = true;
		}
	    }

	    // Depending upon if this span was working or protect and what operation is being requested
	    // Determine what operation needs to be set to the node...
	    if (working) {
		if (dbgOn())
		    debug("working span");

		// The span op maps to a node op depending on the span's role. On a working span, 1 maps to
		// 6 and 3 maps to 4. On a protect span, 1 maps to 5 and 3 maps to 3. In both roles 0 maps
		// to 0 and 4 maps to 1. Any other op returns without touching any node and without
		// throwing.
		switch (spanOp) {
		case 0:
		    nodeProtectionOp = 0;
		    break;
		case 1:
		    nodeProtectionOp = 6;
		    break;
		case 3:
		    nodeProtectionOp = 4;
		    break;
		case 4:
		    nodeProtectionOp = 1;
		    break;
		default:
		    if (dbgOn())
			debug("unknown span switch operation");
		    return;
		} // switch

	    } else if (protect) {
		if (dbgOn())
		    debug("protect span");

		switch (spanOp) {
		case 3:
		    nodeProtectionOp = 3;
		    break;
		case 0:
		    nodeProtectionOp = 0;
		    break;
		case 1:
		    nodeProtectionOp = 5;
		    break;
		case 4:
		    nodeProtectionOp = 1;
		    break;
		default:
		    if (dbgOn())
			debug("unknown span switch operation");
		    return;
		} // switch
	    } // if (protect)

	    if (working || protect) {

		if (dbgOn())
		    debug("performing node op : "
			+ EnumStrings.getString(IProtectionOp.class,
			                           nodeProtectionOp));

		// Node failures do not stop the walk. Each one is appended as "node::message", separated
		// by ";\n", and all of them are thrown together as one exception after the loop.
		try {
		    // A span that is neither a path-zero nor a non-path-zero input gets no op, even though
		    // it was found among the working or protect spans.
		    if (span.belongsToPathZeroSelector(node)) {
			if (dbgOn())
			    debug("Belongs to path zero selector: performing set op");
			node.getUpsrOps(span).setProtectionOp(nodeProtectionOp);
		    } else if (span.belongsToNonPathZeroSelector(node)) {
			// The following stmt checks if the Reverse protection op feature is supported by NE
                	if (node.getNodeModel().provides(Feature.REV_PROT_OP)) {
			    // The feature is supported; go ahead and call the appropriate handler
			    if (dbgOn())
				debug("Belongs to non path zero selector: performing set reverse op");
			    node.getUpsrOps(span).setReverseProtectionOp(nodeProtectionOp);
			} else {
			    // The feature is not supported
			    if (dbgOn())
				debug("Belongs to non path zero selector: Reverse protection op not supported, performing set op");
		       	    node.getUpsrOps(span).setProtectionOp(nodeProtectionOp);
			}
		    }
		} catch (ConnectionInLoopback ce) {
		    String errMsg = getInvalidOpExceptionString(ce);
		    if (dbgOn())
			debug("Hit an exception: " + errMsg);
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + errMsg;
		    exception = true;
		} catch (InvalidProtectionOp ipo) {
		    String errMsg = getInvalidOpExceptionString(ipo);
		    if (dbgOn())
			debug("Hit an exception: " + errMsg);
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + errMsg;
		    exception = true;
		} catch (InternalCommError ice) {
		    getInvalidOpExceptionString(ice);
		    if (dbgOn())
			debug("Hit an exception: " + "InternalCommError");
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + "InternalCommError";
		    exception = true;
		} catch (ConnectionTypeError cte) {
		    getInvalidOpExceptionString(cte);
		    if (dbgOn())
			debug("Hit an exception: " + "ConnectionTypeError");
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + "ConnectionTypeError";
		    exception = true;
		} catch (ConnectionInTestAccess cta) {
		    getInvalidOpExceptionString(cta);
		    if (dbgOn())
			debug("Hit an exception: " + "ConnectionInTestAccess");
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + "ConnectionInTestAccess";
		    exception = true;
		} catch (ConnectionPathNotFound cte) {
		    getInvalidOpExceptionString(cte);
		    if (dbgOn())
			debug("Hit an exception: " + "ConnectionPathNotFound");
		    message += (exception ? ";\n" : "    ")
			+ node.getName() + "::" + "ConnectionPathNotFound";
		    exception = true;
		} // catch
	    } // if (working || protect)

	    // Connection types 10, 11 and 6 continue through the DRI alternate span instead of
	    // stopping at a UPSR bridge or selector. Other nodes end the walk at the bridge or
	    // selector. Type 0 follows the one-way alternate span, and any other type follows the
	    // bidirectional one.
	    if (node.getConnectionType() == 10
		|| node.getConnectionType() == 11
		|| node.getConnectionType() == 6) {
		span = node.findAltSpanForUpsrDri(span);
	    } else if (node.isUpsrBridge() || node.isUpsrSelector()) {

		// We reached the UPSR bridge or selector node. Return...
		if (dbgOn())
		    debug("Node " + node.getName() + " is UPSR bridge or selector");
		break; // while

	    } else {
		if (node.getConnectionType() == 0) {
		    span = node.findAltSpanForOneway(span);
		} else {
		    span = node.findAlternateBiSpan(span);
		}
	    } // if... else

	    // The walk ends when no alternate span is found. Otherwise it steps to the node at the
	    // other end of the new span.
	    if (span != null) {
		node = node.spanGetPeer(span);
	    } else {
		if (dbgOn())
		    debug("unable to find alternate span at " + node.getName());
		break;
	    }
	} // while (node != null)

	if (exception) {
	    message += ".";
	    throw new InvalidSpanProtectionOp(message);
	}
	if (dbgOn())
	    debug("returning from performProtectionOpAtNode");
    } // spanOp

    /**
     * Use this method to perform protection switch, hold off etc. for the particular span.
     */
    public void performProtectionOp(int spanOp)
	throws InvalidSpanProtectionOp {
	NetCircuitNode srcNcNode = null;
	NetCircuitNode dstNcNode = null;
	String srcMessage = "";
	String dstMessage = "";
	boolean exception = false;

	if (dbgOn())
	    debug("performProtectionOp "
		+ EnumStrings.getString(ISpanProtectionOp.class, spanOp)
		+ " for circuit " + circuit.getCircuitName()
		+ " at span " + prettyString());

	// The whole op runs under the circuit lock, so circuit state cannot change between the checks
	// and the node calls. Only states 1 and 5 are accepted.
	synchronized (circuit) {

	    if (!circuit.isCircuitRefValid()) {
		throw new InvalidSpanProtectionOp("Circuit got destroyed");
	    }
	    if ((circuit.getState() != 1)
		    && (circuit.getState() != 5)) {
		throw new InvalidSpanProtectionOp("Circuit must be DISCOVERED or DISCOVERED_TL1");
	    }

	    if (getLink() != null) {
		srcNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    // Perform the node operation at the source node
	    if (srcNcNode != null) {
		try {
		    performProtectionOpAtNode(srcNcNode, spanOp);
		} catch (InvalidSpanProtectionOp ispo) {
		    srcMessage = getInvalidOpExceptionString(ispo);
		    exception = true;
		}
	    }

	    // Perform the node operation at the dest node
	    if (dstNcNode != null) {
		try {
		    performProtectionOpAtNode(dstNcNode, spanOp);
		} catch (InvalidSpanProtectionOp ispo) {
		    dstMessage = getInvalidOpExceptionString(ispo);
		    exception = true;
		}
	    }

	    if (exception) {
		String message = srcMessage + "\n" + dstMessage;
		if (dbgOn())
		    debug("Failure message: " + message);
		throw new InvalidSpanProtectionOp(message);
	    }

	    // protectionOp is recorded only when both ends succeeded.
	    protectionOp = spanOp;
	} // synchronized (circuit)
    } // performProtectionOp

    /**
     * Walks the path from the given NE and returns, for each selector node found,
     * a ProtectionSwitchHelper for applying the span protection operation.
     */
    public List findSelectorNodeForNe(INetElement ne, int spanOp)
	throws IncorrectCircuitState, ConnectionPathNotFound {
	if (dbgOn())
	    debug("findSelectorNodeForNe: for circuit " + circuit.getCircuitName()
		+ " at span " + prettyString());

	NetCircuitNode srcNcNode = null;
	ProtectionSwitchHelper helper = null;
	boolean working, protect;
        working = protect = false;
	NetCircuitSpan span = this;
        int nodeProtectionOp = -1;
	List helperList = new LinkedList();

	// Unlike performProtectionOp, only the state check and the node lookup are locked. The walk
	// below runs outside the circuit lock.
	synchronized (circuit) {

	    if (!circuit.isCircuitRefValid()) {
		throw new IncorrectCircuitState("Circuit got destroyed");
	    }
	    if ((circuit.getState() != 1)
		    && (circuit.getState() != 5)) {
		throw new IncorrectCircuitState("Circuit must be DISCOVERED or DISCOVERED_TL1");
	    }

	    if (getLink() != null) {
		// The walk starts from the given NE rather than from the link ends. getLink() is checked
		// only as a guard against an uninitialised span.
		srcNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(ne);
	    }
	} // synchronized (circuit)

	// Find the nodes to get the applied protection op on
	NetCircuitNode node = srcNcNode;

	while (node != null) {
	    if (dbgOn())
		debug("findSelectorNodeForNe: Processing node " + node.getName() + ". span " + span.prettyString());

	    working = false;
	    protect = false;

	    List workingSpans = node.getWorkingSpans();
	    if (dbgOn())
		debug("WorkingSpans.size() = " + workingSpans.size());

	    if (workingSpans.contains(span)) {
		working = true;
	    } else {

	        List protectSpans = node.getProtectSpans();
	        if (dbgOn())
		    debug("ProtectSpans.size() = " + protectSpans.size());

		if (protectSpans.contains(span)) {
		    protect = true;
		}
	    }

	    // Depending upon if this span was working or protect and what operation is being requested
	    // Determine what operation needs to be set to the node...
	    if (working) {
		if (dbgOn())
		    debug("working span");

		switch (spanOp) {
		case 0:
		    nodeProtectionOp = 0;
		    break;
		case 1:
		    nodeProtectionOp = 6;
		    break;
		case 3:
		    nodeProtectionOp = 4;
		    break;
		case 4:
		    nodeProtectionOp = 1;
		    break;
		default:
		    if (dbgOn())
			debug("unknown span switch operation");
		    // An unknown op returns the helpers collected so far rather than an empty list.
		    return helperList;
		} // switch

	    } else if (protect) {
		if (dbgOn())
		    debug("protect span");

		switch (spanOp) {
		case 3:
		    nodeProtectionOp = 3;
		    break;
		case 0:
		    nodeProtectionOp = 0;
		    break;
		case 1:
		    nodeProtectionOp = 5;
		    break;
		case 4:
		    nodeProtectionOp = 1;
		    break;
		default:
		    if (dbgOn())
			debug("unknown span switch operation");
		    return helperList;
		} // switch
	    } // if (protect)

            if (working || protect) {
		if (dbgOn()) debug("performing node op : "
			+ EnumStrings.getString(
			  IProtectionOp.class,
			  nodeProtectionOp));

		// As in performProtectionOpAtNode, the boolean passed to ProtectionSwitchHelper is true
		// for the forward op and false for the reverse op. When neither selector test matches,
		// no helper is added for this node.
		helper = null;
		if (span.belongsToPathZeroSelector(node)) {
		    helper = new ProtectionSwitchHelper (node, nodeProtectionOp, true, span);
		    if (dbgOn()) debug("Node " + node.getName() + " belongs to path zero selector");
		} else if (span.belongsToNonPathZeroSelector(node)) {
		    // The following stmt checks if the Reverse protection op feature is supported by NE
                    if (node.getNodeModel().provides(Feature.REV_PROT_OP)) {
	    		// The feature is supported; go ahead and call the appropriate handler
                        helper = new ProtectionSwitchHelper (node, nodeProtectionOp, false, span);
                        if (dbgOn()) debug("Node " + node.getName() + " belongs to non path zero selector");
		    } else {
		        // The feature is not supported
		 	helper = new ProtectionSwitchHelper (node, nodeProtectionOp, true, span);
                        if (dbgOn()) debug("Node " + node.getName() + " belongs to non path zero selector, however reverse protection not supported.");
		    }
		}
		if (helper != null) helperList.add(helper);
	    } // if (working || protect)

	    if (node.getConnectionType() == 10
		|| node.getConnectionType() == 11
		|| node.getConnectionType() == 6) {
		span = node.findAltSpanForUpsrDri(span);
	    } else if (node.isUpsrBridge() || node.isUpsrSelector()) {

		// We reached the UPSR bridge or selector node. Return...
		if (dbgOn())
		    debug("Node " + node.getName() + " is UPSR bridge or selector");
		break; // while
	    } else {
		if (node.getConnectionType() == 0) {
		    span = node.findAltSpanForOneway(span);
		} else {
		    span = node.findAlternateBiSpan(span);
		}
	    } // if... else

	    if (span != null) {
		node = node.spanGetPeer(span);
	    } else {
		if (dbgOn())
		    debug("unable to find alternate span at " + node.getName());
		break;
	    }
        }
	return helperList;
    } // findSelectorNodesForNe

    /**
     * switch traffic away from the specified(this) span.
     * essentially it consists of the following steps:
     * 1. find the UPSR bridge and selector nodes;
     * 2. perform ext/ext on each selector node
     */
    public void switchTrafficAway()
	throws InvalidSpanProtectionOp {
	// Only UPSR spans are switched; any other span is left alone without an error.
	if (!isUpsr())
	    return;

	NetCircuitNode srcNcNode = null;
	NetCircuitNode dstNcNode = null;

	if (dbgOn()) {
	    debug("=====================================================");
	    debug("switchTrafficAway() from span " + prettyString() + " on circuit " + getCircuit().getCircuitName());
	}
	synchronized (circuit) {

	    if (!circuit.isCircuitRefValid()) {
		throw new InvalidSpanProtectionOp("Circuit got destroyed");
	    }
	    if ((circuit.getState() != 1)
		    && (circuit.getState() != 5)) {
		throw new InvalidSpanProtectionOp("Circuit must be DISCOVERED or DISCOVERED_TL1");
	    }

	    if (getLink() != null) {
		srcNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    // Walk the UPSR circuit from each end.
	    for (int i = 0; i < 2; i++) {
		NetCircuitNode node = (i == 0) ? srcNcNode : dstNcNode;
		NetCircuitSpan span = this;

		// Walk towards the UPSR bridge or selector, applying the operation at selector nodes
		while (node != null) {

		    if (span.isWorkingSpan(node) || span.isProtectSpan(node)) {
			if (node.isUpsrSelector()) {
			    int upsrMode = node.getUpsrReversionMode();
			    // Reversion mode 1 applies span op 3 on either role. Mode 2 applies op 3 on a
			    // working span and op 4 on a protect span. Any other mode does nothing at this
			    // node.
			    if (upsrMode == 1) {
				span.performProtectionOpAtNode(node, 3);
			    } else if (upsrMode == 2) {
				if (span.isWorkingSpan(node)) {
				    span.performProtectionOpAtNode(node, 3);
				} else {
				    span.performProtectionOpAtNode(node, 4);
				}
			    }
			}
		    }

		    // This walk always follows the bidirectional alternate span and stops at the first
		    // bridge or selector.
		    if (node.upsrBridgeOrSelector() == true) {
			if (dbgOn())
			    debug("Node " + node.getName() + " is UPSR bridge or selector");
			break;
		    } else {
			// With upsr switch, it is only bidirectional.
			span = node.findAlternateBiSpan(span);
		    }

		    if (span != null) {
			node = node.spanGetPeer(span);
		    } else {
			if (dbgOn())
			    debug("unable to find alternate span at " + node.getName());
			break;
		    }
		} // while
	    } // for (each end)

	} // synchronized (circuit)
    } // switchTrafficAway()

    private boolean isWorkingSpan(NetCircuitNode node) {
	List workingSpans = node.getWorkingSpans();
	return workingSpans.contains(this);
    }

    private boolean isProtectSpan(NetCircuitNode node) {
	List protectSpans = node.getProtectSpans();
	return protectSpans.contains(this);
    }

    private int getProtectionOpAtNode(NetCircuitNode ncNode)
	throws ConnectionPathNotFound {
	boolean working, protect;
        working = protect = false;

	// nodeProtectionOp is not reset inside the loop. A node where the span is neither working nor
	// protect reuses the previous node's op in the maximum.
	int nodeProtectionOp = 0;
	int spanOperation = 0;
	NetCircuitNode node = ncNode;
	NetCircuitSpan span = this;

	if (dbgOn())
	    debug("getProtectionOpAtNode");

	while (node != null) {

	    if (dbgOn())
		debug("Processing node " + node.getName() + ". span " + span.prettyString());

	    working = false;
	    protect = false;

	    List workingSpans = node.getWorkingSpans();
	    if (workingSpans.contains(span)) {
		working = true;
	    } else {
		List protectSpans = node.getProtectSpans();
		if (protectSpans.contains(span)) {
		    protect = true;
		}
	    }

	    // Get the protection op applied at the node for this span
	    if (working) {
		if (dbgOn())
		    debug("span is a working span");
		if (span.belongsToPathZeroSelector(node)) {
		    if (dbgOn())
			debug("Belongs to path zero selector: performing get op");
		    nodeProtectionOp = node.getUpsrOps(span).getProtectionOp();
		} else if (span.belongsToNonPathZeroSelector(node)) {
		    // The following stmt checks if the Reverse protection op feature is supported by NE
                    if (node.getNodeModel().provides(Feature.REV_PROT_OP)) {
			// The feature is supported; go ahead and call the appropriate handler
                        if (dbgOn())
			    debug("Belongs to non path zero selector: performing get reverse op");
                        nodeProtectionOp = node.getUpsrOps(span).getReverseProtectionOp();
		    } else {
			// The feature is not supported
                        nodeProtectionOp = node.getUpsrOps(span).getProtectionOp();
                        if (dbgOn())
			    debug("Belongs to non path zero selector: getReverseProtectionOp not supported, calling getProtectionOp");
		    }
		}

		if (dbgOn()) {
		    debug("node protection op is "
			+ EnumStrings.getString(IProtectionOp.class , nodeProtectionOp));
		}
	    } else if (protect) {
		if (dbgOn())
		    debug("span is a protect span");
		if (span.belongsToPathZeroSelector(node)) {
		    if (dbgOn())
			debug("Belongs to path zero selector: performing get op");
		    nodeProtectionOp = node.getUpsrOps(span).getProtectionOp();
		} else if (span.belongsToNonPathZeroSelector(node)) {
		    // The following stmt checks if the Reverse protection op feature is supported by NE
                    if (node.getNodeModel().provides(Feature.REV_PROT_OP)) {
			// The feature is supported; go ahead and call the appropriate handler
                        if (dbgOn())
			    debug("Belongs to non path zero selector: performing get reverse op");
                        nodeProtectionOp = node.getUpsrOps(span).getReverseProtectionOp();
		    } else {
			// The feature is not supported
                        nodeProtectionOp = node.getUpsrOps(span).getProtectionOp();
                        if (dbgOn())
			    debug("Belongs to non path zero selector: getReverseProtectionOp not supported, calling getProtectionOp");
		    }
		}
		if (dbgOn()) {
		    debug("node protection op is "
			+ EnumStrings.getString(IProtectionOp.class , nodeProtectionOp));
		}
	    }


	    // Each span operation has an order associated with it.
	    // As we move down the path, the maximum order is returned.
	    int nodeSpanOperation;
	    switch (nodeProtectionOp) {
	    case 0:
		nodeSpanOperation = 0;
		break;
	    case 1:
		nodeSpanOperation = 4;
		break;
	    case 3:
	    case 4:
		nodeSpanOperation = 3;
		break;
	    case 5:
	    case 6:
		nodeSpanOperation = 1;
		break;
	    case 8:
		nodeSpanOperation = 2;
		break;
	    default:
		if (dbgOn())
		    debug("unknown span switch operation");
		nodeSpanOperation = 0;
		break;
	    } // switch

	    if (spanOperation < nodeSpanOperation) {
		if (dbgOn())
		    debug("updating span op ");
		spanOperation = nodeSpanOperation;
	    }

	    if (node.getConnectionType() == 10
		|| node.getConnectionType() == 11
		|| node.getConnectionType() == 6) {
		span = node.findAltSpanForUpsrDri(span);
	    } else if (node.isUpsrBridge() || node.isUpsrSelector()) {
		// We reached the UPSR bridge or selector node. Return...
		if (dbgOn())
		    debug("Node " + node.getName() + " is UPSR bridge or selector");
		break;
	    } else {
		if (node.getConnectionType() == 0) {
		    span = node.findAltSpanForOneway(span);
		} else {
		    span = node.findAlternateBiSpan(span);
		}
	    }

	    if (span != null) {
		node = node.spanGetPeer(span);
	    } else {
		if (dbgOn())
		    debug("unable to find alternate span at " + node.getName());
		break;
	    }
	} // while
	if (dbgOn()) {
	    debug("return span Op : "
		+ EnumStrings.getString(ISpanProtectionOp.class , spanOperation));
	}
	return spanOperation;
    }


    /**
     * Span protection operation at the circuit level.
     * The span is polled at both its source and dest node, and the higher
     * order operation is returned.
     */
    public int getProtectionOp() {
	int spanOp1 = 0; // the op at the source
	int spanOp2 = 0; // the op at the dest
	NetCircuitNode srcNcNode = null;
	NetCircuitNode dstNcNode = null;

	if (dbgOn())
	    debug("protectionOp");

	synchronized (circuit) {

	    // Destroyed circuits and circuits not in state 1 or 5 report 0 instead of throwing.
	    if (!circuit.isCircuitRefValid()) {
		return 0;
	    }
	    if ((circuit.getState() != 1)
		    && (circuit.getState() != 5)) {
		return 0;
	    }

	    if (getLink() != null) {
		srcNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    try {
		// A null end node returns 0 from the walk, since the while loop never runs.
		spanOp1 = getProtectionOpAtNode(srcNcNode);
		spanOp2 = getProtectionOpAtNode(dstNcNode);
	    } catch (ConnectionPathNotFound cte) {
		db.println("getProtectionOp: caught unexpected exception");
		SDebug.printStackTrace(cte);
		return 0;
	    }
	    // The higher order of the two ends wins. For example, 1 at the source and 3 at the
	    // destination returns 3.
	    return (spanOp1 > spanOp2) ? spanOp1 : spanOp2;
	}
    } // protectionOp


    /**
     * belongsToPathZeroSelector() method checks if this (given span) is an input to path zero
     * on the Switch corresponding to this span.
     */
    protected boolean belongsToPathZeroSelector(NetCircuitNode node)
	throws ConnectionPathNotFound {
	// Dual-connection nodes count as path zero whenever they have UPSR ops for this span. Other
	// nodes need at least 3 paths.
	if (node instanceof DualConnectionCircuitNode) {
	    return (node.getUpsrOps(this) != null) ? true : false;
	}

	if (node.getNumberOfPaths() < 3) {
	    return false;
	}
	// Now check if this node has a selector with this span as an input
	SelectorConnection sc = node.findSelectorWithInput(this);
	if (sc != null) {
	    // Get the other input to this selector.
	    Iterator it = sc.inPuts.iterator();
	    while(it.hasNext()) {
	        Object endOrSpan = it.next();
		// This span is path zero when the selector's other external input, whether a span or an
		// end, sits at connection path index 0.
		Object otherInput = sc.getExternalInput(endOrSpan);
		if (otherInput == null) { continue; }
		if (otherInput instanceof NetCircuitSpan) {
		    int index = node.getConnectionPathIndex((NetCircuitSpan)otherInput);
		    if (index == 0) {
			if (dbgOn())
			    db.println("belongsToPathZeroSelector: path zero selector node "
				+ node.getName() + " span " + prettyString());
			return true;
		    }
		} else if (otherInput instanceof NetCircuitEnd) {
		    int index = node.getConnectionPathIndex((NetCircuitEnd)otherInput);
		    if (index == 0) {
			if (dbgOn())
			    db.println("belongsToPathZeroSelector: path zero selector node "
				+ node.getName() + " span " + prettyString());
			return true;
		    }
		}
	    }
	}
	return false;
    }


    /**
     * belongsToNonPathZeroSelector() method checks if this (given span) is an input to a Non Path Zero
     * on the Switch corresponding to this span.
     */

    protected boolean belongsToNonPathZeroSelector(NetCircuitNode node)
	throws ConnectionPathNotFound {
	if (node instanceof DualConnectionCircuitNode) {
            return false;
        }

	node.getPathList();
	// Non-path-zero needs at least 4 paths and a selector fed by this span, and it excludes path
	// zero, so the two tests never both hold.
	if (node.getNumberOfPaths() < 4) {
	    return false;
	}
	// Now get the selector with this span as an input
	SelectorConnection sc = node.findSelectorWithInput(this);
	if (sc == null) {
	    return false;
	} else {
	    boolean result = !belongsToPathZeroSelector(node);
	    if (result == true) {
		if (dbgOn())
		    db.println("belongsToNonPathZeroSelector: NON path zero selector node "
			+ node.getName() + " span " + prettyString());
	    }
	    return result;
	}
    }


    /**
     * inUpsr2BlsrConversion() method checks if this (given span) belong to a UPSR2BLSR conversion.
     */
    public boolean inUpsr2BlsrConversion() {
	NetCircuitNode srcNcNode = null;
	NetCircuitNode dstNcNode = null;

	if (dbgOn())
	    debug("inUpsr2BlsrConversion");

	synchronized (circuit) {

	    if (!circuit.isCircuitRefValid()) {
		return false;
	    }

	    if (!circuit.inConversion()) {
		return false;
	    }

	    if (getLink() != null) {
		srcNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
		dstNcNode = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	    }

	    // Both ends are checked, and either one in conversion is enough.
	    boolean inConversionAtSrc = inConversionAtNode(srcNcNode);
	    boolean inConversionAtDst = inConversionAtNode(dstNcNode);

	    return inConversionAtSrc || inConversionAtDst;
	} // synchronized (circuit)
    } // inUpsr2BlsrConversion()

    private boolean inConversionAtNode(NetCircuitNode ncNode) {
	boolean inConversion = false;
	NetCircuitNode node = ncNode;
	NetCircuitSpan span = this;

	if (dbgOn())
	    debug("inConversionAtNode");

	// Find the UPSR bridge or UPSR selector
	while (node != null) {

	    // Only the first UPSR bridge or selector decides the result, and only while its
	    // conversion's upgrade operation is 1.
	    if (node.upsrBridgeOrSelector() == true) {
		if (node.inConnectionConversion()) {
		    // In conversion. Check the node's upgrade operation
		    inConversion = node.getConnectionConversionModel().getUpgradeOperation()
			== 1;
		}
		break;
	    } else {
		span = node.findAlternateBiSpan(span);
	    }

	    if (span != null) {
		node = node.spanGetPeer(span);
	    } else {
		if (dbgOn())
		    debug("unable to find alternate span at " + node.getName());
		break;
	    }
	}
	return inConversion;
    }


    public INetCircuit getCircuit() {
	return circuit;
    }

    /**
     * Add a observer to the underlying link (NetLink) so we can watch for
     * state changes (indicating deletion of the link).
     */
    private void addLinkObserver() {
	if (dbgOn()) {
	    debug("Adding link observer");
	}
	updateEvent.init();
	getLink().addObserver(this);
	observerActive = true;
    }

    /**
     * Delete the observer from the underlying link (NetLink).
     */
    private void deleteLinkObserver() {
	if (dbgOn()) {
	    debug("Deleting link observer");
	}
	// The event flags are cleared after removal, so a pending update run finds nothing to do.
	getLink().deleteObserver(this);
	updateEvent.init();
	observerActive = false;
    }

    /**
     * Delete the reverse link (if it exists) from our observer watch list.
     */
    private void deleteReverseLinkObserver() {
	INetLink reverse = getReverseLink();
	if (reverse != null) {
	    reverse.deleteObserver(this);
            if (dbgOn())
                debug("NCSpan: removed reverse link observer");
	} else {
            if (dbgOn())
                debug("NCSpan: reverse link null, observer not removed");
        }
    }

    /**
     * Retreives the creation stage of the source half of the span.
     * @return the state of the source half of the span.
     */
    public int getSrcState() {
	return srcState;
    }

    /**
     * Retreives the creation stage of the destination half of the span.
     * @return the state of the destination half of the span.
     */
    public int getDstState() {
	return dstState;
    }


    /**
     * Sets the creation stage of the source half of the span.
     */
    public void setSrcState(int state) {
	setState(true, state);
    }

    /**
     * Sets the creation stage of the destination half of the span.
     */
    public void setDstState(int state) {
	setState(false, state);
    }

    /**
     * Set the state on the specified side.
     * @param srcFlag if true, set src state, otherwise set dst state
     */
    private void setState(boolean srcFlag, int state) {
	int oldState;
	String stageStr;

	if (srcFlag) {
	    oldState = srcState;
	    srcState = state;
	    stageStr = " srcState";
	} else {
	    oldState = dstState;
	    dstState = state;
	    stageStr = " dstState";
	}
	if (dbgOn()) {
	    debug("Span: " + availSpan.prettyString()
		+ stageStr + " change: "
		+ EnumStrings.getString(
			INetCircuitCreatStage.class, oldState)
		+ "->"
		+ EnumStrings.getString(
			INetCircuitCreatStage.class, state));
	}
	// With no link there is nothing to observe, so the stage is recorded but the observer
	// bookkeeping is skipped.
	if (getLink() == null) {
	    return;
	}

	// The link observer is installed only once both halves reach stage 4, and removed as soon as
	// either half leaves it. The observerActive check keeps a repeated stage-4 set from adding a
	// second observer.
	if ((srcState == INetCircuitCreatStage.ACTIVE)
	    && (dstState == INetCircuitCreatStage.ACTIVE)
	    && (observerActive == false)) {
	    addLinkObserver();
	    // A link deleted before the observer was attached would never fire a DELETED callback, so
	    // the deletion is queued here by hand.
	    if (getLink().isDeleted()) {
		// The link (NetLink) has already been deleted.  We will actually
		// handle this in the watchdog event handler, but we need to queue it
		if (dbgOn()) {
		    debug("setState: Link already deleted; queuing event");
		}
		updateEvent.deleted = true;
		NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, "deleted");
	    }
	} else if (observerActive && ((srcState != INetCircuitCreatStage.ACTIVE) || (dstState != INetCircuitCreatStage.ACTIVE))) {
	    deleteLinkObserver();
	}
    }

    /**
     * Gets the biSpan directionality for the specified node.
     * @return the biSpan directionality for the specified node
     */
    protected eSpanDirection biSpanDir(INetElement ne) {
	return availSpan.biSpanDir(ne);
    }

    /**
     * Gets the Connection Entity Model for this Circuit Span.
     * @param ne a reference to the element
     * @return If the span is unitialised then null is returned. If the specified ne is not
     *	      the source of this span, the destination's entity model is returned.
     */
    private IEntityModel getEntityModel(INetElement ne)
	throws AbstractCmsNoSuchEntityException {
	INodeModel node = ne.getNodeModel();
	if (getLink() == null)
	    return null;
	IEntityModel entityModel = null;

	if (ne == getLink().getSrc()) {
	    entityModel = node.getEntityTable().getEntityModelByIndex(getLink().getSrcEntityIndex());
	} else {
	    entityModel = node.getEntityTable().getEntityModelByIndex(getLink().getDstEntityIndex());
	}
	return entityModel;
    }

    /**
     * Gets the Connection Entity Index for this Circuit Span.
     * @param ne a reference to the element, used to dereference the entity index
     * @return If the span is unitialised then -1 is returned. If the specified ne is not
     *	      the source of this span, the destination's entity index is returned.
     */
    public int getEntityIndex(INetElement ne) {
	if (getLink() == null) {
	    return -1;
	}

	if (ne == getLink().getSrc()) {
	    return getLink().getSrcEntityIndex();
	} else {
	    return getLink().getDstEntityIndex();
	}
    }

    /**
     * Return the HO pool of the link end at the given element.
     */
    protected IPoolModel getHoPool(INetElement ne) {
	if (ne == getLink().getSrc()) {
	    return getLink().getSrcPool();
	} else {
	    return getLink().getDstPool();
	}
    }

    /**
     * Return the path definition of the given size at the specified element.
     */
    protected abstract IPathDefModel getPathDef(INetElement ne, short size) throws ObjNotFound, PathInUse, InvalidPath,
	    NoMoreLoCapableHo;

    protected ILoAditModel getLoAdit(INetElement ne) {
	return getLoAdit(ne, getHoPool(ne));
    }

    /**
     * Return the Lo Adit
     */
    protected ILoAditModel getLoAdit(INetElement ne, IPoolModel hoPool) {
	INodeModel nodeModel = ne.getNodeModel();

	if (nodeModel == null)
	    return null;

	ILoAditModel[] aditSet = nodeModel.getConnectionModels().getLoAditsInPool(hoPool);

	if (aditSet != null) {
	    for (int i = 0; i < aditSet.length; i++) {
		try {
		    ILoAditModel adit = aditSet[i];
		    // The adit is matched on the physical HO equal to this span's HO at ne. Adits that no
		    // longer exist are skipped.
		    if (adit != null)
			if (HoPathDefModel.physicalHo(adit.getHo()).equals(getHoNum(ne)))
			    return adit;
		} catch (AbstractCmsObjectNotExistException notExistException) {
		}
	    }
	}

	return null;
    }

    protected ILoAditModel createLoAdit(INetElement ne, ICircuitId circuitId)
	throws ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo {
	IPoolModel pool = getHoPool(ne);
	return (pool != null) ? createLoAdit(ne, circuitId, pool) : null;
    }

    /**
     * Returns an Lo adit on the specified Ho. The Ho pool is used to find the
     * ho number.
     */
    protected ILoAditModel createLoAdit(INetElement ne, ICircuitId circuitId,
	    IPoolModel hoPool)
	throws PathInUse, InvalidPath, NoMoreLoCapableHo {
	INodeModel nodeModel = ((NetElement) ne).getNodeModel();
	IConnectionModels nodeCM = nodeModel.getConnectionModels();
	short frameType = (short) nodeModel.getFramingType();
	// The LO tunnel size for the node framing is resolved again through its enum to get the HO
	// width. The HO is taken relative to the pool's starting HO.
	CircuitSize upSiz = CircuitSize.getLoTunnelSize(frameType);
	upSiz = CircuitSize.getCircuitSize(upSiz.getEnum());
	short width = upSiz.size2widthOfHoCircuit();
	HoPathDefModel hoDef = new HoPathDefModel(hoPool, width,
		getRelativeHoNum(ne, hoPool), (short) 0);

	// Set the port group state for the ho path while port grouping is in creation
	if (PortGrouping.getInstance().isInCreation()) {
	    if (dbgOn())
		db.println("In creation");
	    try {
		PortGrouping.setPortGroupState(hoDef, true);
	    } catch (AbstractCmsNoSuchEntityException aclbnsee) {
		if (dbgOn())
		    SDebug.printStackTrace(aclbnsee);
		return null;
	    } catch (UnsupportedOperation spe) {
		SDebug.printStackTrace(spe);
		return null;
	    } catch (ProvisionError spe) {
		SDebug.printStackTrace(spe);
		return null;
	    } catch (NotSupportedOnEquipment nsoe) {
		SDebug.printStackTrace(nsoe);
		return null;
	    }
	}

	// Tunnel and LAP circuits take the adit state from the circuit's admin state;
	// all other circuits create the adit as IS_AINS
	if (circuit.getCircuitTypeObj().isTunnelCircuitType() || circuit.getCircuitTypeObj().isLAPCircuitType())
	    {
		if (dbgOn())
		   debug("createLoAdit for span. Ho Num = "
			+ getHoNum(ne) + ", adminState="
			+ EnumStrings.getString(
				IAdminState.class, circuit.getAdminState()+1)
			);
		return nodeCM.createLoAdit(circuitId, hoDef, circuit.getAdminState());
	    } else {
		if (dbgOn())
		   debug("createLoAdit for span. Ho Num = "
			+ getHoNum(ne) + ", adminState=IS_AINS");
		// 3 is the IS_AINS admin state given to non-tunnel adits.
		return nodeCM.createLoAdit(circuitId, hoDef, 3);
	    }
    }

    // Clean up our own adits on NEs that don't provide the TCCU feature
    protected void cleanupLoAditIfOldNe(INetElement ne) {
	if (ne.getNodeModel().provides(Feature.TCCU) == false) {
	    cleanupLoAdit(ne);
	}
    }

    /**
     * Clean up the Adit, if we've left one behind.
     */
    protected void cleanupLoAdit(INetElement ne) {
        if (availSpan.getLoNum() == null) return;
        IPoolModel pool = getHoPool(ne);
        if (pool == null) return;
        ILoAditModel adit = getLoAdit(ne, pool);
        if (adit == null) return;

        try {
            // Only an adit with unique id 0 is destroyed. Any other id means the adit belongs to
            // another circuit and is left in place.
            if (adit.getCircuitId().getUniquePart().getUniqueId() != 0) return;
            if (dbgOn()) debug("Destroying LoAdit on span");
            adit.localDestroy();
        } catch (Busy b) {
            // ok, somethings there.  Fine
        } catch (AbstractCmsObjectNotExistException oe) {
            if (dbgOn()) debug("LoAdit already gone!");
        }
    }

    /**
     * Dispose this span: remove the link observers and release the span at
     * its source and destination circuit nodes and at the circuit.
     *
     * @param forced passed on to the nodes' disposeActiveSpan()
     */
    protected void dispose(boolean forced) {
	if (dbgOn())
	    debug("SpanImpl:dispose: disposing span " + prettyString());

	// This is captured before disposal so that routed-span removal uses the right direction. A
	// one-way span removes ORIGINATING at the source and TERMINATING at the destination.
	boolean bidirectional = circuit.isBidirectional()
                              || isUpsr()
                              || getNetLinkSpan().getOmni()
	;

	// No longer need callback on the underlying link that we're being watched
	super.destroy();

	// delete observers on underlying links so
	// that they don't hold onto references to the old circuit span
	if (observerActive && getLink() != null) {
	    deleteLinkObserver();
	    deleteReverseLinkObserver();
	}

	// Perform state management on the SRC nodes
	NetCircuitNode node = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc());
	if (node == null) {
	    if (dbgOn())
		debug("SpanImpl:dispose: Couldn't find src cktnode");
	} else if (getSrcState() == INetCircuitCreatStage.ROUTED) {
	    // just remove the span record
	    node.removeRoutedSpan(this, bidirectional ? eSpanDirection.BIDIRECTIONAL
                                       : eSpanDirection.ORIGINATING);
	} else {
	    node.disposeActiveSpan(this, forced);
	}

	// Perform state management on the DST nodes
	node = (NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst());
	if (node == null) {
	    if (dbgOn())
		debug("SpanImpl:dispose: Couldn't find dst cktnode");
	} else if (getDstState() == INetCircuitCreatStage.ROUTED) {
	    // just remove the span record
	    node.removeRoutedSpan(this, bidirectional ? eSpanDirection.BIDIRECTIONAL
                                       : eSpanDirection.TERMINATING);
	} else {
	    node.disposeActiveSpan(this, forced);
	}

	circuit.disposeActiveSpan(this);

	// disposed is set last, after the nodes and the circuit have released the span.
	disposed = true;
    }

    /**
     * The "pseudo dispose": only removes the link observers and marks this
     * span as disposed, without releasing it at its nodes or the circuit.
     */
    protected void dispose() {
	// This leaves the nodes and the circuit untouched. Only the observers are removed and the flag
	// is set.
	super.destroy();
	// delete observers on underlying links so
	// that they don't hold onto references to the old circuit span
	if (observerActive && getLink() != null) {
	    deleteLinkObserver();
	    deleteReverseLinkObserver();
	}

	disposed = true;
    }

    public boolean disposed() {
	return disposed;
    }

    /**
     * DRI takes precedence over UPSR, which reports 12. Tunnel and LAP links take their type from
     * the LOT circuit, and any other link uses its own protection type.
     */
    public int getProtectionType() {
	if (driSpan) {
	    return 17;
	} else if (this.isUpsr()) {
	    return 12;
	} else if (getLink().isLOTunnel() || getLink().isLAP()) {
	    return ((NetLink)getLink()).getLotCircuit().getProtType();
	} else {
	    return getLink().getProtectionType();
	}
    }

    public boolean isPca() {
	return getLink().isPca();
    }

    public boolean isNonRevertivePca() {
        if (getLink() instanceof NetLink)
            return ((NetLink)getLink()).isNonRevertivePca();
        return false;
    }

    /**
     * Link observer callback. The event is cast to Integer, so any other event type throws
     * ClassCastException. Only DELETED and CHANGED are recorded; other values are ignored. The
     * event is flagged and queued to the watchdog rather than handled here, and runUpdate() does
     * the work later.
     */
    public void update(Observable strong, Object event) {
	if (((Integer)event).equals(ModelUpdateType.DELETED)) {
	    if (dbgOn()) { db.println("span.update: DELETED"); }
	    updateEvent.deleted = true;
	    NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, "deleted");
	} else if (((Integer)event).equals(ModelUpdateType.CHANGED)) {
	    if (dbgOn()) { db.println("span.update: CHANGED"); }
	    updateEvent.changed = true;
	    NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, "changed");
	}
    }

    /**
     * Run the update event that was queued when the link observer was called
     * through the update() method.  Here we handle the event that was
     * marked by the observer.
     */
    protected void runUpdate() {
	// Deleted takes precedence over changed. If both flags are set, only the delete is handled on
	// this run, and the changed flag stays set until the next run.
	if (updateEvent.deleted) {
	    updateEvent.deleted = false;
	    if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled()) {
		UpdateEventCollector.instance().LogEvent(" NCSpan: runUpdate deleted");
	    }
	    if (dbgOn()) { db.println("span.runUpdate: DELETED"); }
	    updateDeleted();
	} else if (updateEvent.changed) {
	    updateEvent.changed = false;
            if (NetCircuitWatchDog.instance().dumpDb.isEventLogEnabled()) {
                UpdateEventCollector.instance().LogEvent(" NCSpan: runUpdate changed");
            }
            if (dbgOn()) { db.println("span.runUpdate: CHANGED"); }
	    updateChanged();
	}
    }

    /**
     * Call this when this span is deleted.
     */
    protected void updateDeleted() {
	if (dbgOn()) {
	    debug("Disposing the Link");
	}

	// This disposes without force before checking the circuit's completeness. TL1 circuit info and
	// the regular circuit info each use their own completeness test.
	dispose(false);

	// Check if the circuit is broken...
	if (dbgOn()) {
	    debug("updateDeleted: check circuit's completeness");
	}

	if (!circuit.circuitInfoActive()) {
	    if (!circuit.tl1CircuitCompleteCheck()) {
		circuit.checkAndUpdateCircuit();
	    }
	} else {

	    // Check if the circuit is broken...
	    if (!circuit.completeCheck()) {
		circuit.checkAndUpdateCircuit();
	    }
	} // else... endif
    }

    /**
     * Call this when this span has changed, engaging heuristics to
     * determine whether re-splicing is required.
     */
    private void updateChanged() {
	boolean physicalChanged = false;
	int newValue;

	newValue = getLink().getPhysicalType();
	if (newValue != linkPhysicalType) {
	    if (dbgOn()) { db.println("span.runUpdate: physicalType changed"); }
	    linkPhysicalType = newValue;
	    physicalChanged = true;
	}

	newValue = getLink().getProtectionType();
	boolean protectionChanged = false;
	if (newValue != linkProtectionType) {
	    if (dbgOn()) { db.println("span.runUpdate: protectionType changed"); }
	    linkProtectionType = newValue;
	    protectionChanged = true;
	}

	newValue = getLink().state();
	boolean linkStateChanged = false;
	if (newValue != linkState) {
	    if (dbgOn()) { db.println("span.runUpdate: link state changed"); }
	    linkState = newValue;
	    linkStateChanged = true;
	}

	// check for PCA revert mode toggle
	boolean pcaChanged = false;
	if (getLink() instanceof NetLink) {
	    newValue = ((NetLink)getLink()).getPcaRevertMode();
	    if (newValue != linkPcaRevertMode) {
		if (dbgOn()) { db.println("span.runUpdate: pcaRevertMode changed"); }
		linkPcaRevertMode = newValue;
		pcaChanged = true;
	    }
	}

	// Check for link going to deleted state... that'll mean removal
	// of the span
	if (linkStateChanged) {
	    if (linkState == 2) {
		// This link was removed from the map...
		updateDeleted();
	    }
	} else if (!physicalChanged && !protectionChanged) {
	    if (pcaChanged) {
		circuit.setChanged();
	    }
	} else {
	    // A protection type change can alter which spans are UPSR or DRI, so the circuit flags are
	    // recomputed before it is marked changed.
	    if (protectionChanged) {
		circuit.markUpsr();
		circuit.markDri();
	    }

	    // If both HO numbers are still valid on the link, the routes may be reused. Otherwise the
	    // span is disposed and the circuit is re-checked through updateDeleted().
	    if (getLink().isValidSrcHoNumber(getSrcHoNum()) && getLink().isValidDstHoNumber(getDstHoNum())) {
		// The link is still valid, so maybe we can reuse the routes...
		circuit.setChanged();
	    } else {
		// else the Ho is no longer valid, so really there is no way to continue to use it
		if (dbgOn()) { debug("Span's HO no longer valid for link.  Forcing re-splice."); }
		updateDeleted();
	    }
	}
    }

    /**
     * Compare the directions of the two nodes that are on this span.
     * Compared on circuit.
     */
    public int getDirection() {
	NetCircuitNode src = null;
	NetCircuitNode dst = null;

	if (getLink() == null) {
	    return -1;
	}

	src = ((NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getSrc()));
	dst = ((NetCircuitNode) circuit.getCircuitNodeFromNE(getLink().getDst()));

	if ((src == null) || (dst == null)) {
	    // 1 means both ends report direction 1. It returns 0 if they differ and -1 if the link or
	    // an end node is missing.
	    return -1;
	} else if ((src.getDirection(this) == 1)
	    && (dst.getDirection(this) == 1)) {
	    return 1;
	} else {
	    return 0;
	}
    }

    /**
     * Get the state of the span for this node.
     */
    public int getSpanState(INodeModel node) {
	if (!circuit.isCircuitRefValid()) {
	    return 3;
	}


	// only report span status for valid/active circuits
	if ((circuit.getState() != 1)
	    && (circuit.getState() != 5)
	    && (circuit.getState() != 4)
	    && (circuit.getState() != 6)
	    && (circuit.getState() != 8)) {
	    return 3;
	}

	// Non-UPSR spans report state 0 or 1 from forwarding on Ethernet. Otherwise they report 3 at
	// the link source of a unidirectional circuit and 0 everywhere else.
	if (!upsrLink) {
	    if (circuit.isEthernet()) {
		 if (isForwarding()) {
		     return 0;
		 } else {
		     return 1;
		 }
	    } else {
		if (!circuit.isBidirectional()) {
		    if (node.equals(getLink().getLinkModel().src())) {
			// Unidirectional and the node is the source of the link
			return 3;
		    }
		}
		return 0;
	    }
        } else {
	    if (node == null) {
		if (dbgOn()) {
		    db.println("can not getUpsrSpanState on null node");
		}
		return 3;
	    }

	    int spanState = getUpsrSpanState(node);

	    // An Ethernet UPSR span in state 0 is still reported as 1 unless it is forwarding both
	    // ways.
	    if ((spanState == 0) && circuit.isEthernet()) {
		 if (isForwarding()) {
		     return 0;
		 } else {
		     return 1;
		 }
	    } else {
		return spanState;
	    }
	}
    }

    /**
     * Method for getting the status of the UPSR span at the given node.
     * Returns 0 if this is not a UPSR span and -1 if the node is not found.
     */
    public int getUpsrSpanState(INodeModel node) {
	if (!upsrLink) {
	    return 0;
	}
	INetCircuitNode circuitNode;
	int spanState = -1;
	INetElement ne = null;
	ne = Network.instance().findNetElem(node);
	if (ne != null) {
	    circuitNode = circuit.getCircuitNodeFromNE(ne);
	    if (circuitNode != null) {
		spanState = getUpsrSpanState(circuitNode);
	    }
	}
	return spanState;
    }

    public int getUpsrSpanState(INetCircuitNode node) {
	int spanState = -1;
	NetCircuitNode ncktNode = (NetCircuitNode) node;
	int upsrSwitching = -1;

	if (dbgOn()) {
	    db.println("getUpsrSpanState called at node " + ncktNode.getName()
		+ " span " + availSpan.prettyString());
	}

	// upsrSwitching is always -1 here.
	spanState = ncktNode.getUpsrSpanState(this, upsrSwitching);

	if (dbgOn()) {
	    db.println("getUpsrSpanState at node " + ncktNode.getName()
		+ " returning spanState = "
		+ EnumStrings.getString(
			IUpsrSpanState.class, spanState));
	}

	return spanState;
    }


    private String getInvalidOpExceptionString(Exception e) {
	String exceptionString = "";
	try {
	    Class cls = e.getClass();
	    // The message is read through a public "message" field. If the exception has no such
	    // field, an empty string is returned.
	    Field fld = cls.getField("message");
	    exceptionString = (String) (fld.get(e));
	} catch (NoSuchFieldException nsfe) {
	} catch (SecurityException se) {
	} catch (IllegalArgumentException iae) {
	} catch (IllegalAccessException iae) {
	}
	return exceptionString;
    }


    /* pkg helper methods */

    private boolean dbgOn() {
	// The package suppression flag overrides both the class and the package debug switches.
	return (db.on() || NetCircuitManager.pkgDbgOn())
	&& !NetCircuitManager.pkgDbgSuppressed();
    }

    private void debug(String message) {
	db.println(message);
    }


    /* upsr related methods */

    public void setUpsrLink(boolean s) {
    	if (dbgOn()) {
    	    if (s == true) {
                debug("setUpsrLink: " + this.upsrLink + " on span " + this.prettyString());
    	    }
    	}
	this.upsrLink = s;
    }

    public boolean getUpsrLink() {
	return upsrLink;
    }

    public boolean getOmni() {
        return getNetLinkSpan().getOmni();
    }

    public boolean isSecondaryCircuit() {
        return getNetLinkSpan().isSecondaryCircuit();
    }

    public void setBlsrDriInterConnect(boolean s) {
	if (dbgOn()) { db.println("setBlsrDriInterConnect: " + s + " on span " + this.prettyString()); }
	this.blsrDriInterConnect = s;
    }

    public boolean getBlsrDriInterConnect()
    {
      return blsrDriInterConnect;
    }

    /**
     * returns the conn on our peer node that is connected to this span.
     * returns null for error.
     */
    protected Connection getPeerConnection(Connection conn) {
        NetCircuitNode node = conn.getNode();
        NetCircuitNode peerNode = null;
        Connection peerConn = null;
        if (node != null) {
            peerNode = node.spanGetPeer(this);
            if (peerNode != null) {
                // This finds the connection on the peer node whose output is this span. It returns
                // null if either node is missing.
                peerConn = peerNode.findConnectionWithOutput((INetCircuitSpan)this);
                return peerConn;
            } else {
                if (dbgOn())
                    db.println("getPeerConnection: no peer connection for conn "
			+ conn.getName() + " on node " + conn.getNodeName());
                return null;
            }
        } else {
            if (dbgOn())
                db.println("getPeerConnection: no peer connection for conn "
			+ conn.getName() + " on node " + conn.getNodeName());
            return null;
        }
    }



}
