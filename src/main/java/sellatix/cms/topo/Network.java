package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.cms.model.IServerTrailsManager;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ServerTrailLinkId;
import sellatix.cms.ncp.NetCircuitSplicer;
import sellatix.cms.ncp.NetCircuitWatchDog;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ocm.OhCircuitWatchDog;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.HoLoComparator;
import sellatix.util.IObserver;
import sellatix.util.InetUtil;
import sellatix.util.UObservable;
import sellatix.util.threadpool.IActionClient;
import sellatix.util.threadpool.IThreadWorker;
import sellatix.util.threadpool.ThreadPool;
import java.net.UnknownHostException;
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

		public void doAction() {
			// comes here because we got some Topology updates
			// to dispatch
			try {
				if(db.on())
					db.println("doAction: processing update events");

				// The loop drains everything queued so far. A later enqueue of the same client may
				// therefore find the queue empty, and the same Topology may be processed once per
				// queued event.
				while(! topologyUpdateQueue.isEmpty() ) {
					Topology p = (Topology) topologyUpdateQueue.remove(0);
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
}
