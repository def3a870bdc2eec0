package sellatix.cms.ocm;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.Busy;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.CouldNotGenerateUniqueId;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhCircuitFactoryModel;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOhTerm;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.IdAlreadyPresent;
import sellatix.cms.model.InvalidCircuitInfoParameters;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.InvalidOhTerm;
import sellatix.cms.model.InvalidOhXcon;
import sellatix.cms.model.InvalidUdcRate;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoLanAccess;
import sellatix.cms.model.OhChannel;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.model.OhCircuitInfo;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.OhMaxConnections;
import sellatix.cms.model.OhTerm;
import sellatix.cms.model.OhXcon;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.DeletionError;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.route.AutoRouteRequestor;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.PathSegment;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.AnnotatedException;
import sellatix.util.ComparisonUtil;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeSet;

public class OhCircuit extends CmsObservable implements Observer, Comparable {

	protected static Network net = Network.instance();

	private static final SDebug db = new SDebug("OhCircuit");

	protected OhCircuitManager manager = OhCircuitManager.instance();

	protected int state;

	// used to lock 'state' variable.
	private Object stateLock = new Object();

	protected ICircuitId circuitId;

	protected IOhCircuitModel circuitModel;

	protected Map connModelMap = Collections.synchronizedMap(new HashMap());

	protected Map usedLinkMap = Collections.synchronizedMap(new HashMap());

	// TODO: duplicate data, link list. 
	protected List spanList;

	// preserve circuitName for post-deletion display.
	private String circuitName;

	private OhNetCircuitEnd bufferedSource;

	private OhNetCircuitEnd bufferedDestination;

	private boolean isCircuitRefValid = true;

	protected UpdateEvent updateEvent = new UpdateEvent();

	protected boolean updateEventQueued = false;

	public OhCircuit(IOhCircuitInfo circuitInfo) throws AnnotatedException {
		validateCircuitInfo(circuitInfo);
		// State 0 is a transition state, so circuitDeleteCheck refuses deletion while the
		// constructor is still building.
		initState(0);

		AnnotatedException rollbackRst;

		try {
			buildCircuit(circuitInfo);
			completeCheck();
			// The circuit must reach state 1 right after building; anything less counts as a
			// failed creation and triggers the rollback below.
			if (!isComplete()) {
				throw new IllegalStateException("Circuit state is not DISCOVERED");
			}
		} catch (Exception exp) {
			String preMsg = "Unable to create required overhead circuit.";
			rollbackRst = new AnnotatedException(preMsg, exp);

			if (dbgOn()) {
				db.warning("Create OhCircuit Failure");

				if (rollbackRst.getChild() != null) {
					db.printStackTrace(rollbackRst.getChild());
				}

				db.printStackTrace(rollbackRst);
			}

			// destroy(true) removes whatever connections and circuit info buildCircuit managed to
			// create before failing, so a failed constructor leaves nothing provisioned.
			try { // perform roll back operation.
				destroy(true);
			} catch (Exception rollbackFail) {
				String postMsg = new StringBuffer().append(preMsg).append(
						"\nAnd the atomatic rollback is failed too.").append(
						"\nPlease delete the circuit manually.").toString();

				rollbackRst = new AnnotatedException(postMsg, rollbackFail);
				throw rollbackRst;
			}

			throw rollbackRst;
		}
	}

	/**
	 * Routes the circuit, creates its circuit info and then its connections.
	 */
	protected void buildCircuit(IOhCircuitInfo circuitInfo) throws NoRoute,
			CircuitProvError, InvalidOhTerm, InvalidOhXcon, AllocFailed,
			IncorrectCircuitState, Busy, OhMaxConnections, ResourceInUse,
			InvalidUdcRate, ProvisionError {

		// Routing runs before the circuit info is created so that a NoRoute fails before anything
		// is provisioned on a node.
		INetLink[] links = routeDestination(circuitInfo.getSrcPoint(),
				circuitInfo.getDestPoints()[0], circuitInfo.getCircuitType());

		createOhCircuitInfoIfce(circuitInfo);
		createConnections(circuitInfo.getSrcPoint(), circuitInfo
				.getDestPoints()[0], circuitInfo.getCircuitType(), links);
	}

	/**
	 * Builds a circuit from a connection found on a node; state 4 marks it as discovered but not
	 * yet complete, and the circuit info may arrive later through addDiscoveredCircuitInfo.
	 */
	public OhCircuit(IOhConnectionModel conn) {
		initState(4);
		circuitId = conn.getCircuitId();
		addConnection(conn);
		circuitChanged();
	}

	/**
	 * Builds a circuit from circuit info found on a node; connections are attached later as they
	 * are discovered.
	 */
	public OhCircuit(IOhCircuitModel circuitModel) {
		initState(4);
		addCircuitInfo(circuitModel);
	}

	/**
	 * Check the parameter, The subclass needs to override this.
	 */
	public void validateCircuitInfo(IOhCircuitInfo circuitInfo) {
		// The base circuit supports exactly one destination; buildCircuit and getFirstDestination
		// read only index 0.
		if (circuitInfo.getDestPoints().length != 1) {
			throw new IllegalStateException("One src and one dst needed.");
		}
	}

	public int getState() {
		synchronized (stateLock) {
			return state;
		}
	}

	protected void setState(int state) {
		synchronized (stateLock) {
			if (this.state != state) {
				if (dbgOn()) {
					db
							.fine("Circuit " + getCircuitName()
									+ " state change: old = "
									+ EnumStrings.getString(
											IOhCircuitState.class, this.state)
									+ "; new = "
									+ EnumStrings.getString(
											IOhCircuitState.class, state));
				}

				this.state = state;
			}
		}

		// Observers are notified even when the state did not change, and the notification is sent
		// outside stateLock.
		circuitChanged();
	}

	protected void initState(int state) {
		if (dbgOn()) {
			db.fine("Circuit state init: "
					+ EnumStrings.getString(IOhCircuitState.class, state));
		}

		synchronized (stateLock) {
			this.state = state;
		}
	}

	/**
	 * Identity equality: two distinct circuit objects are never equal, even with the same circuit
	 * id.
	 */
	public boolean equals(Object ref) {
		if (ref instanceof OhCircuit) {
			return (ref == this);
		} else {
			return false;
		}
	}

	public boolean isCircuitRefValid() {
		return isCircuitRefValid;
	}

	protected boolean circuitInfoActive() {
		return circuitModel != null;
	}

	public boolean isComplete() {
		// State 1 means complete: every connection and link from source to destination has been
		// found.
		return (getState() == 1);
	}

	protected void addDiscoveredConnection(IOhConnectionModel conn) {
		// A connection may only join the circuit whose id it carries; handleCircuitChange moves
		// connections whose id changed.
		if (!conn.getCircuitId().equals(circuitId)) {
			throw new IllegalStateException(
					"Wrong circuit to add the connection");
		}
		if (addConnection(conn)) {
			if (dbgOn()) {
				db.fine("Adding discovered connection [" + conn + "] to "
						+ prettyString(circuitId));
			}
			completeCheck();
			circuitChanged();
		}
	}

	/**
	 * Connections are grouped per node id in sorted sets; returns false for a connection with no
	 * node model or one already present, true once it is added.
	 */
	protected boolean addConnection(IOhConnectionModel conModel) {
		if (dbgOn()) {
			db.fine("addConnection entry");
		}

		Set modelSet;

		INodeModel nodeModel = conModel.getNodeModel();

		if (nodeModel == null) {
			if (dbgOn()) {
				db
						.warning("NodeModel for a connection is null -- in 'addConnection' of 'OhCircuit'.");
			}

			return false;
		}

		Integer key = new Integer(nodeModel.getNodeId());
		modelSet = (Set) connModelMap.get(key);

		if (modelSet == null) {
			modelSet = Collections
					.synchronizedSet(new TreeSet(new OhConnectionModelComparator()));

			if (dbgOn()) {
				db.fine("Add nodeId " + Integer.toHexString(key.intValue())
						+ " with modelSet " + modelSet + " into connModelMap");
			}

			connModelMap.put(key, modelSet);
		}

		if (modelSet.contains(conModel)) {
			return false;
		}

		// Only an OwCircuit may hold more than one connection on the same node; any other circuit
		// throws on a second one.
		if (modelSet.size() > 0 && !(this instanceof OwCircuit)) {
			throw new IllegalStateException(
					"Only orderwire circuits can have 2 connections on one node.");
		}

		if (dbgOn()) {
			db.fine("Add conn " + conModel + " into modelSet " + modelSet);
		}

		modelSet.add(conModel);

		// The circuit observes each connection so that its deletion or circuit-id change reaches
		// update().
		conModel.addObserver(this);

		/*
		 * check for oh terms & xcons and remember all links/spans that this circuit is using.
		 */
		if (!getCircuitTypeObj().isIpTunnelType()) {
			return setUsedLinks(nodeModel, conModel);
		}

		return true;
	}

