package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILoAditModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.PathInUse;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ServerTrailLinkId;
import sellatix.cms.model.User;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.HoCircuitEnd;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.LoCircuitEnd;
import sellatix.cms.ncp.NetCircuitEnd;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.NetCircuitSplicer;
import sellatix.cms.ncp.NetCircuitWatchDog;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ocm.OhCircuitWatchDog;
import sellatix.cms.route.AutoRouteRequestor;
import sellatix.cms.route.GenericSrg;
import sellatix.cms.route.PathSegment;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.HoLoRange;
import sellatix.util.IDebugDiag;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoLoRange;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Represents the Network as a collection of NetElements and Links.
 *
 * This class represents the network. It is responsible for updating the
 * network topology via topology events.
 * It is the root of the simple network topology tree.
 *
 * Keeps the network elements known to this client, looked up by node id and by address, and owns
 * creation and removal of phantom links and server trails. Phantom link creation and removal are
 * synchronized on this object.
 *
 * Network topology model that also observes model changes. The server trail methods here create
 * both CTP ends on the nodes, then forward and reverse NetLinks for the trail.
 *
 * Keeps the network elements, the wait queue, every net link and the topologies. Observers are
 * told of each newly registered net link through the creation notifier.
 *
 * The three server-trail maps are read under masterTrailLock when they are dumped. Debug commands
 * reach this class through the inner NetworkDebug object held in db.
 */
public class Network extends CmsObservable implements INetwork, IObserver {

	// -------------------------------------------------------------------------------------
	//                                                                               NetElementCreationNotifier
	// -------------------------------------------------------------------------------------
	public class NetElementCreationNotifier extends UObservable {
		// notifies all objects who expressed interest in observing
		// creation of new NetElements
		protected void changed(INetElement ne) {
			if(db.on())
				db.println("changed: notifying observers about new NE "+ne.getHostName());

			setChanged();

			notifyObservers(ne);
		}
	}

	// -------------------------------------------------------------------------------------
	//                                                                               NetLinkCreationNotifier
	// -------------------------------------------------------------------------------------
	public class NetLinkCreationNotifier extends UObservable {
		// notifies all objects who expressed interest in observing
		// creation of new Links
		protected void changed(INetLink nl) {
			if(db.on())
				db.println("changed: notifying observers about new link "+nl.prettyString()
						+ "\nchanged: NL = " + nl);

			setChanged();

			notifyObservers(nl);
		}
	}

	// -------------------------------------------------------------------------------------
	//                                                                               TopoCreationNotifier
	// -------------------------------------------------------------------------------------
	public class TopologyCreationNotifier extends UObservable {
		// notifies all objects who expressed interest in observing
		// creation of a new Topology
		protected void changed(Topology t) {
			if(db.on())
				db.println("changed: notifying observers about new topo "+t.getTopoId());

			setChanged();

			notifyObservers(t);
		}
	}

	// orders server trail link ids
	public class TrailIdComparator implements Comparator {
		
		public int compare ( Object o1 , Object o2) {
			
			IServerTrailLinkId id1 = (IServerTrailLinkId) o1;
			IServerTrailLinkId id2 = (IServerTrailLinkId) o2;
			// Every key in the trail maps must be a ServerTrailLinkId, because the first argument
			// is cast to it. A key of any other IServerTrailLinkId type throws ClassCastException
			// on insert or lookup.
			ServerTrailLinkId lid1 = (ServerTrailLinkId) id1;
			
			return lid1.compareTo(id2);
			
		}
	}

	protected NetworkDebug db = new NetworkDebug();

	// to  compare NetLinks
	private static final HoLoComparator holoComp = HoLoComparator.instance();

	// The maps are created as synchronized maps.
	private Map /*<INetLink key, INetLink value>*/ allNetLinks;

	// synchronized map of NetElements
	private Map /*<INetElement key, INetElement value>*/ netElems;

	// synchronized map keyed by String name (IP/DNS), case insensitive
	private Map /*<String key, INetElement value>*/ netElemsByIp;

	private Map /*<String key, String value>*/   nodeNameMap;

	// list of NetLinks waiting for host server(s)
	private Map /*<INetLink key, INetLink value>*/ waitQ;


	//////////////////////start of SVTrail discovery related code////////////

	// Server Trail maps - Keys will be of type ServerTrailLinkId and value will be either
	// ServerTrailEnds or NetLinks
	private Map /*<ServerTrailLinkId key, INetLink value>*/ svTrailLinks; // SVTrails for which NetLinks created
	private Map /*<ServerTrailLinkId key, IServerTrailEnd value>*/ svTrailPrimCTPs; // ServerTrailEnds "primary" part of ServerTrail
	private Map /*<ServerTrailLinkId key, IServerTrailEnd value>*/ svTrailPeerCTPs; // ServerTrailEnds "Secondary" part of ServerTrail

	private Object masterTrailLock; // lock for operations on maps related to Trails
	private List trailNodesToHandle;// List of nodes for which server Trails
	// still need to be discovered.

	private int nextId;

	///////////////////////end of SVtrial discovery related code /////////////
	protected static Network network;

	private Map /*<Integer key, Topology value>*/ topologies;
	private List topoNEs;

	private List redundantLinks;

	private List limitedNodes;// when not null, dynamically discovered nodes are excluded (null by default)

	private int nextTopoId = 1; // we will use a int counter to ensure uniqueness in our
	// ITopoIds. default is start from 1

	protected static String errString;

	// NOTIFIERS : -------------------------------------------
	private NetElementCreationNotifier netElementCreationNotifier;

	private NetLinkCreationNotifier netLinkCreationNotifier;

	private TopologyCreationNotifier topologyCreationNotifier;

	private boolean active = false; // set to true at the end of construction

	// List of Topology objects for which events occured.
	// Network serializes all events received on its Topologies.
	private List topologyUpdateQueue;

	private NetworkActionClient networkActionClient = null;

	private boolean enableCircuitDiscovery = false;

	private static boolean addNetEleCompleted = true;

	/**
	 * This is a lazily created singleton. The method is synchronized so that two first callers
	 * cannot build two Networks, and the constructor is private.
	 */
	public static synchronized Network instance(){
		if(network==null)
			network = new Network();

		return network;
	}

	// -------------------------------------------------------------------------------------
	//                                                                          NETWORK constructor
	// -------------------------------------------------------------------------------------
	private Network() {

		// Links are keyed through LinkComparator, so two links that compare equal share one entry
		// and the later put replaces the earlier value.
		allNetLinks = Collections.synchronizedMap(new TreeMap(new LinkComparator()));
		netElems = Collections.synchronizedMap(new TreeMap());
		// Lookups by IP or DNS name ignore case, so names differing only in case map to the same
		// element.
		netElemsByIp = Collections.synchronizedMap(new TreeMap( String.CASE_INSENSITIVE_ORDER ));
		topologies = Collections.synchronizedMap(new HashMap());
		topoNEs = Collections.synchronizedList( new LinkedList());
		limitedNodes = null;
		waitQ = Collections.synchronizedMap(new HashMap());

		// server trail maps
		svTrailLinks = Collections.synchronizedMap(new TreeMap(new TrailIdComparator()));
		svTrailPrimCTPs = Collections.synchronizedMap(new TreeMap(new TrailIdComparator()));
		svTrailPeerCTPs = Collections.synchronizedMap(new TreeMap(new TrailIdComparator()));
		masterTrailLock = new Object();
		trailNodesToHandle = Collections.synchronizedList( new LinkedList());
		nodeNameMap = Collections.synchronizedMap(new HashMap());
		redundantLinks = Collections.synchronizedList( new LinkedList());
		topologyUpdateQueue = Collections.synchronizedList( new LinkedList());
		netElementCreationNotifier = new NetElementCreationNotifier();
		netLinkCreationNotifier = new NetLinkCreationNotifier();
		topologyCreationNotifier = new TopologyCreationNotifier();

		networkActionClient = new NetworkActionClient();

		// default topology with id 0
		Topology topo = new Topology(this, 0, false);
		// Id 0 is the default topology. nextTopoId starts at 1 so that generated ids never collide
		// with it.
		topologies.put(new Integer(0), topo);
		// fire update
		getTopologyCreationNotifier().changed(topo);

		// plugin the Observers
		netElementCreationNotifier.addObserver(NetCircuitWatchDog.instance());

		netLinkCreationNotifier.addObserver(NetCircuitSplicer.instance());

		netLinkCreationNotifier.addObserver(VlanSetManager.instance());
		netElementCreationNotifier.addObserver(VlanSetManager.instance());

		// add OhCircuit notifications
		netElementCreationNotifier.addObserver(OhCircuitWatchDog.instance());
		netLinkCreationNotifier.addObserver(OhCircuitWatchDog.instance());

		// add rollcircuit notification
		netElementCreationNotifier.addObserver(RollManager.instance());

		// The flag is set only after the default topology exists and every observer is attached.
		this.active = true;
	}

	private class NetworkActionClient
			implements IActionClient {
		private boolean disposed = false;

		public NetworkActionClient() {

		}

		/** The first queued update taken off the queue, or null if it is empty. */
		private Object nextUpdate() {
			synchronized (topologyUpdateQueue) {
				return topologyUpdateQueue.isEmpty() ? null : topologyUpdateQueue.remove(0);
			}
		}

		public void doAction() {
			// comes here because we got some Topology updates
			// to dispatch
			try {
				if(db.on())
					db.println("doAction: processing update events");

				// The loop drains everything queued so far (another worker may drain it at the same
				// time); a Topology is in the queue at most once, until its update is processed.
				for (Topology p; (p = (Topology) nextUpdate()) != null; ) {
					if(db.on())
						db.println("doAction: processing event for Topo "+p.getTopoId() );
					p.processUpdateEvents();
					if(db.on())
						db.println("doAction: processed event for Topo "+p.getTopoId() );
				}

				// Link processing and orphan cleanup run after all topology events. A topology
				// removed while processing is then already absent when links are checked against
				// the topologies map.
				NetLinkManager.instance().doAction();
				cleanupOrphanedLinks();
				if(db.on())
					db.println("doAction: processed update event");
			}
			catch(Exception re) {
				// Errors are logged even when debug is off. Topologies still queued after the
				// failing one wait for the next enqueue.
				db.println("doAction: caught Exception => "+re.getMessage());
				NetworkDebug.printStackTrace(re);
			}
		}

		public void failedAction(IThreadWorker worker) {
			// don't have to do anything here
		}

		public void dispose() {
			if(db.on())
				db.println("dispose: networkActionClient disposed");
			disposed = true;
		}

	}

	protected void queueTopologyUpdateEvent(Topology t) {

		if(db.on())
			db.println("queueTopologyUpdateEvent: for Topo "+t.getTopoId());

		// The topology is added to the queue before the client is enqueued, so the worker finds it
		// when doAction runs.
		topologyUpdateQueue.add(t);
		// add an action to the thread pool
		ThreadPool.instance().enqueueClient(networkActionClient);
	}

	protected void queueNetworkUpdateEvent() {
		ThreadPool.instance().enqueueClient(networkActionClient);
	}

	// disposes links whose topology no longer exists, except for link types 7, 2, 3, 9 and 8
	private void cleanupOrphanedLinks() {
		Iterator iter = getNetLinks().iterator();
		while(iter.hasNext()) {
			INetLink link= (INetLink)iter.next();
			// Links of types 7, 2, 3, 9 and 8 are never disposed here, whatever their topology id.
			if (link.getLinkModel().linkType() == 7 ||
					link.getLinkModel().linkType() == 2 ||
					link.getLinkModel().linkType() == 3 ||
					link.getLinkModel().linkType() == 9 ||
					link.getLinkModel().linkType() == 8)
				continue;

			// Every other link must have a topology id present in the topologies map, or it is
			// disposed.
			if(!topologies.containsKey(new Integer(link.getTopoId()))) {
				db.println("cleanupOrphanedLinks: removing orphaned NL "+link.prettyStringDetail());
				link.dispose();
			}
		}
	}


	// -------------------------------------------------------------------------------------
	//                                                       addNetElementCreationObserver
	// -------------------------------------------------------------------------------------
	public void addNetElementCreationObserver(IObserver observer) {
		netElementCreationNotifier.addObserver(observer);
	}

	// -------------------------------------------------------------------------------------
	//                                                                             setExcludeDyn
	// -------------------------------------------------------------------------------------
	/** Setting to true will exclude nodes that are
	 * dynamically discovered.
	 * Calling this method will clear existing limitedNodes list.
	 * @param n boolean whether or not to exclude the dynamic nodes */

	public void setExcludeDyn(boolean n) {
		// Each call with true starts a fresh empty list, so earlier entries are discarded. false
		// sets the list back to null.
		if(n)
			limitedNodes = Collections.synchronizedList( new LinkedList());
		else
			limitedNodes = null;

		if(db.on())
			db.println("Exclude dynamically discovered nodes="+n);
	}

	public void setEnableCircuitDiscovery(boolean b) {
		// The flag only changes while it is false. Once it is true, later calls, including
		// setEnableCircuitDiscovery(false), have no effect.
		if(!enableCircuitDiscovery) {
			if(db.on())
				db.println("Enabling Circuit Discovery from "+enableCircuitDiscovery+" -> "+b);
			enableCircuitDiscovery = b;
		}
	}

	public boolean getEnableCircuitDiscovery() {
		return enableCircuitDiscovery;
	}

	// ///////////////////////////////////////////////////////
	// Start of Server Trail discovery related code
	// ////////////////////////////////////////////////////////
	// INetElements held in trailNodesToHandle indicate that their server trails are yet to be discovered

	// If Server Trails are supported, the NodeModel returns a
	// ServerTrailsManager containing the CTPs.
	// There should be two CTPs for every ServerTrail. They are
	// distinguished as "Primary" and "Peer" ends and are entered in
	// "svTrailPrimCTPs" or "svTrailPeerCTPs".
	// As soon as the second CTP of a ServerTrail has
	// been discovered, a NetLink will be created.

	public void discoverServerTrails() {

		// No nodes registered - nothing to do
		if (trailNodesToHandle.size() == 0)
			return;

		if(db.on())
			db.println("Discovering ServerTrails on "
					+ trailNodesToHandle.size() + "node/s");

		// work on a copy; the list may gain more nodes while discovering
		List tmpNodesToHandle = new LinkedList(trailNodesToHandle);
		synchronized(trailNodesToHandle) {
			trailNodesToHandle.clear();
		}

		// nodes that stay in the copy are put back for the next run
		Iterator svTrailMgrDiscIt = tmpNodesToHandle.iterator();
		INetElement ne;

		while (svTrailMgrDiscIt.hasNext()) {
			ne = (INetElement) svTrailMgrDiscIt.next();
			// A node no longer in the network is dropped for good instead of being retried.
			if (findNetElem(ne) == null) {
				if(db.on())
					db.println("Removing node "+ne.getName()+"from TrailToHandle list");
				svTrailMgrDiscIt.remove();
				continue;
			}
			INodeModel nodeModel = ne.getNodeModel();
			// Nodes skipped with continue stay in the copy and are put back into
			// trailNodesToHandle at the end.
			if (! nodeModel.isInited()) {
				continue; // we will retry for these next time
			}
			if (!nodeModel.provides(Feature.SERVER_TRAIL)) {
				if(db.on())
					db.println("discoverServerTrails: STrail not supported at node "
							+ nodeModel.getName());
				svTrailMgrDiscIt.remove();
				continue;
			}
			IServerTrailsManager svTrailMgr = nodeModel
					.getServerTrailsManager();
			// A missing or uninitialised manager is retried on the next run rather than dropped.
			if (svTrailMgr == null || !svTrailMgr.isInited())
				continue;

			// Registering this Network as observer means later ADDED, DELETED and CHANGED events
			// of the manager reach handleServerTrailCtp.
			ModelIndirectObservable.instance().addObserver(svTrailMgr, this);
			deleteServerTrail(svTrailMgr);
			addNewServerTrail(svTrailMgr);

			// A node leaves the copy only after full discovery, or when it will never support
			// server trails.
			svTrailMgrDiscIt.remove();
		}

		if (tmpNodesToHandle.size() != 0)
			// these nodes have to be discovered again
			synchronized (trailNodesToHandle) {
				trailNodesToHandle.addAll(tmpNodesToHandle);
			}
	}

	/**
	 * Unlike discoverServerTrails, this path does not test svTrailMgr.isInited() here.
	 * addNewServerTrail returns early in that case.
	 */
	private void getServerTrails(INetElement ne) {
		if(db.on())
			db.println("getServerTrails for " + ne.getName());

		INodeModel nodeModel = ne.getNodeModel();
		if (! nodeModel.isInited()) {
			synchronized (trailNodesToHandle) {
				// we will retry for these next time
				if (! trailNodesToHandle.contains(ne))
					trailNodesToHandle.add(ne);
			}
			return;
		}

		if (! nodeModel.provides(Feature.SERVER_TRAIL) ) {
			if(db.on())
				db.println("getServerTrails: STrail not supported at node "
						+ nodeModel.getName());
			return;
		}

		IServerTrailsManager svTrailMgr = nodeModel.getServerTrailsManager();
		if (svTrailMgr == null)
			return;

		ModelIndirectObservable.instance().addObserver(svTrailMgr, this);

		// add the existing CTP(s)
		addNewServerTrail(svTrailMgr);
	}

	/**
	 * This only queues the node. The actual discovery happens on the next discoverServerTrails
	 * call.
	 */
	public void updateServerTrails(INetElement ne) {

		if(db.on())
			db.println("updateServerTrails for ne " + ne.getName());

		synchronized (trailNodesToHandle) {
			if (!trailNodesToHandle.contains(ne))
				trailNodesToHandle.add(ne);
		}
	}

	/**
	 * A DELETED event only logs and leaves the trail maps unchanged.
	 */
	private void handleServerTrailCtp(IServerTrailsManager svTrailMgr, Object o) {
		// perform discovery on ADD, only log DELETE,
		// and delete the server trails on CHANGE.

		if (o == ModelUpdateType.ADDED) {
			if(db.on())
				db.println("received ADDED event for ServerTrails");
			addNewServerTrail(svTrailMgr);
		}
		if (o == ModelUpdateType.DELETED) {
			if(db.on())
				db.println("received DELETED event for ServerTrails");
		}
		if (o == ModelUpdateType.CHANGED) {
			if(db.on())
				db.println("received CHANGED event for ServerTrails");
			deleteServerTrail(svTrailMgr);
		}
	}

	/**
	 * Server trail ends are paired by link id. The first end seen goes into svTrailPrimCTPs and
	 * the second into svTrailPeerCTPs, and the link is created when both are present. An unknown
	 * peer node is added to the network and queued for its own discovery.
	 */
	private void addNewServerTrail(IServerTrailsManager svTrailMgr) {

		INodeModel nodeModel = svTrailMgr.getNodeModel();
		INetElement ne; // host element to which the CTPs belong
		try {
			// A lookup exception and a null result both end the method with the same log line.
			ne = findNetElem(nodeModel);
		} catch (AbstractCmsIOException e) {

			db.println(" ERROR : NetElement is null");
			return;
		}
		if (ne == null) {
			db.println(" ERROR : NetElement is null");
			return;
		}
		if (svTrailMgr.isInited() == false) {
			db.println("addStrl:: SvMgr at is not initialized");
			return;
		}

		IServerTrailEnd[] serverTrails = svTrailMgr.getServerTrails();
		if (db.on()) {
			db.println("=================================================");
			db.println("Received " + serverTrails.length + " CTP objects on"
					+ ne.getName());
			db.println("=================================================");
		}

		for (int i = 0; i < serverTrails.length; i++) {
			INetElement peerNE; // the remote server for the ServerTrail

			IServerTrailEnd currTrailEnd = serverTrails[i];
			IServerTrailLinkId linkId = currTrailEnd.getServerTrailLinkId();
			String peerAddr = currTrailEnd.getPeerIpAddr();

			// sanity check on the peer address
			try {
				// One malformed peer address aborts the whole method, so the remaining ends in the
				// array are not handled in this call.
				InetUtil.parseDottedString(peerAddr) ;
			} catch (NumberFormatException e) {
				db.println("ERROR: Invalid PEER-IPAddress on SVTrail CTP");
				return;
			}

			peerNE = findNetElemByIp(peerAddr);
			if (peerNE == null) { /* SVDiscovery only */
				// add netelem for CTP->PeerIpAddr :
				// get the user and pwd from the current netelem
				try {
					if (db.on())
						db.println("SVDiscovery : Adding node " + peerAddr);

					// The new peer is logged in with the same user name and password as the node
					// that reported the trail.
					peerNE = addNetElement(peerAddr, nodeModel.getUserName(),
							nodeModel.getUserPassword());

					createTopology(peerNE);
					synchronized (trailNodesToHandle){
						if (! trailNodesToHandle.contains(peerNE) )
							trailNodesToHandle.add(peerNE);
					}
				} catch (UnknownHostException ue) {
					if (db.on())
						db.println("Unable to add node " + peerAddr + " Ex "
								+ ue);
				} catch (AbstractCmsIOException e) {
					if (db.on())
						db.println("Unable to add node " + peerAddr + " Ex "
								+ e);
				}
			}
			INetLink nl = findSvLink(linkId); // netlink for a given serverTrail ID
			IServerTrailEnd ctpPrim = findSvPrimCTP(linkId);
			IServerTrailEnd ctpPeer = findSvPeerCTP(linkId);

			// check the known ends are terminating on the same NetElement
			if ((ctpPrim != null) && (getCtpNe(ctpPrim, ne) == null)) {
				continue;
			}

			if ((ctpPeer != null) && (getCtpNe(ctpPeer, ne) == null)) {
				continue;
			}

			if (ctpPrim == null) { // first CTP found for a given svId

				if(db.on())
					db.println("DiscoverServerTrail: Found 1st CTP.");

				// The first end for an id becomes the primary. If a peer end was already stored,
				// the link is created immediately.
				putSvPrimCTP(currTrailEnd);

				if (ctpPeer != null) {
					createServerTrailLink(linkId);
				}
				// The peer node is queued so that the far end of the trail is also read.
				synchronized (trailNodesToHandle){
					if (! trailNodesToHandle.contains(peerNE) )
						trailNodesToHandle.add(peerNE);// to get on far end of link
				}
			} else {// already the primary CTP for given svId exists
				// The primary end reported again is ignored.
				if (ctpMatch(currTrailEnd, ctpPrim)) {
					if(db.on())
						db.println("DiscoverServerTrail: Found matching CTP in Primary list.");
					// do nothing
					continue;
				}

				// The second, different end becomes the peer and completes the pair.
				if (ctpPeer == null) { // found second CTP for the given svId
					if(db.on())
						db.println("DiscoverServerTrail: Found 2nd CTP. Creating link");

					putSvPeerCTP(currTrailEnd);
					createServerTrailLink(linkId);

				} else { // time to compare with the 2nd CTP found earlier

					// The peer end reported again calls createServerTrailLink whether or not nl
					// exists. nl only decides whether the error line is logged.
					if (ctpMatch(ctpPeer, currTrailEnd)) {
						if (nl == null) {
							if(db.on())
								db
								.println("ERROR: ServerTrail missing even after both CTPs have been discovered");
						}
						createServerTrailLink(linkId);
						continue;
					} else {
						// there are multiple CTPs
						if(db.on())
							db.println("ERROR: More than 2 CTPs with same svId");
						// A third end that matches neither stored end for the same id is dropped.
						continue;
					}
				}
			}
		}

	}


  // waits for the DELETED event of a NetElement
  private class NetElemObserver implements IObserver {
    boolean deleted = false;
    /**
     * Synchronized so that notifyAll() runs while holding this observer's monitor, the same
     * monitor that deleteNetElementAndBlock() waits on.
     */
    public synchronized void update(IObservable component, Object updateType) {
      if (updateType == ModelUpdateType.DELETED) {
        if (db.on()) {
          db.println("NetElemObserver.update: received DELETED event");
        }
        deleted = true;
        // wake up the blocked deletion
        notifyAll();
        if (db.on()) {
          db.println("NetElemObserver.update: called notifyAll");
        }
      }
    }
    protected boolean isDeleted() { return deleted; }
  }

