/*
 * Keeps a single registry of overhead circuits, keyed by circuit id, and builds the matching
 * circuit subclass from a circuit type code when a circuit comes from circuit info, a connection
 * model or a circuit model. Each new circuit goes through insertCircuit, which notifies observers.
 * Queries read a snapshot from getCircuits(): circuits on a node or sharing connections, links
 * used by mutually exclusive channel types, and free source and destination ports. Deletion, node
 * repair and tunnel upgrade act on registered circuits. Merging walks chains of complete circuits
 * joined across optical links and folds each chain into its first circuit. The instance exists
 * only once Network.instance() is non-null, and circuit-name changes queue an update on the
 * watchdog.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.model.IOhCircuitInfo;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IpTunnelCircuitInfo;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitEnd;
import sellatix.cms.model.OhCircuitInfo;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.SdccCircuitInfo;
import sellatix.cms.ncp.CircuitProvError;
import sellatix.cms.ncp.DeletionError;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.INetwork;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.topo.Network;
import sellatix.util.AnnotatedException;
import sellatix.util.IAsyncObserver;
import sellatix.util.IDebugDiag;
import sellatix.util.SDebug;
import sellatix.util.job.IJobGroupListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class OhCircuitManager extends CmsObservable implements IJobGroupListener {

	/**
	 * Class-wide debug channel; dbgOn() reports true when either this channel or the package
	 * channel pkgDb is on.
	 */
	private static final SDebug db = new SDebug("OhCircuitManager");

	private static final SDebug pkgDb = new SDebug("OcmPackage");
	
	/**
	 * Created by init() and released by dispose().
	 */
	public DumpDebug dumpDb;

	/**
	Debug channel that dumps the details of all known circuits.
	*/
	public class DumpDebug extends SDebug implements IDebugDiag {
		public DumpDebug(String name) { 
			super(name); 
		}

		/**
		*
		* prints out details of all the circuits.
		*
		*/
		public final void dump() {
			// The static manager is still null while the constructor runs, because init() is
			// called before instance() assigns it. So a dump does nothing until instance() has
			// returned.
			if(manager != null) {
				List cktList = getCircuits();
				Iterator iter = cktList.iterator();
				// Switches the channel on if it was off so that prettyPrint output appears. It is
				// not switched back off afterwards.
				if(!on())
					set();
				while(iter.hasNext()) {
					OhCircuit ckt = (OhCircuit) iter.next();
					ckt.prettyPrint(this);
					println("==========================================================");
				}
			}
		}

		/**
		 * IDebugDiag entry point; it delegates to dump().
		 */
		public void dumpDiag() {
			dump();
		}
	}

	private final int MAX_CIRCUITS = 1024;
	
	/**
	 * Wrapped by Collections.synchronizedMap around a TreeMap. Values therefore come out in
	 * circuit-id order, and getCircuits() copies them while holding the map's own monitor.
	 */
	private Map cktMap;
	/**
	 * A lock separate from cktMap's monitor. getCircuitFromId holds it during lookups, and
	 * subclasses or package code can reach it through getCktMapSearchLock().
	 */
	private Object cktMapSearchLock;

	private OhCircuitWatchDog watchDog;
	/**
	 * Maps Long(circuitId.longValue()) to a circuit name. Every read and write synchronizes on the
	 * map itself, including while it is being sent to a node.
	 */
	private HashMap circuitNameMap;
	
	/**
	 * One loop checker for type 2 circuits and one for type 3 circuits; getOwLoopPrevention picks
	 * between them.
	 */
	private OwLoopPrevention lowLoopPrevention;
	private OwLoopPrevention eowLoopPrevention;

	private INodeModel hostNode;

	/**
	 * jobGroupFinished compares against this group and resets it to null once the group has been
	 * reported.
	 */
	private JobGroup deleteJobGroup;
	private JobController deleteJobController;
	/**
	 * Created lazily by getCreateJc().
	 */
	private JobController createJobController;

	/**
	 * Assigned once, inside the class-synchronized instance().
	 */
	private static OhCircuitManager manager;

	private Network net;

	/**
	 * Indexes into the four lists built by getDividedCircuitLists. The index depends on whether
	 * the source port and the first destination port are optical, e.g. an AIC source with an
	 * optical destination goes under AIC_2_OPTICAL.
	 */
	static final int AIC_2_AIC = 0;
	static final int AIC_2_OPTICAL = 1;
	static final int OPTICAL_2_OPTICAL = 2;
	static final int OPTICAL_2_AIC = 3;

	/**
	 * If the network does not exist yet, this returns null without caching anything, so a later
	 * call can still create the manager.
	 */
	public static synchronized OhCircuitManager instance() {
		if(manager == null) {
			Network network = Network.instance();
			if(network == null) {
				if(dbgOn()) {
					db.warning("Unable to instantiate Circuit Manager- null network");
				}
				return null;
			} else {
				if(dbgOn()) {
					db.finer("Obtained ref. to network. creating circuit manager");
				}
				manager = new OhCircuitManager(network);
				if(dbgOn()) {
					db.finer("Network Circuit Manager created ");
				}
			}
		}
		return manager;
	}


	/**
	 * Called from the constructor. Calling it again replaces dumpDb with a new channel.
	 */
	public void init() {
		this.dumpDb = new DumpDebug("OhCircuits");
	}

	/**
	 * iter.remove() only touches the snapshot list returned by getCircuits(), not cktMap itself.
	 */
	public void dispose() {
		dumpDb.dispose();
		Iterator iter = getCircuits().iterator();
		while(iter.hasNext()) {
			OhCircuit ckt = (OhCircuit) iter.next();
			ckt.dispose();
			iter.remove();
		}
	}

	/**
	 * init() runs first so that dumpDb exists. Both loop checkers receive a reference to this
	 * manager while it is still being built.
	 */
	private OhCircuitManager(Network net) {
		init();

		this.net = net;
		deleteJobGroup = null;
		deleteJobController = null;
		createJobController = null;
		// A TreeMap with no comparator orders its keys by their natural ordering, so every circuit
		// id used as a key must be Comparable.
		cktMap = Collections.synchronizedMap(new TreeMap());
		cktMapSearchLock = new Object();
		if (dbgOn()) {
			db.finer("Circuit Manager- Creating WatchDog object");
		}
		watchDog = OhCircuitWatchDog.instance();
		circuitNameMap = new HashMap();
		
		// The second argument is the circuit type each checker serves; it matches the cases in
		// getOwLoopPrevention.
		lowLoopPrevention = new OwLoopPrevention(this, 2);
		eowLoopPrevention = new OwLoopPrevention(this, 3);
	}

	/**
	 * Checks whether the given circuits may be deleted.
	 * @return the indexes of the circuits that fail the check, or null if all pass.
	 */
	public int[] deleteCheck(OhCircuit[] ckts) {
		// Sized for the worst case, where every circuit fails. Only IncorrectCircuitState counts
		// as a failure; any other exception from circuitDeleteCheck propagates. Example: with four
		// circuits where indexes 1 and 3 fail, the result is {1, 3}. When all pass, the result is
		// null rather than an empty array.
		int[] returnedIndexes = null;
		int[] indexes = new int[ckts.length];
		int i;
		int errorCount = 0;
		
		if (dbgOn()) {
			db.finer("DEL: deleteCheck entered......");
		}
		// The loop body is the whole try/catch, with no braces.
		for (i = 0; i < ckts.length; i++)
			try {
				ckts[i].circuitDeleteCheck();
			} catch (IncorrectCircuitState icex) {
				if (dbgOn()) {
					db.warning("DEL: invalid index "+i);
				}
				indexes[errorCount++] = i;
			}
		// Copies the failing indexes into an array trimmed to errorCount.
		if (errorCount > 0) {
			returnedIndexes = new int[errorCount];
			if (dbgOn()) {
				db.warning("DEL: invalid count is "+errorCount);
			}
			for (i = 0; i < errorCount; i++) {
				returnedIndexes[i] = indexes[i];
				if (dbgOn()) {
					db.warning("DEL: invalid index "+returnedIndexes[i]);
				}
			}
		}
		return returnedIndexes;
	}

	/**
	* deletes the selected circuits.
	* @exception DeletionError is thrown if any of the circuits could not be deleted.
	* @see DeletionError
	*/
	public void deleteSelectedCircuits(OhCircuit[] ckts, IAsyncObserver updateObj) throws DeletionError {
		int i;

		LinkedList deletedCkts = new LinkedList();
		boolean errorOccurred = false;
		String errStr = null;
		String tmpStr = null;
		boolean ckterror;
		int jobCount = ckts.length;
		OhCircuit[] deleteCkts = new OhCircuit[0];	

		// An empty array returns without throwing.
		if (jobCount < 1) // nothing to delete
		{
			return;
		}

		for (i = 0; i < jobCount; i++) {
			ckterror = false;

			// skip circuits that are already deleted
			if (ckts[i].getState() == 2)
				continue;

			if (dbgOn()) {
				db.finer("DEL: sanity check......");
			}


			try {
				// State 2 is set before destroy is attempted. The check at the top of the loop
				// skips circuits already in state 2, so a circuit listed twice is only processed
				// once.
				ckts[i].setState(2);
				ckts[i].destroy(true);
			} catch (IncorrectCircuitState eex1) {
				SDebug.printStackTrace(eex1);
				ckterror = true;
				tmpStr = eex1.toString();
			} catch (SanityCheckFailed eex2) {
				SDebug.printStackTrace(eex2);
				ckterror = true;
				tmpStr = eex2.toString();
			} catch (DeletionError eex3) {
				SDebug.printStackTrace(eex3);
				ckterror = true;
				tmpStr = eex3.toString();
			}

			// A failure does not stop the loop. The remaining circuits are still destroyed, and
			// after the loop one DeletionError lists each circuit that failed, with its exception
			// text. Example: if A succeeds and B fails, A is destroyed and the message names only
			// B.
			if (ckterror == true) {
				errorOccurred = true;
				if (errStr == null)
					errStr = "Following Circuits Could Not Be Scheduled For Deletion\n";
				errStr = errStr+"Error deleting circuit "+ckts[i].getCircuitName()+": ";
				errStr = errStr+tmpStr+"\n";
				if (dbgOn()) {
					db.warning("deleteSelectedCircuits: "+errStr);
				}
			} else {
				deletedCkts.add(ckts[i]);
			}
		}
		
		if (errorOccurred) 
			throw new DeletionError(errStr);
	}

	/**
	 * Built on the first call and reused afterwards.
	 */
	protected JobController getCreateJc() {
		if(createJobController == null) {
			createJobController = JobControllerFactory.createJC(5);
		}

		return createJobController;
	}

	/**
	* Inserts the circuit into the circuit map.
	* @param ckt the circuit to be added.
	* @param notify whether observers are notified of the change.
	*/
	protected void insertCircuit(OhCircuit ckt, boolean notify) {
		// Circuits whose reference is not valid are neither stored nor announced. A circuit whose
		// id is already present replaces the earlier entry.
		if(ckt.isCircuitRefValid()) {
			cktMap.put(ckt.getCircuitId(), ckt);
			if(notify) {
				ocmChanged();
			}
		}
	}

	/**
	* Removes the circuit from the circuit map.
	*/
	protected void removeCircuit(OhCircuit ckt) {
		if (dbgOn()) {
			db.fine("removeCircuit - "+ckt.getCircuitName());
		}
		// A circuit with a null id cannot be in the map, so nothing is removed. Unlike
		// insertCircuit, this method does not notify observers.
		if(ckt.getCircuitId() != null) {
			cktMap.remove(ckt.getCircuitId());
		}
	}

	/**
	* gets the nodes that will be affected by the removal of the passed node id.
	* @param nodeId id of the node to be removed from the network
	* @return set of the nodes collected from every circuit's affected nodes
	*/
	public Set getAffectedNodes(int nodeId) {
		// Collects the union of every circuit's affected nodes; the HashSet keeps a node hit by
		// several circuits only once.
		Set affectedNodes = new HashSet();
		if (dbgOn()) {
			db.fine("getAffectedNodes: oldNodeId = " + nodeId);
			db.fine("Examining each Circuit ... ");
		}
		List cktList = getCircuits();
		Iterator iter = cktList.iterator();
		while (iter.hasNext()) {
			OhCircuit ckt = (OhCircuit) iter.next();
			Set affected = ckt.getAffectedNodes(nodeId);
			affectedNodes.addAll(affected);
		}
		return affectedNodes;
	}

	/**
	* repairs all circuits, replacing the old node id with the new one.
	* @param oldNodeId id of the replaced node
	* @param newNodeId id of the replacing node
	* @return number of circuits that were repaired.
	*/
	public int repairCircuits(int oldNodeId, int newNodeId) throws CircuitProvError {
		OhCircuit ckt;
		Iterator iter;
		// Counts the circuits for which repairCircuit returned true. A CircuitProvError from any
		// circuit stops the loop, and circuits already repaired stay repaired.
		int fixCount = 0;
		boolean fixed = false;
		if (dbgOn()) {
			db.fine("repairCircuits: oldNodeId = " + oldNodeId + " newNodeId = " + newNodeId);
			db.finer("Examining each Circuit ... ");
		}
		List cktList = getCircuits();
		iter = cktList.iterator();
		while (iter.hasNext()) {
			ckt = (OhCircuit) iter.next();
			fixed = ckt.repairCircuit(oldNodeId, newNodeId);
			if (fixed == true) {
				fixCount++;
			}
		}
		return fixCount;
	}

	// Repair IP tunnels; returns the number of repaired tunnels
	public int repairIpTunnels(INodeModel nodeModel,
								 String origNodeId, String newNodeId)
				throws CircuitProvError {
		// Only circuits whose type object reports an IP tunnel are visited. The cast relies on the
		// factory methods below, which build IpEncapsulatedTunnel for type 6.
		int count = 0;
		boolean found = false;

		if (dbgOn()) {
			db.fine("repairCircuits: oldNodeIp = " + origNodeId +
							" newNodeIp = " + newNodeId);
			db.finer("Examining each Circuit ... ");
		}

		List cktList = getCircuits();
		Iterator iter = cktList.iterator();
		while (iter.hasNext()) {
			OhCircuit ckt = (OhCircuit) iter.next();
			if (ckt.getCircuitTypeObj().isIpTunnelType()) {
				IpEncapsulatedTunnel tunnel = (IpEncapsulatedTunnel)ckt;
				found = tunnel.repairTunnel(nodeModel, origNodeId, newNodeId);
					if (found) {
						++count;
					}
			}
		}
		return count;
	}

	/**
	* Notify the circuit manager about the availability of new SDCC links
	*/
	public void newNetLink(INetLink link) {
		// Only SDCC links are passed on to the circuits.
		if(!link.isSdccLink()) {
			return;
		}

		List cktList = getCircuits();
		Iterator iter = cktList.iterator();
		while (iter.hasNext()) {
			OhCircuit ckt = (OhCircuit) iter.next();
			// Circuits without a valid reference are not told about the link.
			if (ckt.isCircuitRefValid()) {
				ckt.foundNewNetLink(link);
			}
		}
	}


	/**
	* gets the set of free ports on the given node.
	* ports are of type EntityModel.
	* @param  node
	* @return set of free ports on the given node.
	*/
	public Set getAvailSourcePorts(INodeModel node, IOhCircuitInfo ckt)
		throws 	AbstractCmsNoSuchEntityException,
			NoSuchInterface {
		// Source ports are exactly the free port entities; no filtering is applied here, unlike
		// getAvailDestPorts.
		return getAvailPortEntities(node, ckt);
	}

	/**
	* gets the free ports on the given node.
	* ports are of type EntityModel.
	* @param  node
	* @return set of free ports on the given node.
	*/
	public Set getAvailPortEntities(INodeModel node, IOhCircuitInfo ckt)
		throws 	AbstractCmsNoSuchEntityException,
			NoSuchInterface {
		// Types 0 to 3 start from the free AIC ports, and types 4 to 6 start with none. Any other
		// type throws before the optical ports are queried. Example: type 5 returns only the free
		// optical ports.
		int cktType = ckt.getCircuitType();

		OhCircuitType cktTypeObj = OhCircuitType.getOhCktTypeObj(cktType);
		Set availablePorts = null;

		switch (cktType) {
			case 0 :
			case 1 :
			case 2 :
			case 3 :
				availablePorts = node.getOhConnectionModels().getAvailAicPorts(cktTypeObj);
				break;
			case 4 :
			case 5 :
			case 6 :
				break;
			default :
				throw new IllegalArgumentException("Unknown cktType");
		}


		Set opPorts = node.getOhConnectionModels().getAvailOpticalPorts(cktTypeObj);
		// When an AIC set exists, the optical ports are added into that same set returned by the
		// connection models rather than into a new one.
		if (availablePorts == null) 
			availablePorts = opPorts;
		else
			availablePorts.addAll(opPorts);
		return availablePorts;
	}

	public Set getAvailDestPorts(INodeModel node, IOhCircuitInfo ckt, IOhCircuitEnd source) throws AbstractCmsNoSuchEntityException, NoSuchInterface {
		// Removes at most one entry: the first port whose index equals the source end's port.
		// Example: with a source on port 7, the entity with index 7 is dropped. With a null
		// source, every free port is returned.
		Set availPts = getAvailPortEntities(node, ckt);
		Iterator iter = availPts.iterator();
		IEntityModel port;
		while(iter.hasNext()) {
			port = (IEntityModel) iter.next();
			if(source != null && source.getPort() == port.getIndex()) {
				iter.remove();
				break;
			}
		}

		return availPts;

	}
	
	/**
	 * Types 2 and 3 are orderwire circuits and are first checked by the loop checker for that
	 * type. If a loop would form, an AnnotatedException wrapping OwLoopFoundException is thrown
	 * and nothing is created or inserted. Types other than 0 and 2 to 6 fall to the base
	 * OhCircuit. Every circuit built here is inserted with notification.
	 */
	public OhCircuit newCircuit(IOhCircuitInfo cktInfo) throws AnnotatedException {
		OhCircuit ckt;
		switch(cktInfo.getCircuitType()) {
			case 2:
			case 3:
				if(getOwLoopPrevention(cktInfo.getCircuitType()).formingLoop(cktInfo)) {
					OwLoopFoundException e = new OwLoopFoundException("An orderwire loop will be formed by adding this circuit.");
					throw new AnnotatedException("Unable to create required orderwire circuit.", e);
				} else {
					ckt = new OwCircuit(cktInfo);
				}
			break;
			case 0:
				if (db.on()) db.println("Creating UDC_F1 circuits");

				ckt = new UdcF1Circuit(cktInfo);
			break;
			case 4:
			case 5:
				if (db.on()) db.println("Creating DCC Tunnel circuits");
				ckt = new DccTunnel(cktInfo);
			break;
			case 6:
				if (db.on()) db.println("Creating IP Tunnel circuits");

				ckt = new IpEncapsulatedTunnel(cktInfo);
			break;
			default:
				ckt = new OhCircuit(cktInfo);
		}
		insertCircuit(ckt, true);
		return ckt;
	}

	/**
	 * Uses the same type-to-class mapping as newCircuit but skips the orderwire loop check.
	 */
	public OhCircuit newCircuitFromConn(IOhConnectionModel conn) {
		OhCircuit ckt;
		int cktType = conn.getCircuitType();
		switch(cktType) {
			case 2:
			case 3:
				ckt = new OwCircuit(conn);
			break;
			case 4:
			case 5:
				ckt = new DccTunnel(conn);
			break;
			case 6:
				ckt = new IpEncapsulatedTunnel(conn);
			break;
			case 0:
				ckt = new UdcF1Circuit(conn);
			break;
			default:
				ckt = new OhCircuit(conn);
		}
		insertCircuit(ckt, true);
		return ckt;
	}

	/**
	 * Uses the same mapping again, this time built from a circuit model, also with no loop check.
	 */
	public OhCircuit newCircuitFromCircuitInfo(IOhCircuitModel cktMod) {
		OhCircuit ckt;
		int cktType = cktMod.getCircuitType();
		switch(cktType) {
			case 2:
			case 3:
				ckt = new OwCircuit(cktMod);
			break;
			case 4:
			case 5:
				ckt = new DccTunnel(cktMod);
			break;
			case 6:
				ckt = new IpEncapsulatedTunnel(cktMod);
			break;
			case 0:
				ckt = new UdcF1Circuit(cktMod);
			break;
			default:
				ckt = new OhCircuit(cktMod);
		}
		insertCircuit(ckt, true);
		return ckt;
	}

	// For locking during searches
	protected Object getCktMapSearchLock() {
		return cktMapSearchLock;
	}

	/**
	* @return	a list of known circuits sorted by circuit id.
	**/
	public List getCircuits() {
		// Copying under the map's monitor is what Collections.synchronizedMap requires for safe
		// iteration. The returned LinkedList is a separate list, so callers may remove from it, as
		// getCircuits(INodeModel) does, without changing the registry.
		List cktList;
		synchronized(cktMap) {
			cktList = new LinkedList(cktMap.values());
		}
		return cktList;
	}

	public OhCircuit getCircuitFromCircuitEnd(IOhCircuitEnd ckt) {
		Iterator iter = getCircuits().iterator();
		while (iter.hasNext()) {
			OhCircuit possibleCkt = (OhCircuit) iter.next();
			// Returns the first circuit in id order whose source equals the end or whose
			// destinations contain it.
			if ((possibleCkt.getSource() != null
				&& possibleCkt.getSource().equals(ckt))
				|| possibleCkt.getDestinations().contains(ckt)) {
				return possibleCkt;
			}
		}
		return null;
	}

	/**
	* gets all the circuits that use the given node.
	* @param  node
	* @return a list of all circuits that use the net element of the given node.
	*/
	public List getCircuits(INodeModel node) {
		List cktList = new LinkedList();
		INetElement matchElem = null;

		// A null node, or a node with no matching net element, gives an empty list.
		if (node != null)
			matchElem = net.findNetElem(node);

		if (matchElem != null) {
			cktList = getCircuits();
			Iterator iter = cktList.iterator();
			OhCircuit ckt;
			while (iter.hasNext()) {
				ckt = (OhCircuit) iter.next();
				// Filters the snapshot in place, keeping only circuits that use the node's net
				// element.
				if (!ckt.doesCircuitUseNetElem(matchElem))
					iter.remove();
			}
		}
		return cktList;
	}

	public List getCircuits(List connections) {
		List circuits = new ArrayList();
 		// Both sets use OhConnectionModelComparator, so membership and retainAll follow that
 		// comparator rather than equals. A circuit is kept when it shares at least one connection
 		// with the argument, and results come out in circuit-id order.
 		TreeSet conns = new TreeSet(new OhConnectionModelComparator());
		conns.addAll(connections);
		List allCkts = getCircuits();
		Iterator circuitIterator = allCkts.iterator();
		while(circuitIterator.hasNext()) {
			OhCircuit circuit = (OhCircuit)circuitIterator.next();
			TreeSet cktConns = new TreeSet(new OhConnectionModelComparator());
			cktConns.addAll(circuit.getConnections());
			cktConns.retainAll(conns);
			if(!cktConns.isEmpty()) {
				circuits.add(circuit);
			}
		}

		return circuits;
	}

	public INetwork getNetwork() {
		return net;
	}

	/**
	* gets the circuit from the given circuit id.
	* @param id circuit id
	* @return Circuit object
	*/
	public OhCircuit getCircuitFromId(ICircuitId id) {
		// An id whose node id and unique id are both 0 is treated as naming no circuit, and null
		// is returned without a lookup.
		if(id.getNodeId() == 0 && id.getUniquePart().getUniqueId() == 0) {
			return null;
		}
		OhCircuit ckt;
		synchronized(cktMapSearchLock) {
			ckt= (OhCircuit)cktMap.get(id);
		}
		return ckt;
	}

	/**
	* @param type circuit type
	* @return netlinks used by channel types mutually exclusive with the
	* given circuit type.
	*/
	public Set getUsedLinks(OhCircuitType type) {
		Set usedLinks = new TreeSet(new NetLinkComparator());
		// The SDCC tunnel type reports no conflicting links and gets an empty set.
		if(type.equals(OhCircuitType.SDCC_TUNNEL_CIRCUIT_OBJ)) {
			return usedLinks;
		}
		OhChannelType cType = type.getCorrespondingChannelType();
		
		// Only links of the channel types that are mutually exclusive with this type's channel are
		// gathered; the channel's own type is included only if that array lists it.
		OhChannelType[] mutexTypes = cType.getMutualExclusiveChannelTypes();
		
		for(int i = 0; i < mutexTypes.length; i++) {
			usedLinks.addAll(getUsedLinks(mutexTypes[i]));
		}

		return usedLinks;
	}
	
	/**
	* @param cType channel type
	* @return netlinks used by all circuits for the given channel type.
	*/
	public Set getUsedLinks(OhChannelType cType) {
		// Circuits returning null are skipped, and NetLinkComparator merges links reported by
		// several circuits.
		Set usedLinks = new TreeSet(new NetLinkComparator());
		List cList = getCircuits();
		Iterator iter = cList.iterator();
		OhCircuit ckt;
		Set ckUsedLinks;
		while(iter.hasNext()) {
			ckt = (OhCircuit) iter.next();
			ckUsedLinks = ckt.getUsedLinks(cType);
			if(ckUsedLinks != null) {
				usedLinks.addAll(ckUsedLinks);
			}
		}
		return usedLinks;
	}

	/**
	 * Marks the observable changed and always reports ModelUpdateType.ADDED; insertCircuit relies
	 * on this method.
	 */
	public void ocmChanged() {
		setChanged();
		notifyObservers(ModelUpdateType.ADDED);
	}

	/**
	 * Only types 2 and 3 have a loop checker; any other type throws IllegalArgumentException.
	 */
	public OwLoopPrevention getOwLoopPrevention(int cktType) {
		switch(cktType) {
			case 2:
				return lowLoopPrevention;
			case 3 :
				return eowLoopPrevention;
			default :
				throw new IllegalArgumentException("Unsupported circuit type!");
		}
	}
	
	protected List[] getDividedCircuitLists(int cktType) {
		// Only complete circuits of the requested type are sorted. Each is placed by the optical
		// status of its source and first destination, e.g. an optical source with an AIC
		// destination goes to OPTICAL_2_AIC.
		List[] circuitList = new List[] {new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList()};
		Iterator circuitIterator = getCircuits().iterator();
		while(circuitIterator.hasNext()) {
			OhCircuit circuit = (OhCircuit)circuitIterator.next();
			if(circuit.getCircuitType() != cktType) {
				continue;
			}
			if(!circuit.isComplete()) {
				continue;
			}
			OhNetCircuitEnd source = circuit.getSource();
			OhNetCircuitEnd dest = circuit.getFirstDestination();
			if(!source.isPortOptical() && !dest.isPortOptical()) {
				circuitList[AIC_2_AIC].add(circuit);
			} else if(!source.isPortOptical() && dest.isPortOptical()) {
				circuitList[AIC_2_OPTICAL].add(circuit);
			} else if(source.isPortOptical() && dest.isPortOptical()) {
				circuitList[OPTICAL_2_OPTICAL].add(circuit);
			} else {
				circuitList[OPTICAL_2_AIC].add(circuit);
			}
		}
		return circuitList;
	}

	/**
	 * Paths start from AIC_2_OPTICAL circuits, plus OPTICAL_2_AIC ones unless ignoreLoopBacks is
	 * set. Candidates come from the three lists with an optical end. The candidate list is shared
	 * across all starts, and getCircuitPath removes every circuit it matches. A circuit consumed
	 * by one start, even on a search that later fails, is not offered to later starts.
	 */
	protected List getCircuitPathList(List[] dividedCktList, boolean ignoreLoopBacks) {
		List pathList = new ArrayList();
		List startCkts = new ArrayList(dividedCktList[AIC_2_OPTICAL]);
		if(!ignoreLoopBacks) {
			startCkts.addAll(dividedCktList[OPTICAL_2_AIC]);
		}
		List candidateCkts = new ArrayList(dividedCktList[AIC_2_OPTICAL]);
		candidateCkts.addAll(dividedCktList[OPTICAL_2_AIC]);
		candidateCkts.addAll(dividedCktList[OPTICAL_2_OPTICAL]);
		if(dbgOn()) {
			db.finer("startingCkts: "+startCkts);
			db.finer("candidateCkts: "+candidateCkts);
		}
		Iterator circuitIterator = startCkts.iterator();
		while(circuitIterator.hasNext()) {
			OhCircuit startCkt = (OhCircuit)circuitIterator.next();
			// Keeps a start circuit from being picked as its own next hop.
			candidateCkts.remove(startCkt);
			List path = getCircuitPath(startCkt, candidateCkts);
			if(path != null) {
				pathList.add(path);
			}
		}
		return pathList;
	}
	
	/**
	 * Walks from firstCkt across optical links, taking one candidate per link, until it reaches a
	 * circuit with a non-optical end. It returns null if an end has no associated link or no
	 * candidate matches a link.
	 */
	private List getCircuitPath(OhCircuit firstCkt, List candidateCkts) {
		if(dbgOn()) {
			db.finer("firstCkt = "+firstCkt+", Candidate circuits: "+candidateCkts);
		}
		List path = new ArrayList();
		path.add(firstCkt);
		OhCircuit curCkt = firstCkt;
		OhNetCircuitEnd prevPt = null;
		OhNetCircuitEnd curPt;
		INetLink link = null;
		boolean finished;
		do {
			// On the first hop, the walk leaves through the optical end of the starting circuit.
			if(prevPt == null) {
				curPt = curCkt.getSource().isPortOptical() ? curCkt.getSource() : curCkt.getFirstDestination();
			} else {
				// After the first hop, the end that is associated with the link just crossed is
				// the entry, so the walk leaves through the other end.
				curPt = curCkt.getSource().associateWithLink(link) ? curCkt.getFirstDestination() : curCkt.getSource();
			}
			link = curPt.getAssociatedLink();
			if(link == null) {
				if(dbgOn()) {
					db.finer("Can't find the link for "+curPt);
				}
				path = null;
				break;
			}
			curCkt = findNextCircuit(link, candidateCkts);
			if(curCkt == null) {
				path = null;
				break;
			}
			path.add(curCkt);
			prevPt = curPt;
			// Example: A (AIC to optical), then B (optical to optical), then C (optical to AIC).
			// After adding B, finished is false; after adding C, it is true, and the path is [A,
			// B, C].
			finished = (!curCkt.getSource().isPortOptical() || !curCkt.getFirstDestination().isPortOptical());
		} while(!finished);
		if(dbgOn()) {
			if(path != null) {
				db.finer("Found path for circuit "+firstCkt+": "+path);
			}
		}
		return path;
	}
	
	private OhCircuit findNextCircuit(INetLink link, List candidateCkts) {
		INetLink revLink = net.findReverseLink(link);
		if(dbgOn()) {
			db.finer("findNextCircuit: link - "+link.prettyString()+", revLink - "+revLink.prettyString());
		}
		OhCircuit nextCkt = null;
		Iterator circuitIterator = candidateCkts.iterator();
		while(circuitIterator.hasNext()) {
			OhCircuit candidate = (OhCircuit)circuitIterator.next();
			// A candidate matches when its source or first destination is associated with the same
			// link. The matched candidate is removed so that no later search can use it.
			if(candidate.getSource().associateWithLink(link) || candidate.getFirstDestination().associateWithLink(link)) {
				circuitIterator.remove();
				nextCkt = candidate;
				if(dbgOn()) {
					db.finer("Found next circuit "+nextCkt+" for link"+link);
				}
				break;
			}
		}
		if(nextCkt == null && dbgOn()) {
			db.finer("Found no next circuit");
		}
		return nextCkt;
	}

	/**
	 * Builds candidates from the complete circuits of firstCkt's type that have an optical end,
	 * excluding firstCkt itself.
	 */
	protected List getCircuitPath(OhCircuit firstCkt) {
		List[] dividedCktList = getDividedCircuitLists(firstCkt.getCircuitType());
		List candidateCkts = new ArrayList(dividedCktList[OPTICAL_2_OPTICAL]);
		candidateCkts.addAll(dividedCktList[OPTICAL_2_AIC]);
		candidateCkts.addAll(dividedCktList[AIC_2_OPTICAL]);
		candidateCkts.remove(firstCkt);
		return getCircuitPath(firstCkt, candidateCkts);
	}

	/**
	 * Returns false, and changes nothing, when no complete path is found; exceptions from
	 * mergeCircuits propagate.
	 */
	public boolean mergeCircuit(OhCircuit ckt) throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		List path = getCircuitPath(ckt);
		if(path != null) {
			mergeCircuits(path);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The path must be non-empty. The first circuit absorbs the connections of every later
	 * circuit, each rewritten to carry the first circuit's id. Its destination is then replaced by
	 * the last circuit's far end, the absorbed circuits are destroyed, and the first circuit is
	 * rechecked.
	 */
	public void mergeCircuits(List path) throws IncorrectCircuitState, SanityCheckFailed, DeletionError {
		OhCircuit firstCkt = (OhCircuit)path.get(0);
		OhCircuit lastCkt = (OhCircuit)path.get(path.size()-1);
		firstCkt.setState(4);
		for(int i = 1; i < path.size(); i++) {
			OhCircuit nextCkt = (OhCircuit)path.get(i);
			Iterator connIterator = nextCkt.getConnections().iterator();
			while(connIterator.hasNext()) {
				IOhConnectionModel conn = (IOhConnectionModel)connIterator.next();
				nextCkt.removeConnection(conn);
				conn.setCircuitId(firstCkt.getCircuitId());
				firstCkt.addConnection(conn);
			}
		}
		// The new destination is the last circuit's non-optical end. addDestination runs before
		// delDestination, and delDestination receives whatever getFirstDestination returns after
		// the add. Example: for [A, B, C] where C's source is optical, C's first destination
		// becomes A's destination.
		firstCkt.circuitModel().addDestination(lastCkt.getSource().isPortOptical() ? lastCkt.getFirstDestination() : lastCkt.getSource());
		firstCkt.circuitModel().delDestination(firstCkt.getFirstDestination());
		// The absorbed circuits are destroyed only after their connections have been moved to the
		// first circuit.
		for(int i = 1; i < path.size(); i++) {
			OhCircuit nextCkt = (OhCircuit)path.get(i);
			nextCkt.destroy(true);
		}
		firstCkt.completeCheck();
	}

	/**
	 * Merges every path of each non-DCC-tunnel type, ignoring loopback starts. Failures do not
	 * stop the loop. Only the first exception is kept and is thrown at the end with the counts.
	 * Example: if one of three paths fails, the message reads "2 of 3".
	 */
	public int mergeAllCircuits() throws AnnotatedException {
		int totalCount = 0;
		int mergeCount = 0;
		Exception thrownExce = null;
		OhCircuitType[] cktTypeObjs = OhCircuitType.NON_DCC_TUNNEL_CIRCUIT_TYPES;
		for(int i = 0; i < cktTypeObjs.length; i++) {
			List[] dividedCktList = getDividedCircuitLists(cktTypeObjs[i].getIndex());
			List pathList = getCircuitPathList(dividedCktList, true);
			totalCount += pathList.size();
			Iterator pathIterator = pathList.iterator();
			while(pathIterator.hasNext()) {
				List path = (List)pathIterator.next();
				try {
					mergeCircuits(path);
					mergeCount++;
				} catch(Exception e) {
					if(thrownExce == null) {
						thrownExce = e;
					}
				}
			}
		}
		if(thrownExce != null) {
			throw new AnnotatedException("In total ("+mergeCount+" of "+totalCount+") circuits were successfully merged.\n"+
				"Please manually fix those circuits merged failed", thrownExce);
		} else {
			return mergeCount;
		}
	}

	/**
	 * A null name removes the entry, and any other name replaces it. The watchdog is queued when
	 * the previous value was null or differed. Example: re-putting an identical name queues
	 * nothing, while adding a new id, or removing one that was absent, does queue an update.
	 */
	protected void updateCircuitNameMap(ICircuitId circuitId, String circuitName) {
		String currentName;
		synchronized(circuitNameMap) {
			if(circuitName == null) {
				currentName = (String)circuitNameMap.remove(new Long(circuitId.longValue()));
			} else {
				currentName = (String)circuitNameMap.put(new Long(circuitId.longValue()), circuitName);
			}
		}
		
		// Should only trigger if there is a change to the circuit name mapping
		if(currentName == null || (currentName != null && !currentName.equals(circuitName))) {
			watchDog.queueCircuitNameMapUpdate();
		}
	}


	/**
	 * Returns 0 when the node has no entity with that index.
	 */
	protected int getSlotNum(INodeModel node, int index) {
		int slotNum = 0;

		IEntityTableModel entityTable = node.getEntityTable();
		try {
			IEntityModel entityModel = entityTable.getEntityModelByIndex(index);
			slotNum = entityModel.getSlot();
		} catch(AbstractCmsNoSuchEntityException e) {
			if (db.on())
				db.println(" Entity Not found");
		}

		return slotNum;
	}

	/**
	 * Defaults to shelf 1. The entity is looked up only on nodes that provide the multishelf
	 * feature, and a missing entity leaves the value at 1.
	 */
	protected int getShelfNum(INodeModel node, int index) {
		int shelfNum = 1;

		IEntityTableModel entityTable = node.getEntityTable();
		try {
			if(Feature.provides(node, Feature.MULTISHELF)) {
				IEntityModel entityModel = entityTable.getEntityModelByIndex(index);
				shelfNum = entityModel.getShelfId();
			}
		} catch(AbstractCmsNoSuchEntityException e) {
			if (db.on())
				db.println(" Entity Not found");
		}

		return shelfNum;
	}

	
	/**
	 * ipTunnel=false makes createTunnelInfo flip the type: an old type 4 circuit is rebuilt as an
	 * IP tunnel, and any other as an SDCC tunnel. The info is taken while the old circuit still
	 * exists; the old circuit is then deleted, followed by a 5 s pause unless it was type 4. If
	 * creation then throws, the old circuit is already gone, and rollBack can recreate a circuit
	 * from saved info.
	 */
	public OhCircuit upgradeTunnelCircuit(OhCircuit oldCkt, int bps)
			throws DeletionError, AnnotatedException {
		OhCircuitInfo cktInfo;

		boolean sdccTunnel = false;
		int ckt_type = oldCkt.getCircuitType();

		if ((ckt_type != 4)) {
			sdccTunnel = false;
		} else {
			sdccTunnel = true;
		}
		cktInfo = createTunnelInfo(oldCkt, bps, false);

		try {
			deleteCircuit(oldCkt);
			if (db.on())
				db.println("updateTunnelCircuit - Circuit deleted");
		} catch (DeletionError dex) {
			throw dex;
		}

		if (sdccTunnel == false)
			try {
				Thread.sleep(5000);
			} catch (InterruptedException ier) {
				if (db.on())
					db.println(" Thread interrupted");

			}

		try {
			if (db.on())
				db.println("updateTunnelInfo: Start Circuit creation");
			OhCircuit newCkt = createCircuit(cktInfo);
			if (db.on())
				db.println("updateTunnelInfo: Circuit created");
			return newCkt;

		} catch (AnnotatedException cex) {
			throw cex;

		}
	}

	/**
	 * The casts require newCktInfo to be an IpTunnelCircuitInfo when ipTunnel is true and an
	 * SdccCircuitInfo otherwise, as createTunnelInfo arranges. Source and destination receive the
	 * same channel type.
	 */
	private void setTypeAndChannel(IOhCircuitInfo newCktInfo, boolean ipTunnel) {
		OhChannelType ccsdccType = null;
		if (ipTunnel) {
			newCktInfo.setCircuitType(6);
			ccsdccType =
				OhChannelType.getOhChannelTypeObj(9);
			((IpTunnelCircuitInfo) newCktInfo).setSrcChannelType(ccsdccType);
			((IpTunnelCircuitInfo) newCktInfo).setDstChannelType(ccsdccType);

		} else {
			newCktInfo.setCircuitType(4);
			ccsdccType =
				OhChannelType.getOhChannelTypeObj(0);
			((SdccCircuitInfo) newCktInfo).setSrcChannelType(ccsdccType);
			((SdccCircuitInfo) newCktInfo).setDstChannelType(ccsdccType);

		}

	}

	
	/**
	 * Goes through createCircuit, so the circuit gets newCircuit's loop check and registry
	 * insertion.
	 */
	public OhCircuit rollBack(IOhCircuitInfo oldCktInfo, int increase) throws AnnotatedException {    
		OhCircuit newOhCkt = null;

		try {
			newOhCkt = createCircuit(oldCktInfo);
			return newOhCkt;
		} catch (AnnotatedException cex) {
			throw cex;
		}

	}


	/**
	 * A single-circuit form of deleteSelectedCircuits. An already deleted circuit (state 2)
	 * returns quietly, and any of the three failures is rethrown as one DeletionError carrying the
	 * circuit name followed directly by the cause text.
	 */
	private void deleteCircuit(OhCircuit ckt) throws DeletionError {
		String errStr = null;
		String tmpStr = null;
		boolean ckterror;

		if (ckt.getState() == 2)
			return;

		if (dbgOn()) {
			db.finer("DEL: sanity check......");
		}

		ckterror = false;
		try {
			ckt.setState(2);
			ckt.destroy(true);
		} catch (IncorrectCircuitState eex1) {
			SDebug.printStackTrace(eex1);
			ckterror = true;
			tmpStr = eex1.toString();
		} catch (SanityCheckFailed eex2) {
			SDebug.printStackTrace(eex2);
			ckterror = true;
			tmpStr = eex2.toString();
		} catch (DeletionError eex3) {
			SDebug.printStackTrace(eex3);
			ckterror = true;
			tmpStr = eex3.toString();
		}

		if (ckterror == true) {
			if (errStr == null)
				errStr = "";
			errStr = errStr + "Error Deleting circuit: " + ckt.getCircuitName();
			errStr = errStr + tmpStr;
			throw new DeletionError(errStr);
		}
	}

	/**
	 * Package-level entry point that delegates to newCircuit.
	 */
	OhCircuit createCircuit(IOhCircuitInfo info) throws AnnotatedException {
		return newCircuit(info);
	}

	
	public OhCircuitInfo createTunnelInfo(OhCircuit oldCkt, int bps,
											boolean ipTunnel) {
		IOhCircuitEnd sourcePoint;
		IOhCircuitEnd destPoint;
		int sourcePortIndex;
		int dstPortIndex;
		int slotNum = 0, shelfNum = 0;
		OhCircuitInfo oldOH;

		// The subclass info built below wraps this fresh OhCircuitInfo.
		OhCircuitInfo cktInfo = new OhCircuitInfo();

		// The new info describes an IP tunnel if the old circuit is an IP tunnel
		// (when ipTunnel is set) or an SDCC tunnel (otherwise).
		boolean newIsIpTunnel;
		// With ipTunnel set, the new info is an IP tunnel only when the old circuit is type 6; with
		// it clear, the type is flipped: an old type 4 (SDCC) gives an IP tunnel, any other an SDCC.
		if (ipTunnel)
			newIsIpTunnel = (oldCkt.getCircuitType() == 6);
		else
			newIsIpTunnel = (oldCkt.getCircuitType() == 4);

		if (newIsIpTunnel) {
			oldOH = new IpTunnelCircuitInfo(cktInfo);
			((IpTunnelCircuitInfo) oldOH).setMaxBwPercent(bps);
		}
		else
			oldOH = new SdccCircuitInfo(cktInfo);

		oldOH.setCircuitName(oldCkt.getCircuitName());

		setTypeAndChannel(oldOH, newIsIpTunnel);

		// Only the old circuit's first destination is carried into the new info.
		sourcePoint = oldCkt.getSource();
		destPoint = oldCkt.getFirstDestination();

		sourcePortIndex = sourcePoint.getPort();
		dstPortIndex = destPoint.getPort();

		// Nodes are looked up through Network.instance() rather than the net field.
		INodeModel sourceNode =
			Network.instance().getNodeModel(sourcePoint.getNodeId());
		INodeModel destNode =
			Network.instance().getNodeModel(destPoint.getNodeId());

		// Shelf and slot come from each node's entity table. Missing entities fall back to shelf 1
		// and slot 0 through the helpers.
		shelfNum = getShelfNum(sourceNode, sourcePortIndex);
		int destShelfId = getShelfNum(destNode, dstPortIndex);

		slotNum = getSlotNum(sourceNode, sourcePortIndex);
		int destSlotNum = getSlotNum(destNode, dstPortIndex);

		OhCircuitEnd srcPoint =
			new OhCircuitEnd(sourcePoint.getNodeId(), shelfNum, slotNum,
			sourcePortIndex);
		OhCircuitEnd destinationPoint =
			new OhCircuitEnd(
				destPoint.getNodeId(),
				destShelfId,
				destSlotNum,
				dstPortIndex);



		oldOH.setSrcPoint(srcPoint);

		oldOH.setDestPoints(new IOhCircuitEnd[] { destinationPoint });
		return oldOH;
	}
	

	/**
	 * Sends the circuit name map to the given node.
	 * @param hostNode node to send the name map to.
	 * @return false if sending the map failed.
	 */
	protected boolean setNodeCircuitNameMap(INodeModel hostNode) {
		// Nodes without the AICI feature count as success and are sent nothing.
		if(!Feature.provides(hostNode, Feature.AICI)) {
			return true;
		}
		
		try {
			// Keep the name map locked while it is being sent
			synchronized(circuitNameMap) {
				// Holding the map's monitor keeps updateCircuitNameMap from changing it during the
				// send.
				hostNode.getOhConnectionModels().setCircuitNameMap(circuitNameMap);
			}
			return true;
		} catch (AbstractCmsIOException e) {
			db.warning("IO Exception in setNodeCircuitNameMap "+e);
			SDebug.printStackTrace(e);
		}
		return false;
	}
	
	public boolean isLinkAvailable(INetLink newLink, int ckttype) {
		boolean valid;
		// Type 4 uses the SDCC tunnel link check; every other type uses OhCircuit.linkValid.
		if(ckttype == 4) {
			valid = DccTunnel.linkValidForSdccTunnel(newLink);
		} else {
			valid = OhCircuit.linkValid(newLink, ckttype);
		}
		return valid;
	}

	public void jobGroupFinished(JobGroup jobGroup) {
		// Groups other than the current delete group are ignored.
		if(jobGroup == deleteJobGroup) {
			if (dbgOn()) {
				db.finer("DEL: delete JobGroup finished");
			}
			String msgStr = "Circuit Deletion Completed\n";
			JobStatus[] statusList = jobGroup.getJobStatusList();
			for(int i = 0; i < statusList.length; i++) {
				// Each failed job resets the message, so only the last failed job's error text
				// remains. Example: if jobs 1 and 3 fail, the message carries job 3's
				// DeletionError.
				if (statusList[i].value() == 2) {
					msgStr = "Circuit Deletion Failed\n";
					Object resultObj = statusList[i].getResult();
					if (resultObj != null) {
						DeletionError err = (DeletionError) resultObj;
						msgStr = msgStr + err.toString();
					}
				}
			}
			// The observer stored as the group's user object receives a new status whose result is
			// the summary message.
			JobStatus status = new JobStatus(4);
			status.setResult(msgStr);
			IAsyncObserver updateObj = (IAsyncObserver) jobGroup.getUserObject();
			if(updateObj != null) {
				updateObj.asyncUpdate(null, status);
			}
			deleteJobGroup = null;
		}
	}

	protected static boolean pkgDbgOn() {
		return pkgDb.on();
    }

    protected static boolean dbgOn() {
		// True when either the class channel or the package channel is on.
		return (db.on() || pkgDbgOn());
    }

}
