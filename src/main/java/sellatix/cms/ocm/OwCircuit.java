/*
 * Manages orderwire voice circuits, which, unlike other overhead circuits, may have several
 * destinations. A destination is added in one of two ways. If the node already carries the
 * circuit, its cross-connection is split into two terminations. Otherwise a route is sought from
 * the source or an existing destination, and new connections are built along it. Destinations are
 * removed by deleting a termination's path or by merging a node's two terminations back into one
 * cross-connection. A single circuit PCM coding is shared by all terminations and reconciled
 * whenever a termination is created, added or changed. Each change of completeness registers or
 * unregisters the circuit with a per-circuit-type loop-prevention object.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.Busy;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhChannel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.InvalidOhTerm;
import sellatix.cms.model.InvalidOhXcon;
import sellatix.cms.model.InvalidUdcRate;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.model.OhMaxConnections;
import sellatix.cms.model.OwCircuitInfo;
import sellatix.cms.model.PCMCoding;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.DeletionError;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.route.NoRoute;
import sellatix.cms.topo.INetLink;
import sellatix.util.AnnotatedException;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Set;
import java.util.TreeSet;

/**
 * Corresponds to orderwire (voice) circuits.
 */
public class OwCircuit extends OhCircuit {

	/**
	 * Meaningful only once circuitPCMCodingInitiated is true; getCircuitPCMCoding and
	 * changeCircuitPCMCoding throw IllegalStateException before that.
	 */
	private int circuitPCMCoding;
	private static final SDebug db = new SDebug("OwCircuit");
	private boolean circuitPCMCodingInitiated;

	public OwCircuit(IOhCircuitInfo ncpIfce) throws AnnotatedException {
		super(ncpIfce);
	}

	/**
	 * Takes the coding from the circuit info, which must be an OwCircuitInfo, and marks it
	 * initiated before delegating, so any later handleTermPCMCoding call compares terms against
	 * this value instead of adopting a term's coding.
	 */
	protected void createOhCircuitInfoIfce(IOhCircuitInfo ncpCktIfc) throws CircuitProvError {
		circuitPCMCoding = ((OwCircuitInfo) ncpCktIfc).getPCMCoding();
		circuitPCMCodingInitiated = true;
		if (dbgOn())
			db.fine("createOhCircuitInfoIfce - circuit PCM coding is set to "
					+ PCMCoding.getPCMCodingObj(circuitPCMCoding).getName());
		super.createOhCircuitInfoIfce(ncpCktIfc);
	}

	/**
	 * The termination's PCM coding is reconciled only when the superclass actually accepted the
	 * connection; a rejected connection returns false untouched.
	 */
	protected boolean addConnection(IOhConnectionModel conn) {
		boolean result = super.addConnection(conn);
		if (result == false)
			return result;
		if (conn instanceof IOhTermModel) {
			handleTermPCMCoding((IOhTermModel) conn);
		}
		return true;
	}

	public OwCircuit(IOhConnectionModel tCm) {
		super(tCm);
	}

	public OwCircuit(IOhCircuitModel cCm) {
		super(cCm);
	}

	// ptp circuit just contains 2 endpoints, not intermediate points
	// add more destinations
	public void addDestination(IOhCircuitEnd dst) throws IncorrectCircuitState, CircuitProvError,
			// throwed by routeDestination
			NoRoute, AllocFailed, ResourceInUse,
			// throwed by createConnection
			OhMaxConnections, Busy, DeletionError, InvalidOhTerm, InvalidOhXcon, OwLoopFoundException,
			InvalidUdcRate, ProvisionError {
		if (!isCircuitRefValid()) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}
		// State 1 is the state the message calls DISCOVERED; any other state is refused before
		// anything changes.
		if (getState() != 1) {
			throw new IncorrectCircuitState("Destination can be added only for circuits in state DISCOVERED");
		}
		if (!getCircuitTypeObj().isOwCircuitType()) {
			throw new IllegalStateException("Only orderwire circuits can have more than 1 destinations.");
		}