  /**
   * remove svTrails from our list which are no longer present at the NE.
   */
  private void deleteServerTrail(IServerTrailsManager svMgr) {
    
    INodeModel nodeModel = svMgr.getNodeModel();
    INetElement netEl=null;
     try{
       netEl = findNetElem(nodeModel);
    }
    catch(sellatix.cms.model.AbstractCmsIOException e){
      db.println(" ERROR : NetElement is null" );
      return;
    }

    if (netEl == null) {
      db.println(" ERROR : NetElement is null" );
      return;
    }

    if (!(svMgr.isInited())) {
      db.println("dStrl:: svMgr is not initialized");
      return;
    }
    // check against the global list of trails.

    // get trails from NE
    IServerTrailEnd[] svTrails = svMgr.getServerTrails();

    if (db.on()) {
      db.println("=================================================");
      db.println("Currently " + svTrails.length + " CTP objects on" + netEl.getName());
      db.println("=================================================");
    }

    // Get the trails from Cms
    LinkedList currentTrails = new LinkedList();
    // build a list from the trails we have at CMS
    TreeMap trails = new TreeMap(new TrailIdComparator());
    // The prim and peer CTPs are copied under the lock, and the copy is iterated afterwards.
    // getCtpNe() may call invalidCTP(), which removes entries from both maps, so iterating the
    // maps directly here could fail.
    synchronized (masterTrailLock) {
      currentTrails.addAll(svTrailPrimCTPs.values());
      currentTrails.addAll(svTrailPeerCTPs.values());
    }

    // get the netEle instance for Trail end.
    for (Iterator iter = currentTrails.iterator(); iter.hasNext(); ) {
      IServerTrailEnd ctp = (IServerTrailEnd) iter.next();
      INetElement ctpNe = getCtpNe(ctp, netEl);
      // Only CTPs whose trail starts on this NE are kept. A CTP whose start NE cannot be resolved
      // is dropped from this comparison.
      if (ctpNe!= null && ctpNe.equals(netEl) ){
          trails.put(
                  new ServerTrailLinkId(
                          ctp.getServerTrailLinkId().getNodeId(),
                          ctp.getServerTrailLinkId().getUniqueId()),
                          ctp);
      }
    }

    if (db.on()) {
      db.println("=================================================");
      db.println("Previously " + trails.size() + " CTP objects on" +
                      netEl.getName());
      db.println("=================================================");
    }

    // Every trail the NE still reports is removed from the set. The remainder are trails known
    // here but gone from the NE; for example, 5 known and 3 reported leaves 2 to remove.
    for (int i = 0; i < svTrails.length; i++) {
      IServerTrailEnd ctp = svTrails[i];
      trails.remove(
        new ServerTrailLinkId(ctp.getServerTrailLinkId().getNodeId(),
                              ctp.getServerTrailLinkId().getUniqueId()));
    }

    if (db.on()) {
      db.println("=================================================");
      db.println("Update:: " + trails.size() + " CTP objects to be removed at" +
                      netEl.getName());
      db.println("=================================================");
    }

    // at this point the list has trails at cms which are not at NE.
    // we have to remove them.
    if (trails.size() < 1){
      if (db.on())
         db.println("No CTP removal needed at " + netEl.getName());
      return;
    }

    List ctpsToDelete = new LinkedList(trails.values());
    for (Iterator it = ctpsToDelete.iterator(); it.hasNext(); ) {
      IServerTrailEnd trailEnd = (IServerTrailEnd) it.next();
      IServerTrailLinkId sId = trailEnd.getServerTrailLinkId();
      if (sId == null) {
        if(db.on())db.println("Got a null svId for a CTP");
        continue;
      }
      // A failed link removal is only logged; the CTP entries below are still removed from the
      // prim and peer maps.
      try {
        if(db.on())db.println("Removing ctp with svId::Uid " + sId.getUniqueId());
        removeServerTrail(sId, false);
      }
      catch (ServerTrailException e) {
    	if(db.on())db.println("removeServerTrail: Update caught exception, e = \n" + e.getMessage());
      }
      // remove the entries from primList, peerList
      // chk if trailEnd is the primary or peer
      IServerTrailLinkId svPrimary = new ServerTrailLinkId(sId.getNodeId(), sId.getUniqueId());
      // The id is looked up in both maps because the same trail id can have a prim entry, a peer
      // entry or both. Each entry is removed only if its own start NE is this NE.
      IServerTrailEnd svTemp = findSvPeerCTP(svPrimary);
      if (svTemp != null) {
        INetElement ctpNe = getCtpNe(svTemp, netEl);
        if (ctpNe != null && ctpNe.equals(netEl)) {
          if(db.on())
         db.println("PeerList: Removing CTP with Uid " + svPrimary.getUniqueId());
            synchronized (masterTrailLock) {
              svTrailPeerCTPs.remove(svPrimary);
            }
        }
      }
      // next we remove it from primCTP table
      svTemp = findSvPrimCTP(svPrimary);
      if (svTemp != null) {
        INetElement ctpNe = getCtpNe(svTemp, netEl);
        if (ctpNe != null && ctpNe.equals(netEl)) {
          if(db.on())
          db.println("PrimaryList: Removing CTP with Uid " + svPrimary.getUniqueId());
            synchronized (masterTrailLock) {
              svTrailPrimCTPs.remove(svPrimary);
            }
        }
      }
    } // end for
  }


  /**
   * Currently does nothing.
   */
  private void handleCTPChange(IServerTrailsManager svMgr) {
  }

  /**
   * Returns the NE on which the CTP's trail starts, or null when the type is unknown or an LO
   * trail has no LoAdit. Any exception marks the CTP invalid and removes it as a side effect.
   */
  private INetElement getCtpNe(IServerTrailEnd ctp, INetElement ne) {
    try {
      if (ctp instanceof IHoServerTrailEnd) {
        IHoPathDefModel hopdm = ( (IHoServerTrailEnd) ctp).getTrailStart();
        INodeModel node = hopdm.getNodeModel();
        return findNetElem(node);
      }
      else {
        if (ctp instanceof ILoServerTrailEnd) {
          ILoServerTrailEnd tmpCtp = (ILoServerTrailEnd) ctp;
          ILoDefModel loDef = tmpCtp.getTrailStart();
          ILoAditModel loa = loDef.getLoAdit();
          if (loa == null) {
            return null;
        }
        INodeModel node = loa.getHo().getNodeModel();
          return findNetElem(node);
        }
        else {
          if(db.on())
        	  db.println(" Unknown CTP instance ");
          return null;
        }
      } // end else
    }
    catch (Exception e){
       db.println("getCtpNe: caught Exception => " +  e.getMessage() + "Returning null");
       invalidCTP(ctp, ne);
    return null;

    }
  }

  /**
   * remove invalid trail from primary and peer ctp lists,
   * remove trail also and mark the involved NEs to be handled.
   * @param ctp
   * @param ne
   */
  private void invalidCTP(IServerTrailEnd ctp, INetElement ne) {
    // NEs already in trailNodesToHandle are skipped, and new ones are gathered in a local list and
    // appended under that list's lock in one step. The contains() checks are not repeated under
    // the lock, so an NE can end up in the list twice.
    IServerTrailLinkId trailId = ctp.getServerTrailLinkId();
    LinkedList nesToHandle = new LinkedList();

    if (ne != null) {
      if (!trailNodesToHandle.contains(ne)) {
        nesToHandle.add(ne);
      }
    }

    INetElement netEl = findNetElem(trailId.getNodeId());
    if (netEl != null) {
      if (!trailNodesToHandle.contains(netEl)) {
        nesToHandle.add(netEl);
      }
    }

    INetElement ftcPriorNe = null;
    INetElement ftcPeerNe = null;

    ServerTrailLinkId svId = new ServerTrailLinkId(trailId.getNodeId(),
                                                   trailId.getUniqueId());
    IServerTrailEnd svTmp = findSvPrimCTP(svId);
    // mark it in the map to handle.
    if (svTmp != null) {
      // The NE at the far end, found by the CTP's peer IP, is also queued, so both ends of the
      // removed trail get handled.
      ftcPriorNe = findNetElemByIp(svTmp.getPeerIpAddr());
      if (ftcPriorNe != null) {

        if (!trailNodesToHandle.contains(ftcPriorNe)) {
          nesToHandle.add(ftcPriorNe);
        }
      }
      svTrailPrimCTPs.remove(svId);
    }

    // mark it in the map to handle.
    svTmp = findSvPeerCTP(svId);
    if (svTmp != null) {
      ftcPeerNe = findNetElemByIp(svTmp.getPeerIpAddr());

      if (ftcPeerNe != null) {
        if (!trailNodesToHandle.contains(ftcPeerNe)) {
          nesToHandle.add(ftcPeerNe);
        }
      }
      svTrailPeerCTPs.remove(svId);
    }

    try {
      removeServerTrail(svId, false);

    }
    catch (ServerTrailException e) {
        if(db.on())db.println("removeServerTrail: Caught exception at invalidCtp");
    }


    synchronized (trailNodesToHandle) {
      trailNodesToHandle.addAll(nesToHandle);
    }

  }

  /**
   * Compares two ctpEnds and returns true if they match
   */
  private boolean ctpMatch(IServerTrailEnd tEnd1, IServerTrailEnd tEnd2) {
    IServerTrailLinkId id1 = tEnd1.getServerTrailLinkId();
    IServerTrailLinkId id2 = tEnd2.getServerTrailLinkId();
    if ( (tEnd1 instanceof IHoServerTrailEnd) &&
        (tEnd2 instanceof IHoServerTrailEnd)) {
      IHoServerTrailEnd ho1 = (IHoServerTrailEnd) tEnd1;
      IHoServerTrailEnd ho2 = (IHoServerTrailEnd) tEnd2;

      IHoPathDefModel hoPath1 = ho1.getTrailStart();
      IHoPathDefModel hoPath2 = ho2.getTrailStart();
      INodeModel node1 = hoPath1.getNodeModel();
      INodeModel node2 = hoPath2.getNodeModel();

      // matching based on ne and not node
      // for multinets node ids can be different.
      if ( (id1.getNodeId() == id2.getNodeId()) &&
          (id1.getUniqueId() == id2.getUniqueId()) &&
          (findNetElem(node1).getNodeId() == findNetElem(node2).getNodeId())) {
        return true;
      }
      else {
        return false;
      }
    }
    else if ( (tEnd1 instanceof ILoServerTrailEnd) &&
             (tEnd2 instanceof ILoServerTrailEnd)) {
      ILoServerTrailEnd loEnd1 = (ILoServerTrailEnd) tEnd1;
      ILoServerTrailEnd loEnd2 = (ILoServerTrailEnd) tEnd2;

      ILoDefModel loDef1 = loEnd1.getTrailStart();
      ILoDefModel loDef2 = loEnd2.getTrailStart();

      INodeModel ho1 = loDef1.getLoAdit().getHo().getNodeModel();
      INodeModel ho2 = loDef2.getLoAdit().getHo().getNodeModel();

      if ( (id1.getNodeId() == id2.getNodeId()) &&
          (id1.getUniqueId() == id2.getUniqueId()) &&
          (findNetElem(ho1).getNodeId() == findNetElem(ho2).getNodeId())) {
        return true;
      }
      else {
        return false;
      }
    }
    else {
      return false;
    }
  }

  //=================================================================//

  public INetLink findSvLink(IServerTrailLinkId svId) {
    // The key is rebuilt as a ServerTrailLinkId so lookups work for any IServerTrailLinkId
    // implementation; the maps store only ServerTrailLinkId keys.
    IServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
                                                  svId.getUniqueId());
    INetLink link = (INetLink) svTrailLinks.get(id);
    return link;
  }

  /**
   * The primary list.
   *
   * @param svId IServerTrailLinkId
   * @return IServerTrailEnd
   */
  public IServerTrailEnd findSvPrimCTP(IServerTrailLinkId svId) {
    IServerTrailEnd ctp = null;
    synchronized (masterTrailLock) {
      ctp = (IServerTrailEnd)
            svTrailPrimCTPs.get(new ServerTrailLinkId(svId.getNodeId(),
                                                      svId.getUniqueId()));
    }
    return ctp;
  }

  /**
   * The peer list.
   *
   * @param svId IServerTrailLinkId
   * @return IServerTrailEnd
   */
  public IServerTrailEnd findSvPeerCTP(IServerTrailLinkId svId) {
    IServerTrailEnd ctp = null;
    synchronized (masterTrailLock) {
      ctp = (IServerTrailEnd)
            svTrailPeerCTPs.get(new ServerTrailLinkId(svId.getNodeId(),
                                                      svId.getUniqueId()));
    }
    return ctp;
  }

  private boolean putSvPrimCTP(IServerTrailEnd ctp) {
    IServerTrailLinkId svId = null;
    // The lookup and the put run under one lock, so concurrent callers cannot both insert the same
    // id. findSvPrimCTP() takes masterTrailLock again, which is allowed because Java monitors are
    // reentrant. An existing entry is kept and false is returned.
    synchronized (masterTrailLock) {
      svId = ctp.getServerTrailLinkId();
      IServerTrailEnd tmpCTP = findSvPrimCTP(svId);
      if (tmpCTP == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailPrimCTPs.put(id, ctp);
        return true;
      }
    }
    return false;
  }

  private boolean putSvPeerCTP(IServerTrailEnd ctp) {
    IServerTrailLinkId svId = null;
    synchronized (masterTrailLock) {
      svId = ctp.getServerTrailLinkId();
      IServerTrailEnd tmpCTP = findSvPeerCTP(svId);
      if (tmpCTP == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailPeerCTPs.put(id, ctp);
        return true;
      }
    }
    return false;
  }

  private boolean putSvLink(INetLink link) {
    IServerTrailLinkId svId = null;
    synchronized (masterTrailLock) {
      svId = ( (ServerTrailLink) link).getPrefs().getTrailId();
      INetLink tmpLink = findSvLink(svId);
      if (tmpLink == null) {
        ServerTrailLinkId id = new ServerTrailLinkId(svId.getNodeId(),
            svId.getUniqueId());
        svTrailLinks.put(id, link);
        return true;
      }
    }
    return false;
  }

  //==========================================================================//

  public INetElement findNetElemByIp(String ip) {
    if(db.on())
    db.println("findNetElemByIp: looking for NE with ip " + ip);
    return (INetElement) netElemsByIp.get(ip);
  }

  protected void updateIPAddress(NetElement ne, String previousIpAddress) {

    // The IP map is re-keyed only when the new host name is not already a key; otherwise the old
    // entry stays.
    if (!netElemsByIp.containsKey(ne.getHostName())) {
      if(db.on())
      db.println(new StringBuffer().append("updateIPAddress: IP address of NE has changed from ").
                 append(previousIpAddress).
                 append(" to ").
                 append(ne.getHostName()).
                 toString());
      netElemsByIp.remove(previousIpAddress);
      addNetElementToIPMap(ne.getHostName(), ne);
    }
  }
  
  protected void updateSecureIPAddress(NetElement ne, String previousIpAddress) {

	    // The new address is added before the old one is removed.
	    if (!netElemsByIp.containsKey(ne.getSecureIPAddress())) {
	      if(db.on())
	      db.println(new StringBuffer().append("updateSecureIPAddress: IP address of NE has changed from ").
	                 append(previousIpAddress).
	                 append(" to ").
	                 append(ne.getSecureIPAddress()).
	                 toString());
	      addNetElementToIPMap(ne.getSecureIPAddress(), ne);
	      netElemsByIp.remove(previousIpAddress);
	      
	    }
	  }

  protected void updateNodeId(NetElement ne) {
    if (ne == null) {
      if(db.on())
      db.println("NE is null in updateNodeId .. returning");
      return;
    }

    if(db.on())
    db.println("updateNodeId: Node ID of NE has changed from " +
                    ne.getOldNodeId() + " to " + ne.getNodeId());

    // The NE is put under its new node id only if an entry existed under the old id.
    if (netElems.remove(new Integer(ne.getOldNodeId())) != null) {
      netElems.put(new Integer(ne.getNodeId()), ne);
    }
    else {
      if(db.on)
      db.println("ERROR !! In updateNodeId , netElement " + ne +
                      " is not in the network !!!");
    }
  }

  ////////////////////////////////////////////////////////////////////

  // NE creation on the fly

  public synchronized INetElement addNetElement(String nodeName,
					 String userName,
                                         String passwd)
    throws UnknownHostException {

	if(db.on())
    db.println("addNetElement: adding NE " + nodeName + " to " + "network");

    // The flag is static, so it is shared by all Network instances. The finally block resets it
    // even when name resolution or creation throws.
    addNetEleCompleted = false;
	try {
      // Get IP address for NE
      String nodeIpAddr = (InetAddress.getByName(nodeName)).getHostAddress();

      // if limited NE access is defined, add this NE to the list
      if (limitedNodes != null) {
        // The address is added to limitedNodes before the duplicate check, so it is added even
        // when an existing NE is returned.
        limitedNodes.add(nodeIpAddr);
        if(db.on())
        db.println("addNetElement: added NE " + nodeIpAddr + " to limitedNodes list");
      }

      INetElement existingNE = null;
      // make sure NE is not already in the network
      if ( (existingNE = findNetElemByIp(nodeIpAddr)) != null) {
        if(db.on())
        db.println("addNetElement: found existing NE using IP");
        // For an NE that already exists, only its stored user name and password are replaced; no
        // second NE is created.
        INodeModel nm = existingNE.getNodeModel();
        ( (NodeModel) nm).setUserName(userName);
        ( (NodeModel) nm).setUserPassword(passwd);
        return existingNE;
      }
      else {
        if(db.on())
        db.println("addNetElement: NE is unique based on IP");
      }

      // NE is unique; add to the network
      NodeModel nodeModel = new NodeModel(nodeIpAddr, 0, userName,
                                           passwd, getDefaultName());
      INetElement ne = new NetElement(nodeModel, getDefaultTopo(), 0);

      INetElement nel = addNetElement(ne);

      NetElement nel2 = (NetElement)nel;
      getNetElementCreationNotifier().changed(nel2);

      return nel;
    }
    finally {

       addNetEleCompleted = true;
                                      }

  }


  public boolean isAddingNetEleCompleted(){
	  return addNetEleCompleted;
  }

  public void deleteNetElement(INetElement ne) throws NetElementDeletionException {
	if (!canDeleteNetElement(ne)) {
      throw new NetElementDeletionException(
          "Network Element " + ne.getName() + " cannot " +
          "be deleted");
    }
    if(db.on) db.println("Calling ne.destroy from deleteNetElement");
    ne.destroy();
  }

   public boolean canDeleteNetElement(INetElement ne) {
	  if(db.on) db.println("Entering canDeleteNetElement");
	  // The checks run under this Network's monitor, but deleteNetElement() calls destroy() after
	  // the monitor is released.
	  synchronized (this) {

	      if (ne == null) {
	        if(db.on())
	        db.println("deleteNetElement: ne = null");
	        return false;
	      }
	      if (getNetElem(ne) == null) {
	        if(db.on())
	        db.println("deleteNetElement: NE " + ne.getName() + " is unknown");
	        return false;
	      }

	      List linksWithNetElem = findAllNetLinksWithNetElem(ne);

	      // An NE with any link attached is never deleted.
	      if (linksWithNetElem.size() != 0) {
	    	if(db.on)db.println("Cannot delete NetElement because there are links " +linksWithNetElem.size());
	        return false;
	      }
	    }
	  if(db.on) db.println("Returning true from canDeleteNetElement");
	  return true;
  }

  /**
   * delete the NE.
   * Will not delete the NE in case there are links
   * connected to the NE.
   * Blocks until the NE reports that it has been deleted.
   *
   * @param ne
   * @throws NetElementDeletionException
   */
  public void deleteNetElementAndBlock(INetElement ne) throws
      NetElementDeletionException,
      AbstractCmsIOException {

    if (ne == null) {
      if(db.on())
      db.println("blockedDeleteNetElement: ne = null");
      return;
    }
    if (getNetElem(ne) == null) {
      if(db.on())
      db.println("blockedDeleteNetElement: NE " + ne.getName() + " is unknown");
      return;
    }

if(db.on())
    db.println("blockedDeleteNetElement: deleting NE "  + ne.getName());

    List linksWithNetElem = findAllNetLinksWithNetElem(ne);


    if (linksWithNetElem.size() != 0) {
      throw new NetElementDeletionException(
          "Network Element " + ne.getName() + " cannot " +
          "be deleted because it is " + "connected to other " +
          "Network Element(s)");
    }

    // The observer is registered before destroy() is called, so a DELETED event fired during or
    // right after destroy() still reaches it.
    NetElemObserver observer = new NetElemObserver();
    ( (NetElement) ne).addObserver(observer);

    try {
      ne.destroy();
    } catch (AbstractCmsIOException e) {
      ( (NetElement) ne).deleteObserver(observer);
      observer = null;
      db.println("deleteNetElementAndBlock: unable to delete NE due to exception => " + e);
      throw e;
    }

    // An interrupt is logged and the wait is retried, so this method returns only after the
    // DELETED event has been received.
    while (true) {
      try {
        // The flag is tested while holding the observer's monitor, the same monitor update() takes
        // to set it, so a DELETED event that arrives between destroy() and this check is seen here
        // rather than lost before wait() starts.
        synchronized (observer) {
          if (!observer.isDeleted()) {
        	if(db.on())  db.println("deleteNetElementAndBlock: waiting for deleted event");
            observer.wait();
        	if(db.on())  db.println("deleteNetElementAndBlock: finished waiting");

          }
          break;
        }
      } catch (InterruptedException e) {
    	if(db.on())  db.println("deleteNetElementAndBlock: caught " + e);
      }
    }
    ( (NetElement) ne).deleteObserver(observer);
    observer = null;
    return;
  }

