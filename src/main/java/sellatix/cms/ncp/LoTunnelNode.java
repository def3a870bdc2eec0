/*
 * Models one circuit node at a tunnel or aggregation end whose connection is a single LO adit,
 * held in loAdit. The adit is created on the node's one bi-directional span or, when the first XM
 * circuit end sits on this node, on the second XM circuit end. createConnection checks the
 * connection type, builds or reuses the adit through createLotConnection, then registers the
 * observer and marks the node tentative. destroyCrossConnection later destroys the adit or, if
 * reuse was requested through lotReuseLoAdit, only clears its circuit id. Path, UPSR and multicast
 * hooks return fixed values because the node is handled as a single path.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitId;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.NoMoreLoCapableHo;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.PathInUse;
import sellatix.cms.topo.INetElement;
import sellatix.util.EnumStrings;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LoTunnelNode extends NetCircuitNode {
	private static final SDebug db = new SDebug("LoTunnelNode");
	/**
	 * Null means no connection; getConnTypeFromConnModel, getConnectionPathDefs,
	 * destroySanityCheck and the circuit id accessors all branch on it.
	 */
	private ILoAditModel loAdit;
	/**
	 * When true, creation takes the adit already on the span and destruction keeps it; only
	 * lotReuseLoAdit sets it.
	 */
	private boolean lotReuseLoAdit;
	public LoTunnelNode(INetElement ne,HoCcatCircuit ckt) {
		super(ne,ckt);
		this.cktId = new CircuitId(0,0);
		this.serviceState = -2;
		// Path width comes from the HO circuit size of the concatenated circuit, in both
		// constructors.
		this.pathWidth = ckt.getCircuitSizeObj().size2widthOfHoCircuit();
		this.lotReuseLoAdit = false;
	}
	public LoTunnelNode(INetElement ne,HoCcatCircuit sckt, Object conn)  throws AbstractCmsObjectNotExistException {
		super(ne,sckt,conn);
		// This form builds the node from an existing connection object and marks the circuit
		// changed.
		sckt.setChanged();
		this.pathWidth = sckt.getCircuitSizeObj().size2widthOfHoCircuit();
		this.lotReuseLoAdit = false;
	}

	protected boolean hasAggregation() { return true; }

	protected boolean updateNumberOfPaths() {
		// only 1 path 
		this.numberOfPaths = 1;
		// The count is forced to one path, and false is returned in every case.
		return false;
	}

	protected void sanityCheckConnModel() {
		if (loAdit != null)
			loAdit.inUse();
	}

	/**
	 * Runs when the node's LO adit is reported deleted, and only acts while circuit info is
	 * inactive: a LAP circuit becomes the framing's HO circuit type, a tunnel circuit becomes the
	 * framing's aggregation type.
	 */
	protected void handleTl1LoAditDeletion() {
		int cktType = this.circuit.getCircuitType();
		int type = cktType;
		if (dbgOn()) 
			db.println("loAditModel TCCU:  DELETED for cktType"
				+ cktType + " at node" + this.getName());
		if (!this.circuit.circuitInfoActive()) {
			IFramingType frmType = FramingType.getFramingType(getNetElement().getNodeModel().getFramingType());
			if (this.circuit.getCircuitTypeObj().isLAPCircuitType()) {
				// deletion of a LAP circuit
				type = frmType.getHoCircuitType();
				// Removal is called while the circuit still carries its LAP type, before
				// setCircuitType changes it.
				NetCircuitManager.instance().removeCircuitIfLAP(this.circuit);
				this.circuit.setCircuitType(type);
			} 
			else if (this.circuit.getCircuitTypeObj().isTunnelCircuitType()) {
				// deletion of a Tunnel circuit
				type = frmType.getAggCircuitType();
				this.circuit.setCircuitType(type);
				// Insertion is called only after the type has changed, the reverse order of the
				// LAP branch.
				NetCircuitManager.instance().insertCircuitIfLAP(this.circuit);
			}
		}
	}

	protected int getConnTypeFromConnModel()  {
		// 1 when an adit exists; otherwise 20, the value createConnection rejects as unknown.
		if (loAdit != null)
			return 1; 
		else
			return 20; 
	}
	protected Object [] getPathsFromConnModel()  { return new Object[0]; }
	protected Object [] getConnectionPathDefs() {
		Object [] list =  new Object[0];
		// The only path definition is the adit's HO; with no adit the list is empty, so path ends
		// built from it are cleared.
		if (loAdit != null) {
			list = new Object[1];
			list[0] = loAdit.getHo();
		}
		return list;
	}
	protected Object [] getActivePathsFromConnModel()  { return new Object[0]; }
	protected int getProtectionOpFromConnModel()  { return protectionOp; }
	protected int getReverseProtectionOpFromConnModel()  { return reverseProtectionOp; }

	protected void conformToPaths(Object[] newActivePaths, NetCircuitSplicer splicer)  {
		// loAdit must be set here, since its HO is integrated directly as a bidirectional,
		// terminating path.
		this.numberOfPaths = 1;
		this.integratePath(loAdit.getHo(), eSpanDirection.BIDIRECTIONAL,eSpanDirection.TERMINATING, splicer);
	}

	protected int findBiDirectionalConnType() {
		int connectedLines = this.countNumInputs() + this.countNumOutputs();
		// Examples: one line gives 1; two or more lines give 20; zero lines give 1 only on XM,
		// else 20.
		if ((connectedLines == 0)
			 && (!this.onXm())) 
			 return 20;
		else if (connectedLines > 1)
			 return 20;
		else 
			return 1;
	}

	/**
	 * True only when the first XM circuit end belongs to this node; callers then read the second
	 * XM end.
	 */
	protected boolean onXm() {
		// check if it is a Tunnel on DS3XM		
		if ((circuit.getXmCircuitEnds().isEmpty()) 
			|| (((NetCircuitEnd)circuit.getXmCircuitEnds().get(0)).getNodeId() != this.getNodeModel().getNodeId()))
			return false;
		return true;
	}
	
	protected boolean validateBiDirectionalConn() {
		int inConnSize = this.countNumInputs();
		int outConnSize = this.countNumOutputs();
		int hoConnSize = inConnSize + outConnSize;
		// With a drop, a tunnel needs exactly one line in any direction, and a LAP circuit needs
		// exactly one input and no output.
		if (this.nodeDrop == null) 		// no drop here - use the generic check
			return super.validateBiDirectionalConn();
		else {
			// only single line allowed on the drop 
			if ((hoConnSize == 1) && (this.circuit.getCircuitTypeObj().isTunnelCircuitType())) 
				return true; 
			if ((outConnSize == 0) && (inConnSize == 1) && (this.circuit.getCircuitTypeObj().isLAPCircuitType())) 
				return true; 
			return false; 
		}
	}

	//
	//
	// Circuit Creation Section
	//
	//

	// LoTunnelNode
	protected void modifyConnection() throws CircuitProvError {
		// Nothing to modify: the connection is one adit with no paths to change.
		;
	}

	// LoTunnelNode
	protected void destroyCrossConnection() {
		if (loAdit != null) {
			// Without reuse the adit is destroyed; with reuse it stays on the element and is only
			// detached from the circuit.
			if (!lotReuseLoAdit) {
				// Need to destroy the VT1.5 Adit
				if (dbgOn()) db.println("destroyCrossConnection(" + getName() + "): destroy VtAdit");
				try {				
					loAdit.localDestroy();
				} catch (Busy xbusy) {
					// returns silently 
					if (dbgOn()) db.println("Unable to delete LO Adit for LoTunnel - xBusy");
					// Busy leaves both the adit and the connection path ends untouched; an already
					// deleted adit falls through to clearing the path ends.
					return;
				} catch (AbstractCmsObjectNotExistException e) {
					if (dbgOn()) db.println("loAdit already deleted");
				}
			}
			else {
				// just clear circuitId 
				if (dbgOn()) db.println("destroySonetConnection(" + getName() + "): clear circuitId on LoAdit");
				// Keeps this node's id with unique part 0, detaching the adit from the circuit.
				CircuitId clearCktId = new CircuitId(getNodeModel().getNodeId(), 0); 
				loAdit.setCircuitId(clearCktId);
			}
		}
		//now - clear the connection path ends in the circuit;
		this.updateConnectionPathEnds(new LinkedList());
	}

	protected void cleanupLoAdits() {
		if (dbgOn()) db.println("Cleanup LO Adits at " + getName());
		List input = this.inSpans;

		// Visits inSpans, outSpans, then biSpans; input is switched at the end of each pass, and
		// the value set after the third pass is unused.
		for (int inOut=0; inOut < 3; inOut++) {
			for (Iterator it = input.iterator(); it.hasNext(); ) {
				NetCircuitSpan netSpan = (NetCircuitSpan)it.next();
				netSpan.cleanupLoAdit(getNetElement());
			}
			input = (inOut+1 == 1) ? this.outSpans : this.biSpans;
		}
		// On XM the adit lives on the second XM circuit end.
		if (this.onXm()) {
			// now delete loAdit on DS3XM
			((NetCircuitEnd)circuit.getXmCircuitEnds().get(1)).cleanupLoAdit();
		}
	}
	
	protected int getTunnelEntityIndex() throws SanityCheckFailed  {
		// Requires exactly one bi span or an XM end; when both hold, the span wins.
		if ((this.biSpans.size() != 1)
		   && (!this.onXm())) {
			if (dbgOn()) db.println("Warning! getTunnelEntityIndex: biSpans size != 1 and not on XM");
			throw new SanityCheckFailed("Invalid Tunnel end at " + this.getName());
		}
		if (this.biSpans.size() == 1) {
			NetCircuitSpan ncSpan = (NetCircuitSpan) this.biSpans.getFirst();
			// Takes the entity index of whichever link end is at this element: the source index
			// when this element is the link source, else the destination index.
			if (this.getNetElement() == ncSpan.getLink().getSrc())
				return ncSpan.getLink().getSrcEntityIndex();
			else
				return ncSpan.getLink().getDstEntityIndex();
		}
		else {
			return ((NetCircuitEnd)this.circuit.getXmCircuitEnds().get(1)).getEntityIndex();
		}
	}
	
	public IHoNum getLotHo() throws SanityCheckFailed {
		// Same selection rule as getTunnelEntityIndex, returning the HO number instead.
		if ((this.biSpans.size() != 1)
		   && (!this.onXm())) {
			if (dbgOn()) db.println("Warning! getLoTunnelHo: biSpans size != 1 and not on XM");
			throw new SanityCheckFailed("Invalid Tunnel end at " + this.getName() + ". Unable to get HO number");
		}
		if (this.biSpans.size() == 1) {
			NetCircuitSpan ncSpan = (NetCircuitSpan) this.biSpans.getFirst();
			return ncSpan.getHoNum(this.getNetElement());
		}
		else {
			return ((NetCircuitEnd)this.circuit.getXmCircuitEnds().get(1)).getHoNum();
		}
	}

	// LoTunnelNode
	protected void createConnection()  throws CircuitProvError {
		this.setConnectionType(findConnType());
		// 20 is treated as no valid type, so no adit is attempted.
		if (this.getConnectionType() == 20) {
			if (dbgOn()) db.println("Warning! createConnection at " + getName() + " connection type is unknown");
			throw new CircuitProvError("Invalid connection type at " + getName());
		}

		// The circuit id is adopted first so the adit is created or restamped with it.
		this.cktId = this.circuit.getCircuitId();
		if (dbgOn())
			debug("createConnection: connection type " + EnumStrings.getString(IConnectionType.class, this.getConnectionType()) + " ckt Id: " +
				Integer.toHexString(this.cktId.getNodeId())+":"+this.cktId.getUniquePart().getUniqueId() + " at Node "+this.getName());

		try {
			this.createLotConnection(this.cktId);
		}
		catch (CTCUserException xoops) {
			if (dbgOn()) {
				debug("Exception while creating LO adit at " + this.getName());
				db.printStackTrace(xoops);
			} 
			String message = "Unable to create lo connection at " + this.getName();
			// Specific causes add a second line to the message; any other CTCUserException gets
			// only the first line.
			if (xoops instanceof NoMoreLoCapableHo) { 
				message += "\n" + this.getNoLoCapableHoMessage()  + " at " +  this.getName(); 
			} else if (xoops instanceof PathInUse) { 
				message += "\nPath already in use"; 
			} 
			throw new CircuitProvError(message);
		}
		catch (AdminStateProvisioningError e) {
			if (dbgOn()) {
				debug("Exception while creating LO adit at " + this.getName());
				db.printStackTrace(e);
			} 
			String message = "Unable to create connection at " + this.getName();
			message += "\nInvalid admin state";
			throw new CircuitProvError(message);
		}
		
		// Guards against creation returning without setting an adit.
		if (this.loAdit == null) {
			if (dbgOn()) db.println("Connection Models returned NULL LO adit reference");
			throw new CircuitProvError("Error while creating connection object at " +getName());
		}
		
		this.addConnectionObserver();
		this.setState(1);
		this.setCreateStage(INetCircuitCreatStage.TENTATIVE);

		// success 
		this.numberOfPaths = this.countNumInputs() + this.countNumOutputs() + this.countNumOmniSpans();
		this.updateConnectionPathEnds(this.getPathEndsFromPathDefs(this.getConnectionPathDefs()));	
	}

	// LoTunnelNode
	protected void lotReuseLoAdit(boolean reuseAdit) {
		// Ignored on nodes without a drop, so their flag stays false.
		if (this.nodeDrop != null) {
			this.lotReuseLoAdit = reuseAdit;
			if (dbgOn())
				db.println("lotReuseLoAdit= " + (lotReuseLoAdit ? "true" : "false") + " at " + this.getName());
		}
	}

	// LoTunnelNode
	protected void createLotConnection(ICircuitId cktId) throws CircuitProvError, ConnectionTypeError, ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo, AdminStateProvisioningError {
		NetCircuitSpan ncSpan = null;
		// Only the first bi span is used.
		if (!this.biSpans.isEmpty()) {
			ncSpan = (NetCircuitSpan)this.biSpans.getFirst();
		}
		if ((ncSpan == null)
		  &&  (!this.onXm())) {
			if (dbgOn()) db.println("createLotConnection: null span and not on ds3Xm");
			throw new CircuitProvError("Invalid tunnel/aggregation at " + this.getName());
		}

		if (dbgOn())
			db.println("Creating LOT connection at " + this.getName());

		if (!lotReuseLoAdit) {
			// normal - create a new LoAdit on the netElement
			if (dbgOn())
				db.println("Creating new LoAdit at " + this.getName());
			// A span gives a span adit; with no span the node is on XM and the adit goes on the
			// second XM end.
			if (ncSpan != null)
				this.loAdit = this.createLotConnOnNE(ncSpan,cktId);
			else {
				// Tunnel on XM 
				this.loAdit = this.createLotConnOnNE((NetCircuitEnd)this.circuit.getXmCircuitEnds().get(1));
			}
		}
		else {
			// Reuse takes the adit already on the span at this element and restamps it; a missing
			// adit is a provisioning error.
			this.loAdit = ncSpan.getLoAdit(this.getNetElement());
			if (this.loAdit == null) {
				if (dbgOn()) db.println("createTunnelConnection: null loAdit");
				throw new CircuitProvError("Invalid Tunnel at " + this.getName());
			}
			if (dbgOn())
				db.println("Setting circuitId on LoAdit");
			this.loAdit.setCircuitId(cktId);
		}
	}

	// LoTunnelNode
	protected ILoAditModel createLotConnOnNE(NetCircuitSpan ncSpan,ICircuitId cktId) throws CircuitProvError, ConnectionTypeError, ObjNotFound, PathInUse, InvalidPath, NoMoreLoCapableHo, AdminStateProvisioningError {
		// Nodes without the enhanced state model accept only admin state 0; any other value fails
		// before an adit is created.
		if (!this.getNetElement().getNodeModel().provides(Feature.ENHANCED_STATE_MODEL) 
			   && 0 != this.adminState) {
			db.info("PreOdin node "+this.getName()+" does not support admin state provisioning");
			throw new AdminStateProvisioningError("Node "+getName()+" does not support circuit state "+translateAdminState(this.adminState)+": use "+translateAdminState(0));
		}
		
		return ncSpan.createLoAdit(this.getNetElement(), cktId);
	}

	// LoTunnelNode
	protected ILoAditModel createLotConnOnNE(NetCircuitEnd cktEnd) throws PathInUse, InvalidPath, NoMoreLoCapableHo {
		// The XM variant uses the circuit's own id, not the passed one, and skips the admin state
		// check.
		return cktEnd.createLoAdit(circuit.getCircuitId());
	}

	// LoTunnelNode
	@SuppressWarnings("unchecked")
	public List getMonitorSourcePoints() throws SanityCheckFailed {
		// Monitor source points are not defined for tunnels, so every call throws.
		if (dbgOn()) db.println("getMonitorSourcePoints @ "+this.getName());
		if (dbgOn()) db.println("getMonitorSourcePoints: illegal call for Tunnel");
		throw new SanityCheckFailed("Connection not found at " + this.getName());
	}

	//
	//
	// Circuit Destruction Section
	//
	//

	// LoTunnelNode
	protected void destroySanityCheck() throws SanityCheckFailed {
		// Destruction is refused only when an adit exists, a connection exists, and the adit
		// reports itself in use.
		if (this.loAdit == null)
			return; // no adit - can destroy
		
		if (!this.hasConnection()) 
			return;  // no model - can destroy
		
		if (this.loAdit.inUse())
			throw new SanityCheckFailed("Tunnel or aggregation circuit is in use");
	}

	// LoTunnelNode
	protected void deleteNodeDrop() {
		// Drop deletion is refused here apart from the debug message.
		if (dbgOn()) db.println("Warning! cannot delete node drop for Tunnel");
	}

	// LoTunnelNode
	protected NetCircuitSpan findNextBiSpanOnRoute(NetCircuitSpan currentBiSpan) {
		// Routing never continues past a tunnel end.
		return null;
	}

	// LoTunnelNode
	protected void deleteDrop(INetCircuitEnd theDrop)  throws DeletionError, SanityCheckFailed {
		super.deleteDrop(theDrop);
	}

	//
	//
	// Management & Query Section
	//
	//

	// LoTunnelNode
	public void setConnectionCircuitId(ICircuitId ckId) {
		if (dbgOn()) db.println("setting the connection circuit Id at "+this.getName()+" to "+NetCircuit.prettyString(ckId));
		// Both the adit and this node take the new id, and only when an adit exists; otherwise
		// nothing changes.
		if (loAdit != null) {
			loAdit.setCircuitId(ckId);
			this.cktId = ckId;
		}
	}

	// LoTunnelNode
	public ICircuitId getConnectionCircuitId() {
		// Null once the adit is gone.
		if (loAdit != null) {
			return this.loAdit.getCircuitId();
		}
		else {
			if (dbgOn()) db.println("getConnectionCircuitId @ Node "+this.getName()+" with connection object deleted");
			return null;
		}
	}


	//
	//
	// UPSR Section [not applicable for Tunnels]
	//
	//

	protected boolean isAnyChangeInUpsrSelector() {
		return false;
	}

	protected void markRoutedUpsrRing() {
		return;
	}

	protected void markRoutedUpsrSpan(NetCircuitSpan srcSpan) {
		return;
	}


	//
	//
	// Multicast Section [not applicable for Tunnels]
	//
	//
	protected void markSelectorInputPaths() {
		return;
	}
	

	protected boolean completeCheck() {
		// must be a single bi-Line
		return (this.totalSpans() == 1) && (this.biSpans().size() == 1);
	}

	// Observer section 
	public IConnectionModel getConn() {
		return this.loAdit;
	}

	protected void setConn(IConnectionModel newConn) {
		// must be an instance of LO adit model 
		this.loAdit = (ILoAditModel)newConn;
	}
	
	@SuppressWarnings("unchecked")
	protected void addRoutedSpan(NetCircuitSpan ncSpan, eSpanDirection dir) {
		// The first bi span is added directly; a node already past state 0 is moved to state 3.
		if (this.biSpans.isEmpty()) {	
			// add bi-directional line
			this.addSpan(ncSpan, dir);
			if (this.getState() != 0)
				this.setState(3);  // create again
		}
		else {
			// Captured before the dual-connection node is built, so the node's prior source role
			// is known.
			boolean peerIsSrcNode = (this.circuit.srcCircuitNode.equals(this));
			// change to be drop/bidi model - add new node & insert
			NetCircuitNode peerCktNode = NetCircuitNodeFactory.createCircuitNode(getNetElement(), (NetCcatCircuit)this.getCircuit());
			peerCktNode.addRoutedSpan(ncSpan, dir);
			peerCktNode.insertDrop(this.getNodeDrop());
			NetCircuitNodeFactory.createDualConnectionCircuitNode(this, peerCktNode);
			// The circuit's source node is reset when this node had been the source.
			if (peerIsSrcNode) 
				this.circuit.setSrcCircuitNode();
		}
	}

	/**
	 * Debug output is on when either this class's or the parent's debug flag is on.
	 */
	protected boolean dbgOn() { return db.on() || super.dbgOn(); }

	private void debug(String s) {
		db.println(s);
	}
}