		if (dbgOn()) {
			db.fine("drops.add(" + dst + ")");
		}
		// The state is moved to 11 before the loop check and routing, so every later exception
		// leaves the circuit in 11; callers such as addDestinations rely on completeCheck to move
		// 11 on to 4.
		setState(11);
		Integer dstNodeId = new Integer(dst.getNodeId());
		// check if adding dst would form a loop
		if (this.manager.getOwLoopPrevention(getCircuitType()).formingLoop(this, dstNodeId)) {
			String msg = "A loop will be formed by adding this destination.";
			throw new OwLoopFoundException(msg);
		}
		// A node that already has connections in this circuit is a pass-through, so its first
		// connection is treated as a cross-connection and split into two terminations that drop at
		// dst instead of routing a new branch.
		Set connections = (Set) connModelMap.get(dstNodeId);
		if (connections != null) {
			IOhXconModel xCon = (IOhXconModel) connections.iterator().next();
			owTurnXcons2Terms(xCon, dst);
			addDestinationIntoCktInfoIfce(dst);
			return;
		}

		// adr point is not connected to ckt
		List srcAndDst = new ArrayList(getDestinations());
		srcAndDst.add(0, getSource());
		Iterator i = srcAndDst.iterator();
		while (i.hasNext()) {
			IOhCircuitEnd srcDst = (IOhCircuitEnd) i.next();
			if (calcTermNumber(srcDst.getNodeId()) >= 4) {
				continue;
			}
			INetLink[] ohLinks;
			try {
				ohLinks = routeDestination(srcDst, dst, getCircuitType());
			} catch (NoRoute nre) {
				// Try next srcDst
				continue;
			}
			createConnections(srcDst, dst, getCircuitType(), ohLinks);
			addDestinationIntoCktInfoIfce(dst);
			return;
		}
		throw new NoRoute("No route found");
	}

	/**
	 * Destroys the cross-connection and builds two terminations at the same node: one from its
	 * A-side port to dst, created with transmitSignal false and allowTributary true, and one from
	 * dst to its B-side port, with the flags reversed. Both go through createConnection, so their
	 * PCM coding is reconciled.
	 */
	private void owTurnXcons2Terms(IOhXconModel conn, IOhCircuitEnd dst) throws OhMaxConnections, DeletionError,
			ResourceInUse, CircuitProvError, Busy, InvalidOhTerm, InvalidOhXcon, InvalidUdcRate, ProvisionError {
		int nodeId = dst.getNodeId();
		List newTerms = new ArrayList();
		IOhChannel a = conn.getOhXcon().getA();
		IOhChannel b = conn.getOhXcon().getB();
		destroyConnection(conn);
		// currently just create it
		OhCircuitEnd pointA = new OhCircuitEnd(nodeId, a.getPortIndex());
		IOhConnectionModel term1 = createConnection(pointA, dst, getCircuitType(), false, true);
		newTerms.add(term1);
		OhCircuitEnd pointB = new OhCircuitEnd(nodeId, b.getPortIndex());
		IOhConnectionModel term2 = createConnection(dst, pointB, getCircuitType(), true, false);
		newTerms.add(term2);
	}

	// return number of term at node
	private int calcTermNumber(int nodeId) {
		int count = 0;
		Set connections = (Set) connModelMap.get(new Integer(nodeId));
		synchronized (connections) {
			Iterator i = connections.iterator();
			while (i.hasNext()) {
				if (i.next() instanceof IOhTermModel)
					count++;
			}
		}
		return count;
	}

	// add dst into CircuitInfoIfce
	private void addDestinationIntoCktInfoIfce(IOhCircuitEnd dst) throws CircuitProvError {
		if (dbgOn()) {
			db.fine("addDestinationIntoCktInfoIfce: dst = " + dst);
		}
		INodeModel src = net.getNodeModel(getSource().getNodeId());
		if (src == null)
			throw new CircuitProvError("Can't find the source node");
		// add dst
		synchronized (this) {
			this.circuitModel.addDestination(dst);
		}
	}

	// delete dst from CircuitInfoIfce
	private void deleteDestinationIntoCktInfoIfce(IOhCircuitEnd dst) throws CircuitProvError {
		if (dbgOn()) {
			db.fine("deleteDestinationIntoCktInfoIfce: dst = " + dst);
		}
		INodeModel src = net.getNodeModel(this.getSource().getNodeId());
		if (src == null)
			throw new CircuitProvError("Can't find the source node");
		// delete dst
		synchronized (this) {
			this.circuitModel.delDestination(dst);
		}
	}

	/**
	 * Grows the set of reached ends outward from the source. For example, with destinations D1 and
	 * D2, if the source reaches only D1, then D1 joins the frontier and is used next to look for
	 * D2. The method returns false once the frontier empties with destinations still unreached;
	 * spanList is replaced only on success.
	 */
	protected boolean foundAllPaths() {
		// grow the set of reached ends from the source until every
		// destination has a path
		List topo = new ArrayList();
		// create a tree which destinations need a path
		TreeSet dstsToFind = new TreeSet();
		dstsToFind.addAll(getDestinations());
		// create a backup tree
		TreeSet needToFindAgain = new TreeSet(dstsToFind);
		TreeSet endsHavingPath = new TreeSet();
		endsHavingPath.add(getSource());
		while (!dstsToFind.isEmpty()) {
			if (endsHavingPath.isEmpty()) {
				// cnt find out all the path
				return false;
			}
			// take the next reached end
			IOhCircuitEnd end2UseItsLink = (IOhCircuitEnd) endsHavingPath.first();
			endsHavingPath.remove(end2UseItsLink);
			// use its link to find as many endsHavingPath
			endsHavingPath.addAll(getEndsHavingPath(end2UseItsLink, dstsToFind, topo));
		}
		spanList = topo;
		return true;
	}

	/**
	 * Removes each end that has a path through the iterator, so the caller's set shrinks and the
	 * loop in foundAllPaths ends. The links of every path found are appended to topo.
	 */
	private TreeSet getEndsHavingPath(IOhCircuitEnd end, TreeSet endsToCheck, List topo) {
		TreeSet endsHavingPath = new TreeSet();
		Iterator i = endsToCheck.iterator();
		while (i.hasNext()) {
			IOhCircuitEnd end2Check = (IOhCircuitEnd) i.next();
			List path = getPathLinks(end, end2Check);
			if (path != null) {
				topo.addAll(path);
				endsHavingPath.add(end2Check);
				i.remove();
			}
		}
		return endsHavingPath;
	}

	// Add a set of destinations
	public void addDestinations(Set dstNodeModelSet) throws IncorrectCircuitState, CircuitProvError,
			// throwed by routeDestination
			NoRoute, AllocFailed, ResourceInUse,
			// throwed by createConnection
			OhMaxConnections, Busy, DeletionError, InvalidOhTerm, InvalidOhXcon, OwLoopFoundException,
			InvalidUdcRate, ProvisionError {
		// Each destination is added on its own, and completeCheck and circuitChanged run after
		// each one. An exception therefore stops the batch at that destination, while earlier
		// additions stay in place and the state is still settled.
		Iterator i = getOhCircuitEndsFromNodeModels(dstNodeModelSet).iterator();
		while (i.hasNext()) {
			try {
				addDestination((IOhCircuitEnd) i.next());
			} finally {
				completeCheck(); /* to completeCheck in case of error */
				circuitChanged();
			}
		}
	}

	/**
	 * Every termination this class creates goes through here, so its PCM coding is matched to the
	 * circuit's at creation.
	 */
	protected IOhConnectionModel createConnection(IOhCircuitEnd portA, IOhCircuitEnd portB, int circuitType,
			boolean transmitSignal, boolean allowTributary) throws InvalidOhTerm, InvalidOhXcon, Busy,
			CircuitProvError, ResourceInUse, OhMaxConnections, InvalidUdcRate, ProvisionError {
		IOhConnectionModel createdConn = super.createConnection(portA, portB, circuitType, transmitSignal,
																allowTributary);
		if (createdConn instanceof IOhTermModel)
			handleTermPCMCoding((IOhTermModel) createdConn);
		return createdConn;

	}

	/**
	 * The first termination seen fixes the circuit coding. After that, a differing termination is
	 * set to the circuit coding if it supports it. Otherwise the whole circuit switches to the
	 * termination's coding. Example: the circuit uses 1 and a new termination uses 2 but supports
	 * 1, so the termination is set to 1.
	 */
	private void handleTermPCMCoding(IOhTermModel term) {
		int termPCMCoding = term.getOwTermPCMCoding();
		if (!circuitPCMCodingInitiated) {
			circuitPCMCoding = termPCMCoding;
			circuitPCMCodingInitiated = true;
			if (dbgOn())
				db.fine("handleTermPCMCoding - ckt PCM coding is set to "
						+ PCMCoding.getPCMCodingObj(circuitPCMCoding).getName());
			return;
		}
		// check of the PCM coding are compatible
		if (termPCMCoding != this.circuitPCMCoding) {
			if (term.supportOwTermPCMCoding(circuitPCMCoding)) {
				term.setOwTermPCMCoding(this.circuitPCMCoding);
				if (dbgOn())
					db.fine("handleTermPCMCoding - connection PCM coding is set to "
							+ PCMCoding.getPCMCodingObj(this.circuitPCMCoding).getName());
				return;
			} else {
				// need to change the ckt PCM coding
				changeCircuitPCMCoding(termPCMCoding);
			}
		}
	}

	// check of all terms support the PCM circuitPCMCoding
	public boolean supportPCMCoding(int newCircuitPCMCoding) {
		Iterator i = getConnections().iterator();
		while (i.hasNext()) {
			IOhConnectionModel connection = (IOhConnectionModel) i.next();
			if (connection instanceof IOhTermModel) {
				IOhTermModel term = (IOhTermModel) connection;
				if (!term.supportOwTermPCMCoding(newCircuitPCMCoding)) {
					return false;
				}
			}
		}
		return true;
	}

	// change the ckt PCM coding
	public void changeCircuitPCMCoding(int newCircuitPCMCoding) {
		if (dbgOn())
			db.fine("Change the circuit PCM Coding " + "from " + this.circuitPCMCoding + " to "
					+ newCircuitPCMCoding);
		if (circuitPCMCodingInitiated == false) {
			throw new IllegalStateException("Circuit PCM coding not set yet");
		}
		this.circuitPCMCoding = newCircuitPCMCoding;
		Iterator i = getConnections().iterator();
		while (i.hasNext()) {
			IOhConnectionModel connection = (IOhConnectionModel) i.next();
			if (connection instanceof IOhXconModel)
				continue;
			IOhTermModel term = (IOhTermModel) connection;
			if (term.getOwTermPCMCoding() != newCircuitPCMCoding)
				term.setOwTermPCMCoding(newCircuitPCMCoding);
		}
	}

	/**
	 * Neither adding nor deleting destinations may leave the circuit in state 11, so that state is
	 * turned into 4 after the superclass check.
	 */
	protected synchronized void completeCheck() {
		int oldState = getState();
		super.completeCheck();
		if (getState() == 11) {
			// OW ckt can't remain in this state
			setState(4);
		}
		if (dbgOn())
			db.fine("oldState=" + oldState + ", newState=" + getState());
	}

	// Get OhCircuitEnds for the given node models, using the port of the circuit source
	private Set getOhCircuitEndsFromNodeModels(Set nodeModelSet) {
		if (nodeModelSet.isEmpty()) {
			return nodeModelSet;
		}
		Set ohCircuitEnds = new TreeSet();
		// translate nodeModelSet to dstEndSet
		Iterator i = nodeModelSet.iterator();
		while (i.hasNext()) {
			INodeModel nodeModel = (INodeModel) i.next();
			if (nodeModel == null) {
				continue;
			}
			ohCircuitEnds.add(getOhCircuitEndFromNodeModel(nodeModel));
		}
		if (dbgOn())
			db.fine("nodeModelSet=" + nodeModelSet + ", dstEndSet=" + ohCircuitEnds);
		return ohCircuitEnds;
	}

	// The node id is from the node model, the port is from circuit src
	private IOhCircuitEnd getOhCircuitEndFromNodeModel(INodeModel nodeModel) {
		return new OhCircuitEnd(nodeModel.getNodeId(), getSource().getPort());
	}

	private IOhCircuitEnd getOhCircuitEndFromTermModel(IOhTermModel term) {
		return getOhCircuitEndFromNodeModel(term.getNodeModel());
	}

	/**
	 * The argument holds node models and is replaced by their circuit ends. On each pass the
	 * branch with the fewest terminations is handled. One termination means its whole path is
	 * deleted; two mean the node becomes a pass-through cross-connection; more than two end the
	 * loop with DeletionError. completeCheck and circuitChanged run even on failure.
	 */
	public void deleteDestinations(Set dstEndSet) throws OhMaxConnections, DeletionError, ResourceInUse,
			CircuitProvError, Busy, InvalidOhTerm, InvalidOhXcon, InvalidUdcRate, ProvisionError {
		setState(11);
		// translate nodeModelSet to OhCircuitEnds
		dstEndSet = getOhCircuitEndsFromNodeModels(dstEndSet);
		try {
			while (!dstEndSet.isEmpty()) {
				// get the branch set
				TreeSet orderedBranches = getBranchesSet(dstEndSet);
				List goodBranch = (List) orderedBranches.first();
				if (goodBranch.size() > 2) {
					String str = "All remaining destinations have more " + "than 2 children.";
					throw new DeletionError(str);
				}
				// The end is rebuilt with the same construction as getOhCircuitEndsFromNodeModels,
				// so it matches the set entry removed below.
				IOhCircuitEnd dstToDelete = getOhCircuitEndFromTermModel((IOhTermModel) goodBranch.get(0));
				if (goodBranch.size() == 1) {
					deletePath((IOhTermModel) goodBranch.get(0));
				} else {
					owTurnTerms2Xcon((IOhTermModel) goodBranch.get(0), (IOhTermModel) goodBranch.get(1));
				}
				// delete dst from CircuitInfoIfce
				deleteDestinationIntoCktInfoIfce(dstToDelete);
				dstEndSet.remove(dstToDelete);
			}
		} finally {
			completeCheck();
			circuitChanged();
		}
	}

	// delete a path which containing OhTermModel ohTerm
	private void deletePath(IOhTermModel ohTerm) throws DeletionError {
		if (dbgOn())
			db.fine("delete path for ohTerm = " + ohTerm);
		List pathToDelete = new ArrayList();
		pathToDelete.add(ohTerm);
		IOhConnectionModel currentOhConn = ohTerm;
		List visitedConns = new ArrayList();
		while (true) {
			currentOhConn = getNextConnection(currentOhConn, visitedConns, false);
			if (currentOhConn == null) {
				break;
			}
			pathToDelete.add(currentOhConn);
			if (currentOhConn instanceof IOhTermModel) {
				break;
			}
		}
		if (dbgOn()) {
			db.fine("The path to delete is " + pathToDelete);
		}
		// delete connections in this path
		Iterator i = pathToDelete.iterator();
		while (i.hasNext()) {
			IOhConnectionModel ohConnToDelete = (IOhConnectionModel) i.next();
			if (dbgOn())
				db.fine("Delete connection " + ohConnToDelete);
			destroyConnection(ohConnToDelete);
		}
	}

	// turn two terms to a xcon
	private void owTurnTerms2Xcon(IOhTermModel ohT1, IOhTermModel ohT2) throws OhMaxConnections, DeletionError,
			ResourceInUse, CircuitProvError, Busy, InvalidOhTerm, InvalidOhXcon, InvalidUdcRate,
			ProvisionError {
		if ((ohT1 == null) || (ohT2 == null)) {
			return;
		}
		int nodeId = ohT1.getNodeModel().getNodeId();
		int portIndexA = ohT1.getOpticalPortIndex();
		int portIndexB = ohT2.getOpticalPortIndex();
		int circuitType = ohT1.getCircuitType();
		// destroy the terms
		destroyConnection(ohT1);
		destroyConnection(ohT2);
		createConnection(new OhCircuitEnd(nodeId, portIndexA), new OhCircuitEnd(nodeId, portIndexB),
						 circuitType, false, false);
	}

	// get a ordered set of branches made of OHTerms, the shortest branches are
	// at beginning
	private TreeSet getBranchesSet(Set dstSetWithHierachy) {
		TreeSet branches = new TreeSet(new Comparator() {
			public int compare(Object obj1, Object obj2) {
				List lst1 = (List) obj1;
				List lst2 = (List) obj2;
				if (lst1.size() != lst2.size()) {
					return lst1.size() - lst2.size();
				}
				IOhConnectionModel tm1 = (IOhConnectionModel) lst1.get(0);
				IOhConnectionModel tm2 = (IOhConnectionModel) lst2.get(0);
				return ComparisonUtil.compare(tm1.getNodeModel().getNodeId(), tm2.getNodeModel().getNodeId());
			}
		});
		Iterator i = dstSetWithHierachy.iterator();
		while (i.hasNext()) {
			List terms = new LinkedList();
			IOhCircuitEnd dst = (IOhCircuitEnd) i.next();
			// find the corresponding branch
			Set connections = (Set) connModelMap.get(new Integer(dst.getNodeId()));
			synchronized (connections) {
				Iterator i2 = connections.iterator();
				while (i2.hasNext()) {
					Object next = i2.next();
					if (next instanceof IOhTermModel) {
						terms.add(next);
					}
				}
			}
			branches.add(terms);
		}
		return branches;
	}

	public boolean isComplete() {
		// State 10 is also treated as complete here, which in turn decides loop-prevention
		// membership in setState.
		return super.isComplete() || getState() == 10;
	}

	/**
	 * Completeness is compared before and after the change, so the loop-prevention object is
	 * updated only on a real transition. A circuit type of -1 means no single type, so the circuit
	 * is removed from the objects for both types 2 and 3.
	 */
	protected void setState(int newState) {
		boolean oldLoopPreventionState = isComplete();
		super.setState(newState);
		boolean newLoopPreventionState = isComplete();
		if (oldLoopPreventionState != newLoopPreventionState) {
			// change the loop prevention
			if (newLoopPreventionState) {
				manager.getOwLoopPrevention(getCircuitType()).addCircuit(this);
			} else {
				if (getCircuitType() != -1) {
					manager.getOwLoopPrevention(getCircuitType()).removeCircuit(this);
				} else {
					// no single circuit type, remove from both loop preventions
					manager.getOwLoopPrevention(2).removeCircuit(this);
					manager.getOwLoopPrevention(3).removeCircuit(this);
				}
			}
		}
	}

	public int getCircuitPCMCoding() {
		if (!circuitPCMCodingInitiated)
			throw new IllegalStateException("Ckt PCM coding not initiated");
		return circuitPCMCoding;
	}

	/**
	 * A CHANGED notification from a termination makes the circuit adopt that termination's coding
	 * without pushing it onto the other terminations. The arg must be an Integer whenever the
	 * model is a termination.
	 */
	public void update(Observable model, Object arg) {
		if (model instanceof IOhTermModel && ((Integer) arg).equals(ModelUpdateType.CHANGED)) {
			IOhTermModel term = (IOhTermModel) model;
			// change the PCM coding
			if (this.circuitPCMCoding != term.getOwTermPCMCoding()) {
				this.circuitPCMCoding = term.getOwTermPCMCoding();
				if (dbgOn())
					db.fine("update - circuit PCM coding is set to "
							+ PCMCoding.getPCMCodingObj(circuitPCMCoding).getName());
			}
		}
		super.update(model, arg);
	}

	// check if the source or first destination is a non-optical port
	public boolean haveTerminationsInCircuit() {

		// Only the source and the first destination are checked; a non-optical port at either one
		// counts as a termination.
		if (((getSource() != null) && (!getSource().isPortOptical()))
				|| ((getFirstDestination() != null) && (!getFirstDestination().isPortOptical())))
			return true;

		return false;
	}

}