//~--- methods ------------------------------------------------------------

    /**
     * deletes a NetElement and all connected NetLinks from the internal representation
     */
    public void deleteNetElementAndConnectedNetLinks(INetElement ne){

        List netLinksToDelete;
        Iterator netLinksToDeleteIter;

        // The connected links are collected before the element is destroyed, so the loop below
        // works from a list taken while the element was still whole.
        netLinksToDelete = findAllNetLinksWithNetElem(ne);

        netLinksToDeleteIter = netLinksToDelete.iterator();

        // destroy the NetElement

        if(db.on())
           db.println("deleteNetElementAndConnectedNetLinks: deleting NE " + ne.getHostName());

        ne.destroy();

        // destroy all connected NetLinks

        while(netLinksToDeleteIter.hasNext()){

            INetLink link = (INetLink) netLinksToDeleteIter.next();

            if(db.on())
               db.println("deleteNetElementAndConnectedNetLinks: deleting NL " + link.prettyString());

            link.dispose();

            INetLink reverseLink = findReverseLink(link);
            if (reverseLink != null) {
                reverseLink.dispose();
               if(db.on())
                    db.println("deleteNetElementAndConnectedNetLinks: deleting NL " + reverseLink.prettyString());
            }
        }
    }


    public synchronized ITopology createTopology(INetElement ne) {

        NetElement internalNetElem;
        Topology topo;

        topo = null;

        if(ne == null){

            if(db.on())
               db.println("createTopology: ne is null");

            return(null);
        }

        if(db.on())
           db.println("createTopology: called for NE " + ne.getHostName());

        // first check to see if it is in one of our internal lists to get the
        // internal representation

        if((internalNetElem = (NetElement) findNetElem(ne)) != null){

            // now that we have an internal representation, create the new
            // topology
           if(db.on())
                db.println("createTopology: found NE " + internalNetElem.getHostName() + " in inited list");

            // A non-zero topoId means the element already belongs to a topology. That topology is
            // returned and no second one is made.
            if(internalNetElem.getTopoId() != 0){

               if(db.on())
                    db.println("createTopology: NE already assigned to topo " + internalNetElem.getTopoId() + ", returning existing" + " topo");

                return(internalNetElem.getTopology());
            }

            topo = createNewTopology(internalNetElem,false);

            // createNewTopology returns null when the Topology constructor throws
            // InvalidTopoOperation. Listeners are notified only for topologies that were really
            // created.
            if(topo != null)
                getTopologyCreationNotifier().changed(topo);

            return(topo);

        } else {

            if((internalNetElem = (NetElement) getNetElem(ne.getHostName())) != null){

            // now that we have an internal representation, create the new topology
               if(db.on())
                    db.println("createTopology: found NE " + internalNetElem.getHostName() + " in waitQ");

                if(internalNetElem.getTopoId() != 0){

                   if(db.on())
                        db.println("createTopology: NE already assigned to topo " + internalNetElem.getTopoId() + ", returning existing topo");

                    return(internalNetElem.getTopology());
                }

                // The host has no node ID yet, so the topology is created empty, with ID
                // allocation exactly as for a real host. The host is tied to it and parked in
                // topoNEs until a valid node ID arrives.
                topo = createNewTopology(null,false);

                // createNewTopology(null, ...) always builds a Topology, so no null check is
                // needed here, unlike the branch above.
                getTopologyCreationNotifier().changed(topo);

                internalNetElem.setTopology(topo,topo.getTopoId());

                topoNEs.add(internalNetElem);

                return(topo);
            }
        }

        if(db.on())
           db.println("createTopology: NE " + ne.getHostName() + " is unknown, returning null Topology");

        return(topo);
    }

    /** Creates topologies for the given hosts one at a time, pausing between
     * attempts and skipping hosts already covered by a new topology.
     */
     public void createTopology(LinkedList unitializedTopoHosts) {
         INetElement element;
         ITopology newTopo;
         
         // This consumes the caller's list: entries are removed as they are tried, and the list is
         // empty on return.
         while (!unitializedTopoHosts.isEmpty()) {
             element = (INetElement) unitializedTopoHosts.removeFirst();
             newTopo = null;
             if(element instanceof NetElement){
                 if(db.on())
                     db.println("createTopology: trying NE " + element.getHostName());
                 newTopo = createTopology(element);
                 
                 if(db.on())
                     db.println("createTopology: sleeping for 30 sec");
                try {
                     // The pause is 30000 ms = 30 s after every NetElement attempted, whether or
                     // not a topology was created. This method is not synchronized, so the Network
                     // lock is free during the sleep. Entries that are not NetElements are dropped
                     // with no pause.
                     Thread.sleep(30000);
                } catch(InterruptedException ex){
                    if(db.on())
                          db.println("createTopology: caught interruptedException");
               }
             } 

             // Hosts already covered by the new topology are removed so they do not get topologies
             // of their own.
             if(newTopo != null)
                 unitializedTopoHosts.removeAll(newTopo.getTopoElems());
             
         }
     }
	
    protected Topology createNewTopology(NetElement ne,boolean dynamicDiscEnabled) {

        Topology newTopo;

        newTopo = null;

        if(ne != null){

            try {

                newTopo = new Topology(this,ne,nextTopoId);

            } catch (InvalidTopoOperation e){

                db.println("createNewTopology: caught unexpected exception => " + e.getMessage());

                NetworkDebug.printStackTrace(e);
                return(newTopo);
            }

        } else {

            newTopo = new Topology(this,nextTopoId,dynamicDiscEnabled);

        }

       if(db.on())
            db.println("createNewTopology: created new Topology " + nextTopoId);

        // The topology is registered under the current ID before the counter advances. A failed
        // construction returns earlier, so its ID is reused by the next call. The counter starts
        // at 1, so ID 0 is never handed out here.
        topologies.put(new Integer(nextTopoId),newTopo);

        nextTopoId++;

        return(newTopo);
    }


    public void deleteTopology(INetElement ne) {

        ITopology topo = ne.getTopology();

        ((Topology) topo).destroy(true);

    }


    public void deleteTopology(ITopology topo) {

        ((Topology) topo).destroy(true);

    }

    /**
     * This method performs all necessary operations to add a network element to
     * the proper internal data structures
     */
    private INetElement addNetElement(INetElement netElem){

        INetElement tempNetElem;
        String ipAddr;
        String key;

        tempNetElem = null;

        ipAddr = netElem.getHostName();
        key = netElem.getHostName();

        // first test for valid NodeId

        if(netElem.getNodeId() != -1 && netElem.getNodeId() != 0){

            // add to inited list

           if(db.on())
                db.println("addNetElement: for " + Integer.toHexString(netElem.getNodeId()) + "/" + ipAddr);

            // putNetElement may return a different, already-known element and destroy this one.
            // Callers must use the returned element.
            tempNetElem = putNetElement(netElem);

            // this network element is now in the inited list

        } else {

            // nodeId is 0 or -1; try to look up by host name

            if((tempNetElem = (NetElement) waitQ.get(key)) != null){

                // this network element is already in waitQ; nothing to do

               if(db.on())
                    db.println("addNetElement: " + key + " found in waitQ");

            } else {

                // not yet known; put it in the waitQ

                waitQ.put(key,netElem);

                // IP entries are added only when absent, so the first element seen for an address
                // keeps it.
                if(!netElemsByIp.containsKey(ipAddr)) {
                    addNetElementToIPMap(ipAddr, netElem);
                   if(db.on())
                        db.println("addNetElement: added NE with IP " + netElem.getHostName() + " to netElemsByIp map");
                }
                    
                // Also add by secure IP address if it is known
                
                if(netElem.hasSecureIPAddress()) {
                    ipAddr = netElem.getSecureIPAddress();
                        
                    if(!netElemsByIp.containsKey(ipAddr)) {
                        addNetElementToIPMap(ipAddr, netElem);
                       if(db.on())
                            db.println("addNetElement: added NE with secure IP" + netElem.getSecureIPAddress() + " to " + "netElemsByIp map");
                    }
                }                    

                // now, register as an observer of this network element

                ((NetElement) netElem).addObserver(this);

                // test to see if our discovery completed between our test and adding
                // ourselves as an observer

                if(netElem.getNodeId() != -1 && netElem.getNodeId() != 0){

                   if(db.on())
                        db.println("addNetElement: NE " + key + " now has" + " valid Node ID, adding to inited map");

                    waitQ.remove(key);

                    ((NetElement) netElem).deleteObserver(this);

                    tempNetElem = putNetElement(netElem);

                    // the NetElement is now in the inited list

                } else {

                    // still waiting for a valid Node ID; the NE stays in waitQ

                   if(db.on())
                        db.println("addNetElement: " + key + " added to waitQ");

                    // The element stays in waitQ and this Network stays registered as its
                    // observer. update() finishes the move once a valid node ID is reported.
                    tempNetElem = netElem;

                }
            }
        }

        return(tempNetElem);
    }

    /** creates a new INetElement object (NetElement), and then adds it netElems if
     * a unique NodeId and ip address were passed in.
     */
     protected synchronized INetElement addNetElement(String hostName,
                                                      int nodeId,
                                                      Topology topo,
                                                      boolean staticDiscovery,
                                                      int dynamicDiscoveryDepth)
     throws AbstractCmsIOException {

         INetElement tempNetElem;

         tempNetElem = null;


         if(db.on())
            db.println("addNetElement: Topo " +  topo.getTopoId() + " is " + "attempting to add NE " + hostName);

         // Filtering applies only to dynamically discovered hosts. Statically discovered ones are
         // always accepted.
         if (!staticDiscovery && filterNode(hostName)) {

             if(db.on())
                  db.println("addNetElement: dynamically discovered NE ignored");

             return(null);

         }

         // The lookup order is: node ID in the inited map, then host name in waitQ, then any
         // address in netElemsByIp. A new element is created only when all three miss.
         if ((tempNetElem = (NetElement) findNetElem(nodeId)) != null) {
             
             // if IP address is different, change the stored ip address
             // to the new address in the internal map and the INetElement
             if (!tempNetElem.getHostName().equals(hostName)){
                 String oldIP = tempNetElem.getHostName();
                 try{
                     ((NetElement) tempNetElem).setHostName(hostName);
                 }catch (UnknownHostException e){
                     if(db.on())
                         db.println("addNetElement: caught unexpected exception, e = "+e);
                 }
                   
                 if(db.on()){
                     db.println("addNetElement: oldIP = "+oldIP+
                         ", ne.getHostName() = "+tempNetElem.getHostName()+
                         ", ne.hasSecureIPAddress() = "+tempNetElem.hasSecureIPAddress()+
                         ", ne.getSecureIPAddress() = "+tempNetElem.getSecureIPAddress());
                 } 
                   
                 // If the old host name was the secure address, the public address is added as a
                 // new key. This put overwrites any existing entry for that address, and the
                 // secure-address entry is left in place.
                 if (tempNetElem.hasSecureIPAddress() && tempNetElem.getSecureIPAddress().equals(oldIP)){
                     // We had been using the secure IP address
                     // We need to change to use the public IP address
                     if(db.on())
                         db.println("addNetElement: changing IP address from secure to public");
                     addNetElementToIPMap(tempNetElem.getHostName(), tempNetElem);                 
                 }else{
                     if(db.on())
                         db.println("addNetElement: IP address has changed");
                     updateIPAddress((NetElement) tempNetElem, oldIP);
                 }
                 
             }
 
             if(db.on())
                 db.println("addNetElement: returning NE in inited list");
             return(tempNetElem);

         } else {
             
             // try to look up by IP address
             if ((tempNetElem = (INetElement) waitQ.remove(hostName)) != null) {
                
                    // With a valid nodeId, the addNetElement call below puts the element in the
                    // inited map. A nodeId of 0 or -1 would queue it in waitQ again.
                    tempNetElem.setNodeId(nodeId);
                    // now, stop observing this network element and add it to inited list
              
                    tempNetElem.deleteObserver(this);
  
                    // A host queued by createTopology got an empty topology while it had no node
                    // ID. Now that it has one, that topology is initialized with it, and it is
                    // removed from topoNEs so the initialization runs only once.
                    if (topoNEs.remove(tempNetElem)) {
                        if(db.on())db.println("addNetElement: NE " + tempNetElem.getHostName() + " is a topo host, initing topo " + tempNetElem.getTopoId());
                        tempNetElem.getTopology().initialize((NetElement) tempNetElem);
                   }
                   addNetElement(tempNetElem);

                    if(db.on())
                         db.println("addNetElement: returning NE found in waitQ");
                
                 return(tempNetElem);
                 
             } else {
             
	            // need to check ip address first to make sure it is not already there
	             if ((tempNetElem = findNetElemByIp(hostName)) != null) {
		     
	                 if(db.on())
	                     db.println("addNetElement: WARNING returning NE found in netElemsByIP map");
	                 return(tempNetElem);
	             }
                
                 if(db.on())
                     db.println("addNetElement: NE " + hostName + " is unique");
		
		     // The new element's node model takes its credentials from the current user of the
		     // network model.
		     User user = NetworkModel.instance().getUser();
		
		     // Create an empty NodeModel
		
		     NodeModel nodeModel = new NodeModel(hostName, nodeId,
				   user.getName(), user.getPassword(), getDefaultName());
		
		     // Create a new NetElement
		
		     tempNetElem = new NetElement(nodeModel, topo, topo.getTopoId());
	
		     // add this NE to the network topology        
		
		     tempNetElem = addNetElement(tempNetElem);
		
		     // alert the others that we have a new NetElement
		
		     getNetElementCreationNotifier().changed(tempNetElem);
             }
         }
         return tempNetElem;
    }


    /**
     * A null limitedNodes means no filtering. Otherwise any name not in the list is filtered: with
     * limitedNodes = ["a"], "b" returns true and "a" returns false.
     */
    public boolean filterNode(String nodeName){

        if(limitedNodes == null)
            return(false);

        if(!limitedNodes.contains(nodeName))
            return(true);

        return(false);
    }

    /** This method is called when an observed NetElement or server trails
     * manager fires an update event.
     */
    public synchronized void update(IObservable o, Object obj) {

        NetElement ne;

      if(o instanceof NetElement){

         ne = (NetElement) o;

         // On DELETED the element is removed and no longer observed, and the rest of the method is
         // skipped.
         if(obj == ModelUpdateType.DELETED){

            if(db.on())
               db.println("update: received DELETED event for NE " + ne.getHostName());

            delete(ne);

            ne.deleteObserver(this);

            return;

         } else {

            if(db.on())
               db.println("update: event for NE " + ne.getHostName());

            if(db.on())
               db.dumpWaitQ();

            // An event with no usable node ID returns before deleteObserver at the end, so the
            // element keeps reporting until its ID arrives.
            if(ne.getNodeId() == 0 || ne.getNodeId() == -1){
               if(db.on())
                  db.println("update: NE still has invalid Node ID, ignoring update event");
               return;
            }
         }

         if (waitQ.remove(ne.getHostName()) != null) {

            if(db.on())
               db.println("update: NE found in waitQ");

            //
            // if we get here, our nodeId test succeeded; add this NE to Network
            //
            int nodeId = ne.getNodeId();

            if(db.on())
                db.println("update: NE nodeId = " + nodeId);

            // stop observing this network element

            (ne).deleteObserver(this);

            if(db.on())
                db.println("update: removed Network from NE " + ne.getHostName() + " observer list");

            addNetElement((INetElement) ne);

        // if NE has not yet been "allocated" to a topology, add it to the
        // unallocated topo (0), subtopology

            if(ne.getTopoId() == 0){

                try {

                    Topology topo = (Topology) topologies.get(new Integer(0));

                    if(topo != null)
                        topo.addNetElement(ne);

                } catch (InvalidTopoOperation e){

                   if(db.on())
                        db.println("update: " + e);
                }

            } else {

                // This is the update-event path for hosts queued by createTopology. It mirrors the
                // waitQ branch of addNetElement(String, ...), and removing the host from topoNEs
                // keeps the topology from being initialized twice.
                if(topoNEs.remove(ne)){
                   if(db.on())
                        db.println("update: NE " + ne.getName() + " is a topo host, init topo");
                    ne.getTopology().initialize(ne);
                }
            }
        }

        // at this point all work done for the NE, so flush the observer from it

        (ne).deleteObserver(this);
      }

      //
      //  handle server trails CTPs
      //

      if(o instanceof IServerTrailsManager)
         handleServerTrailCtp((IServerTrailsManager) o, obj);
    }

//~--- get methods --------------------------------------------------------

    /**
     * Returns the NetElement with the given Node ID. This method will return
     * null if no NetElement matches the given Node ID
     *
     * @return INetElement
     */


    public INetElement getNetElem(int nodeId) {
        return(findNetElem(nodeId));
    }


    public INetElement getNetElem(INetElement ne){
        // The element's own host name is used both as the waitQ key and as the fallback address.
        return(getNetElem(ne,ne.getHostName()));
    }


    /**
     * This searches only waitQ, not the inited map or netElemsByIp. A null address returns null.
     */
    private INetElement getNetElem(String ipAddress){
        INetElement tempNE;

        if(ipAddress != null){

           if(db.on())
                db.println("getNetElem: looking for NE with IP " + ipAddress);

            if((tempNE = (INetElement) waitQ.get(ipAddress)) != null){
               if(db.on())
                    db.println("getNetElem: NE found in waitQ");
                return(tempNE);
            }
        }

       if(db.on())
            db.println("getNetElem: NE not found in waitQ");

        return(null);
    }

    public INetElement getNetElem(INetElement ne, String ipAddress){

        INetElement tempNE;

        // we maintain a set of NetElements in one of two maps

        tempNE = null;

        // Without an element or a node model, only the given address is looked up in waitQ.
        if(ne == null || ne.getNodeModel() == null)
            return(getNetElem(ipAddress));

       if(db.on())
            db.println("getNetElem: looking for NE " + ne.getHostName());

        // Search order: node ID in the inited map, then the element's host name in waitQ, then the
        // given address in waitQ.
        if((tempNE = findNetElem(ne.getNodeId())) != null){
           if(db.on())
                db.println("getNetElem: NE found in initialized list");
            return(tempNE);
        }

        if((tempNE = getNetElem(ne.getHostName())) != null){
           if(db.on())
                db.println("getNetElem: NE found in waitQ");
            return(tempNE);
        }

        if((tempNE = getNetElem(ipAddress)) != null){
           if(db.on())
                db.println("getNetElem: NE with IP " + ipAddress + " found in waitQ");
            return(tempNE);
        }

       if(db.on())
            db.println("getNetElem: returning NULL NE");

        return(null);
    }
    
    /**
     * This method is used to print out the network on the CLI
     */
    public void prettyPrint(SDebug db) {


        int                     count;
        Iterator                iter;
        INetLink                link;

        count   = 0;

        db.println("Active => " + this.active );

        // print out all NetElements on the network

        synchronized (this.netElems) {
            iter = this.netElems.values().iterator();

            db.println("Network Element(s) :");

            for(; iter.hasNext();) {
                INetElement netElem = (INetElement)iter.next();

                db.println("  NE #" + ++count + " : " + netElem.prettyString()
                             + " => " + netElem.getHostName());
            }
        }

        count = 0;

        db.println("Network Link(s) :");

        // print out all NetLinks on the network


        synchronized(allNetLinks){

            for(iter = allNetLinks.values().iterator(); iter.hasNext();){

                link = (INetLink) iter.next();

                db.print(
                "  Link #" + ++count + " : ");
                db.println(link.prettyStringDetail());
            }
        }

        // print out all topologies and their NetElements and NetLinks


        db.println("");
        db.println("Next Topo ID = " + nextTopoId);
        db.println("");
        db.println("Printing Topology Aggregation:");


        for(iter = getTopologies().iterator(); iter.hasNext();){

            Topology t = (Topology) iter.next();
            Iterator neIter;

            // Topology 0 is the unallocated group and has no topology hosts to list.
            if(t.getTopoId() == 0)
                db.println("  Topology Id = " + t.getTopoId() + "    TopoAgent(s) : None ");
            else {
                db.println("  Topology Id = " + t.getTopoId());
                db.println("    TopoAgent(s): ");

                for(neIter = t.getCurrentTopoHosts().iterator(); neIter.hasNext();){

                    NetElement ne = (NetElement) neIter.next();

                    db.println("      " + ne.prettyString());
                }
            }

            // print out all NetElements of this topology

            count = 0;

            db.println("    Network Element(s) :");

            Collection temp = t.getTopoElems();

            for(neIter = temp.iterator(); neIter.hasNext();) {
                INetElement netElem = (INetElement)neIter.next();

                db.println("      NE #" + ++count + " : "
                                         + netElem.prettyString());
            }

            // print out all NetLinks of this topology

            count = 0;

            db.println("    Network Link(s) :");

            for(neIter = t.getTopoLinks().iterator(); neIter.hasNext();) {
                INetLink linky = (INetLink)neIter.next();

                db.print(
                     "      Link #" + ++count + " : ");
                db.println(linky.prettyString());
            }
            db.println("");

        }

        db.println("");
    }


    /**
     * Static method to print out a path (List of PathSegments)
     */
    public static void prettyPrint(SDebug db, List path) {

        // Nothing is printed unless debugging is on.
        if(!db.on)
            return;

        Iterator   listIter;
        Iterator   pathIter;
        PathSegment seg;
        int        count;

        count       = 0;

        for(listIter = path.iterator(); listIter.hasNext();) {

            seg         = (PathSegment)listIter.next();

            pathIter    = seg.getPrimary().iterator();

            db.println("Path Segment #" + ++count + (seg.isProtected()?"(":"(un")+"protected)");

            db.println("Printing the Primary Path:");

            while(pathIter.hasNext()) {
                INetLink link = (INetLink)pathIter.next();

                db.println(link.prettyString());
            }

            // A segment with an empty alternate path prints only its primary path.
            if(seg.getAlternate().size() == 0)
                continue;

            pathIter = seg.getAlternate().iterator();

            db.println("Printing the Alternate Path:");

            while(pathIter.hasNext()) {
                INetLink link = (INetLink)pathIter.next();

                db.println(link.prettyString());
            }
        }
    }