	/**
	 * Records every link leaving the connection's optical ports, and its reverse link, as used by
	 * this connection. A node missing from the topology is logged and skipped, and the method
	 * still returns true.
	 */
	protected boolean setUsedLinks(INodeModel nodeModel,
			IOhConnectionModel conModel) {
		INetElement nodeElem = net.getNetElem(nodeModel.getNodeId());
		if (nodeElem == null) {
			if (dbgOn()) {
				db.warning("Can't find nodeElem");
			}
			return true;
		}
		int[] opticPorts = conModel.getUsedOpticalPorts();
		for (int i = 0; i < opticPorts.length; i++) {
			INetLink link = net.findNetLinkFromEnt(nodeElem, opticPorts[i],
					true);
			if (link != null) {
				// A fresh set per link, because associateLinkWithConnections may store the passed
				// set directly as the map value.
				Set conSet = new HashSet();
				conSet.add(conModel);
				associateLinkWithConnections(link, conSet);
				INetLink revLink = net.findReverseLink(link);
				if (revLink != null) {
					associateLinkWithConnections(revLink, conSet);
				}
			}
		}
		return true;
	}

	/**
	 * Undoes addConnection: drops the connection, its observer registration, an empty per-node
	 * entry and every link association it held. Returns false when the connection was not part of
	 * this circuit.
	 */
	protected boolean removeConnection(IOhConnectionModel conModel) {
		Set modelSet;

		INodeModel nodeModel = conModel.getNodeModel();

		if (nodeModel == null) {
			if (dbgOn()) {
				db
						.warning("NodeModel for a connection is null -- in 'removeConnection' of 'OhCircuit'.");
			}

			return false;
		}

		Integer key = new Integer(nodeModel.getNodeId());
		modelSet = (Set) connModelMap.get(key);

		if (modelSet != null && modelSet.contains(conModel)) {
			modelSet.remove(conModel);
			conModel.deleteObserver(this);

			if (modelSet.size() == 0) {
				connModelMap.remove(key);
			}

			// should remove all the links used by this connection.
			Iterator iter = getAssociatedLinks(conModel).iterator();

			while (iter.hasNext()) {
				disassociateLinkWithConnection((INetLink) iter.next(), conModel);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Attempts every connection even after failures; returns false if any deletion threw
	 * DeletionError.
	 */
	protected boolean destroyConnections(List connections) {
		boolean status = true;

		Iterator conns = connections.iterator();

		while (conns.hasNext()) {
			try {
				destroyConnection((IOhConnectionModel) conns.next());
			} catch (DeletionError exp) {
				if (dbgOn()) {
					db.printStackTrace(exp);
				}

				status = false;
			}
		}

		return status;
	}

	/**
	 * Busy and NoLanAccess leave the connection in this circuit and are thrown as DeletionError.
	 * A connection already gone on the node is still removed locally, and an I/O error is also
	 * thrown as DeletionError.
	 */
	protected void destroyConnection(IOhConnectionModel conModel)
			throws DeletionError {
		if (dbgOn()) {
			db.fine("destroyConnection() - " + conModel);
		}

		if (conModel != null) {
			try {
				conModel.localDestroy();
			} catch (Busy exp) {
				if (dbgOn()) {
					db.warning("Unable to delete the connection - xBusy");
				}
				throw new DeletionError("Node busy at " + getCircuitName());
			} catch (NoLanAccess exp) {
				if (dbgOn()) {
					db.warning("Unable to delete the connection - NoLanAccess");
				}
				throw new DeletionError("No LAN access at " + getCircuitName());
			} catch (AbstractCmsObjectNotExistException exp) {
				if (dbgOn()) {
					db.fine("The conn already deleted");
				}
			} catch (AbstractCmsIOException exp) {
				db.warning("i/o exception trying to destroy connection at "
						+ getCircuitName());
				db.printStackTrace(exp);

				throw new DeletionError("CTC IO error at " + getCircuitName()
						+ ":\n        " + exp.toString());
			}

			// to remove the observers
			removeConnection(conModel);
		}

		return;
	}

	private void destroyAllConnections() throws DeletionError {
		Iterator conns = getConnections().iterator();

		while (conns.hasNext()) {
			IOhConnectionModel conn = (IOhConnectionModel) conns.next();

			if (conn != null) {
				destroyConnection(conn);
			}
		}
	}

	protected void addCircuitInfo(IOhCircuitModel circuitModel) {
		this.circuitModel = circuitModel;
		updateCircuitInfo();
		addCircuitInfoObserver();
		completeCheck();
		circuitChanged();
	}

	/*
	 * To update the circuitmodel with the parameters.
	 * and to get circuit Id etc. circuit Id is important to associated with the proper object.
	 */
	protected void updateCircuitInfo() {
		if (circuitId != null && !circuitId.equals(circuitModel.getId())) {
			ICircuitId cId = circuitModel.getId();

			/*
			 * Check for existing ckt model using this cId. 
			 * If none, create new ckt model.
			 */
			synchronized (manager.getCktMapSearchLock()) {
				OhCircuit cObj = manager.getCircuitFromId(cId);

				if (dbgOn()) {
					db.fine("Find new circuit " + cObj + " for ID "
							+ prettyString(cId));
				}

				if (cObj != null) {
					cObj.addDiscoveredCircuitInfo(circuitModel);
				} else {
					manager.newCircuitFromCircuitInfo(circuitModel);
				}
			}

			// the circuit info now belongs to another circuit.
			disposeCircuitInfo();
		} else {
			// get circuit id info.
			circuitId = circuitModel.getId();
			circuitName = circuitModel.getName();

			if (!isNullCircuitId(circuitId)) {
				manager.updateCircuitNameMap(circuitId, circuitName);
			}
		}

	}

	protected void addDiscoveredCircuitInfo(IOhCircuitModel circuitModel)
			throws AbstractCmsIOException {
		// Ignored once the circuit has been destroyed or deactivated, and when info is already
		// attached, so the first info found wins.
		if (!isCircuitRefValid()) {
			return;
		}

		// if circuitModel already active ... nothing to do here.
		if (circuitInfoActive()) {
			return;
		}

		if (dbgOn()) {
			db.fine("Adding discovered circuitinfo to circuit ");
		}

		try {
			addCircuitInfo(circuitModel);
		} catch (AbstractCmsIOException exp) {
			disposeCircuitInfo();
			throw exp;
		}
	}

	protected void disposeCircuitInfo() {
		if (!circuitInfoActive()) {
			if (dbgOn()) {
				db.warning("disposeCircuitInfo: info already not active");
			}
			return;
		}

		if (dbgOn()) {
			db.fine("disposeCircuitInfo for circuit " + prettyString(circuitId));
		}

		deleteCircuitInfoObserver();
		// don't delete the CircuitModel.
		circuitModel = null;
		deactivateCircuit();
	}

	/**
	 * Deletes the circuit model on the node, unlike disposeCircuitInfo which only detaches it.
	 * Throws if the circuit was already destroyed and does nothing when no info is attached.
	 */
	private void destroyCircuitInfo() throws IncorrectCircuitState,
			DeletionError {
		if (!isCircuitRefValid()) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}

		// if circuitModel already inactive ... nothing to do here.
		if (!circuitInfoActive()) {
			return;
		}

		if (dbgOn()) {
			db.fine("destroyCircuitInfo(" + getCircuitName() + "): Id = "
					+ prettyString(getCircuitId()));
		}

		try {
			circuitModel.delete();
		} catch (CTCUserException exp) {
			if (dbgOn()) {
				db.fine("Unable to delete circuit info: database update failed: "
						+ exp);
				db.printStackTrace(exp);
			}

			throw new DeletionError("Internal error");
		}
	}

	/**
	 * When no connections and no info remain, the circuit is invalidated and removed from the
	 * manager; otherwise it falls back to the incomplete state 4.
	 */
	protected void deactivateCircuit() {
		if (connModelMap.values().size() == 0 && circuitModel == null) {
			isCircuitRefValid = false;

			manager.removeCircuit(this);
			circuitDeleted();

			if (!isNullCircuitId(circuitId)) {
				manager.updateCircuitNameMap(circuitId, null);
			}

			if (dbgOn()) {
				db.fine("deactivateCircuit: Nothing remains. deleting circuit");
			}
		} else {
			int oldState = getState();

			setState(4);

			// setState already notifies, so this second notification is sent only when the state
			// changed.
			if (getState() != oldState) {
				circuitChanged();
			}
		}
	}

	public ICircuitId getCircuitId() {
		return circuitId;
	}

	// to get the circuit name.
	public String getCircuitName() {
		// Never returns null, so a name with no info yet prints as an empty string.
		return (circuitName == null ? "" : circuitName);
	}

	/**
	 * return IOhCircuitType - can return -1;
	 */
	public int getCircuitType() {
		try {
			if (circuitInfoActive()) {
				return circuitModel.getCircuitType();
			} else if (!connModelMap.isEmpty()) {
				return ((IOhConnectionModel) getConnections().get(0))
						.getCircuitType();
			} else {
				return -1;
			}
		} catch (AbstractCmsObjectNotExistException exp) {
			return -1;
		}
	}

	public OhCircuitType getCircuitTypeObj() {
		// getOhCktTypeObj is never called with -1; callers must handle a null result.
		return (getCircuitType() != -1) ? OhCircuitType
				.getOhCktTypeObj(getCircuitType()) : null;
	}

	/**
	 * A copy of the node ids taken under the map lock, so callers may iterate it freely.
	 */
	public Set getCircuitNodes() {
		Set circuitNodes;

		synchronized (connModelMap) {
			circuitNodes = new HashSet(connModelMap.keySet());
		}

		return circuitNodes;
	}

	/**
	 * The source's node id is read without a null check, so this expects the circuit info to be
	 * attached.
	 */
	public Set getCircuitEndNodes() {
		Set endNodes = new HashSet();

		// first add start node
		endNodes.add(new Integer(getSource().getNodeId()));

		// then add end node
		Iterator endNodeIter = getDestinations().iterator();

		while (endNodeIter.hasNext()) {
			IOhCircuitEnd ckt = (IOhCircuitEnd) endNodeIter.next();
			endNodes.add(new Integer(ckt.getNodeId()));
		}

		return endNodes;
	}

	public OhNetCircuitEnd getSource() {
		if (!circuitInfoActive()) {
			return null;
		}

		IOhCircuitEnd source = circuitModel.getSrcPoint();

		if (source == null) {
			return null;
		}

		// The wrapper is rebuilt only when the model's endpoint no longer equals the cached one,
		// so repeated calls return the same object.
		if (bufferedSource == null || !bufferedSource.equals(source)) {
			bufferedSource = new OhNetCircuitEnd(source);
		}

		return bufferedSource;
	}

	public OhNetCircuitEnd getFirstDestination() {
		if (!circuitInfoActive()) {
			return null;
		}

		IOhCircuitEnd destination = circuitModel.getDestPoints()[0];

		if (destination == null) {
			return null;
		}

		if (bufferedDestination == null
				|| !bufferedDestination.equals(destination)) {
			bufferedDestination = new OhNetCircuitEnd(destination);
		}

		return bufferedDestination;
	}

	public List getDestinations() {
		if (circuitInfoActive()) {
			return Arrays.asList(circuitModel.getDestPoints());
		} else {
			return new ArrayList();
		}
	}

	/*
	 * @param endpoint 
	 * @Return Boolean:	true if endpoint is a destination of the circuit,
	 * 				false otherwise 
	 */
	protected boolean isDestination(IOhCircuitEnd endpoint) {
		return getDestinations().contains(endpoint);
	}

	public boolean isTerm2TermCircuit() {
		if (getSource() == null || getFirstDestination() == null) {
			return false;
		} else {
			return (!getSource().isPortOptical() && !getFirstDestination()
					.isPortOptical());
		}
	}

	protected static boolean isNullCircuitId(ICircuitId cId) {
		if (cId == null) {
			return true;
		} else if (cId.getNodeId() == 0
				&& cId.getUniquePart().getUniqueId() == 0) {
			return true;
		}

		return false;
	}

	public static String prettyString(ICircuitId cId) {
		if (cId != null && cId.getUniquePart() != null) {
			// Format is the hex node id, then "::", then the decimal unique id; for example node
			// 255 with unique id 7 gives "ff::7".
			return new StringBuffer().append(Integer
					.toHexString(cId.getNodeId())).append("::").append(
					cId.getUniquePart().getUniqueId()).toString();
		} else {
			return "<null>";
		}
	}

	public void prettyPrint(SDebug print) {
		if (!print.on()) {
			return;
		}

		print.println("CIRCUIT Name = " + getCircuitName() + ". Id="
				+ prettyString(circuitId) + ". State="
				+ EnumStrings.getString(IOhCircuitState.class, state));

		print.println("Source: " + getSource());

		print.println("Destination(s) :");

		Iterator iter = getDestinations().iterator();

		while (iter.hasNext()) {
			print.println(iter.next().toString());
		}

		print.println("Connection(s) :");

		iter = getConnections().iterator();

		while (iter.hasNext()) {
			print.println(iter.next().toString());
		}

		print.println("Used Link(s) :");

		iter = getUsedLinks().iterator();

		while (iter.hasNext()) {
			print.println(((INetLink) iter.next()).prettyString());
		}
	}

	public String toString() {
		return getCircuitName();
	}

	/**
	 * A snapshot across all nodes; the order follows the map's iteration order and is not stable.
	 */
	public List getConnections() {
		List conns = new ArrayList();

		synchronized (connModelMap) {
			Iterator iter = connModelMap.values().iterator();

			while (iter.hasNext()) {
				Set modelSet = (Set) iter.next();
				conns.addAll(modelSet);
			}
		}

		return conns;
	}

	// connections on the given node that use the given entity
	protected List findConnections(int nodeId, int entIx) {
		if (dbgOn()) {
			db.finer("Entering findConnections: nodeId="
					+ Integer.toHexString(nodeId) + ", ent=" + entIx);
		}

		List conns = new ArrayList();
		Set modelSet = (Set) connModelMap.get(new Integer(nodeId));

		if (modelSet == null) {
			return conns;
		}

		// The set is a synchronized wrapper, so it must be locked by hand while iterating.
		synchronized (modelSet) {
			Iterator iter = modelSet.iterator();

			while (iter.hasNext()) {
				IOhConnectionModel connModel = (IOhConnectionModel) iter.next();
				if (connModel.usingEntity(entIx)) {
					conns.add(connModel);
				}
			}
		}

		if (dbgOn()) {
			db.fine("Found " + conns.size() + " connections");
		}

		return conns;
	}

	/**
	 * @return a set that contains all the links that this circuit uses.
	 */
	public HashSet getUsedLinks() {
		HashSet links;

		synchronized (usedLinkMap) {
			links = new HashSet(usedLinkMap.keySet());
		}

		return links;
	}

	public HashSet getAssociatedLinks(IOhConnectionModel cModel) {
		Iterator entries;
		HashSet links = new HashSet();

		synchronized (usedLinkMap) {
			entries = usedLinkMap.entrySet().iterator();

			while (entries.hasNext()) {
				Map.Entry entry = (Map.Entry) entries.next();

				if (((Set) entry.getValue()).contains(cModel)) {
					links.add(entry.getKey());
				}
			}
		}

		return links;
	}

	/**
	 * @return the links this circuit uses that carry the given channel type,
	 * or null if the channel type does not belong to this circuit type.
	 */
	public Set getUsedLinks(OhChannelType channel) {

		// A channel type for another circuit type yields null; only circuit type 4 filters links
		// per channel, and any other type returns all used links.
		if (!channel.getCorrespondingCircuitType().equals(getCircuitTypeObj())) {
			return null;
		}

		if (getCircuitType() != 4) {
			return getUsedLinks();
		}

		Set channelLinks = new HashSet();

		synchronized (usedLinkMap) {
			Iterator linkItr = usedLinkMap.entrySet().iterator();

			while (linkItr.hasNext()) {
				Map.Entry linkItem = (Map.Entry) linkItr.next();
				INetLink link = (INetLink) linkItem.getKey();
				Iterator connItr = ((Set) linkItem.getValue()).iterator();

				while (connItr.hasNext()) {
					IOhConnectionModel conn = (IOhConnectionModel) connItr
							.next();

					if (usingChannel(link, conn, channel)) {
						channelLinks.add(link);
					}
				}
			}
		}

		return channelLinks;
	}

	/**
	 * Checks the link's source entity first, then its destination entity, and asks the connection
	 * whether the channel is used on whichever one matched.
	 */
	private static boolean usingChannel(INetLink link, IOhConnectionModel conn,
			OhChannelType channel) {
		int noe;

		if (conn.usingEntity(link.getSrc().getNodeId(), link.getSrcEntityIndex())) {
			noe = link.getSrcEntityIndex();
		} else if (conn.usingEntity(link.getDst().getNodeId(), link
				.getDstEntityIndex())) {
			noe = link.getDstEntityIndex();
		} else {
			// if neither the src or dst port are being used, the link doesn't have
			// as channel on it
			return false;
		}

		return conn.usedChannel(noe, channel);
	}

	/**
	 * add link to the used link Map, if not exists one
	 */
	protected boolean associateLinkWithConnections(INetLink link, Set conns) {
		// the para conns can't be null

		boolean returnState = true;

		if (dbgOn()) {
			db.fine("Add used link: " + link.prettyString() + ", conns = "
					+ conns);
		}

		Set usedConns = (Set) usedLinkMap.get(link);

		if (usedConns == null) {
			usedLinkMap.put(link, conns);
			// The circuit observes each used link so that deleting the link reaches update() and
			// the circuit drops back to incomplete.
			link.addObserver(this);
		} else {
			returnState = usedConns.addAll(conns);
		}

		return returnState;
	}

	/**
	 * remove the link from the used link Map
	 */
	private boolean disassociateLinkWithConnection(INetLink link,
			IOhConnectionModel conn) {
		Set usedConns = (Set) usedLinkMap.get(link);

		if (usedConns == null) {
			if (dbgOn()) {
				db.finer("To be deleted link is not used by this circuit - "
						+ link);
			}
			return false;
		} else if (!usedConns.contains(conn)) {
			return false;
		}

		if (dbgOn()) {
			db.fine("Disassociate used link " + link.prettyString()
					+ " with connection " + conn);
		}

		// The last connection on a link takes the whole entry and the observer with it, so no
		// empty sets are left in the map.
		if (usedConns.size() == 1) {
			usedLinkMap.remove(link);
			link.deleteObserver(this);
		} else {
			usedConns.remove(conn);
		}

		return true;
	}

	protected void addCircuitInfoObserver() {
		if (circuitModel == null) {
			if (dbgOn()) {
				db
						.warning("Warning! addCircuitInfoObserver: circuitModel null");
			}
			return;
		}

		circuitModel.addObserver(this);

		if (dbgOn()) {
			db.fine("addCircuitInfoObserver for " + getCircuitName());
		}
	}

	protected void deleteCircuitInfoObserver() {
		if (!circuitInfoActive()) {
			return;
		}

		if (dbgOn()) {
			db.fine("deleteCircuitInfoObserver for " + getCircuitName());
		}

		circuitModel.deleteObserver(this);
	}

	/*
	 * Does the actual CircuitInfo creation and puts the circuit through the manager
	 */
	protected void createOhCircuitInfoIfce(IOhCircuitInfo circuitInfo)
			throws CircuitProvError {
		if (dbgOn()) {
			db.fine("createOhCircuitInfoIfce: " + circuitInfo);
		}

		INodeModel nodeModel = net.getNodeModel(circuitInfo.getSrcPoint()
				.getNodeId());

		if (nodeModel == null) {
			throw new CircuitProvError("Can't find the source node");
		}

		synchronized (manager.getCktMapSearchLock()) {
			try {
				circuitModel = nodeModel.getOhCircuitFactoryModel()
						.createOhCircuit(circuitInfo);
				addCircuitInfoObserver();
			} catch (CTCUserException exp) {
				if (dbgOn()) {
					db.warning("Unable to create circuit info: " + exp);
				}
				throw new CircuitProvError("Unable to create new circuit info");
			} catch (AbstractCmsIOException exp) {
				if (dbgOn()) {
					db.warning("Unable to create circuit info: " + exp);
				}
				throw new CircuitProvError("Unable to create new circuit info");
			}

			try {
				// Re-augument from CircuitModel circuit Id and circuit Name
				circuitId = circuitModel.getId();
				circuitName = circuitModel.getName();
			} catch (AbstractCmsObjectNotExistException exp) {
				disposeCircuitInfo();
				throw new CircuitProvError("Circuit Info disappeared");
			} catch (AbstractCmsCommFailException exp) {
				disposeCircuitInfo();
				if (dbgOn()) {
					db.severe("Unable to get circuit id: " + exp);
				}
				throw new CircuitProvError("Unable to get circuit id");
			}

			// add to the manager
			manager.insertCircuit(this, false);
		}

		// A blank name gets a generated default: the type's short name, "_", the node name cut to
		// 15 characters when it is longer than 16, "::" and the unique id; for example
		// "DCC_nodeA::12".
		if (circuitModel.getName().trim().equals("")) {
			String nName = nodeModel.getName();
			if (nName.length() > 16) {
				nName = nName.substring(0, 15);
			}
			rename(new StringBuffer().append(
					OhCircuitType.getOhCktTypeObj(getCircuitType())
							.getShortName()).append("_").append(nName).append(
					"::").append(circuitId.getUniquePart().getUniqueId())
					.toString());
		}
	}

	/*
	 * Route OH Circuit between two circuit endpoints.
	 */
	protected INetLink[] routeDestination(IOhCircuitEnd srcEndPoint,
			IOhCircuitEnd destEndPoint, int circuitType) throws NoRoute,
			AllocFailed, IncorrectCircuitState {
		OhCircuitType cType = OhCircuitType.getOhCktTypeObj(circuitType);

		INetLink[] linksToUse = null;
		RoutePrefs routePrefs;

		if (srcEndPoint.getNodeId() == destEndPoint.getNodeId()) {
			return null;
		}

		if (dbgOn()) {
			db.println("routeDrop called for cktType " + circuitType + " src = "
					+ srcEndPoint + ", dst = " + destEndPoint);
		}

		if (!isCircuitRefValid()) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}

		/**
		 * Prepare the parameter for router.
		 */
		routePrefs = new RoutePrefs();
		routePrefs.setSrc(net.getNetElem(srcEndPoint.getNodeId()));
		routePrefs.setDst(net.getNetElem(destEndPoint.getNodeId()));

		routePrefs.setPathOnly(true);
		routePrefs.setForOhCircuit();
		routePrefs.setCircuitType(circuitType);
		routePrefs.setTsi(true);
		// Only an unprotected single-segment path is accepted; any other segment count throws
		// IllegalStateException instead of NoRoute.
		routePrefs.setPathProt(2);

		excludeAiciUnsupportedNodes(routePrefs);

		Set links = manager.getUsedLinks(cType);

		if (dbgOn()) {
			db.finer("Size of usedLinks = " + links.size());

			Iterator iter = links.iterator();
			while (iter.hasNext()) {
				db.finer(((INetLink) iter.next()).prettyString());
			}
		}

		routePrefs.addExcludeLinks(new LinkedList(links));

		AutoRouteRequestor autoRouteRequestor = new AutoRouteRequestor(
				routePrefs);

		LinkedList segments = autoRouteRequestor.getCircuitPath()
				.getPathSegments();

		/*
		 * We should get only one segment from segments
		 * Beware - with protection, there may be more than one segment
		 * and this will routinely fail.
		 */
		if (segments.size() == 1) {
			PathSegment segment = (PathSegment) segments.iterator().next();
			linksToUse = (INetLink[]) segment.getPrimaryLinks().toArray(
					new INetLink[0]);
		} else {
			throw new IllegalStateException(
					"Should have only one seg as no protection.");
		}

		if (linksToUse.length == 0) {
			throw new NoRoute("No route found with given requirement.");
		} else {
			return linksToUse;
		}
	}

	/* 
	 * A link is valid when both of its ends are connected and the channel of the
	 * circuit type is available on both ends. Links touching a 15600 node are
	 * only valid for circuit types 4 and 6.
	 */
	protected static boolean linkValid(INetLink link, int circuitType) {
		if (link.getSrc().getConnectionState()
				&& link.getDst().getConnectionState()) {

			INodeModel srcNode = link.getSrc().getNodeModel();
			INodeModel dstNode = link.getDst().getNodeModel();

			if ((srcNode.getNeType().startsWith("15600") || dstNode.getNeType()
					.startsWith("15600"))
					&& (!(circuitType == 4 || circuitType == 6))) {
				return false;
			}

			OhChannelType channel = OhCircuitType.getOhCktTypeObj(
					circuitType).getCorrespondingChannelType();

			int srcIndex = link.getSrcEntityIndex();
			int dstIndex = link.getDstEntityIndex();

			return ((srcNode.getOhConnectionModels().isChannelAvailable(
					srcIndex, channel)) && (dstNode.getOhConnectionModels()
					.isChannelAvailable(dstIndex, channel)));
		} else {
			return false;
		}
	}

	/*
	 * Creates the connections along the routed links (or a single connection
	 * when source and destination are on the same node). On failure the
	 * connections created so far are destroyed.
	 */
	protected void createConnections(IOhCircuitEnd src, IOhCircuitEnd dst,
			int circuitType, INetLink[] links) throws InvalidOhTerm,
			InvalidOhXcon, CircuitProvError, Busy, OhMaxConnections,
			ResourceInUse, InvalidUdcRate, ProvisionError {

		List connsCreated = new ArrayList();

		try {
			// Each link gives one connection ending at the link's source port; the next connection
			// then starts at that link's destination port. Only the first connection has the
			// circuit source as its input end, and a final connection reaches the circuit
			// destination.
			if (links == null) { // src and destination on the same node.
				if (dbgOn()) {
					db.println("src: " + src + "dst: " + dst + " cktType: "
							+ circuitType);
				}

				connsCreated.add(createConnection(src, dst, circuitType, true,
						true));
			} else {
				IOhCircuitEnd inputEnd = src;

				if (dbgOn()) {
					db.println("Links: " + links.length);
				}
				for (int i = 0; i < links.length; i++) {
					OhCircuitEnd outputEnd;
					INetLink link = links[i];
					int nodeId;

					nodeId = link.getSrc().getNodeId();
					outputEnd = new OhCircuitEnd(nodeId, link
							.getSrcEntityIndex());
					if (dbgOn()) {
						db.println("Ist conn - outputend: " + outputEnd
								+ "inputEnd: " + inputEnd);
					}

					connsCreated.add(createConnection(inputEnd, outputEnd,
							circuitType, (i == 0), false));

					nodeId = link.getDst().getNodeId();
					inputEnd = new OhCircuitEnd(nodeId, link
							.getDstEntityIndex());
				}

				if (dbgOn()) {
					db.println("inputend: " + inputEnd + "dst: " + dst);
				}

				connsCreated.add(createConnection(inputEnd, dst, circuitType,
						false, true));
			}
		} catch (InvalidOhTerm exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (InvalidOhXcon exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (CircuitProvError exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (Busy exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (OhMaxConnections exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (ResourceInUse exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (InvalidUdcRate exp) {
			destroyConnections(connsCreated);
			throw exp;
		} catch (ProvisionError exp) {
			destroyConnections(connsCreated);
			throw exp;
		} finally {
			completeCheck();
			circuitChanged();
		}
	}

	/*
	 * Creates one connection between src and dst on the same node.
	 * isSrcEnd / isDstEnd tell whether src / dst are endpoints of the circuit;
	 * an OH term is created when an endpoint is a non-optical port, an OH xcon otherwise.
	 * @return the created connection, or null if the node model can't be found
	 */
	protected IOhConnectionModel createConnection(IOhCircuitEnd src,
			IOhCircuitEnd dst, int cktType, boolean isSrcEnd, boolean isDstEnd)
			throws InvalidOhTerm, InvalidOhXcon, Busy, CircuitProvError,
			ResourceInUse, OhMaxConnections, InvalidUdcRate, ProvisionError {
		// Identical ends are allowed only for a local circuit where both are circuit endpoints; a
		// hop whose port is also a link endpoint is rejected.
		if (src.getNodeId() != dst.getNodeId()) {
			throw new IllegalStateException(
					"Two ends of a connection must reside in the same node!");
		} else if (src.equals(dst)) {
			// a connection between identical ends is only allowed when both are circuit endpoints
			if (isSrcEnd && isDstEnd) {
			} else {
				throw new CircuitProvError(
						"Source/Destination is an endpoint of a network link");
			}
		} else {
			// link is fine, continue
		}

		IOhConnectionModel createdConn = null;
		OhChannelType channelType = null;
		boolean isOhTerm = false; // This flag is to set whether the connection to be created is OhTerm or OhXcon

		OhCircuitType circuitType = OhCircuitType.getOhCktTypeObj(cktType);
		INodeModel nodeModel = net.getNodeModel(src.getNodeId());

		if (nodeModel == null) {
			if (dbgOn()) {
				db.warning("Can't find the node model for node - "
						+ src.getNodeId());
			}
			// A missing node model returns null, and createConnections adds that null to its list.
			return null;
		}

		IOhConnectionModels conns = nodeModel.getOhConnectionModels();

		OhNetCircuitEnd startPort = null;
		OhNetCircuitEnd endPort = null;

		// DCC tunnel types always use cross connects; other types get a term when one of the
		// endpoint ports is not optical.
		if (circuitType.isDccTunnelType()) {
			isOhTerm = false;
		} else if (isSrcEnd || isDstEnd) {
			startPort = new OhNetCircuitEnd(src);
			endPort = new OhNetCircuitEnd(dst);
			isOhTerm = (!startPort.isPortOptical() || !endPort.isPortOptical());
		} else {
			isOhTerm = false;
		}

		if (isOhTerm) {
			int chnl = circuitType.getCorrespondingChannelType().getIndex();
			OhTerm term;

			// The term's channel always sits on the optical port and its other side on the
			// non-optical port, whichever end that is.
			if (endPort.isPortOptical()) {
				term = new OhTerm(new OhChannel(endPort.getPort(), chnl),
						startPort.getPort());
			} else {
				term = new OhTerm(new OhChannel(startPort.getPort(), chnl),
						endPort.getPort());
			}

			if (dbgOn()) {
				db.fine("Created new term: " + term);
			}

			createdConn = createOhTerm(conns, term);
		} else {
			channelType = getChannelType(true, src, circuitType);
			OhChannelType dstChannelType = getChannelType(false, dst, circuitType);

			if (channelType == null || dstChannelType == null) {
				throw new CircuitProvError("No channel is available");
			}

			OhXcon xcon = new OhXcon(new OhChannel(src.getPort(), channelType
					.getIndex()), new OhChannel(dst.getPort(), dstChannelType.getIndex()));

			if (dbgOn()) {
				db.fine("Created new xcon: " + xcon);
			}

			createdConn = conns.createOhXcon(getCircuitId(), xcon);
		}

		// The new connection joins this circuit at once, so observers and link usage are set
		// before the next hop is made.
		addConnection(createdConn);

		return createdConn;
	}

	/*
	 * Creates OHTermModel
	 */
	protected IOhConnectionModel createOhTerm(IOhConnectionModels conns,
			IOhTerm term) throws InvalidOhTerm, Busy, ResourceInUse,
			OhMaxConnections, InvalidUdcRate, ProvisionError {
		return conns.createOhTerm(getCircuitId(), term);
	}

	/**
	 * Subclasses may pick a different channel per end; the base class uses the circuit type's
	 * channel on both.
	 */
	protected OhChannelType getChannelType(boolean isSrc,
			IOhCircuitEnd cktEnd, OhCircuitType circuitType) {
		return circuitType.getCorrespondingChannelType();
	}

	/** tells whether the circuit has an endpoint or a connection on the given node */
	public boolean doesCircuitUseNetElem(INetElement elem) {
		int nodeId = elem.getNodeId();

		// check source first
		if (getSource() != null && getSource().getNodeId() == nodeId) {
			return true;
		}

		// then destinations
		Iterator destIter = getDestinations().iterator();
		while (destIter.hasNext()) {
			IOhCircuitEnd destination = (IOhCircuitEnd) destIter.next();

			if (destination.getNodeId() == nodeId) {
				return true;
			}
		}

		// then all connections along the circuit
		if (connModelMap.get(new Integer(nodeId)) != null) {
			return true;
		}

		return false;
	}

	protected boolean doesCircuitUseConn(IOhConnectionModel conn) {
		return (getConnections().contains(conn));
	}

	public boolean doesCircuitUseNetLink(INetLink netLink) {
		return usedLinkMap.keySet().contains(netLink);
	}

	/**
	 * @param link 
	 * @return	list of all endpoints which are getting used by given network link
	 * If no get any used endpoint, return empty list. 
	 **/
	public List getLinkEndpoints(INetLink link) {
		List usedEndpoints = new ArrayList();

		if (linkUsingCktEnd(link, getSource())) {
			usedEndpoints.add(getSource());
		}

		Iterator destEndpointsIter = getDestinations().iterator();
		while (destEndpointsIter.hasNext()) {
			IOhCircuitEnd destEndpoint = (IOhCircuitEnd) destEndpointsIter
					.next();
			if (linkUsingCktEnd(link, destEndpoint)) {
				usedEndpoints.add(destEndpoint);
			}
		}

		return usedEndpoints;
	}

	private static boolean linkUsingCktEnd(INetLink link, IOhCircuitEnd ckt) {
		return ((ckt.getPort() == link.getSrcEntityIndex() && ckt.getNodeId() == link
				.getSrc().getNodeId()) || (ckt.getPort() == link
				.getDstEntityIndex() && ckt.getNodeId() == link.getDst()
				.getNodeId()));
	}

	/**
	 * New links are picked up when a connection of this circuit uses either end entity. A complete
	 * term-to-term circuit takes no more links.
	 */
	public void foundNewNetLink(INetLink l) {
		Set conns;

		// if the circuit is fully discovered and we have a term2term circuit, don't scoop up 
		// any new links
		if ((getState() == 1) && isTerm2TermCircuit()) {
			return;
		}

		if (usedLinkMap.keySet().contains(l)) {
			if (dbgOn()) {
				db.finer("New found link is already in the used link");
			}
			return;
		}

		conns = getConnectionsUsingLink(l);

		// following operations are only for steps that found unused links
		if (!conns.isEmpty() && associateLinkWithConnections(l, conns)) {
			completeCheck();
			circuitChanged();
		}
	}

	/*
	 * get the connections on either end of this network link that use the
	 * link's entities.
	 */
	private HashSet getConnectionsUsingLink(INetLink link) {
		HashSet conns = new HashSet();

		int sourceNodeID = link.getSrc().getNodeId();
		int destNodeID = link.getDst().getNodeId();
		int sourceEnt = link.getSrcEntityIndex();
		int destEnt = link.getDstEntityIndex();

		conns.addAll(findConnections(sourceNodeID, sourceEnt));
		conns.addAll(findConnections(destNodeID, destEnt));

		return conns;
	}

	/**
	 * Only moves the state toward complete, never back; a local circuit needs one matching
	 * connection and any other circuit needs a full path of links.
	 */
	protected synchronized void completeCheck() {
		if (dbgOn()) {
			db.fine("Performing complete check for circuit. ");
		}

		if (!circuitInfoActive()) {
			if (dbgOn()) {
				db.warning("Circuit Info is not active");
			}
			return;
		}

		if (!isComplete()) {
			int srcNodeId = getSource().getNodeId();
			int dstNodeId = getFirstDestination().getNodeId();
			boolean localCircuit = (srcNodeId == dstNodeId);

			if ((localCircuit && foundMatchedConnection())
					|| (!localCircuit && foundAllPaths())) {
				setState(1);
			}
		}
	}

	private boolean foundMatchedConnection() {
		if (circuitModel == null)
			return false;

		// This counts nodes, not connections: one node means a local circuit, and the first
		// connection is checked for using both endpoint ports.
		if (connModelMap.size() != 1) {
			// soemthing wrong -- there should only be one connection
			return false;
		} else {
			IOhConnectionModel conn = (IOhConnectionModel) getConnections()
					.get(0);
			if (conn.getNodeModel().getNodeId() != getSource().getNodeId()) {
				return false;
			} else if (conn.usingEntity(getSource().getPort())
					&& conn.usingEntity(getFirstDestination().getPort())) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Stores the found path as the span list, or null when none is found, and reports whether one
	 * exists.
	 */
	protected boolean foundAllPaths() {
		spanList = getPathLinks();
		return (spanList != null);
	}

	private List getPathLinks() {
		if (!circuitInfoActive()) {
			return null;
		} else {
			return getPathLinks(getSource(), getFirstDestination());
		}
	}

	/*
	 * @return : list of links from source to dest
	 * if no path to dest, return null. 
	 */
	protected List getPathLinks(IOhCircuitEnd src, IOhCircuitEnd dst) {
		if (!circuitInfoActive()) {
			return null;
		}

		if (dbgOn()) {
			db
					.fine("Entering getPathLinks(): src=" + src + ", dst="
							+ dst);
		}

		List startConns = findConnections(src.getNodeId(), src.getPort());
		List endConns = findConnections(dst.getNodeId(), dst.getPort());
		List links;

		if (dbgOn()) {
			db.println("start conns: " + startConns.size() + " end Conns: "
					+ endConns.size());
		}

		// Tries every pair of start and end connections and returns the first complete path found.
		for (int i = 0; i < startConns.size(); i++) {
			IOhConnectionModel startConn = (IOhConnectionModel) startConns
					.get(i);

			for (int j = 0; j < endConns.size(); j++) {
				IOhConnectionModel endConn = (IOhConnectionModel) endConns
						.get(j);

				links = getPathLinks(startConn, endConn);

				if (links != null) {
					if (dbgOn()) {
						db.fine("Found path from " + src + " to " + dst);
					}
					return links;
				}
			}
		}

		if (dbgOn()) {
			db.fine("Did not find path from " + src + " to " + dst);
		}

		return null;
	}

	/*
	 * @return : list of links between start and end connection
	 * if no path from startConn to endConn, return null. 
	 */
	protected List getPathLinks(IOhConnectionModel startConn,
			IOhConnectionModel endConn) {
		if (dbgOn()) {
			db.fine("Entering getPathLinks(): firstConn=" + startConn
					+ ", lastConn=" + endConn);
		}

		List links = new ArrayList();

		if (startConn == null || endConn == null) {
			if (dbgOn()) {
				db.fine("firstConn or lastConn is null");
			}

			return null;
		}

		IOhConnectionModel currentConn = startConn;
		Set visited = new HashSet();
		visited.add(startConn);

		// Follows the link from each connection to the next until it reaches endConn. A term
		// reached before the end, a missing link or connection, or a connection seen again, means
		// no path yet.
		while (true) {
			currentConn = getNextConnection(currentConn, links, true);

			if (currentConn == null) { // no more forwarding possible
				return null;
			} else if (currentConn.equals(endConn)) { // no more forwarding needed
				return links;
			} else if (currentConn instanceof IOhTermModel) { // oops, we hit a term instead
				return null;
			} else if (!visited.add(currentConn)) { // back at a connection already passed
				return null;
			}
		}
	}

	/*
	 * method called getNextConnection for Discovered OhCircuit
	 * @return	the next connection that forward the traffic to
	 * 		    null if the network link have not been discovered or 
	 * 			can't find the upnext connection	 
	 */
	protected IOhConnectionModel getNextConnection(IOhConnectionModel aConn,
			List prevLinks, boolean isFirstConn) {
		if (aConn.getNodeModel() == null) {
			return null;
		}

		if (dbgOn()) {
			db.fine("getNextConnection-forwarding(" + isFirstConn + "): "
					+ aConn);
		}

		int endId = aConn.getNodeModel().getNodeId();
		int endIx = -1;

		// this are for the term, xcon not the network link
		if (aConn instanceof IOhTermModel) {
			endIx = ((IOhTermModel) aConn).getOpticalPortIndex();
		} else {
			IOhXconModel aXcon = (IOhXconModel) aConn;
			int inputEntIx = aXcon.getInputPortIndex();
			int outputEntIx = aXcon.getOutputPortIndex();

			// With no previous link the direction comes from the xcon ports: the first connection
			// leaves by its output and any other by its input. After that the side opposite the
			// arriving link is used.
			if (prevLinks == null || prevLinks.isEmpty()) {
				if (isFirstConn) {
					endIx = aXcon.getOutputPortIndex();
				} else {
					endIx = aXcon.getInputPortIndex();
				}
			} else {
				INetLink link = (INetLink) prevLinks.get(prevLinks.size() - 1);

				if (link.getDst().getNodeId() == endId) {
					if (link.getDstEntityIndex() == inputEntIx) {
						endIx = outputEntIx;
					} else {
						endIx = inputEntIx;
					}
				} else if (link.getSrc().getNodeId() == endId) {
					if (link.getSrcEntityIndex() == inputEntIx) {
						endIx = outputEntIx;
					} else {
						endIx = inputEntIx;
					}
				}
			}
		}

		// null while the link has not been discovered yet
		INetLink usedLink = findUsedNetLinkFromEnt(endId, endIx);

		if (dbgOn()) {
			db.fine("getNextConnection: found used link = "
					+ (usedLink == null ? null : usedLink.prettyString()));
		}

		if (usedLink == null) {
			return null;
		}

		// the node that associated with dstEnetity is forwarding connection 
		endId = usedLink.getDst().getNodeId();
		endIx = usedLink.getDstEntityIndex();

		List nextConns = findConnections(endId, endIx);
		IOhConnectionModel conn;

		if (nextConns.isEmpty()) {
			conn = null;
		} else {
			conn = (IOhConnectionModel) nextConns.get(0);
		}

		// The link is added to the path only when a next connection exists, so a failed step
		// leaves the path unchanged.
		if (conn != null && prevLinks != null) {
			prevLinks.add(usedLink);
		}

		if (dbgOn()) {
			db.fine("getNextConnection: nextConn=" + conn);
		}

		return conn;
	}

	public INetLink findUsedNetLinkFromEnt(int nodeId, int index) {
		if (dbgOn()) {
			db.fine("findUsedNetLinkFromEnt: nodeId="
					+ Integer.toHexString(nodeId) + ", entIx="
					+ Integer.toHexString(index));
		}

		// used link has unidirection, src to dst.
		HashSet links = getUsedLinks();
		Iterator itr = links.iterator();

		while (itr.hasNext()) {
			INetLink aLink = (INetLink) itr.next();

			if (aLink.getSrc().getNodeId() == nodeId
					&& index == aLink.getSrcEntityIndex()) {
				return aLink;
			}
		}

		return null;
	}

	public List getCircuitSpans() {
		if (spanList == null) {
			return null;
		} else {
			return new ArrayList(spanList);
		}
	}

	public int numOfSpansUsed() {
		return (spanList == null ? 0 : spanList.size());
	}

	/**
	 * compareTo(Object o) implements comparable interface to aid in sorting of circuits.
	 */
	public int compareTo(Object o) {
		if (o == null) {
			return +1;
		}

		OhCircuit p2 = (OhCircuit) o;

		ICircuitId key1 = getCircuitId();
		ICircuitId key2 = p2.getCircuitId();

		if (key1 == null && key2 == null) {
			return 0;
		} else if (key1 == null) {
			return -1;
		} else if (key2 == null) {
			return +1;
		} else {
			// The two ids are compared as longs.
			return ComparisonUtil.compare(key1.longValue(), key2.longValue());
		}
	}

	public void circuitDeleteCheck() throws IncorrectCircuitState {
		switch (getState()) {
		// States 0 and 11 are transition states in which the circuit may not be destroyed.
		case 0:
		case 11:
			throw new IncorrectCircuitState(
					"Cannot destroy a circuit in transition state");
		default:
			break;
		}
	}

	/*
	 * delete all the connections that belong to the circuit
	 * delete circuit model and clean up list of containers.
	 */
	public void destroy(boolean tryAll) throws IncorrectCircuitState,
			SanityCheckFailed, DeletionError {
		if (!isCircuitRefValid()) {
			throw new IncorrectCircuitState("Circuit already destroyed");
		}

		List conns = getConnections();

		if (dbgOn()) {
			String id = getCircuitName();

			db.fine("destroying circuit (with shuffled conn list): "
					+ (id == null ? "unknown" : (id + ", length " + conns
							.size())));
		}

		// Connections are deleted in random order. Every connection is attempted, but the first
		// DeletionError is thrown before the circuit info is touched, so the info survives a
		// partial failure.
		Collections.shuffle(conns);

		DeletionError err = null;
		int errCount = 0;

		// destroy all connections
		Iterator iter = conns.iterator();

		while (iter.hasNext()) {
			IOhConnectionModel conModel = (IOhConnectionModel) iter.next();

			if (dbgOn()) {
				db.fine("Deactivating " + conModel);
			}

			try {
				destroyConnection(conModel);
			} catch (DeletionError ex) {
				if (dbgOn()) {
					db.warning("deletion error exception in destroy");
				}
				errCount++;

				if (err != null) {
					// keep the first error
				} else {
					err = ex;
				}
			}
		}

		if (err != null) {
			if (dbgOn()) {
				db.warning("Total of " + errCount + " catches");
			}
			throw err;
		}

		try {
			if (circuitInfoActive()) {
				circuitModel.delete();
				disposeCircuitInfo();
			}
		} catch (CTCUserException exp) {
			db.warning("Unable to delete circuit info: database update failed: "
					+ exp);
			db.printStackTrace(exp);

			throw new DeletionError("Internal error");
		}

		// Invalidated only after everything was deleted; any earlier throw leaves the circuit
		// valid so a destroy can be retried.
		isCircuitRefValid = false;
		circuitDeleted();
		manager.removeCircuit(this);
	}

	/**
	 * to ensure that we do not receieve updates from any of the
	 * observers.
	 */
	protected void dispose() {
		if (dbgOn()) {
			db.fine("dispose circuit: " + getCircuitName());
		}

		// destroys CmsObserver resources.
		super.destroy();
		deleteCircuitInfoObserver();
		connModelMap = Collections.synchronizedMap(new HashMap());
	}

	/**
	 * @todo This may need to lock out updates during rename()
	 */
	public void rename(String newName) throws CircuitProvError {

		if (!isCircuitRefValid()) {
			throw new CircuitProvError("Circuit already destroyed");
		}

		// A blank name is refused before the node is asked, and the local name changes only after
		// the node accepted it.
		if (newName.trim().equals("")) {
			throw new CircuitProvError("Circuit name cannot be blank");
		}

		if (!circuitInfoActive()) {
			throw new CircuitProvError("Circuit cannot be renamed "
					+ "in its \n" + "current state ("
					+ EnumStrings.getString(IOhCircuitState.class, state) + ")");
		}

		try {
			circuitModel.setName(newName);
		} catch (InvalidCircuitName exp) {
			if (dbgOn()) {
				db.warning("rename: Invalid Circuit Name");
			}
			throw new CircuitProvError("Unable to write new circuit name");
		} catch (AbstractCmsIOException exp) {
			throw new CircuitProvError("Unable to rename circuit.");
		}

		circuitName = newName;
		circuitChanged();
	}

	protected IOhCircuitModel circuitModel() {
		return circuitModel;
	}

	protected void circuitChanged() {
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
	}

	protected void circuitDeleted() {
		setChanged();
		notifyObservers(ModelUpdateType.DELETED);
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 *
	 * Handles change and delete notifications from the circuit model,
	 * the connections and the used links.
	 */
	public void update(Observable o, Object arg) {
		// Circuit model events are only recorded here and queued to the watchdog, which calls
		// runUpdate later. Connection and link events are handled at once.
		if (o instanceof IOhCircuitModel) {
			if (((Integer) arg).equals(ModelUpdateType.DELETED)) {
				if (dbgOn()) {
					db.info("ckt.update: DELETED for " + getCircuitName());
				}

				updateEvent.deleted = true;
				OhCircuitWatchDog.instance().queueCircuitUpdate(this);
			} else if (((Integer) arg).equals(ModelUpdateType.CHANGED)) {
				if (dbgOn()) {
					db.info("ckt.update: CHANGED for " + getCircuitName());
				}

				updateEvent.changed = true;
				OhCircuitWatchDog.instance().queueCircuitUpdate(this);
			}
		} else if (o instanceof IOhConnectionModel) {
			if (((Integer) arg).equals(ModelUpdateType.DELETED)) {
				if (dbgOn()) {
					db.info("connection.update: DELETED for " + o);
				}

				if (removeConnection((IOhConnectionModel) o)) {
					deactivateCircuit();
				}
			} else if (((Integer) arg).equals(ModelUpdateType.CHANGED)) {
				if (dbgOn()) {
					db.info("connection.update: CHANGED for " + o);
				}

				handleCircuitChange((IOhConnectionModel) o);
			}
		} else if (o instanceof INetLink
				&& ((Integer) arg).equals(ModelUpdateType.DELETED)) {
			if (dbgOn()) {
				db.info("link.update: DELETED for " + o);
			}

			INetLink link = (INetLink) o;

			// remove from Map
			if (usedLinkMap.remove(link) != null) {
				link.deleteObserver(this);
				deactivateCircuitState();
				completeCheck();
				circuitChanged();
			}
		}
	}

	/**
	 * A connection whose circuit id changed leaves this circuit and joins the circuit with that
	 * id, which is created if needed; an unchanged id does nothing.
	 */
	protected void handleCircuitChange(IOhConnectionModel conn) {
		ICircuitId cId = conn.getCircuitId();

		if (!cId.equals(getCircuitId())) {
			if (removeConnection(conn)) {
				deactivateCircuit();
			}

			synchronized (manager.getCktMapSearchLock()) {
				OhCircuit cObj = manager.getCircuitFromId(cId);

				if (dbgOn()) {
					db.fine("Find new circuit " + cObj + " for ID "
							+ prettyString(cId));
				}

				if (cObj != null) {
					cObj.addDiscoveredConnection(conn);
				} else {
					manager.newCircuitFromConn(conn);
				}
			}
		}
	}

	/**
	 * move a complete circuit back to state 4 after one of its used links was deleted
	 */
	private void deactivateCircuitState() {
		if (isComplete()) {
			setState(4);
		}
	}

	protected class UpdateEvent {
		public boolean changed = false;

		public boolean deleted = false;
	}

	/**
	 * runs the updates queued by update().
	 */
	protected void runUpdate() {
		if (!isCircuitRefValid()) {
			return;
		}

		if (updateEvent.deleted) {
			if (dbgOn()) {
				db.info("ckt.runUpdate: DELETED for " + getCircuitName());
			}

			updateEvent.deleted = false;
			disposeCircuitInfo();
		} else if (updateEvent.changed) {
			if (dbgOn()) {
				db.info("ckt.runUpdate: CHANGED for " + getCircuitName());
			}

			updateEvent.changed = false;
			updateChanged();
		}
	}

	private void updateChanged() {
		// Changes are applied only in states 1 and 4, never in transition states. On an I/O error
		// the info is dropped and all circuit infos of its node are reloaded.
		if ((getState() != 1)
				&& (getState() != 4)) {
			return;
		}

		try {
			setState(4);
			updateCircuitInfo();
			completeCheck();
			circuitChanged();
		} catch (AbstractCmsIOException exp) {
			INetElement circuitNode = net.getNetElem(circuitModel.getNodeId());
			disposeCircuitInfo();
			OhCircuitWatchDog.instance().reloadCircuitInfos(circuitNode);
		}
	}

	private void excludeAiciUnsupportedNodes(RoutePrefs routePrefs) {
		Iterator iter = net.getElements().iterator();

		while (iter.hasNext()) {
			INetElement curr = (INetElement) iter.next();

			// Nodes without AICI support are kept out of routing altogether.
			if (!curr.getNodeModel().provides(Feature.AICI)) {
				routePrefs.addExcludeNode(curr);
			}
		}
	}

	/**
	 * check if the Circuit is repairable at this time
	 */
	protected boolean isRepairable() {
		if (circuitModel == null) {
			if (dbgOn()) {
				db
						.fine("Circuit Model does not exist. It cannot be repaired");
			}
			return false;
		}
		if (isNullCircuitId(circuitId)) {
			return false;
		}

		return true;
	}

	/**
	 * This function repairs the Ohcircuit after node id
	 * update: the circuit info, circuit id and connections.
	 *
	 * @throws CircuitProvError when we have to throw a generic error back to the caller
	 */
	protected synchronized boolean repairCircuit(int oldNodeId, int curNodeId)
			throws CircuitProvError {
		boolean ret = false;
		IOhCircuitModel newCircuitModel = null;
		ICircuitId newCircuitId = null;

		if (dbgOn()) {
			db.fine("Repairing Circuit: " + getCircuitName());
		}

		// Check whether we are already in Delete or invaisble state.
		if (!isRepairable()) {
			return false;
		}

		if (circuitId.getNodeId() == oldNodeId) {

			if (dbgOn()) {
				db.fine("Circuit Id's node id matched with old Node ID ( "
						+ oldNodeId + " ) ");
			}

			// Create a in memory CircuitInfo using old data
			OhCircuitInfo oldCktInfo = new OhCircuitInfo(circuitModel
					.getSrcPoint(), circuitModel.getDestPoints(),
					circuitModel.getCircuitType(), circuitModel.getName());
			// The copy is changed, so the old info stays untouched until the new model exists.
			IOhCircuitInfo newCktInfo = new OhCircuitInfo(oldCktInfo);

			// Change Source point values
			newCktInfo.getSrcPoint().setNodeId(curNodeId);

			// Change Destination point values
			for (int i = 0; i < newCktInfo.getDestPoints().length; i++) {
				IOhCircuitEnd destPt = newCktInfo.getDestPoints()[i];
				if (destPt.getNodeId() == oldNodeId) {
					if (dbgOn()) {
						db.fine("Destination belongs to the modified node");
					}
					destPt.setNodeId(curNodeId);
				}
			}

			// Call the Circuit Factory and create a new Object
			INodeModel nodeModel = null;

			// get sourcenode information
			nodeModel = getSource().getNodeModel();
			if (nodeModel == null) { // that's unexpected but possible

				INetElement nodeElem = net.getNetElem(curNodeId);
				if (nodeElem != null) {
					nodeModel = nodeElem.getNodeModel();
				}

				if (nodeModel == null) {
					throw new CircuitProvError(
							"Can't find source node model");
				}
			}

			IOhCircuitFactoryModel circuitFactory = nodeModel
					.getOhCircuitFactoryModel();
			Exception exp = null;

			// Lock the CircuitModelMap and call create circuitmodelcreate service
			synchronized (manager.getCktMapSearchLock()) {
				try {
					newCircuitModel = circuitFactory.createOhCircuit(newCktInfo);
				} catch (InvalidCircuitInfoParameters ex) {
					exp = ex;
				} catch (CouldNotGenerateUniqueId ex) {
					exp = ex;
				} catch (IdAlreadyPresent ex) {
					exp = ex;
				} catch (AbstractCmsIOException ex) {
					exp = ex;
				}

				if (exp != null) {
					if (dbgOn()) {
						db
								.warning("Unable to create circuit info: "
										+ exp);
					}
					throw new CircuitProvError(
							"Unable to create new circuit info");
				}

				// Check for CircuitId and Get it
				try {
					newCircuitId = newCircuitModel.getId();
				} catch (AbstractCmsObjectNotExistException ex) {
					if (dbgOn()) {
						db.warning("New CircuitModel disappeared");
					}
					throw new CircuitProvError(
							"New Circuit model disappeared");
				}

				// Destroy old circuit information
				try {
					// If deleting the old model fails, the new model stays created and the repair
					// is reported as partial.
					destroyCircuitInfo();
				} catch (IncorrectCircuitState ex) {
					// ignored: the circuit was checked to be repairable above
				} catch (DeletionError ex) {
					// It's a Partial repair - Couldn't destroy
					throw new CircuitProvError("Partial circuit repair");
				}

				// dispose the old circuitinfo from observers and data members
				disposeCircuitInfo();

				manager.removeCircuit(this);
				circuitId = newCircuitId;
				// Add to the observer list
				addCircuitInfo(newCircuitModel);

				// Get the Interal Ids for the Object out and write into the maps
				// and move object from one entry to other.
				manager.insertCircuit(this, false);

				if (dbgOn()) {
					db.fine("Changing circuit id on Cross connections");
				}

				Iterator iter = getConnections().iterator();
				while (iter.hasNext()) {
					IOhConnectionModel conn = (IOhConnectionModel) iter.next();
					conn.setCircuitId(newCircuitId);
				}

				ret = true;
			} // End of SyncBlock
		} else {
			for (int i = 0; i < circuitModel.getDestPoints().length; i++) {
				IOhCircuitEnd destPt = circuitModel.getDestPoints()[i];
				if (destPt.getNodeId() == oldNodeId) {
					if (dbgOn()) {
						db.fine("Destination belongs to the modified node");
					}
					// Create a new Destination point
					IOhCircuitEnd newDestPt = new OhCircuitEnd(curNodeId,
							destPt.getPort());

					// Add the new end point to the list and remove the
					// original entry
					this.circuitModel.addDestination(newDestPt);
					this.circuitModel.delDestination(destPt);

					ret = true;
				}
			}
		}

		if (ret) {
			completeCheck();
			circuitChanged();
		}

		return ret;
	}

	/**
	 * Returns the node models affected by the change of oldNodeId
	 * 
	 * @param oldNodeId
	 */
	protected Set getAffectedNodes(int oldNodeId) {
		// When the circuit id belongs to the old node every node in the circuit is affected;
		// otherwise only the source, and only if some destination is on the old node.
		Set nodeModelSet = new HashSet();

		if (dbgOn()) {
			db.fine("getAffectedNodes(" + getCircuitName() + ", "
					+ prettyString(circuitId) + ") ");
		}

		// whether the first node of the circuitid get modified or not
		if (circuitId.getNodeId() != oldNodeId) {
			if (dbgOn()) {
				db.fine("getAffectedNodes(" + getCircuitName() + ", "
						+ prettyString(circuitId) + ") " + ": "
						+ "Checking destinations to see if they have old NodeId");
			}

			// check if the modified node is belong to any destination
			Iterator endPtsIter = getDestinations().iterator();
			while (endPtsIter.hasNext()) {
				IOhCircuitEnd endPt = (IOhCircuitEnd) endPtsIter.next();
				if (endPt.getNodeId() == oldNodeId && getSource() != null) {
					nodeModelSet.add(getSource().getNodeModel());
					break;
				}
			}
		} else {
			// all the nodemodel in the circuit need to be modified
			Iterator iter = getCircuitNodes().iterator();
			while (iter.hasNext()) {
				int nodeId = ((Integer) iter.next()).intValue();

				INetElement nodeElem = net.getNetElem(nodeId);
				if (nodeElem != null) {
					nodeModelSet.add(nodeElem.getNodeModel());
				}
			}

		}

		if (db.on()) {
			db.fine("Models associated with the old node = "
					+ connModelMap.get(new Integer(oldNodeId)));
		}

		// remove the node from the connModelMap. This is a bit hacking.
		connModelMap.remove(new Integer(oldNodeId));

		return nodeModelSet;
	}

	/**
	 * Checks for the Debug Level of Object
	 * @return true if debug level is set to ON otherwise false.
	 */
	protected boolean dbgOn() {
		return (db.on() || OhCircuitManager.pkgDbgOn());
	}
}