//~--- methods ------------------------------------------------------------

    /**
     * This private method adds the NetElement to the map of NetElements by
     * Node ID.
     *
     * @param netElem
     *
     * @return INetElement
     */
    private INetElement putNetElement(INetElement netElem){

        INetElement statusNetElem;

        statusNetElem = null;

        synchronized(netElems){

            // An element is added only if no match exists. Its node ID becomes the key, and its
            // addresses are indexed first-come.
            if ((statusNetElem = findNetElem(netElem)) == null) {

                netElems.put(new Integer(netElem.getNodeId()), netElem);

                if(!netElemsByIp.containsKey(netElem.getHostName())) {
                    addNetElementToIPMap(netElem.getHostName(), netElem);
                   if(db.on())
                        db.println("putNetElement: added NE with IP " + netElem.getHostName() + " to netElemsByIp map");
                }
                    
                // Also add by secure IP address if it is known
                
                if(netElem.hasSecureIPAddress()) {
                    if(!netElemsByIp.containsKey(netElem.getSecureIPAddress())) {
                        addNetElementToIPMap(netElem.getSecureIPAddress(), netElem);
                       if(db.on())
                            db.println("putNetElement: added NE with secure IP " + netElem.getSecureIPAddress() + " to netElemsByIp map");
                    }
                }                    
  
                if(db.on())
                    db.println("putNetElement: NE " + netElem.getHostName() + " added to NE list, list size = " + netElemsByIp.size() );

                // Server trails are requested only for elements newly added to the map.
                getServerTrails(netElem);
            }
        }

        // There are three outcomes. If there was no match, the argument is returned. If the same
        // object was already present, it is returned unchanged. If a different object matched, the
        // new one is destroyed and the existing one is returned.
        if(statusNetElem == null)
           return netElem;
        else
           if(statusNetElem == netElem){
               if(db.on())
                   db.println("putNetElement: NE " + netElem.getHostName() + " already in list, returning existing NE, list size = " + netElems.size());
               return statusNetElem;
           }else{
               // situation of duplicate NEs
               if(db.on()) {
                db.println("putNetElement: Duplicate NEs detected => ");
                db.println("putNetElement:    Existing NE => ");
                db.println("putNetElement:        Public IP => " + statusNetElem.getHostName());
                db.println("putNetElement:        Secure IP => " + statusNetElem.getSecureIPAddress());               
                db.println("putNetElement:    New NE => ");
                db.println("putNetElement:        Public IP => " + netElem.getHostName());
                db.println("putNetElement:        Secure IP => " + netElem.getSecureIPAddress());               
               }
               // destroy netElem, and return statusNetElem
               netElem.destroy();
               return statusNetElem;
           }
   }

   /**
     * This private method adds the NetElement to the map of NetElements by IP Address
     */
    private void addNetElementToIPMap(String IpAddress, INetElement netElem){
        // The host name "unknown" is never indexed by address. For other addresses this put
        // replaces any earlier entry, so callers that need first-wins check containsKey first.
        if(!IpAddress.equals("unknown")) {
            netElemsByIp.put(IpAddress, netElem);
           if(db.on())
                db.println("addNetElementToIPMap: added NE with IP " + IpAddress + " to netElemsByIp map, size => " + netElemsByIp.size() );
        }
    }

    /**
     * Returns a list of NetElem(s) having the given framingType
     *
     * @param framingType The framingType of NetElems you want for result
     * @return List of NetElem(s) with the given type
     */
    public List getNetElemsWithFramingType(int framingType) {
    	INetElement nm;
    	INodeModel n;
    	List matchedNE = new ArrayList();

	// Uninitialised nodes are never asked for their framing type, because isInited() is tested
	// first. A node whose framing type cannot be read is logged and left out, so an empty list can
	// mean no match or read failures.
	for (Iterator i = netElems.values().iterator(); i.hasNext();) {
	    nm = (INetElement) i.next();

	    n = nm.getNodeModel();
	    try {
	    if (n.isInited() && n.getFramingType() == framingType) {
	           matchedNE.add(nm);
		}
	    }
	    catch (AbstractCmsIOException e) {
		if (db.on())
		    db.println("failed to get framing type for node: " + n.getNodeId() + " " + e.getMessage());
	    }
	}
	return matchedNE;
    }	

    /**
     * Returns the distinct framing types of the known NetElements.
     * Nodes whose framing type cannot be read are skipped.
     *
     * @return the framing types found in the network
     */
    public FramingType[] getSupportedFramingTypes() {
    	INetElement nm;
    	INodeModel n;
        FramingType aFramingType;
        List framingTypes = new ArrayList();
        int aframingType;

	// Unlike getNetElemsWithFramingType, this does not test isInited(). Duplicates are dropped
	// through contains(), so each type appears once, in the order the map first yields it. An
	// empty network gives an empty array.
	for (Iterator i = netElems.values().iterator(); i.hasNext();) {
	    nm = (INetElement) i.next();
	    n = nm.getNodeModel();

	    try {
                aframingType = n.getFramingType();
                aFramingType = FramingType.getFramingType(aframingType);
                if (!framingTypes.contains(aFramingType))
                    framingTypes.add(aFramingType);	
	    }
	    catch (AbstractCmsIOException e) {                 
		if (db.on())
		    db.println("failed to get framing type for node: " + n.getNodeId() + " " + e.getMessage());
	    }
	}
	return (FramingType[]) framingTypes.toArray(new FramingType[0]);
    }	

    /**
     * Removes a NetElement from the network's lookup tables
     */
    protected void delete(INetElement ne) {
	if (ne == null) {
	    if (db.on())
		db.println("delete: NE is null");
	    return;
	}
	if (db.on())
	    db.println("delete: disposing of NE " + ne.getHostName());

	// only the registered instance is removed from the maps
	if (findNetElemByIp(ne.getHostName()) != ne && findNetElem(ne.getNodeId()) != ne) {
	    if (db.on()) db.println("delete: duplicate NE destroyed, NE not removed from list");
	    return;
	}
	netElems.remove(new Integer(ne.getNodeId()));
	netElemsByIp.remove(ne.getHostName());
	netElemsByIp.remove(ne.getSecureIPAddress());
	waitQ.remove(ne.getHostName());
    }

    /**
     * <pre>
     * This method is used to create a phantom link between the specified
     * SRC and DST interfaces. (Note: There cannot be another link with any 
     * of the SRC/DST node/interface combinations, irrespective of the 
     * link type i.e. phantom or discovered).
     * </pre>
     * @param src The Source cms node identifier
     * @param dst The Destination cms node identifier
     * @param srcEntity The entity index of the source interface
     * @param dstEntity The entity index of the destination interface
     * @param subType Not used
     * @param protectionType The protection type
     * @param svcType The service level
     * @throws PhantomLinkException If the phantom link cannot be created.
     */
    public synchronized
    void createPhantomLink (INetElement src, INetElement dst, 
	    		    int srcEntity, int dstEntity,
			    int subType, int protectionType, int svcType) 
							throws PhantomLinkException 
    { 
	// Check if a link with the same SRC/DST information exists
	if (findNetLinkFromEnt(src,srcEntity) != null ||
	    findNetLinkFromEnt(dst,dstEntity) != null)
	{
	    if (db.on())
		db.println("createPhantomLink: Phantom link cannot be created as link already exists");
	    throw new PhantomLinkException ("The following phantom link cannot be created as another link with the same source or destination exists: \n"+
		"source => "+src.getHostName()+", entity index => "+srcEntity+
		"\ndestination => "+dst.getHostName()+", entity index => "+dstEntity);
	}

	// Phantom link can only be created if the SRC/DST NetElement is connected
	if (!src.getConnectionState() || !dst.getConnectionState())
	{
	    if (db.on())
		db.println("createPhantomLink: Src or Dst is not connected");
	    throw new PhantomLinkException ("Cannot create Phantom link because source and/or destination NetElement is/are not connected");
	}

	// Entity lookup needs the node models, so the connection check above has to pass first.
	NodeModel srcModel = (NodeModel)src.getNodeModel();
	NodeModel dstModel = (NodeModel)dst.getNodeModel();

	IEntityModel srcEntityModel = null;
	IEntityModel dstEntityModel = null;
	
	try
	{
	    srcEntityModel = srcModel.getEntityTable().getEntityModelByIndex (srcEntity);
	    dstEntityModel = dstModel.getEntityTable().getEntityModelByIndex (dstEntity);
	}
	catch (AbstractCmsNoSuchEntityException e)
	{
	    if (db.on())
		db.println("createPhantomLink: Src or Dst entity index invalid");
	    throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst entity index is invalid");
	}

	// The src/dst must refer to port on SRC and DST NetElements...
	if (!(srcEntityModel instanceof IPortModel) || !(dstEntityModel instanceof IPortModel))
	{
	    if (db.on())
		db.println("createPhantomLink: Invalid src/dst entity index, src model = "+
                           srcEntityModel.getClass().getName()+", dst model = "+
                           dstEntityModel.getClass().getName());
	    throw new PhantomLinkException ("Cannot create Phantom Link as Src and/or Dst Entity index specifies a slot rather than a port");
	}

	ITdmPortModel srcPort = (ITdmPortModel)srcEntityModel;
	ITdmPortModel dstPort = (ITdmPortModel)dstEntityModel;
	
	// The SRC/DST port must be an optical port
	if (!srcPort.isOptical() || !dstPort.isOptical())
	{
	    if (db.on())
		db.println("createPhantomLink: src/dst not optical");
	    throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst card is not an optical interface");
	}
	else
	{
	    // The SRC/DST physical ports must of the same type
	    if (srcPort.getEqType() != dstPort.getEqType())
	    {
		if (db.on())
		    db.println("createPhantomLink: SRC and DST eq. type diff");
		throw new PhantomLinkException ("Cannot create Phantom link as Src and Dst interfaces are not the same type");
	    }

	    // The physical type of both new links comes from the source port's equipment type. This is
	    // the same as the destination's, since that was checked just above.
	    int actualSvcType = srcPort.getEqType();

	    // If both the SRC and DST ports are optically protected
	    if (srcPort.hasOpticalProtection() && dstPort.hasOpticalProtection())
	    {
		try
		{
		    // Both the SRC and DST ports must be part of a 1+1 protection group
		    if (srcPort.getElementModel().getType() != 1 ||
			dstPort.getElementModel().getType() != 1)
		    {
			if (db.on())
			    db.println("createPhantomLink: Port(s) has unknown protection type");
			throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst port must either be unprotected or the working port of a 1+1 protection group");
		    }

		    // Both the SRC and DST ports must be the 1+1 working port
		    IOnePlusOneModel srcOOP = 
			(IOnePlusOneModel)srcPort.getElementModel();
		    IOnePlusOneModel dstOOP = 
			(IOnePlusOneModel)dstPort.getElementModel();

		    if (srcOOP.getWorkingEntityIndex() != srcEntity ||
			dstOOP.getWorkingEntityIndex() != dstEntity)
		    {
			if (db.on())
			    db.println("createPhantomLink: 1+1 Protect port");
			throw new PhantomLinkException ("Cannot create Phantom link as Src and/or Dst port is a 1+1 protect port");
		    }
		    else  
		    {
			if (db.on())
			    db.println("createPhantomLink: 1+1 Working port");
			protectionType = 1;
		    }
		}
		catch (AbstractCmsNoSuchElementException e) 
		{ 
		    db.println("createPhantomLink: caught Exception => ");
		    NetworkDebug.printStackTrace (e);
		    throw new PhantomLinkException ("Cannot create Phantom link due to unexpected exception");
		} 
	    }
	    /* Either both the SRC and DST ports are part of a 1+1 protection group or 
	       neither should be */
	    else if ((srcPort.hasOpticalProtection() && !dstPort.hasOpticalProtection()) ||
		     (!srcPort.hasOpticalProtection() && dstPort.hasOpticalProtection()))
	    {
		if (db.on())
		    db.println("createPhantomLink: Inconsistent SRC/DST 1+1 configuration");
		throw new PhantomLinkException ("Inconsistent 1+1 Port provisioning - both or neither SRC/DST port must be part of a protection group");
	    }

	    if (db.on())
		db.println("createPhantomLink: creating fwd and rev link models");

	    // link type assigned to SRC NE's framingType .All Phantom Links defined on
	    // same NE should have the same framingType as SRC NE 
	    int linkType = 1;
	    if (!srcModel.getFramingTypeObj().isSonet())
		linkType = 2;

	    // Create forward and reverse LinkModels to add to each NE's model
	    LinkModel fwdLinkModel = new LinkModel (
                src.getNodeModel(), srcEntity, null,
                dst.getNodeModel(), dstEntity, null,
		3,
                NetLink.getLinkPhysicalType(actualSvcType),
                linkType,true,true,
		-1, // cost   
                -1, // length 
                protectionType, 
                "", (byte)0, 0, 1, svcType, 0, 0);


	    LinkModel revLinkModel = new LinkModel (
		dst.getNodeModel(), dstEntity, null,
		src.getNodeModel(), srcEntity, null,
		3,
                NetLink.getLinkPhysicalType(actualSvcType),
		linkType,true,true,
		-1, // cost
		-1, // length 
                protectionType,
                "", (byte)0, 0, 1, svcType, 0, 0);

	    if (db.on())
		db.println("createPhantomLink: creating fwd and rev NL's");
	    // Both links are added with the shared redundantLinks list before either is announced, so
	    // listeners are notified only once the pair exists.
	    INetLink fwdNetLink = addNetLink (fwdLinkModel, (NetElement)src, (NetElement)dst, false, false,((NetElement)src).getTopology(),redundantLinks);
	    INetLink revNetLink = addNetLink (revLinkModel, (NetElement)dst, (NetElement)src, false, false,((NetElement)dst).getTopology(),redundantLinks);	

	    // notify listeners of the new links
	    getNetLinkCreationNotifier().changed (fwdNetLink);
	    getNetLinkCreationNotifier().changed (revNetLink);
	}
    }


    /**
     * <pre>
     * This method is used to delete a phantom link and its reverse link.
     * </pre>
     * @param link If the phantom link exists, it gets deleted
     * @throws PhantomLinkException If the link is not a phantom link.
     */
    public synchronized void deletePhantomLink (INetLink link) throws PhantomLinkException
    {
        // A null link is ignored without an exception. A non-phantom link throws. A link that is
        // already deleted is a no-op.
        if (link == null)
        {
            if (db.on())
                db.println("deletePhantomLink: cannot delete null link");
            return;
        }
        if (link.getLinkType() != 3)
        {
	    if (db.on())
		db.println("deletePhantomLink: cannot delete non-phantom link " + 
				link.prettyString());
            throw new PhantomLinkException ("Cannot delete NetLink " +
              link.prettyString() + " as it is not a phantom link");
        }
        else
        {
	    if (link.isDeleted())
	    {
		if (db.on())
		    db.println("deletePhantomLink: link is already deleted");
		return;
	    }
	    else
	    {
		if (db.on())
		    db.println("deletePhantomLink: attempting to delete phantom link "+link.prettyString());
            }
	    // The reverse link is looked up before this link is disposed. If none is found, only the
	    // given link is disposed.
	    INetLink revLink = findReverseLink (link);
            link.getTopoId();
	    link.getSrc();
	    link.getDst();

	    link.dispose();
	    if (revLink != null)
	    {
		revLink.dispose();
	    }
        }
    }


    /**
    Validates the preferences requested for a server trail.
    Checks the trail end points, the host addresses of both ends and the
    source/destination ports, and ensures that the trail does not overlap
    an existing server trail on the source port.
    */

    public void validateServerTrailPrefs(ServerTrailPrefs prefs) throws ServerTrailException {
        
        // Validate Source and Dests
	if (!prefs.validateTrailCktEnds()) {
	    if (db.on())
		db.println("validateServerTrailPrefs: Invalid boundary condition");
	    throw new ServerTrailException("Cannot create ServerTrail link as Trail boundaries are invalid");
	}

	if (!prefs.validateLoNums()) {
	
            if (db.on()) 
		db.println("validateServerTrailPrefs: LoNum mismatch");				
	    throw new ServerTrailException("ServerTrail link creation fail : Mismatched LoNums on Source and Dest side ");
	}	

	/** Both end points must have dotted IP host names **/

	try {
		// The parsed values are discarded. The calls only make a non-dotted host name throw
		// NumberFormatException.
		InetUtil.parseDottedString(prefs.getSrc().getHostName());
		InetUtil.parseDottedString(prefs.getDest().getHostName());
		
	} catch (NumberFormatException e) {
	db.println("ERROR: Invalid IPAddress in SVTrailPrefs :" );
	db.println("SRC hostname is " + prefs.getSrc().getHostName());
	db.println("Dest hostname is " + prefs.getDest().getHostName()); 
	throw new ServerTrailException("Invalid SRC/DST IP Address \n");
	}


	/** Links cannot co-exist in addition to Trails   **/
	/** Check if a link already exist on the src port */
	INetLink l = findNetLinkFromEnt(prefs.getSrc(), prefs.getSrcEntity());
	// Server trail links (type 9), LO tunnels and LAP links may already use the port. Any other
	// link makes the port count as used.
	if (l!= null && l.getLinkType() != 9 
	    &&!l.isLOTunnel() && !l.isLAP()) {
	     if (db.on()) 
	        db.println("A NON-ServerTrail link exists on Src Entity");
             throw new ServerTrailException("Port already used \n");
	} 
	
	/** Check if a link already exist on the dst port */
	l = findNetLinkFromEnt(prefs.getDest(), prefs.getDestEntity());
	if (l!= null && l.getLinkType() != 9 
	    &&!l.isLOTunnel() && !l.isLAP()) {
	     if (db.on()) 
		db.println("A NON-ServerTrail link exists on Dest Entity");
             throw new ServerTrailException("Port already used \n");
	} 
	

        // Validate Source
        INodeModel srcModel = prefs.getSrc().getNodeModel();
	IEntityModel srcEntityModel = null;
	
	try
	{
	    srcEntityModel = srcModel.getEntityTable().getEntityModelByIndex(prefs.getSrcEntity());
	}
	catch (AbstractCmsNoSuchEntityException e)
	{
	    if (db.on())
		db.println("validateServerTrailPrefs: Src entity index invalid");
	    throw new ServerTrailException ("Cannot create ServerTrail link as Src entity index is invalid");
	}

	// Validate free backplane
	List backplaneCheckCTPs = prefs.getCktEnds(prefs.getSrc());
        if (db.on()) {
	    db.println("validateServerTrailPrefs: Got "+backplaneCheckCTPs.size()+
	      " SourceCktEnds for "+prefs.prettyString());
        }
        // removeExistingServerTrails drops circuit ends already taken by existing trails from the
        // list. Any drop means overlap. For example, 4 ends before and 3 after gives 4 != 3, so
        // this throws.
        int startSz = backplaneCheckCTPs.size();
	removeExistingServerTrails (srcModel, srcEntityModel, prefs, backplaneCheckCTPs);
        if (db.on()) {
	    db.println("addServerTrailLink: After removing there remain " + 
			    backplaneCheckCTPs.size() + " cktEnds ");
        }
	int endSz = backplaneCheckCTPs.size();
        if (startSz != endSz) {
            throw new ServerTrailException("ServerTrail link cannot be created as " + 
	        "it overlaps another ServerTrail-Link on Source port \n");
        }
    }


    /*
     * This is an internal method used to create svc trails from the svc
     * trail end objects found for the given link id.
     */

    private void createServerTrailLink (IServerTrailLinkId linkId){
    // create a trail object from the metadata
	IServerTrailEnd primObj = findSvPrimCTP(linkId);
	IServerTrailEnd peerObj = findSvPeerCTP(linkId);
	
	if (primObj != null && peerObj != null) {
	    // makeSvPrefs returns null when the two ends are of different kinds (one HO, one LO).
	    ServerTrailPrefs trailObj = makeSvPrefs(primObj, peerObj);
            try {
		createServerTrailLink(trailObj);
	    } catch (ServerTrailException e) {
                if (db.on())
		  db.println("discoverServerTrail: caught exception, e = " +e.getMessage());
	    }
	} else {
            if (db.on()) {
	      db.println("ERROR: ServerTrail discovery");
	      db.println( "CTP objects don't exist");
            }
	}
    }


    /* This is an internal method to create the prefs part of a trail obj
       from the CTP's. I.e. the name, Start ports, end ports etc... It is
       used by createServerTrailLink(). It goes from CTP's to
       ServerTrailPrefs objects. It uses only model layer. stuff... */

    private ServerTrailPrefs makeSvPrefs(IServerTrailEnd primObj, IServerTrailEnd peerObj) {
	ServerTrailPrefs trailObj = new ServerTrailPrefs();
	// Name, SRLG, protection type and size all come from the primary end. The peer end supplies
	// only the destination side.
	trailObj.setDiscovered();
	
	// name it (transfer from prim side)
	trailObj.setTrailId(primObj.getServerTrailLinkId());
	trailObj.setSrlg(primObj.getSharedRiskLinkGroup());
	trailObj.setProtectionType(primObj.getProtectionType());
	trailObj.setCircuitSize(CircuitSize.getCircuitSize(
						 primObj.getTrailSize()));
        trailObj.discoverCircuitType();

	// get the path def models (start & end each side)
	if (primObj instanceof IHoServerTrailEnd && 
						peerObj instanceof IHoServerTrailEnd) { 
	    // trails are of same type
	    IHoPathDefModel primStart = ((IHoServerTrailEnd)primObj).getTrailStart();
	    IHoPathDefModel primEnd = ((IHoServerTrailEnd)primObj).getTrailEnd();
	    IHoPathDefModel peerStart = ((IHoServerTrailEnd)peerObj).getTrailStart();
	    IHoPathDefModel peerEnd = ((IHoServerTrailEnd)peerObj).getTrailEnd();

	    // transfer Node/NE/entity details
	    trailObj.setSrc(findNetElem(primStart.getNodeModel()));
	    trailObj.setDest(findNetElem(peerStart.getNodeModel()));
	    trailObj.setSrcEntity(primStart.getPool().getEntityIndex());
	    trailObj.setDestEntity(peerStart.getPool().getEntityIndex());

	    // Ho Num things - Src 
	    IHoNum src_pool_start = primStart.getStartingHo();
	    // The pool end is the starting HO of the trail's end path def, so the pool spans from the
	    // start def's HO to the end def's HO.
	    IHoNum src_pool_end = primEnd.getStartingHo();
	    /** Transfer the Src sub-types from CTP to ServerTrailPrefs **/ 
	    trailObj.setSrcPoolStart(src_pool_start);
	    trailObj.setSrcPoolEnd(src_pool_end);
	    
	    // Ho Num things - dst
	    IHoNum dst_pool_start = peerStart.getStartingHo();
	    IHoNum dst_pool_end = peerEnd.getStartingHo();
	    trailObj.setDestPoolStart(dst_pool_start);
	    trailObj.setDestPoolEnd(dst_pool_end);


	    // set the numbers for ho stuff
	    trailObj.calculateNx(src_pool_start, src_pool_end);
	    
	} else if (primObj instanceof ILoServerTrailEnd && 
					peerObj instanceof ILoServerTrailEnd) { 
	    // trails are of same type
	    ILoDefModel primStart = ((ILoServerTrailEnd)primObj).getTrailStart();
	    ILoDefModel primEnd = ((ILoServerTrailEnd)primObj).getTrailEnd();
	    ILoDefModel peerStart = ((ILoServerTrailEnd)peerObj).getTrailStart();
	    ILoDefModel peerEnd = ((ILoServerTrailEnd)peerObj).getTrailEnd();

	    // transfer Node/NE/entity details
            IHoPathDefModel primStartHo = primStart.getLoAdit().getHo();
            IHoPathDefModel primEndHo   = primEnd.getLoAdit().getHo();
            IHoPathDefModel peerStartHo = peerStart.getLoAdit().getHo();
            IHoPathDefModel peerEndHo   = peerEnd.getLoAdit().getHo();
	    trailObj.setSrc(findNetElem(primStartHo.getNodeModel()));
	    trailObj.setDest(findNetElem(peerStartHo.getNodeModel()));
	    trailObj.setSrcEntity(primStartHo.getPool().getEntityIndex());
	    trailObj.setDestEntity(peerStartHo.getPool().getEntityIndex());

            /** lonums **/
	    IHoLoNum src_pool_start = HoLoFactory.createHoLoNum(primStartHo.getStartingHo(), primStart.getLoNum());
	    IHoLoNum src_pool_end = HoLoFactory.createHoLoNum(primEndHo.getStartingHo(), primEnd.getLoNum());
	    /** Transfer the Src sub-types from CTP to ServerTrailPrefs **/ 
	    trailObj.setSrcPoolStart(src_pool_start);
	    trailObj.setSrcPoolEnd(src_pool_end);
	    
	    // Ho Num things - dst
	    IHoLoNum dst_pool_start = HoLoFactory.createHoLoNum(peerStartHo.getStartingHo(), peerStart.getLoNum());
	    IHoLoNum dst_pool_end = HoLoFactory.createHoLoNum(peerEndHo.getStartingHo(), peerEnd.getLoNum());
	    trailObj.setDestPoolStart(dst_pool_start);
	    trailObj.setDestPoolEnd(dst_pool_end);

	    // set the numbers for ho stuff
	    trailObj.calculateNx(src_pool_start, src_pool_end);
	    
        }
	else{

	    if (db.on){
		db.println("ERROR in discoverServerTrailPrefs");
		db.println( " CTP objects not of same type");
	    }
	    return null;
         }
	trailObj.setLoTrail();
	
	return trailObj;
    }

    /*** Create a ServerTrail Link. ***/
    public void createServerTrailLink(ServerTrailPrefs prefs) throws ServerTrailException {
        // A null prefs is ignored silently; no exception and no link.
        if (prefs == null) {
            return;
        }

        if (db.on()) db.println("createServerTrailLink: Prefs = " + prefs.prettyString());

        INetElement src = prefs.getSrc();
        INetElement dst = prefs.getDest();
        int srcEntity = prefs.getSrcEntity();
        prefs.getSrcPoolStart();
        prefs.getSrcPoolEnd();
        int dstEntity = prefs.getDestEntity();
        prefs.getDestPoolStart();
        prefs.getDestPoolEnd();
        prefs.getPhyLinkType();
        prefs.getCircuitSize();
        int idlProtectionType = prefs.getProtectionType();
        prefs.getSrlg();
        int cost = prefs.getCost();
        prefs.getNx();

        /* check for null or disconnected src/dest */
        if ((src == null) || (dst == null) || !src.getConnectionState() || !dst.getConnectionState()) {
            /* throw an exception and return if src or dst is null or not connected */
            ServerTrailException ete = new ServerTrailException("Cannot create ServerTrail link Src/Dst Null error");
            throw ete;
        }

        INetLink testLink_src, testLink_dst;
        testLink_src = findNetLinkFromEnt(src, srcEntity, true);
        testLink_dst = findNetLinkFromEnt(dst, dstEntity, true);

        // Either endpoint entity already carrying a link rejects the request, so an entity never
        // ends up under two links.
        if ((testLink_src != null) || (testLink_dst != null)) {
            // A link with the same source or destination exists.
            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append("The following ServerTrail link cannot be created as another SDCC-link with the same source or destination exists: \n");
            errString.append("source => ").append(src.getHostName()).append(", entity index => ").append(srcEntity).append("\n");
            errString.append("destination => ").append(dst.getHostName()).append(", entity index => ").append(dstEntity);

            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }

        NodeModel nodeModelSrc = (NodeModel) src.getNodeModel();
        NodeModel nodeModelDst = (NodeModel) dst.getNodeModel();
        /* check if nodes implement ServerTrail feature*/
        if (!nodeModelSrc.provides(Feature.SERVER_TRAIL) || !nodeModelDst.provides(Feature.SERVER_TRAIL)) {

            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append (" SERVER_TRAIL feature not supported at nodes : ").append(nodeModelSrc.getName()).append(" OR ").append
                    (nodeModelDst.getName());

            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }

        IEntityModel srcEntModel = null;
        IEntityModel dstEntModel = null;
        try {
            srcEntModel = nodeModelSrc.getEntityTable().getEntityModelByIndex(srcEntity);
            dstEntModel = nodeModelDst.getEntityTable().getEntityModelByIndex(dstEntity);
        } catch (AbstractCmsNoSuchEntityException ce) {
            if (db.on()) db.println("createServerTrailLink: Src or Dst entity index invalid");
            ServerTrailException ete = new ServerTrailException("Cannot create ServerTrail link as Src and/or Dst entity index is invalid");
            throw ete;
        }

        int equiptypeSrc, equiptypeDst;
        // If either entity is not a port, both ends fall back to equipment type 251 rather than
        // mixing a real and a default type.
        if (!(srcEntModel instanceof IPortModel) || !(dstEntModel instanceof IPortModel)) {
            if (db.on()) db.println("createServerTrailLink: Src or Dst entity index not instanceof IPortModel");
            equiptypeSrc = equiptypeDst = 251;
        } else {
            IPortModel portModelSrc = (IPortModel) srcEntModel;
            IPortModel portModelDst = (IPortModel) dstEntModel;
            equiptypeSrc = portModelSrc.getEqType();
            equiptypeDst = portModelDst.getEqType();
        }

        boolean provFail = false;
        String errorString = null;
        // Discovered trails already exist on the nodes, so only the NetLinks are modeled and no
        // CTPs are provisioned.
        if (!prefs.isDiscovered()) { //if discovered == false, we create server trail CTPs on both nodes
            // Pool ends are filled in before validation, so validation sees the completed ranges.
            prefs.setPoolEnds();
            try {
                validateServerTrailPrefs(prefs);
            } catch (ServerTrailException ste) {
                if (db.on()) db.println("createServerTrailLink: Invalid ServerTrailPrefs");
                // The validation detail message is dropped; callers only see "Invalid
                // Preferences".
                throw new ServerTrailException("Invalid Preferences");
            }
            if (db.on()) db.println("ServerTrailPrefs are valid");
            try {
                createServerTrailCTPs(prefs);
            } catch (PathInUse puse) {
                provFail = true;
                errorString = puse.getMessage();
            } catch (InvalidPath ipex) {
                provFail = true;
                errorString = ipex.getMessage();
            } catch (ProvisionError perr) {
                provFail = true;
                errorString = perr.getMessage();
            } catch (ServerTrailException ste) {
                provFail = true;
                errorString = ste.getMessage();
            }

            // A failure with no message still produces a ServerTrailException with a generic text.
            if (provFail) {
                if (errorString == null)
                    throw new ServerTrailException("Server trail link CTP objects could not be created.");
                else throw new ServerTrailException(errorString);
            }

            if (db.on()) db.println("createServerTrailLink: CTP objects created successfully");

        }

        /* We create two LinkModels and two NetLinks. These are the forward and  reverse NetLinks.*/
        int spf = 1;
        // The reverse model mirrors the forward one with ends swapped and uses the destination's
        // equipment type; all other fields match.
        LinkModel forwardLinkModel = new LinkModel(src.getNodeModel(), srcEntity, null, dst.getNodeModel(),
                dstEntity, null, 9, NetLink.getLinkPhysicalType(equiptypeSrc),
                12,
                true, true, -1, -1, idlProtectionType, "", (byte) 0, 0, spf, cost, 0, 0);

        LinkModel reverseLinkModel = new LinkModel(dst.getNodeModel(), dstEntity, null, src.getNodeModel(),
                srcEntity, null, 9, NetLink.getLinkPhysicalType(equiptypeDst),
                12,
                true, true, -1, -1, idlProtectionType, "", (byte) 0, 0, spf, cost, 0, 0);

        ServerTrailPrefs revPrefs = null;
        if (db.on()) db.println("createServerTrailLink: creating fwd and rev NL's");
        // Reverse prefs are derived from prefs with the flag true and paired with false in
        // addServerTrailLink, while the forward link gets the original prefs and true.
        revPrefs = new ServerTrailPrefs(prefs, true);
        INetLink reverseNetLink = null;
        INetLink forwardNetLink = null;
        forwardNetLink = addServerTrailLink(forwardLinkModel, (NetElement) src, (NetElement) dst, false,
                ((NetElement) src).getTopology(), prefs, true);

        reverseNetLink = addServerTrailLink(reverseLinkModel, (NetElement) dst, (NetElement) src, false,
                ((NetElement) dst).getTopology(), revPrefs, false);

        // Creation is announced only after both directions exist, so observers never see half a
        // pair.
        getNetLinkCreationNotifier().changed(forwardNetLink);
        getNetLinkCreationNotifier().changed(reverseNetLink);

        // Only the forward NetLink is registered as the server trail link.
        putSvLink(forwardNetLink);

    }

    /*** Create Ho/Lo ServerTrail endpoints. ***/
    public void createServerTrailCTPs(ServerTrailPrefs prefs)
            throws ProvisionError,
            PathInUse,
            InvalidPath,
            ServerTrailException {

        IServerTrailLinkId srcTrailId = new ServerTrailLinkId(0, 0);
        IServerTrailLinkId destTrailId = null;

        INodeModel sourceNode = prefs.getSrc().getNodeModel();
        INodeModel destNode = prefs.getDest().getNodeModel();
        /* check if nodes implement ServerTrail feature*/
        if (!sourceNode.provides(Feature.SERVER_TRAIL) || !destNode.provides(Feature.SERVER_TRAIL)) {
            // throw an exception and return
            StringBuffer errString = new StringBuffer();
            errString.append (" SERVER_TRAIL feature not supported at nodes : ").append(sourceNode.getName()).append(" OR ").append
                    (destNode.getName());
            ServerTrailException ete = new ServerTrailException(errString.toString());
            throw ete;
        }
        IServerTrailsManager sourck = sourceNode.getServerTrailsManager();
        IServerTrailsManager dstck = destNode.getServerTrailsManager();
        IPoolModel loPoolModel = sourceNode.getPoolModels().getPoolModel(prefs.getSrcEntity());
        IPoolModel dstPoolModel = destNode.getPoolModels().getPoolModel(prefs.getDestEntity());
        String srcHname = prefs.getSrc().getHostName();
        String destHname = prefs.getDest().getHostName();
        IIpAddr srcIpAddr = sourceNode.getSecureIpConfig().getIpAddress();
        IIpAddr dstIpAddr = destNode.getSecureIpConfig().getIpAddress();

        if (db.on()) db.println("SrcIpAddr = " + Topology.IpAddrString(srcIpAddr));
        if (db.on()) db.println("Src Hostname = " + srcHname);
        if (db.on()) db.println("DstIpAddr = " + Topology.IpAddrString(dstIpAddr));
        if (db.on()) db.println("Dst Hostname = " + destHname);

        boolean provFail = false;

        if (prefs.isLoTrail()) {
            // Adits are checked before the LO definitions are built from them, and LO width comes
            // from the circuit size.
            prefs.checkLoAdits();
            CircuitSize svcSize = CircuitSize.getCircuitSize(prefs.getCircuitSize().getEnum());
            short loTrailSpf = svcSize.size2widthOfLoCircuit();
            IHoNum srcloAsHoNum = ((IHoLoNum) prefs.getSrcPoolStart()).getHoNum();
            IHoNum srcloAeHoNum = ((IHoLoNum) prefs.getSrcPoolEnd()).getHoNum();
            ILoAditModel loAdit = ServerTrailPrefs.getLoAdit(srcloAsHoNum, prefs.getSrc().getNodeModel(), prefs.getSrcEntity());
            ILoAditModel endloAdit = ServerTrailPrefs.getLoAdit(srcloAeHoNum, prefs.getSrc().getNodeModel(), prefs.getSrcEntity());
            ILoDefModel sCtpLoAsDefModel = null;
            ILoDefModel sCtpLoAeDefModel = null;
            sCtpLoAsDefModel = new LoDefModel(sourceNode, loAdit, ((IHoLoNum) prefs.getSrcPoolStart()).getLoNum(), loTrailSpf, (short) 0, prefs.getSrcEntity());
            sCtpLoAeDefModel = new LoDefModel(sourceNode, endloAdit, ((IHoLoNum) prefs.getSrcPoolEnd()).getLoNum(), loTrailSpf, (short) 0, prefs.getSrcEntity());

            try {
                // The source call receives a (0, 0) id and its result replaces it; that result is
                // what the destination side and prefs.setTrailId use.
                srcTrailId = sourck.createLoServerTrail(sCtpLoAsDefModel, sCtpLoAeDefModel, destHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (Exception e) {
                prefs.cleanupLoAdits();
                throw new ServerTrailException(e.getMessage());
            }
            if (db.on())
                db.println("Created source side loCTP object: sCTP Nodeid = " + srcTrailId.getNodeId() + "sCTP uId = " + srcTrailId.getUniqueId());
            if (db.on())
                db.println("StartHo :" + sCtpLoAsDefModel.getLoAdit().getHo().getStartingHo().prettyString() + "Lo :" + sCtpLoAsDefModel.getLoNum().prettyString() + "EndHo :" + sCtpLoAeDefModel.getLoAdit().getHo().getStartingHo().prettyString() + "Lo :" + sCtpLoAeDefModel.getLoNum().prettyString());

            //Create destination side CTPs.
            IHoNum dstloAsHoNum = ((IHoLoNum) prefs.getDestPoolStart()).getHoNum();
            IHoNum dstloAeHoNum = ((IHoLoNum) prefs.getDestPoolEnd()).getHoNum();
            loAdit = ServerTrailPrefs.getLoAdit(dstloAsHoNum, prefs.getDest().getNodeModel(), prefs.getDestEntity());
            endloAdit = ServerTrailPrefs.getLoAdit(dstloAeHoNum, prefs.getDest().getNodeModel(), prefs.getDestEntity());

            ILoDefModel dCtpLoAsDefModel = null;
            ILoDefModel dCtpLoAeDefModel = null;
            dCtpLoAsDefModel = new LoDefModel(destNode, loAdit, ((IHoLoNum) prefs.getDestPoolStart()).getLoNum(), loTrailSpf, (short) 0, prefs.getDestEntity());
            dCtpLoAeDefModel = new LoDefModel(destNode, endloAdit, ((IHoLoNum) prefs.getDestPoolEnd()).getLoNum(), loTrailSpf, (short) 0, prefs.getDestEntity());

            try {
                // The destination end is created with the source trail id, so both ends share that
                // id. Only PathInUse, InvalidPath and ProvisionError trigger rollback; any other
                // exception leaves the source trail in place.
                destTrailId = dstck.createLoServerTrail(dCtpLoAsDefModel, dCtpLoAeDefModel, srcHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (PathInUse puse) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            } catch (InvalidPath ipex) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            } catch (ProvisionError perr) {
                provFail = true;
                if (db.on()) db.println("Failed to create CTP on destination node ");
            }

            // The destination end failed after the source end was created, so the source end must
            // be removed to keep the nodes consistent.
            if (provFail) {
                if (db.on())
                    db.println("createServerTrailCTPs: Unable to create CTP objects. Attempting to rollback source server trail and cleanup adit if unused.");

                // Delete the source server trail, waiting until it shows up on the source node.
                try {
                    int waitCount = 0;
                    boolean foundSvTrail = false;
                    // Rollback polls because the new source trail may not be listed on the source
                    // node yet. waitCount counts milliseconds: checks run at 0, 2000, ..., 30000
                    // ms, so 16 tries and about 30 s of sleep before the timeout exception.
                    while (true) {
                        foundSvTrail = false;
                        IServerTrailEnd[] svTrails = sourck.getServerTrails();
                        for (int st = 0; st < svTrails.length; st++) {
                            if (svTrails[st].getServerTrailLinkId().equals(srcTrailId)) {
                                foundSvTrail = true;
                                sourck.deleteServerTrail(srcTrailId);
                                break;
                            }
                        }
                        // LO adits are cleaned up only once the source trail was found and its
                        // delete call returned; on timeout or delete failure they are left in
                        // place and a ProvisionError is thrown instead.
                        if (foundSvTrail == true) {
                            prefs.cleanupLoAdits();
                            break;
                        }
                        if (waitCount >= 30000)
                            throw new Exception("Timed out trying to rollback source server trail");
                        Thread.sleep(2000);
                        waitCount += 2000;
                    }
                } catch (Exception e) {
                    db.println("createServerTrailCTPs: Failed to rollback source CTP. " + e);
                    db.printStackTrace(e);
                    throw new ProvisionError("The source CTP could not be rolled back. " + e);
                }
                throw new ProvisionError("Server trail creation on the destination node failed.\nRollback of the source server trail was successful.");
            }

            if (db.on())
                db.println("Created destination side loCTP object: dCTP Nodeid = " + destTrailId.getNodeId() + "dCTP uId = " + destTrailId.getUniqueId());

        } else { // Create HO-ServerTrail
            CircuitSize svcSize = CircuitSize.getCircuitSize(prefs.getCircuitSize().getEnum());
            short hoTrailSize = svcSize.size2widthOfHoCircuit();
            IHoNum offset = loPoolModel.includedPath().getStartingHo();
            IHoNum s_sctp = (IHoNum) prefs.getSrcPoolStart();
            IHoNum e_sctp = (IHoNum) prefs.getSrcPoolEnd();
            // Pool start and end are passed through removeOffset against the pool's first included
            // HO path before building the path definitions. The pool values must be IHoNum here,
            // and IHoLoNum in the LO branch, or the casts fail.
            IHoNum srcAs = HoLoFactory.removeOffset(s_sctp, offset);
            IHoNum srcAe = HoLoFactory.removeOffset(e_sctp, offset);
            HoPathDefModel sCTPAsDefModel = new HoPathDefModel(loPoolModel, hoTrailSize, srcAs, (short) 0);
            HoPathDefModel sCTPAeDefModel = new HoPathDefModel(loPoolModel, hoTrailSize, srcAe, (short) 0);
            // Unlike the LO branch, a failure here is not wrapped and no cleanup runs; the checked
            // exception reaches the caller as is.
            srcTrailId = sourck.createHoServerTrail(sCTPAsDefModel, sCTPAeDefModel, destHname, srcTrailId, prefs.getSrlg(),
                    prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            if (db.on())
                db.println("Created source side CTP object: sCTP Nodeid = " + srcTrailId.getNodeId() + "sCTP uId = " + srcTrailId.getUniqueId());

            offset = dstPoolModel.includedPath().getStartingHo();
            s_sctp = (IHoNum) prefs.getDestPoolStart();
            e_sctp = (IHoNum) prefs.getDestPoolEnd();
            IHoNum dstAs = HoLoFactory.removeOffset(s_sctp, offset);
            IHoNum dstAe = HoLoFactory.removeOffset(e_sctp, offset);
            HoPathDefModel dCTPAsDefModel = new HoPathDefModel(dstPoolModel, hoTrailSize, dstAs, (short) 0);
            HoPathDefModel dCTPAeDefModel = new HoPathDefModel(dstPoolModel, hoTrailSize, dstAe, (short) 0);
            try {
                destTrailId = dstck.createHoServerTrail(dCTPAsDefModel, dCTPAeDefModel, srcHname, srcTrailId, prefs.getSrlg(),
                        prefs.getIdlProtectionType(), prefs.getCircuitSize().getEnum(), prefs.getNx());
            } catch (ProvisionError perr) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            } catch (PathInUse puse) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            } catch (InvalidPath ipex) {
                provFail = true;
                if (db.on()) db.println("Failed to create Ho CTP on destination node ");
            }
            // The source trail delete is best effort and its errors are dropped; a ProvisionError
            // is thrown whether or not the delete succeeded.
            if (provFail) {
                //Delete the source server trail.
                try {
                    sourck.deleteServerTrail(srcTrailId);
                } catch (Exception ex) {  /* ignore */ }
                throw new ProvisionError("Failed to rollback srcCTP");
            }
            if (db.on())
                db.println("Created dest side hoCTP object: dCTP Nodeid = " + destTrailId.getNodeId() + "dCTP uId = " + destTrailId.getUniqueId());
        }

        // The link is identified by the source side trail id, never the destination one.
        prefs.setTrailId(srcTrailId);
    }

    /**
     * Returns true when either the primary or the peer CTP of the trail reports in use; a null id
     * or no CTP found gives false.
     */
    public boolean isServerTrailInUse(IServerTrailLinkId serverTrailId) {

        if (serverTrailId == null) {
            if (db.on()) db.println("isServerTrailInUse :: ServerTrailId is NULL");
            return false;
        }

        if (db.on())
            db.println("InUse check for SVTrail with NodeId " + serverTrailId.getNodeId() + "Uid " + serverTrailId.getUniqueId());

        //Find Primary ServerTrail End
        IServerTrailLinkId sctpid = new ServerTrailLinkId(serverTrailId.getNodeId(), serverTrailId.getUniqueId());

        IServerTrailEnd endIf = findSvPrimCTP(sctpid);

        if (endIf != null) {
            if (endIf.inUse()) {
                if (db.on()) db.println("Primary CTP is inUse");
                return true;
            }
        }

        // Peer end is checked only when the primary end is absent or not in use.
        endIf = findSvPeerCTP(sctpid);
        if (endIf != null) {
            if (endIf.inUse()) {
                if (db.on()) db.println("Peer CTP is inUse");
                return true;
            }
        }

        return false;

    }

    /*** Delete a ServerTrail link. ***/
    public void deleteServerTrail(IServerTrailLinkId serverTrailId) throws ServerTrailException {
        // Delegates with the flag set to true.
        this.removeServerTrail(serverTrailId, true);
    }


  /**
   Removes the server trail link with the given id and, if requested,
   the CTPs at both of its ends.
   @param id ServerTrail endpoints of ServerTrail to be removed
  */
  private void removeServerTrail(IServerTrailLinkId id, boolean deleteCtp)
      throws ServerTrailException
  {
    if (id == null)
    {
      if (db.on())  db.println("RemoveServerTrail :: ServerTrailId is NULL");
      return;
    }
    if (db.on())  db.println("Removing SVTrail with NodeId " + id.getNodeId() +
                             "Uid " + id.getUniqueId() + "deleteCTP " + deleteCtp);

    // Lookup and removal use a ServerTrailLinkId built from the node id and unique id. This way
    // the map is keyed by one id type whatever implementation the caller passed.
    ServerTrailLinkId svId = new ServerTrailLinkId(id.getNodeId(), id.getUniqueId());
    INetLink link = findSvLink(svId);
    if (link != null)
      try
      {
        deleteServerTrailLink(link);
        // The map entry is dropped only if disposing the link did not throw.
        svTrailLinks.remove(svId);
      }
      catch (ServerTrailException ste)
      {
        if (db.on())
        {
          db.println("deleteServerTrail: caught exception, e = \n"+ste.getMessage());
          throw new ServerTrailException();
        }
      }
    else
      db.println("removeServerTrail: ServerTrailLink already removed for svId::NodeId " + 
                  id.getNodeId() + "Uid:: " + id.getUniqueId());

    // CTP deletion runs even when no link was found, so a trail whose link is already gone can
    // still have its CTPs removed.
    if (deleteCtp)
    {
      if (db.on())  db.println("deleteServerTrail: Going to delete CTP objects");

      if (deleteCtp(findSvPrimCTP(id)))
      {
        if (db.on())  db.println("Successfully deleted Primary CTP");
      }

      if (deleteCtp(findSvPeerCTP(id)))
      {
        if (db.on())  db.println("Successfully deleted Peer CTP");
      }
    }
  }


  /**
   Call to delete CTP at the given IServerTrailEnd
   @param end - ServerTrailEnd to be removed ( IServerTrailEnd )
  */
  private boolean deleteCtp(IServerTrailEnd end)
  {
    // Returns false when the end is null, its network element is not found, the node lacks server
    // trail support, or the node's manager throws.
    if (end == null) return false;

    INetElement ne = getCtpNe(end, null);
    if (ne == null)
    {
      if (db.on())  db.println("Failed to deleteCtp");
      return false;
    }
    IServerTrailLinkId svId = end.getServerTrailLinkId();
    INodeModel model = ne.getNodeModel();
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())
        db.println("deleteCTP: STrail not supported at node " + model.getName());
      return false;
    }

    IServerTrailsManager mgr = model.getServerTrailsManager();
    try
    {
      if (db.on())  db.println("Going to delete CTP at" + model.getName());
      mgr.deleteServerTrail(svId);
    }
    catch (Exception e)
    {
      if (db.on())  db.println("deleteServerTrail: Failed to delete SrcCTP");
      return false;
    }
    if (db.on())  db.println("CTP deletion successful at" + model.getName());
    ServerTrailPrefs svTrailPrefs = new ServerTrailPrefs();
    // LoAdit cleanup happens only after the node accepted the CTP deletion. Every failure path
    // above returns false without cleanup.
    svTrailPrefs.cleanupLoAdits(end);
    return true;
  }

  /**
   * Delete the given NetLink, if it is a ServerTrailLink.  Otherwise throw
   * a ServerTrailException.
   * @param link the NetLink to be deleted
   */
  private void deleteServerTrailLink(INetLink link)
                  throws ServerTrailException
  {
    if (link == null)
    {
      if (db.on())  db.println("deleteServerTrailLink: cannot delete null link");
      return;
    }

    // 9 is the server trail link type
    if (link.getLinkType() != 9)
    {
      if (db.on()) db.println("deleteServerTrailLink: cannot delete non-servertrail link "+
                                              link.prettyString());
      throw new ServerTrailException("Cannot delete NetLink " + link.prettyString() +
                               " as it "+"is not a server trail link");
    }
    else if (link.isDeleted())
    {
      if (db.on())  db.println("deleteServerTrailLink: link is already deleted");
      return;
    }

    // dispose the link and its reverse link
    INetLink revLink = findReverseLink(link);
    link.dispose();
    if (revLink != null)  revLink.dispose();
  }


/************************************************************
 *****                 Server Trail                    ******
 *                                                         *
 **********************************************************/

  /**
   @param model          The concerned node
   @param circuitPrefs   The details/prefs of Server Trail
   @return               List(IEntityModel)
  */
  public List getAvailServerTrailPorts(INodeModel model, ServerTrailPrefs circuitPrefs)
  {
    // Get available entities from the entity table and connection models,
    // then remove elements which won't be allowed for Server Trail use
    List availableEntities = new LinkedList();
    // Null prefs yield an empty list. The model itself must be non-null, because it is
    // dereferenced next.
    if (circuitPrefs == null) return availableEntities;
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())  db.println("getAvailSTPorts: STrail not supported at node "+model.getName());
      return availableEntities;
    }
    if (db.on())  db.println("getAvailServerTrailPorts called at "+model+circuitPrefs.getCircuitSize().getCircuitSizeString());

    IEntityTableModel entityTable = model.getEntityTable();
    if (entityTable == null)
    {
      if (db.on())  db.println("Unable to find entity table model");
      return availableEntities;
    }

    ICircuitSize circuitSize = circuitPrefs.getCircuitSize();
    if (circuitPrefs.isLoTrail())
      availableEntities = entityTable.getAvailEntitiesForLo(
              circuitSize.size2widthOfLoCircuit(), false);
    else
      availableEntities = entityTable.getAvailEntitiesForHo(
              circuitSize.size2widthOfHoCircuit(), 1, false);

    // Entities already carrying connections are merged in before the port filter, so they are
    // subject to the same removal as free entities.
    availableEntities.addAll(getConnectedEntitiesForServerTrail(model, circuitPrefs));

    removeNonServerTrailPorts(model, availableEntities);
    if (db.on())
      db.println("getAvailServerTrailPorts at "+model+" returning "
                                +availableEntities.size()+" entities");
    return availableEntities;
  }

  protected List getConnectedEntitiesForServerTrail(INodeModel model,
                                  ServerTrailPrefs circuitPrefs)
  {
    ICircuitSize cSize = circuitPrefs.getCircuitSize();
    List availableEntities = new LinkedList();
    IConnectionModels connModels = model.getConnectionModels();

    // Get entities from connection models info
    if (circuitPrefs.isLoTrail())
    {
      cSize.size2widthOfLoCircuit();
      List loConnectionModels = Arrays.asList(connModels.getLoConnectionModels());
      for (Iterator i = loConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof ILoConnectionModel))  continue;
        IEntityModel[] pathEntities = ((ILoConnectionModel)ob).getPathEntities();
        List pathEntitiesSet = Arrays.asList(pathEntities);
        for (Iterator j = pathEntitiesSet.iterator(); j.hasNext(); )
        {
          IEntityModel entity = (IEntityModel)j.next();
          // The contains check keeps each entity at most once, even when several connections run
          // through it.
          if (!availableEntities.contains(entity))
            availableEntities.add(entity);
        }
      }

      // now Add the Ho corresponding to the LoAdit capable pages
      // If this entity is already added then we will not add the 
      // corresponding Ho page
      List aditModels = Arrays.asList(connModels.getLoAditModels());
      IEntityModel mEnt = null;
      for (Iterator i = aditModels.iterator(); i.hasNext();)
      {
        Object aditModel = i.next();
        if (!(aditModel instanceof ILoAditModel))  continue;
        int eIndex = ((ILoAditModel)aditModel).getHo().getPool().getEntityIndex();

        try
        {
          mEnt = model.getEntityTable().getEntityModelByIndex(eIndex);
          if (mEnt != null)
            if (!availableEntities.contains(mEnt))
              availableEntities.add(mEnt);
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
          if (db.on())
            db.println("getConnectedEntitiesForServerTrail: Invalid Aditentity"+
                       "Index "+eIndex);
        }
      }
    }
    else // isHoTrail
    {
      short size = cSize.size2widthOfHoCircuit();
      List hoConnectionModels = Arrays.asList(connModels.getHoConnectionModels());
      for (Iterator i = hoConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof IHoConnectionModel))  continue;
        // Only Ho connections whose first path has the requested width qualify.
        if (((IHoConnectionModel)ob).getPaths()[0].getPathWidth()!=size) continue;
        IEntityModel[] pathEntities = ((IHoConnectionModel)ob).getPathEntities();
        List pathEntitiesSet = Arrays.asList(pathEntities);
        for (Iterator j = pathEntitiesSet.iterator(); j.hasNext(); )
        {
          IEntityModel entity = (IEntityModel)j.next();
          if (!availableEntities.contains(entity))
            availableEntities.add(entity);
        }
      }
    }
    return availableEntities;
  }

  /**
   Return the available source points at the given entity for a
   ServerTrail, leaving out those already used by existing ServerTrails.
   @param model The node at which the source is to be found
   @param entity The entity at which the circuit starts
   @param circuitPrefs The start and end and the details of desired circuit
  */
  public List getAvailServerTrailPoints(INodeModel model,
                  IEntityModel entity, ServerTrailPrefs circuitPrefs)
  {
    ArrayList availPts = new ArrayList();
    // The entity index is logged in hex.
    if (db.on())  db.println("getAvailServerTrailPoints @ "+model
                 +"::"+Integer.toHexString(entity.getEntityIndex()));
    if (!model.provides(Feature.SERVER_TRAIL))
    {
      if (db.on())
        db.println("getAvailSTPoints: STrail not supported at node "
                   +model.getName());
      return availPts;
    }

    int circuitType = circuitPrefs.getCircuitType().getEnum();
    int circuitSize = circuitPrefs.getCircuitSize().getEnum();

    CircuitCreatInfo createInfo = new CircuitCreatInfo(circuitType, circuitSize, 1);
    availPts.addAll(NetCircuitManager.instance().getAvailSourcePoints(model, entity, createInfo));

    // Add the circuit ends of paths already connected at this entity
    availPts.addAll(
             getConnectedPathsForServerTrail(model, entity, circuitPrefs));

    // now remove all the NetCircuitEnds that are in use by existing 
    // ServerTrails

    removeExistingServerTrails(model, entity, circuitPrefs, availPts);
    return availPts;
  }

  protected List getConnectedPathsForServerTrail(INodeModel model, IEntityModel entity,
                                                 ServerTrailPrefs circuitPrefs)
  {
    ICircuitSize cSize = circuitPrefs.getCircuitSize();
    List availableEntities = new LinkedList();
    IConnectionModels connModels = model.getConnectionModels();

    // Get circuit ends from connection models info
    if (circuitPrefs.isLoTrail())
    {
      cSize.size2widthOfLoCircuit();
      List loConnectionModels = Arrays.asList(connModels.getLoConnectionModels());
      for (Iterator i = loConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof ILoConnectionModel))  continue;
        ILoDefModel [] loDefs = ((ILoConnectionModel)ob).getPaths();
        List loDefsSet = Arrays.asList(loDefs);
        for (Iterator j = loDefsSet.iterator(); j.hasNext(); )
        {
          ILoDefModel loDef = (ILoDefModel)j.next();
          ILoAditModel loAdit = loDef.getLoAdit();
          // Only Lo paths whose adit Ho pool sits on the given entity are turned into circuit
          // ends.
          if (loAdit.getHo().getPool().getEntityIndex() != entity.getEntityIndex())
            continue;
          
          //Prefer an auto-assigned circuit end if there is one
          LoCircuitEnd autoAssLoEnd = NetCircuitManager.instance().
                                          getAutoAssignedLoCktEnd(model, entity);
          if (autoAssLoEnd != null)
          {
            availableEntities.add(autoAssLoEnd);
            continue;
          }

          ILoNum tmpLoNum = loDef.getLoNum();
          IHoNum tmpHoNum = loAdit.getHo().getStartingHo();
          // Without an auto-assigned end, an end is built from the adit's starting Ho and this
          // path's Lo number.
          LoCircuitEnd tmpLoCktEnd = new LoCircuitEnd(model, entity,
                                                      tmpHoNum, tmpLoNum,
                                                      false );
          availableEntities.add(tmpLoCktEnd);
        }
      }
    }
    else // isHoTrail
    {
      short size = cSize.size2widthOfHoCircuit();
      List hoConnectionModels = Arrays.asList(connModels.getHoConnectionModels());
      for (Iterator i = hoConnectionModels.iterator(); i.hasNext(); )
      {
        Object ob = i.next();
        if (!(ob instanceof IHoConnectionModel))  continue;
        IHoConnectionModel hoConnModel = (IHoConnectionModel)ob;
        if (hoConnModel.getPaths()[0].getPathWidth()!=size) continue;
        IHoPathDefModel [] hoDefs = hoConnModel.getPaths();
        List hoDefsSet = Arrays.asList(hoDefs);
        for (Iterator j = hoDefsSet.iterator(); j.hasNext(); )
        {
          IHoPathDefModel hoDef = (IHoPathDefModel)j.next();
          // Only Ho paths whose pool is the given entity are used. The same auto-assigned
          // preference applies as for Lo paths.
          if (hoDef.getPool().getEntityIndex() != entity.getEntityIndex())
            continue;

          //Prefer an auto-assigned circuit end if there is one
          HoCircuitEnd autoAssHoEnd = NetCircuitManager.instance().
                                           getAutoAssignedHoCktEnd(model, entity);
          if (autoAssHoEnd != null)
          {
            availableEntities.add(autoAssHoEnd);
            continue;
          }

          IHoNum tmpHoNum = hoDef.getStartingHo();
          HoCircuitEnd tmpHoCktEnd = new HoCircuitEnd(model, entity,
                                                 tmpHoNum, null,  false);
          availableEntities.add(tmpHoCktEnd);
        }
      }
    }
    return availableEntities;
  }

  protected void removeExistingServerTrails(INodeModel model, IEntityModel entity,
                                   ServerTrailPrefs circuitPrefs, List allCktEnds)
  {
    List preExistingCTPs = findCTPs( entity );
    List filteredHoList = new LinkedList();
    List filteredLoList = new LinkedList();
    List usedCktEnds = new LinkedList();

    if (db.on())
      db.println("removeExistingServerTrails: From allCktEnds size = " + 
                                          allCktEnds.size());

    for (Iterator cTPCntr = preExistingCTPs.iterator(); cTPCntr.hasNext(); )
    {
      IServerTrailEnd cTP = (IServerTrailEnd)cTPCntr.next();
      if (circuitPrefs.isLoTrail())
      {
        getNetElem(model.getNodeId());
        // For Lo trails, used ends are matched by exact Ho/Lo label, not by range overlap.
        List loLabels = ServerTrailPrefs.getAllLoLabels(
                                 circuitPrefs.getCircuitSize(), cTP);
        filteredLoList.addAll(loLabels);
        if (db.on())
        {
          db.println("Adding " + loLabels.size() + " more ctp loLabels");
          db.println("Updated LoSet size = " + filteredLoList.size());
        }
      }
      else
      {
       /* Range is just calculated from CTPStartHo to CTPEndHo
          since the intermediate ones in between will be those only
       */

        IHoNum svTrailStartHo = null;
        IHoNum svTrailEndHo = null;
        if (cTP instanceof IHoServerTrailEnd)
        {
            svTrailStartHo = ((IHoServerTrailEnd)cTP).getTrailStart().getStartingHo();
            svTrailEndHo = ((IHoServerTrailEnd)cTP).getTrailEnd().getStartingHo();
        }
        else if (cTP instanceof ILoServerTrailEnd)
        {
            svTrailStartHo = ((ILoServerTrailEnd)cTP).
                                     getTrailStart().getLoAdit().getHo().getStartingHo();
            svTrailEndHo = ((ILoServerTrailEnd)cTP).
                                   getTrailEnd().getLoAdit().getHo().getStartingHo();
        }

        if (db.on())
        {
          db.println("Creating Ho range from " + svTrailStartHo.getHoNum() +
                                    " to "+ svTrailEndHo.getHoNum() +
                                    " for pre-existing CTP");
        }
        // Each existing Ho CTP is reduced to a single range from its start Ho to its end Ho. The
        // Ho values between them are assumed to be the only ones it occupies.
        HoLoRange range = new HoLoRange(svTrailStartHo, svTrailEndHo);
        filteredHoList.add(range);
      }
    }

    INetCircuitEnd allCktEndIter;
    for (Iterator cktEndIter = allCktEnds.iterator(); cktEndIter.hasNext(); )
    {
      allCktEndIter = (INetCircuitEnd)cktEndIter.next();
      if (circuitPrefs.isLoTrail())
      {
        if (! (allCktEndIter instanceof LoCircuitEnd) )
        {
          if (db.on())  db.println("ERROR: CktEnd not LoType");
        }
        if (filteredLoList.contains(
                    ((LoCircuitEnd)allCktEndIter).getHoLoNum()))
          usedCktEnds.add(allCktEndIter);
      }
      else
      {
        if ( ! (allCktEndIter instanceof HoCircuitEnd))
           if (db.on()) db.println("ERROR: CktEnd not HoType");
        // The end's range spans the Ho path width for the requested size under this node's framing
        // type, from curHo to curHo + width - 1. For example, a width of 3 starting at Ho 4 covers
        // 4 to 6, and any overlap with a range already held by a CTP marks the end as used.
        short circuitSize = CircuitSize.getCircuitSize(
                            circuitPrefs.getCircuitSize().getEnum()).
                            size2widthOfHoCircuit();
        FramingType framingType = FramingType.getFramingType(
                                             model.getFramingType());
        int width = framingType.getFramingTypeHoPathWidth(circuitSize);
        IHoNum curHo = ((HoCircuitEnd)allCktEndIter).getHoNum();
        IHoNum endHo = HoLoFactory.addOffset(curHo, width-1);
        IHoLoRange range = new HoLoRange(curHo, endHo);

        for (Iterator prCktIter = filteredHoList.iterator(); prCktIter.hasNext(); )
        {
          HoLoRange preRange = (HoLoRange) prCktIter.next();
          if (range.doesIntersect(preRange))
          {
             // An end that overlaps several existing CTP ranges is added more than once. This is
             // harmless because removeAll below drops every element equal to any listed end.
             usedCktEnds.add(allCktEndIter);
             if (db.on())
               db.println("ServerTrails: Filtering out cktEnd " +
                           ((HoCircuitEnd)allCktEndIter).prettyString());
          }
        }
      }
    }
    if (db.on())
      db.println("allCktEnds size = " + allCktEnds.size()+
                    "usedCktEnds size = " + usedCktEnds.size());
    // Filtering is done in place on the caller's list, so the caller sees the reduced list
    // directly.
    allCktEnds.removeAll(usedCktEnds);
    if (db.on())
      db.println("After removing allCktEnds size = " + allCktEnds.size());
  }


  /**
    Remove a link from the network if it can be found in the network
    @param link  The link to remove
   */
  protected synchronized void delete(INetLink link)
  {
    if (link == null)
    {
      if (db.on())  db.println("delete: cannot delete NULL link");
      return;
    }
    if (db.on())  db.println("delete: attempting to delete NL "+link.prettyString());

    // now remove the link from the maps
    Object key = new NetLinkComparatorKey(link.getLinkModel().linkType(),
                   link.getSrc(),
                   link.getDst(),
                   link.isVirtual() ? 0 : link.getSrcEntityIndex(),
                   link.isVirtual() ? 0 : link.getDstEntityIndex(),
                   link.getSrcHo(),
                   link.getDstHo(),
                   link.isVirtual() ? link.getSrcLinkId() : -1,
                   link.isVirtual() ? link.getDstLinkId() : -1,
                   link.isSdccLink(),
                   link.isServerTrail() ? ((ServerTrailLink)link).getServerTrailId() : null
                      );
    Object nl = allNetLinks.remove(key);
    // A link missing from the map returns here, before its adjacency at the source is touched.
    // Adjacency is only cleared for links that were actually in the map.
    if (nl == null)
    {
      if (db.on())  db.println("delete: NL not found in network, returning");
      return;
    }
    if (db.on())  db.println("delete: removed NL from links list, list size = "+
                     allNetLinks.size());

    link.getSrc().removeAdjacentLink(link);
  }

  /**
   remove a topo from the network
   */
  private void delete(Topology topo)
  {
    if (topo == null)
    {
      if (db.on())  db.println("delete: cannot delete null Topo");
      return;
    }
    if (db.on())  db.println("delete: deleting Topo "+topo.getTopoId());
    // The map entry is removed here before destroy, independent of whether removeTopology acts
    // during destruction.
    topologies.remove(new Integer(topo.getTopoId()));
    topo.destroy(true);
  }

  /**
   Initialize the error string
  */
  private void initErrorString(INetElement source, INetElement dest,
      int protectionType, INetLink[] blockedLinks)
  {
    // errString is static, so the last message built by any Network instance replaces earlier
    // ones.
    errString = "Unable to find a "+(protectionType==0 ? "protected ":
                                                                                     " ")+
                            "path from " + source.getName() + " to " + 
                                           dest.getName() + "\n";
    // The blocked-links header is written only when at least one link is listed.
    if (blockedLinks.length != 0)
      errString += "Following Links are blocked:\n";

    for (int i = 0; i < blockedLinks.length; i++)
    {
      INetLink link = blockedLinks[i];
      errString += link.prettyString() + "\n";
    }
  }

  /**
   Removes the given Topology from the list of topologies in the network,
   unless the Network is being destroyed
   @param topo the Topology to be removed from the Network
  */
  protected void removeTopology(Topology topo)
  {
    // While the network is inactive the topologies map is left unchanged.
    if (active)
    {
      if (db.on())  db.println("removeTopology: removing Topo "+topo.getTopoId());
      topologies.remove(new Integer(topo.getTopoId()));
    }
    else
    {
      if (db.on())  db.println("removeTopology: ignored,"+
                               " as Network is being destroyed");
    }
  }

  /**
   Returns the nodes reachable from the source given in the preferences,
   or none if the source is not in the network.
   @param routeSourcePrefs Preferences For the circuit
  */
  public INetElement[] getAvailDropNodes(RoutePrefs routeSourcePrefs)
  {
    if (db.on())
      db.println("getAvailDropNodes: Source: " +
                 routeSourcePrefs.getSrc().prettyString() +
                 " Circuit Size: "+routeSourcePrefs.getCircuitSize());

    INetElement source = findNetElem(routeSourcePrefs.getSrc());
    if (source == null)
    {
      if (db.on())  db.println("getAvailDropNodes: Source Not Found");
      // An unknown source gives an empty array, never null.
      return new INetElement[0];
    }

    AutoRouteRequestor rr = new AutoRouteRequestor(routeSourcePrefs);
    return rr.computeReachableNodes();
  }
    /**
     * Returns a collection of the network elements, including the
     * ones held in the wait queue.
     */
    public Collection getElements() {

        // Each map is copied under its own lock, so the two copies are not taken at the same
        // instant. A LinkedList is returned because refresh() casts the result to one.
        LinkedList ret = new LinkedList();
        synchronized(netElems) {       
            Iterator e = netElems.values().iterator();
            while(e.hasNext()) {
                ret.add(e.next());
            }
        }
        synchronized(waitQ) {
            ret.addAll(waitQ.values());
        }       
        return ret; 
    }
    
    /**
     * Unlike getElements(), neither map is locked here.
     */
    public Collection getAllElements() {
        LinkedList ret = new LinkedList(netElems.values());
        ret.addAll(waitQ.values());
        return ret;
    }
    
    /**
     *@return a collection of the topologies held in the Network
     */
    public Collection getTopologies() {
        Collection ret = null;
        synchronized(topologies) {
            ret = (Collection) (new LinkedList(topologies.values()));
        }
        return ret;
    }    
    
    /**
     *@return the map of topologies
     */
    public synchronized Map getTopologyMap() {
        // Returns the live map, not a copy. Callers that iterate it must synchronize on it
        // themselves.
        return topologies;
    }
    
    public void refresh() {
    	// Loops over the copy made by getTopologies(), so the topology map may change while
    	// topologies are destroyed.
    	for (Iterator iter = this.getTopologies().iterator(); iter.hasNext();) {
    		Topology topo = (Topology) iter.next();  		
            int topoid = topo.getTopoId();
            // Topology id 0 is the default one and survives a refresh.
            if (topo.getTopoId() != 0) {
            	// The default topo is not destroyed
            	topo.destroy(false);
            	if (this.db.on()) {
            		this.db.println("refresh: topo " + topoid + " destroyed");
            	}
            }
        }
    	// Both lists are taken after the topologies are destroyed and before any element is
    	// reassigned.
    	LinkedList neList = (LinkedList) this.getElements();
    	LinkedList nlList = (LinkedList) this.getNetLinks();
    	for (Iterator iter = neList.iterator(); iter.hasNext();) {
    		INetElement ne = (INetElement) iter.next();
    		// Only NetElement instances are moved to the default topology, with topo id 0, before
    		// createTopology() rebuilds from the list.
    		if (ne instanceof NetElement) {
    			ne.setTopology(this.getDefaultTopo(),0);
    		}
    	}
    	this.createTopology(neList);
     	for (Iterator iter = nlList.iterator(); iter.hasNext();) {
    		AbstractNetLink nl = (AbstractNetLink) iter.next();
    		// Links of type 4 keep their current topology. All others follow their source
    		// element's topology.
    		if (nl.getLinkType() != 4) {
    			nl.setTopology(nl.getSrc().getTopology(), nl.getSrc().getTopoId());
    		}
    		// Keys already in allNetLinks are not re-added, so no creation notice is sent for
    		// links that survived.
    		this.addNewNetLink(nl);
    	}
    }
    
    public boolean isActive() {
        return active;
    }
    /**
     * Disposes of all resources.
     */       
    public synchronized void destroy() {       
        if(db.on()) {
            db.println("destroy: destroying network");
        }
        // Cleared before the topologies are destroyed, so isActive() is false while teardown runs.
        active = false;
        for (Iterator iter = this.getTopologies().iterator(); iter.hasNext();) {
        	Topology topo = (Topology) iter.next();
            int topoid = topo.getTopoId();
            // The default topo is destroyed too
            topo.destroy(true);
            if(db.on()) db.println("destroy: topo " + topoid + " destroyed");
        }        
        super.destroy();
        network = null;
        db.dispose();    
    }
    
    public INetElement findNetElem(int nodeId) {
        // Elements are keyed by their node id boxed as an Integer.
        return (INetElement)netElems.get(new Integer(nodeId));
    }

    /**
     * This is a lookup function, looks for the Node in map, if not found and it is a UI NodeModel, looks for old node id.
     */
    public INetElement findNetElem(INodeModel nodeM) {
        INetElement elem = null;		
        elem = (INetElement)netElems.get(new Integer(nodeM.getNodeId()));
        // The old node id is tried only for NodeModel, and only when the current id finds nothing.
        if (elem == null && nodeM instanceof NodeModel) {
            if(db.on()) db.println("Could not find node with Id: " + Integer.toHexString(nodeM.getNodeId()) + 
             ", will search using oldNodeId: " + Integer.toHexString( ((NodeModel)nodeM).getOldNodeId()) );
            elem = (INetElement)netElems.get(new Integer( ((NodeModel)nodeM).getOldNodeId()));
        } else if (elem == null) {
            if(db.on()){
                db.println("Could not find node with Id: " + Integer.toHexString(nodeM.getNodeId()) + 
             ", cannot search for oldNodeId since object not a instance of NodeModel");
                 db.println("findNetElem(INodeModel nodeM) : nodeM.getClass() = " + nodeM.getClass());
            }
        }
        return elem;
    }

    public INetElement findNetElem(INetElement netEl){
        return findNetElem(netEl.getNodeId());
    }

    /**
     * Builds "srcNode/srcEntity/srcHo->dstNode/dstEntity/dstHo" with node ids and entity indices
     * in hex. For example, node 26 with entity 10 prints as "1a/a/".
     */
    private String formatLink(INetLink link) {
        StringBuffer tmp = new StringBuffer();
        tmp.append(Integer.toHexString(link.getSrc().getNodeId()));
        tmp.append("/");
        tmp.append(Integer.toHexString(link.getSrcEntityIndex()));
        tmp.append("/");
        tmp.append(link.getSrcHo());
        tmp.append("->");
        tmp.append(Integer.toHexString(link.getDst().getNodeId()));
        tmp.append("/");
        tmp.append(Integer.toHexString(link.getDstEntityIndex()));
        tmp.append("/");
        tmp.append(link.getDstHo());
        return(tmp.toString());
    }

   

    /**
     * The message is built while holding the link map's lock and printed after the lock is
     * released.
     */
    private void showLinks(INetLink tmp) {
        StringBuffer message = new StringBuffer();
        synchronized (allNetLinks) {
            Iterator e = allNetLinks.values().iterator();
            message.append("links+");
            message.append(formatLink(tmp));
            message.append("={");
            while(e.hasNext()) {
                INetLink l = (INetLink) e.next();
                message.append(" ");
                message.append(formatLink(l));
            }
            message.append(" }");
        }
        db.println(message.toString());
    }

     /**
     * Registers the netlink with the network unless an equivalent
     * one is already known, and notifies observers of a new one.
     */
    private void addNewNetLink(INetLink netLink) {
        // Null is ignored instead of failing, so callers may pass a factory result straight
        // through.
        if (netLink == null) {
        	if(db.on()) db.println("addNewNetLink: cannot add NULL link");
        	return;
        }
        if(db.on()) db.println("addNewNetLink: attempting to add NL " + netLink.prettyString());        
        // The source adjacency is updated before the duplicate check, so this happens even when
        // the link is already known.
        netLink.getSrc().addAdjacentLink(netLink);
        // Virtual links are keyed with entity indices 0 and their link ids. Other links use their
        // entity indices and -1 for both link ids. A server trail also carries its trail id.
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	netLink.getLinkModel().linkType(), 
            netLink.getSrc(), 
            netLink.getDst(), 
            netLink.isVirtual()?0:netLink.getSrcEntityIndex(), 
            netLink.isVirtual()?0:netLink.getDstEntityIndex(), 
            netLink.getSrcHo(), 
            netLink.getDstHo(),
            netLink.isVirtual()?netLink.getSrcLinkId():-1, netLink.isVirtual()?netLink.getDstLinkId():-1, 
            netLink.isSdccLink(), 
            netLink.isServerTrail() ?((ServerTrailLink)netLink).getServerTrailId():null);
        // A link equal by key to a registered one is dropped silently and no notice is sent.
        if(!allNetLinks.containsKey(comparatorKey)) {
            allNetLinks.put(comparatorKey, netLink);
            if (db.on()) db.println("addNewNetLink: link is new, added to NL list, list size = " + allNetLinks.size());
            getNetLinkCreationNotifier().changed(netLink);
        }
    }
    
    /**
     * Unlike addNewNetLink(), this throws ObjDuplicate on a key clash. OCh trail tunnels are keyed
     * with null Ho values.
     */
    public void addNetLink(INetLink link) throws ObjDuplicate {
        if(link == null) {
            if(db.on()) {
                db.println("addNetLink- link is null");
            }
            return;
        }
        if(db.on()) {
            db.println("addNetLink: adding link between " + link.getSrc() + " and "+link.getDst());
        }
        if (db.on()) {
            db.println("Adding a link to the network");
        }
        if (db.on()) {
            db.println(link.prettyString());
        }
        if ((link instanceof NetLink) && db.on()) {
            db.println(" Old state = " + ((((NetLink)link).oldState() == 1) ? "Up" : "Down"));
        } 
        // The source adjacency is updated before the duplicate check, so it happens even when
        // ObjDuplicate is thrown.
        link.getSrc().addAdjacentLink(link);
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
            link.getLinkModel().linkType(), 
            link.getSrc(), 
            link.getDst(), 
            link.isVirtual()?0:link.getSrcEntityIndex(), 
            link.isVirtual()?0:link.getDstEntityIndex(), 
            link.isOchTrailTunnel()?null:link.getSrcHo(), 
            link.isOchTrailTunnel()?null:link.getDstHo(),
            link.isVirtual()?link.getSrcLinkId():-1, link.isVirtual()?link.getDstLinkId():-1, 
            link.isSdccLink(), 
            link.isServerTrail() ? ((ServerTrailLink)link).getServerTrailId():null );
        if (allNetLinks.containsKey(comparatorKey)) {
            if (db.on()) db.println("Duplicate link");
            throw new ObjDuplicate("Duplicate Obj");
        } else {
            // Missing endpoint elements are added before the link is stored, so a stored link
            // never refers to an element absent from the network.
            if (this.getNetElem(link.getSrc()) == null) {
                if(db.on()) db.println("Source NE of link doesn't exist, adding it");
                addNetElement(link.getSrc());           
            }
            if (this.getNetElem(link.getDst()) == null) {
                if(db.on()) db.println("Destination NE of link doesn't exist, adding it");
                addNetElement(link.getDst());                
            }
            allNetLinks.put(comparatorKey,link);
            if (db.on()) showLinks(link);
            if (db.on()) db.println("addNetLink: notify observer of a new netlink");
            getNetLinkCreationNotifier().changed(link);
        }
     }


    /**
     * Here link ids enter the key only for link type 6, and the SDCC slot receives
     * assumeConstraintCalculation. Returns null for a null model or an existing type 9 link.
     * redundantLinks must be non-null whenever a redundant link is found.
     */
    protected INetLink addNetLink(ILinkModel linkM, INetElement src, INetElement dst, boolean intraTopo, 
            boolean assumeConstraintCalculation, Topology topo, List redundantLinks) {
        if ( linkM == null ) {
            if(db.on()) db.println("addNetLink: link model is null, returning null");
            return null;
        }
        if(db.on()) db.println("addNetLink: attempting to add NL between NE's " + src.getHostName() + " and " + dst.getHostName());
        INetLink netLink = null;
        
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	linkM.linkType(), 
        	src, 
        	dst, 
        	linkM.isVirtual()?0:linkM.srcEntityIndex(), 
        	linkM.isVirtual()?0:linkM.dstEntityIndex(), 
            linkM.srcHo(), 
            linkM.dstHo(),
            linkM.linkType()==6?linkM.getSrcLinkId():-1, linkM.linkType()==6?linkM.getDstLinkId():-1, 
            assumeConstraintCalculation, 
            null);
        if (allNetLinks.containsKey(comparatorKey)) {
            if (db.on()) db.println("addNetLink: link already exists, returning existing NL, list size= " + allNetLinks.size());
            netLink = (INetLink)allNetLinks.get(comparatorKey);
            // An existing type 9 link between the same entities refuses the request.
            if (netLink.getLinkType() == 9){
                if (db.on()) db.println("addNetLink: DENY A ServerTrail already exists between given entities.");
                return null;
            }
            // An existing type 3 link is disposed in both directions and a new link is built from
            // the model.
            if (netLink.getLinkType() == 3) {
                if (db.on()) db.println("addNetLink: existing link is a phantom link, must be removed");
                INetLink reverse = findReverseLink(netLink);
                // Remove the link in both directions
                ((NetLink)netLink).dispose();
                if (reverse != null ) {
                    ((NetLink) reverse).dispose();  
                }
                netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,assumeConstraintCalculation,intraTopo);
            }
            // A non-phantom existing link is returned as is, and re-registering it sends no new
            // notice.
            this.addNewNetLink(netLink);
        } else {
            INetLink  srcRedLink = null, dstRedLink = null;
           	// Redundant candidates are looked up before the new link is created and registered.
           	if (src instanceof NetElement) {
           	    srcRedLink = findRedundantNetLinkFromSource(linkM.linkType(), src, linkM.srcEntityIndex(), linkM.srcHo(), linkM.isPca(), linkM.getSrcLinkId());
           	}
           	if (dst instanceof NetElement) {
           	    dstRedLink = findRedundantNetLinkFromDestination(linkM.linkType(), dst, linkM.dstEntityIndex(), linkM.dstHo(), linkM.isPca(), linkM.getDstLinkId());
           	}
            netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,assumeConstraintCalculation,intraTopo);
            this.addNewNetLink(netLink);
            // The contains check keeps a link from being listed twice by repeated calls. The
            // reverse link is added alongside the forward one.
            if (srcRedLink != null && !redundantLinks.contains(srcRedLink)) {   
            	if (db.on()) db.println("addNetLink: adding SRC redundant NL " + srcRedLink.prettyString() + " to list");
                redundantLinks.add(srcRedLink);
                INetLink revLink = findReverseLink(srcRedLink);
                if (revLink != null) {
                	if (db.on()) db.println("addNetLink: adding SRC redundant NL " + revLink.prettyString() + " to list");
                    redundantLinks.add(revLink);
                }
            }
            if (dstRedLink != null && !redundantLinks.contains(dstRedLink)) {               
            	if (db.on()) db.println("addNetLink: adding DST redundant NL " + dstRedLink.prettyString() + " to list");
                redundantLinks.add(dstRedLink);
                INetLink revLink = findReverseLink(dstRedLink);
                if (revLink != null) {
                	if (db.on()) db.println("addNetLink: adding DST redundant NL " + revLink.prettyString() + " to list");
                    redundantLinks.add(revLink);
                }
            }
        }
        return netLink;
    }

    /**
     * cons must be non-null, since its trail id is part of the key. A matching existing link is
     * returned instead of creating a second one.
     */
    protected INetLink addServerTrailLink(ILinkModel linkM, INetElement src, INetElement dst, boolean intraTopo, Topology topo, ServerTrailPrefs cons, boolean assumeConstraintCalculation) 
    throws ServerTrailException {
        if ( linkM == null ) {
            if(db.on()) db.println("addServerTrailLink: link model is null, returning null");
            return null;
        }
        if(db.on()) db.println("addServerTrailLink: Adding SvrTrl-NL between NE's " + src.getHostName() + " and " + dst.getHostName());
        INetLink netLink = null;
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	linkM.linkType(), 
        	src, 
        	dst, 
        	linkM.isVirtual()?0:linkM.srcEntityIndex(), 
        	linkM.isVirtual()?0:linkM.dstEntityIndex(), 
            linkM.srcHo(), 
            linkM.dstHo(),
            linkM.linkType()==6?linkM.getSrcLinkId():-1, 
            linkM.linkType()==6?linkM.getDstLinkId():-1, 
            false,
            cons.getTrailId());
        if (allNetLinks.containsKey(comparatorKey)) {
            netLink = (INetLink)allNetLinks.get(comparatorKey);
            if (db.on()) db.println("addServerTrailLink: Found matching ServerTrail existing NL, list size= " + allNetLinks.size());
            this.addNewNetLink(netLink);
        } else {            
            netLink = NetLinkFactory.createNetLink(this,linkM,src,dst,topo,intraTopo,cons);
            this.addNewNetLink(netLink);
        }
        return netLink;
    }

    protected void addDwdmNetLink(INetLink netLink) {
        if(netLink == null) {
            if(db.on()) db.println("addDwdmNetLink: link is null, returning");
            return;
        }
        if(db.on()) db.println("addDwdmNetLink: attempting to add NL between NE's " + netLink.getSrc().getHostName() + " and " + netLink.getDst().getHostName());
        this.addNewNetLink(netLink);
    }
    protected void addCompositeNetLink(CompositeNetLink netLink) {
        if(netLink == null) {
            if(db.on()) db.println("addCompositeNetLink: link is null, returning");
            return;
        }
        if(db.on()) db.println("addCompositeNetLink: attempting to add NL between NE's " + netLink.getSrc().getHostName() + " and " + netLink.getDst().getHostName());
        this.addNewNetLink(netLink);
    }
    
    /**
     * The topology is updated only while it is live. The unknown link is disposed before its
     * replacement is registered.
     */
    protected synchronized void replaceUnknownLink(UnknownNetLink unk, INetLink replacement) {
        Topology topo = unk.getTopology();
        if(db.on()) {
            db.println("replaceUnknownLink: replacing NL " + unk.prettyString() + " with " + replacement.prettyString());
        }
        if(topo != null && !topo.isDestroyed()) {
            topo.replaceUnknownLink(unk, replacement);
        }
        unk.dispose();
        addNewNetLink(replacement);
    }

    public void deleteNetLink(INetLink netLink) {
        if (netLink == null) {
            if (db.on()) {
                db.println("deleteNetLink- link is null");
            }
            return;
        }
        if(db.on()) {
            db.println("deleteNetLink: deleting NL " + netLink.prettyString());
        }
        // Removal is left to the link's own dispose().
        netLink.dispose();
    }


    /**
     * The key is built with link type 0, link ids -1 and no trail id. Nothing is returned unless
     * both elements have node models.
     */
    public INetLink findNetLink(INetElement tmpSrc, int srcEntityIndex, IHoNum       srcHo,
                                INetElement tmpDst, int dstEntityIndex, IHoNum       dstHo, boolean isSdccLink){
        
        INetElement src = null;
        INetElement dst = null;
        
        src = tmpSrc;
        dst = tmpDst;
        if( src!=null && dst!=null){
            INodeModel srcModel = src.getNodeModel();
            INodeModel dstModel = dst.getNodeModel();
            if(srcModel != null && dstModel != null) {
                NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
                	0, src, dst, srcEntityIndex, dstEntityIndex, srcHo, dstHo, -1, -1, isSdccLink, null);
                if (allNetLinks.containsKey(comparatorKey)) {
                    return (INetLink)allNetLinks.get(comparatorKey);
                } else {
                    if(db.on()) {
                        db.println("Unable to find netlink in the network");
                    }
                }
            }
        }
        else{
            if (db.on()) db.println("findNetLink- null NE reference");
        }
        return null;
    }
    
    /**
     * Looks up a ServerTrail link between the given entities. No matching is
     * performed, so null is always returned.
     */
    public INetLink findServerTrailLink(INetElement tmpSrc, int srcEntityIndex, ILabel srcLABLabelObj, INetElement tmpDst, int dstEntityIndex){
        
        INetElement src = null;
        INetElement dst = null;
        

        src = tmpSrc;
        dst = tmpDst;
        if( src!=null && dst!=null){
            INodeModel srcModel = src.getNodeModel();
            INodeModel dstModel = dst.getNodeModel();
            if(srcModel != null && dstModel != null) {
                if(db.on()) {
                    db.println("Unable to find netlink in the network");
                }
            }
        }
        else{
            if (db.on()) db.println("findServerTrail- null NE reference");
        }
        return null;
    }


    
    
    public INetLink findReverseLink(INetLink netLink) {
        INetLink reverseLink = null;
        if (netLink == null) {
            return null;
        }
        if(db.on()) db.println("findReverseLink: link = " + netLink.prettyString());
        // This mirrors the forward key by swapping source and destination, entity indices, Ho
        // values and link ids.
        NetLinkComparatorKey comparatorKey = new NetLinkComparatorKey(
        	netLink.getLinkType(), 
            netLink.getDst(), 
            netLink.getSrc(), 
            netLink.isVirtual()?0:netLink.getDstEntityIndex(), 
            netLink.isVirtual()?0:netLink.getSrcEntityIndex(), 
            netLink.getDstHo(), 
            netLink.getSrcHo(),
            netLink.isVirtual()?netLink.getDstLinkId():-1, netLink.isVirtual()?netLink.getSrcLinkId():-1, 
            netLink.isSdccLink(), 
            netLink.isServerTrail() ? ((ServerTrailLink)netLink).getServerTrailId():null);
       
        reverseLink = (INetLink) allNetLinks.get(comparatorKey);
        if (reverseLink == null) {
            if(db.on()) db.println("findReverseLink: Unable to find reverse link in the network");
        } else {
            if(db.on()) db.println("findReverseLink: returning reverse link from network");
        }
        return reverseLink;
    }
    
    /**
     * Find all the NetLinks that are virtual links using the given NE's.
     * @param src NE
     * @param dst NE
     * @return Collection of VirtualLinks between the two give NE's
     */
    public Collection findVirtualLinks(INetElement src, INetElement dst) {
    	Collection ret = new LinkedList();
    	synchronized(allNetLinks) {
    		for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
    			INetLink nL = (INetLink) iter.next();
    			// Virtual links match in either direction between the two elements.
    			if (nL instanceof VirtualNetLink &&
    			        ((nL.getSrc().equals(src) &&
    			           nL.getDst().equals(dst)) ||
    			         (nL.getSrc().equals(dst) &&
    	    			   nL.getDst().equals(src)))) {
    				ret.add(nL);
    			}
    		}
    	}
    	return ret;
    }
    
    public INetLink findNetLinkFromLinkModel(ILinkModel lM) {
        INetLink ret = null;
        synchronized(allNetLinks) {
            Iterator iter = this.allNetLinks.values().iterator();
            while (ret == null && iter.hasNext()) {
                INetLink nL = (INetLink) iter.next();
                // The model is matched by reference, and the first match in map order is returned.
                if (nL.getLinkModel() == lM) {
                    ret = nL;
                }
            }
        }
        return ret;
    }
    
    /**
     * Find the NetLink with the newest time stamp that uses the given entity number .
     */
    public INetLink findNetLinkFromEnt(INetElement src, int entityIndex, boolean isSdccLink) {
    	INetLink ret = null;
    	synchronized(allNetLinks) {
    		for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
    			INetLink nL = (INetLink) iter.next();
    			if (nL.getSrc() == src &&
    					nL.getSrcEntityIndex() == entityIndex && nL.isSdccLink() == isSdccLink) {
    				if (ret == null) {
    					ret = nL;
    				} else {
    					// The strict comparison keeps the earlier match when timestamps are equal.
    					if (ret.getTimestamp() < nL.getTimestamp()) {
    						ret = nL;
    					}
    				}
    			}
    		}
    	}
    	return ret;
    }
    /**
     * Find the NetLink with the newest time stamp that uses the given source entity number.
     */
    private INetLink findNetLinkFromEnt(INetElement src, int entityIndex) {
        INetLink ret = null;
        synchronized(allNetLinks) {
            for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
                INetLink nL = (INetLink) iter.next();
                if (nL.getSrc() == src &&
                        nL.getSrcEntityIndex() == entityIndex) {
                    if (ret == null) {
                        ret = nL;
                    } else {
                        if (ret.getTimestamp() < nL.getTimestamp()) {
                            ret = nL;
                        }
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     *@return the first PCA NetLink (not an LO tunnel or LAP) that uses the given source entity, or null
     */
    public INetLink findPcaNetLinkFromEnt(INetElement src, int srcEntityIndex) {
        // "First" follows the link map's iteration order.
        synchronized(allNetLinks) {
            for (Iterator iter = this.allNetLinks.values().iterator(); iter.hasNext();) {
                INetLink nL = (INetLink) iter.next();
                if (!nL.isLOTunnel() && !nL.isLAP() && nL.isPca() &&
                        ( nL.getSrc() == src && nL.getSrcEntityIndex() == srcEntityIndex)) {
                    return nL;
                }
            }
        }
        return null;       
    }  

    /**
     * Returns the first non-composite link whose source side matches all six fields exactly, or
     * null. The element is compared by identity, so an equal but distinct INetElement never
     * matches.
     */
    private INetLink findRedundantNetLinkFromSource(int linkType, INetElement ne, int portId, IHoNum ho, boolean cmdg, int lineNumber) {
        boolean sameLink = false;
        // This walks a copy, so no lock is held during the scan and links added meanwhile are not
        // seen.
        Iterator items = getNetLinks().iterator();

        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();
            if (nl instanceof CompositeNetLink) {
                // composite links are never reported as redundant
            } else {
                sameLink = (nl.getLinkType() == linkType)
                        && (nl.getSrc() == ne)
                        && (nl.getSrcEntityIndex() == portId)
                        && (holoComp.isEqual(nl.getSrcHo(), ho))
                        && (nl.isPca() == cmdg)
                        && (nl.getSrcLinkId() == lineNumber);

                if (sameLink) {
                    return nl;
                }
            }
        }
        return null; // the link does not yet exist
    }

    /**
     * Mirror of the source search, matched on the destination side only.
     */
    private INetLink findRedundantNetLinkFromDestination(int linkType, INetElement ne, int portId, IHoNum ho, boolean cmdg, int lineNumber) {
        boolean sameLink = false;
        Iterator items = getNetLinks().iterator();

        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();
            if (nl instanceof CompositeNetLink) {
                // composite links are never reported as redundant
            } else {
                sameLink = (nl.getLinkType() == linkType)
                        && (nl.getDst() == ne) // should be perfectly matched
                        && (nl.getDstEntityIndex() == portId)
                        && (holoComp.isEqual(nl.getDstHo(), ho))
                        && (nl.isPca() == cmdg)
                        && (nl.getDstLinkId() == lineNumber);

                if (sameLink) {
                    return nl;
                }
            }
        }
        return null; // the link does not yet exist
    }

    /**
     * Find a link that starts at the given circuit end.
     * When a tunnel is asked for, LO Tunnel and LAP links are searched first;
     * otherwise, or if none matches, any routable link is searched.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link first
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromSourceCktEnd(boolean tunnel, INetElement ne, int portId, IHoNum ho) {
        // The first pass takes only LO Tunnel or LAP links with an exactly equal HO. The second
        // pass accepts any routable link whose HO is merely valid for it.
        Iterator items = getNetLinks().iterator();

        if (db.on()) {
            db.println("findNetLinkFromSourceCktEnd: on ne " + ne.getName());
        }
        if (tunnel) {
            while (items.hasNext()) {
                INetLink nl = (INetLink) items.next();
                // If the user is asking for a tunnel link, the match can
                // only be a LO Tunnel or LAP
                if ((nl.isLOTunnel() || nl.isLAP())
                        && (nl.getSrc() == ne)
                        && (nl.getSrcEntityIndex() == portId)
                        && (holoComp.isEqual(nl.getSrcHo(), ho))) {
                    return nl;
                }
            }
        }
        // Only the source side is matched
        items = getNetLinks().iterator();
        // The iterator is re-created just above because the tunnel pass may have used it up. The
        // new copy also picks up links added in between. A routable LO Tunnel or LAP can still
        // match here.
        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();
            if (nl.isRoutable()) {
                if ((nl.getSrc() == ne)
                        && (nl.getSrcEntityIndex() == portId)
                        && nl.isValidSrcHoNumber(ho)) {
                    return nl;
                }
            }
        }

        return null; // the link does not yet exist
    }

    /**
     * Find a link that ends at the given circuit end.
     * When a tunnel is asked for, LO Tunnel and LAP links are searched first;
     * otherwise, or if none matches, any routable link is searched.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link first
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromDestinationCktEnd(boolean tunnel, INetElement ne, int portId, IHoNum ho) {
        // Same two-pass search as the source version, on the destination side.
        Iterator items = getNetLinks().iterator();

        if (db.on()) {
            db.println("findNetLinkFromDestinationCktEnd: on ne " + ne.getName());
        }
        if (tunnel) {
            while (items.hasNext()) {
                INetLink nl = (INetLink) items.next();
                // If the user is asking for a tunnel link, the match can
                // only be a LO Tunnel or LAP
                if ((nl.isLOTunnel() || nl.isLAP())
                        && (nl.getDst() == ne)
                        && (nl.getDstEntityIndex() == portId)
                        && (holoComp.isEqual(nl.getDstHo(), ho))) {
                    return nl;
                }
            }
        }
        // Only the destination side is matched
        items = getNetLinks().iterator();
        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();
            if (nl.isRoutable()) {
                if ((nl.getDst() == ne)
                        && (nl.getDstEntityIndex() == portId)
                        && nl.isValidDstHoNumber(ho)) {
                    return nl;
                }
            }
        }

        return null; // the link does not yet exist
    }

    /**
     * Find a routable link from a source.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromSource(boolean tunnel, INetElement ne, int portId, IHoNum ho) {
        return findNetLinkFromSource(tunnel, ne, portId, ho, null);
    }

    /**
     * Find a routable link from a destination.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromDestination(boolean tunnel, INetElement ne, int portId, IHoNum ho) {
        return findNetLinkFromDestination(tunnel, ne, portId, ho, null);
    }

    /**
     * Find a routable link from a source.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @param lo the LO number of the link, or null to skip the LO check
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromSource(boolean tunnel, INetElement ne, int portId, IHoNum ho, ILoNum lo) {
        Iterator items = getNetLinks().iterator();

        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();

            // The tunnel flag splits the links into two disjoint sets. Unlike the ckt-end search,
            // there is no fallback to the other set, so a wrong flag yields null.
            if ((!tunnel && (nl.isLOTunnel() || nl.isLAP()))
                    // If the user is not asking for a tunnel link, we filter
                    // out a LO Tunnel link or LAP
                    || (tunnel && !nl.isLOTunnel() && !nl.isLAP())) {
                // If the user is asking for a tunnel link, the match can
                // only be a LO Tunnel or LAP
                continue;
            }

            if (!nl.isRoutable()) {
                continue;
            }


            // Lines are matched losely
            if (nl.getSrc() == ne) {
                if ((nl.getSrcEntityIndex() == portId) &&
                        (nl.isValidSrcHoNumber(ho))) {
                    // Only the source search applies this receive-end rule to virtual links; the
                    // destination search does not.
                    if (!nl.isVirtual() || ((VirtualNetLink) nl).isDstPortRX()) {
                        // A virtual link is used only if its destination
                        // port is the receive end
                        if (!nl.isServerTrail() || lo == null || ((ServerTrailLink) nl).isValidHoLoNum(ho, lo, true)) {
                            return nl;
                        }
                    }
                }
            }
        }
        return null; // the link does not yet exist
    }

    /**
     * Find a routable link from a destination.
     * 
     * @param tunnel true if the caller wants a LO Tunnel or LAP link
     * @param ne the network element in question
     * @param portId the port number of the link
     * @param ho the HO number of the link
     * @param lo the LO number of the link, or null to skip the LO check
     * @return the matching link, or null
     */
    public INetLink findNetLinkFromDestination(boolean tunnel, INetElement ne, int portId, IHoNum ho, ILoNum lo) {
        Iterator items = getNetLinks().iterator();

        while (items.hasNext()) {
            INetLink nl = (INetLink) items.next();

            if ((!tunnel && (nl.isLOTunnel() || nl.isLAP()))
                    // If the user is not asking for a tunnel link, we filter
                    // out a LO Tunnel link or LAP
                    || (tunnel && !nl.isLOTunnel() && !nl.isLAP())) {
                // If the user is asking for a tunnel link, the match can
                // only be a LO Tunnel or LAP
                continue;
            }

            if (!nl.isRoutable()) {
                continue;
            }


            // Lines are matched losely
            if (nl.getDst() == ne) {
                if ((nl.getDstEntityIndex() == portId)
                        && (nl.isValidDstHoNumber(ho))) {
                    // No virtual-link filter here, unlike the source search. The server trail LO
                    // check is passed false for the destination side.
                    if (!nl.isServerTrail() || lo == null || ((ServerTrailLink) nl).isValidHoLoNum(ho, lo, false)) {
                        return nl;
                    }
                }
            }
        }
        return null; // the link does not yet exist
    }

    /**
     * Builds a new list under the link lock. It is empty, never null, when nothing matches.
     */
    public List findAllNetLinksWithSource(INetElement matchSrc) {
        List myList = new LinkedList();
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                if (nl.getSrc() == matchSrc) {
                    myList.add(nl);
                }
            }
        }
        return myList;
    }

    /** Returns a list of NetLinks that have specified element on either the src
     *  or dst side.
     */
    public LinkedList findAllNetLinksWithNetElem(INetElement ne) {
        // A link whose source and destination are both ne is added only once.
        if (db.on()) {
            db.println("findAllNetLinksWithNetElem: looking for NE " + ne.getHostName());
        }

        LinkedList myList = new LinkedList();
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                if ((nl.getDst() == ne) || (nl.getSrc() == ne)) {
                    if (db.on()) {
                        db.println("findAllNetLinksWithNetElem: link = " + nl.prettyString());
                    }
                    myList.add(nl);
                }
            }
        }
        return myList;
    }

    /** Returns a list of NetLinks that run the specified BLSR ring.
     */
    public List findAllNetLinksWithBlsrRingName(String blsrRingName) {
        if (db.on()) {
            db.println("findAllNetLinksWithBlsrRingName: looking for ring " + blsrRingName);
        }

        List myList = new LinkedList();
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                // Only links inside a BLSR are asked for a ring name. A null blsrRingName matches
                // nothing.
                if (nl.inBLSR() && nl.blsrRingName().equals(blsrRingName)) {
                    if (db.on()) {
                        db.println("findAllNetLinksWithBlsrRingName: link = " + nl.prettyString());
                    }
                    myList.add(nl);
                }
            }
        }
        return myList;
    }

    /**
     * tunnel=true collects LO Tunnels and false collects LAPs. Both ends are matched by identity,
     * so the reverse direction is not included.
     */
    public List findAllLoTunnelNetLinks(INetElement srcNE, INetElement dstNE, boolean tunnel) {
        List myList = new LinkedList();
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                if (tunnel && nl.isLOTunnel() && nl.getSrc() == srcNE && nl.getDst() == dstNE) {
                    myList.add(nl);
                } else if (!tunnel && nl.isLAP() && nl.getSrc() == srcNE && nl.getDst() == dstNE) {
                    myList.add(nl);
                }
            }
        }
        return myList;
    }

    /**
     * The first exact source port and HO match wins, with LO Tunnels ahead of LAPs. Returns null
     * if neither list has one.
     */
    protected INetLink findLoTunnelNetLink(INetElement srcNE, INetElement dstNE, int portId, IHoNum ho) {
        List myTunnelList = new LinkedList();
        List myLAPList = new LinkedList();

        myTunnelList.addAll(findAllLoTunnelNetLinks(srcNE, dstNE, true));
        myLAPList.addAll(findAllLoTunnelNetLinks(srcNE, dstNE, false));

        // search the LO tunnels first, then the LAPs
        int pass = 0;
        Iterator i = myTunnelList.iterator();
        // Pass 0 walks the tunnel list. Pass 1 walks the LAP list, which is swapped in after the
        // first pass ends.
        while (pass < 2) {
            while (i.hasNext()) {
                // The cast assumes every LO Tunnel and LAP is a NetLink.
                NetLink nl = (NetLink) i.next();
                if (nl.getSrcEntityIndex() == portId) {
                    if (holoComp.isEqual(nl.getSrcHo(), ho)) {
                        return nl;
                    }
                }
            }
            pass++;
            i = myLAPList.iterator();
        }
        return null;
    }

    /**
     * Returns a copy taken under the lock. Callers may iterate it while links change, and editing
     * the copy does not touch the network.
     */
    public Collection getNetLinks() {
        // return links to provide iterator over all links
        List mylist = null;
        synchronized (allNetLinks) {
            mylist = new LinkedList(allNetLinks.values());
        }

        return mylist;
    }

    /**
     * Collects the links that start on the given port. Any link there that is not a server trail
     * is only logged, never returned.
     */
    private List findServerTrailsAtSrc(IEntityModel srcEnt) {
        List pList = new LinkedList();
        int nodeID = srcEnt.getNodeModel().getNodeId();
        INetElement srcNE = getNetElem(nodeID);
        int entIdx = srcEnt.getEntityIndex();
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                if (nl.getSrc() == srcNE && nl.getSrcEntityIndex() == entIdx) {
                    // link type 9 is a server trail
                    if (nl.getLinkType() == 9) {
                        pList.add(nl);
                    } else if (db.on()) {
                        db.println("ERROR: Found a Non-ServerTrail on port " + srcEnt.toString());
                    }
                }
            }
        }
        return pList;
    }

    /**
     * Both CTP maps are copied under masterTrailLock and filtered after the lock is released. The
     * result may therefore miss ends added during the scan.
     */
    public List findCTPs(IEntityModel switchPort) {
        // Return the server trail ends whose pool lies on the given port

        LinkedList myCTPs = new LinkedList();
        synchronized (masterTrailLock) {
            myCTPs.addAll(svTrailPrimCTPs.values());
            myCTPs.addAll(svTrailPeerCTPs.values());
        }
        LinkedList found = new LinkedList();
        INetElement nodeId = getNetElem(switchPort.getNodeModel().getNodeId());
        int portId = switchPort.getEntityIndex();
        int index = 0;
        for (Iterator i = myCTPs.iterator(); i.hasNext();) {
            IServerTrailEnd svTrailEnd = (IServerTrailEnd) i.next();
            // Ends whose network element cannot be resolved are skipped.
            INetElement checkNE = getCtpNe(svTrailEnd, null);
            if (checkNE == null) {
                continue;
            }
            // An HO end takes its port from the trail start's pool. An LO end reaches the pool
            // through its ADIT's HO.
            if (svTrailEnd instanceof IHoServerTrailEnd) {
                index = ((IHoServerTrailEnd) svTrailEnd).getTrailStart().getPool().getEntityIndex();
            } else if (svTrailEnd instanceof ILoServerTrailEnd) {
                index = ((ILoServerTrailEnd) svTrailEnd).getTrailStart().getLoAdit().getHo().getPool().getEntityIndex();
            }

            if (checkNE != null && checkNE.equals(nodeId) && portId == index) {
                found.add(svTrailEnd);
            }
        }
        if (db.on()) {
            db.println("=================================================");
            // The port id is logged in hex.
            db.println("Found " + found.size() + " CTP objects on" + nodeId.getName() + "::" + Integer.toHexString(portId));
            db.println("=================================================");
        }
        return found;
    }

    /**
     * Returns the first OCh trail tunnel starting at the given element and port, or null.
     */
    public INetLink findOchTrailTunnelNetLink(INetElement ne, int portID) {
        synchronized (allNetLinks) {
            for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                INetLink nl = (INetLink) i.next();
                if (nl instanceof OchTrailTunnelNetLink && nl.getSrc() == ne && nl.getSrcEntityIndex() == portID) {
                    return nl;
                }
            }
        }
        return null;
    }

    /**
     * Removes entries from the caller's list in place. Non-server-trail ports are dropped. A port
     * with no link is kept, as is a port carrying a server trail, LO Tunnel or LAP.
     */
    private void removeNonServerTrailPorts(INodeModel nm, List pList) {
        INetElement ne = getNetElem(nm.getNodeId());
        for (Iterator i = pList.iterator(); i.hasNext();) {
            IEntityModel nem = (IEntityModel) i.next();
            // continue is needed because i.remove() has already run for this entry.
            if (!ServerTrailPrefs.isServerTrailPort(nem)) {
                i.remove();
                continue;
            }
            INetLink ntl = findNetLinkFromEnt(ne, nem.getEntityIndex());
            // keep ports carrying a server trail (link type 9), LO tunnel or LAP
            if (ntl != null && ntl.getLinkType() != 9 && !ntl.isLOTunnel() && !ntl.isLAP()) {
                i.remove();
            }
        }
    }

    /**
     * Returns null when the node id is not in the network.
     */
    public INodeModel getNodeModel(int nodeID) {
        INetElement ne = findNetElem(nodeID);
        if (ne == null) {
            return null;
        }
        return ne.getNodeModel();
    }

    /**
     * Topology 0 is the default and never a candidate. Returns null when only the default exists.
     * The initial 0 is never compared, because the first candidate always sets currSmallestId.
     */
    public Topology getNonDefaultTopoOfSmallestId() {
        Topology result = null;
        int currSmallestId = 0;
        for (Iterator i = topologies.values().iterator(); i.hasNext();) {
            Topology topo = (Topology) i.next();
            if (topo.getTopoId() == 0) {
                continue; // don't count this as a valid topo
            }
            if (result == null) {
                result = topo;
                currSmallestId = topo.getTopoId();
            } else if (topo.getTopoId() < currSmallestId) {
                result = topo;
                currSmallestId = topo.getTopoId();
            }
        }

        return result;
    }

    /**
     * The default topology is stored under key 0.
     */
    protected Topology getDefaultTopo() {
        return (Topology) topologies.get(new Integer(0));
    }

    /**
     * Returns the first element of the topology that is flagged as topo host for this same id, or
     * null if there is none.
     */
    public INetElement getTopoHost(int topoID) {
        INetElement topoHost = null;
        Topology topo = (Topology) getTopologyMap().get(new Integer(topoID));

        Collection topoElems = topo.getTopoElems();
        for (Iterator i = topoElems.iterator(); i.hasNext();) {
            INetElement ne = (INetElement) i.next();
            if (ne.isTopoHost() && ne.getTopoId() == topoID) {
                topoHost = ne;
                break;
            }
        }
        return topoHost;
    }

    public NetElementCreationNotifier getNetElementCreationNotifier() {
        return netElementCreationNotifier;
    }

    public NetLinkCreationNotifier getNetLinkCreationNotifier() {
        return netLinkCreationNotifier;
    }

    public TopologyCreationNotifier getTopologyCreationNotifier() {
        return topologyCreationNotifier;
    }

    /**
     * Debug commands for inspecting and changing the network by hand.
     */
    public class NetworkDebug extends SDebug implements IDebugDiag, IActionClient {

        private User user = null;
        private static final String defaultUserName = "CISCO15"; // default BLESS user
        private static final String defaultPassword = "<password>";  // default password
        public static final String Hdump = "Dump all of the NetLinks in the network";
        public static final String HlistTopoNEs = "List the Topology Hosts";

        public NetworkDebug() {
            super("Network");
        }

        /**
         * Locks on the single network instance so that nothing changes while it prints.
         */
        public final void dump() {
            if (network != null) {
                synchronized (network) {
                    network.prettyPrint(this);
                }
            }
        }

        public final void setUser(String userName, String passwd) {
            user = new User(userName, passwd);
        }

        public final void listTopoNEs() {
            println("Topology Hosts:");
            synchronized (topoNEs) {
                for (Iterator i = network.topoNEs.iterator(); i.hasNext();) {
                    INetElement ne = (INetElement) i.next();
                    println("\t" + ne.getName());
                }
            }
        }

        public final void dumpNEs() {
            println("Network Elements:");
            synchronized (netElems) {
                for (Iterator it = netElems.values().iterator(); it.hasNext();) {
                    INetElement ne = (INetElement) it.next();
                    println("\t" + ne.getHostName() + ", inited => " + ne.getNodeModel().isInited());
                }
            }
        }

        public final void dumpNLs() {
            println("Network Links:");
            synchronized (allNetLinks) {
                for (Iterator i = allNetLinks.values().iterator(); i.hasNext();) {
                    INetLink nl = (INetLink) i.next();
                    println("\t" + nl.prettyString());
                    println("\t\t" + nl);
                }
            }
        }

        public final void dumpWaitQ() {
            synchronized (waitQ) {
                Iterator it = waitQ.values().iterator();
                if (db.on()) {
                    db.println("waitQ:");
                }

                while (it.hasNext()) {
                    NetElement ne = (NetElement) it.next();
                    db.println("    " + ne.getName());
                }
            }
        }

        public final void dumpLimitedNodes() {
            println("Network Elements:");
            synchronized (limitedNodes) {
                for (Iterator it = limitedNodes.iterator(); it.hasNext();) {
                    String hostname = (String) it.next();
                    db.println("    " + hostname);
                }
            }
        }

        public final void dumpNEbyIP() {
            println("Network Elements list by IP address:");
            synchronized (netElemsByIp) {
                for (Iterator it = netElemsByIp.keySet().iterator(); it.hasNext();) {
                    String addr = (String) it.next();
                    INetElement ne = (INetElement) netElemsByIp.get(addr);
                    println("\t" + addr + " => " + ne.prettyString());
                }
            }
        }

        public final void dumpTopologies() {
            println("Dumping Topologies:");

            Collection topoCol = getTopologies();
            for (Iterator i = topoCol.iterator(); i.hasNext();) {
                Topology topo = (Topology) i.next();
                println("    Topology " + topo.getTopoId());
            }

        }

        /**
         * Adds the NE and blocks until done, then sets the model user. On an unknown host the
         * exception is only logged and setUser is not reached.
         */
        public final void addNE(String hostName, String user, String password) {
            db.println("addNE: manually adding NE " + hostName +
                    ", user= " + user);
            try {
                NetworkModel.instance().addNetElementBlocking(hostName, user, password, false);
                NetworkModel.instance().setUser(user, password);
            } catch (UnknownHostException e) {
                db.println("addNE: caught UnknownHostException, e = " + e);
            }
            db.println("addNE: manually added topo host");
        }

        /**
         * Uses the class's default user name and password.
         */
        public final void addNE(String hostName) {
            db.println("addNE: manually adding NE " + hostName);
            addNE(hostName, defaultUserName, defaultPassword);
            db.println("addNE: manually added topo host");

        }

        /**
         * Adds the host with the default user and password, then creates a topology on it.
         */
        public final void createTopo(String topoHostIP) {
            db.println("createTopo: creating Topo with topo host " + topoHostIP);

            INetElement topoHost = null;
            try {
                topoHost = addNetElement(topoHostIP, defaultUserName, defaultPassword);
                NetworkModel.instance().setUser(defaultUserName, defaultPassword);
            } catch (UnknownHostException e) {
                db.println("createTopo: caught UnknownHostException, e = " + e);
            }

            createTopology(topoHost);
        }

        /**
         * The name is resolved first because the IP map is keyed by address string. Nothing is
         * deleted if the name cannot be resolved or no element has that address.
         */
        public final void delTopo(String neIP) {
            db.println("delTopo: deleting topo containing NE " + neIP);
            INetElement ne = null;
            try {
                InetAddress neAddr = InetAddress.getByName(neIP);
                ne = findNetElemByIp(neAddr.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("delTopo: caught exception, e = " + e);
            }
            if (ne != null) {
                deleteTopology(ne);
            }
        }

        public final void dumpObservers() {
            db.println("Network observers:");
            Network.this.printObservers();

            db.println("NetElementCreationNotifier observers:");
            netElementCreationNotifier.printObservers();

            db.println("NetLinkCreationNotifier observers:");
            netLinkCreationNotifier.printObservers();
        }


        /**
         * Deletes the NE with the given address.
         */
        public final void deleteNE(String ip) {
            INetElement ne = null;

            try {
                // getHostAddress gives the textual IP whatever form the caller typed, which is the
                // key findNetElemByIp is given.
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNE: caught exception, e = " + e);
            }

            if (ne != null) {
                db.println("deleteNE: NE = " + ne.getHostName());
                try {
                    deleteNetElement(ne);
                } catch (NetElementDeletionException e) {
                    db.println("deleteNE: caught exception, e = " + e);
                }
            } else {
                db.println("deleteNE: NE = " + "null");
            }
        }

        /**
         * Same lookup as deleteNE, but the deletion goes through deleteNetElementAndBlock. Its log
         * lines still carry the deleteNE prefix.
         */
        public final void blockedDeleteNE(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNE: caught exception, e = " + e);
            }

            if (ne != null) {
                db.println("deleteNE: NE = " + ne.getHostName());
                try {
                    deleteNetElementAndBlock(ne);
                } catch (NetElementDeletionException e) {
                    db.println("deleteNE: caught exception, e = " + e);
                }
            } else {
                db.println("deleteNE: NE = " + "null");
            }
        }

        /**
         * Deletes NE from the list and all connected NetLinks
         */
        public final void deleteNEAndConnectedNLs(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteNEAndConnectedNLs: caught exception, e = " + e);
            }

            if (ne != null) {
                deleteNetElementAndConnectedNetLinks(ne);
            } else {
                db.println("deleteNEAndConnectedNLs: NE = NULL");
            }
        }

        /**
         * Adds an SRLG to a NetLink, or clears all of its SRLGs when the name
         * is "X".
         *
         * @param ip - to find the netElement
         * @param portIndex - to find the Entity of NE
         * @param srlgName - name of the srlg to be added to NetLink
         */
        public final void createSrlg(String ip, int portIndex, String srlgName) {
            INetLink netLink;
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createSrlg: caught exception, e = " + e.getMessage());
            }

            netLink = findNetLinkFromEnt(ne, portIndex);

            if (netLink == null) {
                db.println("createSrlg: No matching link found");
                return;
            }

            if (!(netLink instanceof NetLink)) {
                db.println("createSrlg: Link not an instance of NetLink class");
                return;
            }

            // cast the link to NetLink class so
            // you can call erase srlg method
            NetLink oneWayLink = (NetLink) netLink;

            // ******************to erase srlg*******************************
            if (srlgName.equals("X")) {
                try {
                    // Erase all srlgs form the original NetLink(single dir)
                    oneWayLink.clearSrlg();
                    db.println("createSrlg: Cleared SRLGs for:"
                        + oneWayLink.prettyStringDetail());
                    return;
                } catch (SanityCheckFailed e) {
                    db.println("createSrlg: Exception in addSrlg , e = "
                        + e.getMessage());
                }
            }

            // Cast the string to a generic SRLG...
            GenericSrg newSrlg = new GenericSrg(srlgName);

            // Add the SRLG to the original NetLink (single dir)
            try {
                oneWayLink.addSrlg(newSrlg);
                db.println("createSrlg: Added SRLG " + srlgName + " for: "
                    + oneWayLink.prettyStringDetail());
            } catch (SanityCheckFailed e) {
                db.println("createSrlg: Exception in addSrlg , e = "
                    + e.getMessage());
            }
        }

        /**
         * Creates a phantom link between the given port of the first NE and
         * the given port of the second NE.
         */
        public final void createPhantom(String ip1, int port1, String ip2,
            int port2) {
            INetElement ne1 = null;
            INetElement ne2 = null;

            try {
                InetAddress a = InetAddress.getByName(ip1);
                InetAddress b = InetAddress.getByName(ip2);

                ne1 = findNetElemByIp(a.getHostAddress());
                ne2 = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createPhantom: caught exception, e = "
                    + e.getMessage());
            }

            // Fixed values for links made from the debug command. The call below passes
            // fCoupledPrtcn before fProtEncodingType, which is not the order they are declared in
            // here.
            int fProtEncodingType = 3;
            int fCoupledPrtcn = 1;
            int fCost = 1000;

            try {
                createPhantomLink(ne1, ne2, port1, port2, fCoupledPrtcn,
                    fProtEncodingType, fCost);
            } catch (PhantomLinkException e) {
                if (db.on()) {
                    db.println("createPhantom: caught exception, e = "
                        + e.getMessage());
                }
            }
        }

        /**
         * Deletes the phantom link between the given ports of two NEs, and
         * its reverse link if there is one.
         */
        public final void deletePhantom(String ip1, int port1, String ip2,
            int port2) {
            INetElement ne1 = null;
            INetElement ne2 = null;

            try {
                InetAddress a = InetAddress.getByName(ip1);
                InetAddress b = InetAddress.getByName(ip2);

                ne1 = findNetElemByIp(a.getHostAddress());
                ne2 = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deletePhantom: caught exception, e = " + e);

                // An unresolved address stops here before any link lookup.
                return;
            }

            INetLink netLink = findNetLink(ne1, port1, null, ne2, port2, null,
                    false);

            if (netLink == null) {
                db.println("deletePhantom: cannot find phantom link to destroy");
            } else {
                try {
                    // The reverse link is found while the forward link still exists, and only then
                    // is the forward one deleted.
                    INetLink reversedLink = findReverseLink(netLink);
                    deletePhantomLink(netLink);

                    // A link with no reverse partner is deleted in one direction only.
                    if (reversedLink != null) {
                        deletePhantomLink(reversedLink);
                    }
                } catch (PhantomLinkException e) {
                    if (db.on()) {
                        db.println("deletePhantom: caught exception, e = \n"
                            + e.getMessage());
                    }
                }
            }
        }

        public final void dumpAvailTrailPoints(String srcIp, int entHint,
            int levelCode) {
            ServerTrailPrefs prefs = new ServerTrailPrefs();
            // Only the circuit size is set in these prefs, and it comes from levelCode.
            prefs.setCircuitSize(CircuitSize.getCircuitSize(levelCode));

            INetElement src = null;

            try {
                InetAddress a = InetAddress.getByName(srcIp);
                src = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createServerTrail: caught exception, e = "
                    + e.getMessage());
            }

            if (src == null) {
                db.println("dumpAvailTrailPoints: NE = NULL");
                return;
            }

            INodeModel srcNm = src.getNodeModel();
            IEntityModel srcEm = null;

            // Without a node model nothing is printed.
            if (srcNm != null) {
                try {
                    srcEm = srcNm.getEntityTable().getEntityModelByIndex(
                            entHint);
                } catch (AbstractCmsNoSuchEntityException e1) {
                    // An unknown entity index ends the dump without output.
                    return;
                }

                // The returned collection is used through the List interface.
                List portList = getAvailServerTrailPoints(
                        srcNm, srcEm, prefs);

                Iterator it = portList.iterator();

                while (it.hasNext()) {
                    NetCircuitEnd nCirc = (NetCircuitEnd) it.next();
                    db.println(" NetCircuitEnd: " + nCirc.prettyString());
                }
            }
        }

        public final void dumpServerTrails() {
            println("ServerTrail Links:");

            // Each section takes the lock on its own. The lock is released between sections, so
            // the three listings can reflect different moments.
            synchronized (masterTrailLock) {
                for (Iterator it = svTrailLinks.values().iterator();
                        it.hasNext();) {
                    ServerTrailLink temp = (ServerTrailLink) it.next();
                    db.println("    " + temp.prettyStringDetail());
                }
            }

            println("Primary CTPs:");

            synchronized (masterTrailLock) {
                Iterator it = svTrailPrimCTPs.values().iterator();
                // count is raised before printing, so numbering starts at 1 and matches the
                // entry's position in the map's iteration.
                int count = 0;

                while (it.hasNext()) {
                    count++;

                    IServerTrailEnd t = (IServerTrailEnd) it.next();
                    IServerTrailLinkId id = t.getServerTrailLinkId();
                    db.println(" P-ctp " + count + " has SvId-NodeId = "
                        + id.getNodeId() + " Unique = " + id.getUniqueId());
                }
            }

            println("Peer CTPs:");

            synchronized (masterTrailLock) {
                Iterator it = svTrailPeerCTPs.values().iterator();

                int count = 0;

                while (it.hasNext()) {
                    count++;

                    IServerTrailEnd t = (IServerTrailEnd) it.next();
                    IServerTrailLinkId id = t.getServerTrailLinkId();
                    db.println(" S-Ctp " + count + " has SvId-NodeId = "
                        + id.getNodeId() + " Unique = " + id.getUniqueId());
                }
            }
        }

        public final void dumpAvailTrailPorts(String ip, int levelCode) {
            ServerTrailPrefs prefs = new ServerTrailPrefs();
            prefs.setCircuitSize(CircuitSize.getCircuitSize(levelCode));

            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("dumpServerTrailPorts: caught exception, e = "
                    + e.getMessage());
            }

            if (ne == null) {
                db.println("dumpServerTrailPorts: NE = NULL");
                return;
            }

            INodeModel nm = ne.getNodeModel();
            // The cast requires the returned collection to be a LinkedList.
            LinkedList portList = (LinkedList) getAvailServerTrailPorts(nm,
                    prefs);

            Iterator it = portList.iterator();

            while (it.hasNext()) {
                IEntityModel em = (IEntityModel) it.next();
                db.println(" Entity: " + em.toString());
            }
        }

        public final void getCTPs(String ip) {
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(ip);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("getServerTrail: caught exception, e = "
                    + e.getMessage());
            }

            if (ne == null) {
                db.println("getServerTrail: NE = NULL");
                return;
            }

            INodeModel nm = ne.getNodeModel();

            // Nodes without the SERVER_TRAIL feature return before their trails manager is
            // touched.
            if (!nm.provides(Feature.SERVER_TRAIL)) {
                if (db.on()) {
                    db.println("getCTPs: STrail not supported at node "
                        + nm.getName());
                }

                return;
            }

            IServerTrailsManager svMgr = nm.getServerTrailsManager();
            db.println("Going to fetch CTPs");

            // An uninitialized manager is not asked for its trails.
            if (!svMgr.isInited()) {
                db.println("getCTPs:: svMgr is not initialized");

                return;
            }

            IServerTrailEnd[] ctpList = svMgr.getServerTrails();

            db.println("Received " + ctpList.length + " CTP objects on" +
                ne.getName());

            // first test each LoCTP from the node
            for (int i = 0; i < ctpList.length; i++) {
                IServerTrailEnd ctp = ctpList[i];
                IServerTrailLinkId id = ctp.getServerTrailLinkId();

                if (ctp instanceof ILoServerTrailEnd) {
                    boolean ok = true;

                    db.println("Validating LoCTP FROM NODE:: NodeId "
                        + id.getNodeId()
                        + " Uid: "
                        + id.getUniqueId());

                    try {
                        // A LO end is reported good only if the whole chain resolves: trail start,
                        // LO adit, HO, then node model. Any exception along the chain marks it
                        // failed. nm is overwritten with the node reached.
                        nm = ((ILoServerTrailEnd) ctp).getTrailStart()
                                                       .getLoAdit().getHo()
                                                       .getNodeModel();
                    } catch (Exception e1) {
                        db.println("Failed Adit call: Caught Exception => "
                            + e1.getMessage());
                        ok = false;
                    }

                    if (ok) {
                        db.println("LoCTP (FROM NODE) looks good");
                    }
                }
            }

            // now test each CTP in the local lists
            LinkedList svTrailCTPs = new LinkedList();
            // Primary CTPs are listed first and peer CTPs after them, all in one pass.
            svTrailCTPs.addAll(svTrailPrimCTPs.values());
            svTrailCTPs.addAll(svTrailPeerCTPs.values());

            Iterator it = svTrailCTPs.iterator();

            while (it.hasNext()) {
                IServerTrailEnd ctp = (IServerTrailEnd) it.next();
                IServerTrailLinkId id = ctp.getServerTrailLinkId();

                if (ctp instanceof ILoServerTrailEnd) {
                    boolean ok = true;

                    db.println("Validating LoCTP FROM local list:: NodeId "
                        + id.getNodeId()
                        + " Uid: "
                        + id.getUniqueId());

                    try {
                        nm = ((ILoServerTrailEnd) ctp).getTrailStart()
                                                       .getLoAdit().getHo()
                                                       .getNodeModel();
                    } catch (Exception e1) {
                        db.println("Failed Adit call (LOCAL CTP): Caught Exception => "
                            + e1.getMessage());
                        ok = false;
                    }

                    if (ok) {
                        db.println("LoCTP (LOCAL LIST) looks good at node "
                            + findNetElem(nm).getName());
                    }
                }
            }
        }

        /**
         * Creates a server trail from the given entity and pool start on the
         * first NE to the given entity and pool start on the second NE.
         */
        public final void createServerTrail(String fromIp, int fromEntHint,
            int fromHo, int fromLo, String toIp, int toEntHint, int toHo,
            int toLo, int rate, int protection, String srlg, int cost, int nx) {
            INetElement fromElem = null;
            INetElement toElem = null;

            try {
                InetAddress a = InetAddress.getByName(fromIp);
                InetAddress b = InetAddress.getByName(toIp);

                fromElem = findNetElemByIp(a.getHostAddress());
                toElem = findNetElemByIp(b.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("createServerTrail: caught exception, e = " +
                    e.getMessage());
            }

            if (fromElem == null || toElem == null) {
                db.println("createServerTrail: NE = NULL");
                return;
            }

            // The framing type of the source node is used to build the labels of both ends.
            INodeModel nm = fromElem.getNodeModel();

            int framingType;

            try {
                framingType = nm.getFramingType();
            } catch (AbstractCmsIOException e1) {
                db.println("failed to get framing type for node: " +
                    nm.getNodeId() + " " + e1.getMessage());

                return;
            }

            ServerTrailPrefs prefs = new ServerTrailPrefs();
            prefs.setSrc(fromElem);
            prefs.setSrcEntity(fromEntHint);
            prefs.setDest(toElem);
            prefs.setDestEntity(toEntHint);

            // fromLo alone decides the label form for both ends. A nonzero value gives each end an
            // HO+LO pool start built with rate. Zero gives HO-only pool starts, and toLo is then
            // ignored.
            if (fromLo != 0) {
                prefs.setSrcPoolStart(HoLoFactory.createHoLoNum(
                        HoLoFactory.ho2HoNum(framingType, fromHo),
                        HoLoFactory.idlVt2LoNum(framingType, rate, fromLo)));
                prefs.setDestPoolStart(HoLoFactory.createHoLoNum(
                        HoLoFactory.ho2HoNum(framingType, toHo),
                        HoLoFactory.idlVt2LoNum(framingType, rate, toLo)));
            } else {
                prefs.setSrcPoolStart(HoLoFactory.ho2HoNum(framingType,
                        fromHo));
                prefs.setDestPoolStart(HoLoFactory.ho2HoNum(framingType,
                        toHo));
            }

            prefs.setProtectionType(protection);
            prefs.setSrlg(srlg);
            prefs.setCost(cost);
            prefs.setNx(nx);
            prefs.setPhyLinkType(5);
            // rate sets both the LO numbering above and the circuit size.
            prefs.setCircuitSize(CircuitSize.getCircuitSize(rate));

            try {
                // Failures are logged only when debug output is on.
                createServerTrailLink(prefs);
            } catch (ServerTrailException e) {
                if (db.on()) {
                    db.println("createServerTrail: caught exception, e = " +
                            e.getMessage());
                }
            }
        }

        public final void deleteSvTrail(String srcIp, int entHint, int hoIdl,
            int loIdl, int rate) {
            ServerTrailLink trail = null;
            INetElement ne = null;

            try {
                InetAddress a = InetAddress.getByName(srcIp);
                ne = findNetElemByIp(a.getHostAddress());
            } catch (UnknownHostException e) {
                db.println("deleteServerTrail: caught exception, e = " + e);

                return;
            }

            if (ne == null) {
                db.println("deleteServerTrail: NE = NULL");
                return;
            }

            INodeModel nm = ne.getNodeModel();

            int framingType;

            try {
                framingType = nm.getFramingType();
            } catch (AbstractCmsIOException e1) {
                db.println("failed to get framing type for node: " +
                    nm.getNodeId() + " " + e1.getMessage());

                return;
            }

            IHoLoNum holo = null;
            IHoNum ho = null;

            // A positive loIdl builds an HO+LO label. Zero or less builds an HO-only label.
            // Exactly one of holo and ho is non-null.
            if (loIdl > 0) {
                holo = HoLoFactory.createHoLoNum(HoLoFactory.ho2HoNum(
                            framingType, hoIdl),
                        HoLoFactory.idlVt2LoNum(framingType, rate, loIdl));
            } else {
                ho = HoLoFactory.ho2HoNum(framingType, hoIdl);
            }

            IEntityModel entModel = null;

            try {
                entModel = nm.getEntityTable().getEntityModelByIndex(entHint);
            } catch (AbstractCmsNoSuchEntityException e1) {
                return;
            }

            LinkedList trailsAtSrc = (LinkedList) findServerTrailsAtSrc(
                    entModel);

            // Trails are searched only among those starting at this entity.
            Iterator it = trailsAtSrc.iterator();

            while (it.hasNext()) {
                ServerTrailLink temp = (ServerTrailLink) it.next();
                ILabel lbl = temp.getSrcPoolStartLabel();

                // there should be only 1
                if (((lbl instanceof IHoLoNum) && lbl.equals(holo)) ||
                        ((lbl instanceof IHoNum) && lbl.equals(ho))) {
                    // found it
                    trail = temp;

                    break;
                }
            }

            if (trail == null) {
                db.println(
                    "deleteServerTrail: cannot find servertrail link to destroy");
            } else {
                try {
                    // Deletion goes by the trail's id, not by the link object.
                    IServerTrailLinkId dId = trail.getServerTrailId();

                    deleteServerTrail(dId);
                } catch (ServerTrailException e) {
                    if (db.on()) {
                        db.println("deleteServerTrail: caught exception, e = \n" +
                            e.getMessage());
                    }
                }
            }
        }

        public final void refreshTopo() {
            // This object is queued on the shared thread pool, whose worker calls doAction.
            // refreshTopo therefore returns at once, and the refresh runs on a pool thread.
            ThreadPool.instance().enqueueClient(this);
        }

        public void dumpDiag() {
            dump();
        }

        public final void ciruitDiscovery(boolean enable) {
            setEnableCircuitDiscovery(enable);
        }

        /**
         * Refreshes the network; run on a thread pool worker.
         */
        public void doAction() {
            refresh();
        }

        /**
         * A failed refresh is dropped without logging.
         */
        public void failedAction(IThreadWorker itw) {}
    }

    /**
     * Names run Unknown1, Unknown2 and so on. Each call uses up one number.
     */
    private String getDefaultName() {
        // Default name with a running number.
        return new StringBuffer().append("Unknown").append(++nextId)
                                 .toString();
    }
}
