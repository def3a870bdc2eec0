package sellatix.cms.topo;

import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.util.ComparisonUtil;
import sellatix.util.EventBus;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

// Topological representation of a Network
public class Topology extends CmsObservable 
     implements ITopology, Observer {

    private Network      net;                     // Network model
    private int          topoId;                  // id of this Topology object
    private Map/*<INetLink, INetLink>*/
                         topologyLinks;           // list of Network Links
    private Map/*<Integer, INetElement>*/
                         topologyNetElems;        // list of Network Elements
    private List        stoppedTopoList;          // list of stopped topologies
    private List         redundantLinks;          // Network Links that can not
                                                  // be added to a Topology 
                                                  // because of an overlap
    private boolean      updateRequired = false;  // flag used by the consumer
                                                  // thread, this flag is set
                                                  // if a producer thread 
                                                  // wants to inform the 
                                                  // consumer thread that more 
                                                  // updates are waiting to be 
                                                  // serviced
    private boolean      clientQueued = false;    // flag used by the conumer 
                                                  // thread, this flag is set 
                                                  // if someone wants to queue
                                                  // an event
    private Object       updateRequiredLock = new Object();// used to resolve 
                                                           // race condition to
                                                           // clientQueued 
                                                           // and updateRequired 
                                                           // flags

    // debugging
    private TopologyDebug db;                  
    private static SDebug dbg = new SDebug("Topology");

    // keep track of the NetElems in this Topo outside of any TAs reach
    private Collection   unreachableNetElems = null;
    private Set          reachableNetElems = null;
    // boolean to indicate whether topology is done initializing or not.
    private boolean      isInitialized;                       
    // keep track of the OSPF areas of this Topo
    private Map/*<Long, OspfArea>*/
                         ospfAreas;
    // collection of all TA's in a Topology, Key is the the TopoHost NodeID
    private Map/*<Integer, TopologyAgent>*/
                         topoAgents; 
    // List mananged by updateThread for Topology agent selection algorithm
    private List/*<TopologyAgent>*/     
                         sortedTopoAgents;
    // flag that indicates if something in the TA's changed, if so Topology
    // agent selection algorithm needs to be run.
    private boolean      topoAgentChanged = false;
    // latest SW version of NE's in this Topology
    private String       latestSwVersion = "";

    // This map keeps track of which TopologyAgents peer with each other.
    private Map/*<Long, LinkedList[TopologyAgent]>*/  
                         
                         ospfAreaToTopoAgentMap;

    // Store OSPF events sent from TopologyAgents, they are then sent to the
    // corresponding TA to be consumed to give dynamic instead of static
    // Topology
    private List/*<TopologyAgent>*/     
                         topoAgentEventQueue;

    // list of TA's currently in the process of being destroyed
    private List       destroyedTopoAgents; 

    // keep track of any potential TopoAgents' found on update thread, they
    // will be processed as soon as possible
    private List/*<NetElement>*/              
                         potentialTopoAgents;

    // When a topo stops after a new destination has been given, then a ref
    // is kept here for the new destination topo.
    private Topology     survivingTopo = null;

    public static final int UNASSIGNED_TOPOLOGY_ID = -1;
    public static final int DEFAULT_TOPOLOGY_ID = 0;
    
    // if this flag is set, this Topology object has been 
    // put into a thread waiting queue because another 
    // Topology took a reference to it and this Topology
    // should no longer exist
    private boolean stopped = false;
    private boolean destroyed = false;

    // Transfer complete is used for controlling the shutdown of the 
    // the Topology thread
    private boolean transferComplete = false;

    // set when data of stopped topologies has to be taken over
    private boolean transferRequired = false;

    boolean hasTopologySplit = false;

    // boolean which indicates if we need to wait for the OSPF
    // convergence before scanning the links.
    boolean waitForOspfConvergence; 

    boolean checkForSuspectLinks = false;

    // constants used to estimate  topology convergence time 
    // size of topology, expressed by number of network elements
    private static final int SMALL_SIZE_TOPOLOGY = 50;
    private static final int MEDIUM_SIZE_TOPOLOGY = 250;
    private static final int LARGE_SIZE_TOPOLOGY = 500;
    // estimated topology convergence times (in seconds)
    private static final int SMALL_CONVERGENCE_TIME = 15; 
    private static final int MEDIUM_CONVERGENCE_TIME = 30; 
    private static final int LARGE_CONVERGENCE_TIME = 45;         
    private static final int DEFAULT_CONVERGENCE_TIME = 60; 
    private int calculateTopologyConvergenceTime()
    {
        int time = 0;
        // The wait grows with the number of elements. For example, 49 elements wait 15 s, 50 to
        // 249 wait 30 s, 250 to 499 wait 45 s, and 500 or more wait 60 s.
        int size = topologyNetElems.size();
        if (size < SMALL_SIZE_TOPOLOGY)
        {
            time = SMALL_CONVERGENCE_TIME;
        } 
        else if (size < MEDIUM_SIZE_TOPOLOGY) 
        {
            time = MEDIUM_CONVERGENCE_TIME;
        }
        else if (size < LARGE_SIZE_TOPOLOGY) 
        {
            time = LARGE_CONVERGENCE_TIME; 
        }
        else // very large topology -- more than LARGE_SIZE_TOPOLOGY
        {
            time = DEFAULT_CONVERGENCE_TIME;
         }        
		return time;
    }

    // this is a debugging class built on top of SDebug
    public class TopologyDebug extends SDebug {

        public TopologyDebug(String name) {
            super(name); 
        }

        public TopologyDebug(KDebug kd, String name) {
            super(kd,name);
        }

        public final void sendUpdate() {
            // Refresh and reset are ignored for the default topology.
            if (topoId != DEFAULT_TOPOLOGY_ID) {
                refreshTopology(); 
            }
        }

        public final void dump() {
            Iterator iter;
            
            iter = getTopoAgents().iterator();

            // dump Topology Agents
            db.println("Topology Agent(s) : count => "+topoAgents.size());
            while (iter.hasNext()) {
                TopologyAgent topoAgent = (TopologyAgent)iter.next();
                db.println("    "+
                    topoAgent.getTopoHost().getHostName()+
                    ", active => "+
                    topoAgent.isActive());
            } 

            // dump Topologies Network Elements
            iter = topologyNetElems.values().iterator();
            db.println("Topology Network ELement(s) : count => "+
                topologyNetElems.size());
            while (iter.hasNext()) {
                INetElement ne = (INetElement)iter.next();
                db.println(ne.prettyString());
            } 

            // dump Topology Links
            iter = topologyLinks.values().iterator();
            db.println("Topology Link(s) : count => "+
                topologyLinks.values().size());
            while (iter.hasNext()) {
                INetLink nl = (INetLink)iter.next();
                db.println(nl.prettyString());
            } 

             db.println("latest NE SW version = "+latestSwVersion);
            db.println("clientQueued = "+clientQueued);
            db.println("updateRequired = "+updateRequired);  
            db.println("transferRequired = "+transferRequired);
            db.println("transferComplete = "+transferComplete);
            db.println("stopped = "+stopped);

        }

        public final void dumpAreas() {
            Iterator iter;

            iter = ospfAreas.values().iterator();
            while (iter.hasNext()) {
                OspfArea area = (OspfArea)iter.next();
                db.println(area.prettyString());
            }
        }

        public final void dumpAgents() {
            Iterator iter;

            iter = getTopoAgents().iterator();
            while (iter.hasNext()) {
                TopologyAgent agent = (TopologyAgent)iter.next();
                db.println("+++++++++++++++++++++++++++++++++++++++++++++++");
                db.println(agent.prettyString());
            }
        }

        // this will dump the mapping of OSPF areas to TopoAgents, listing
        // the TopoAgents mapped to each OSPF area
        public final void dumpAreaToTopoAgentMap() {
            Iterator iter1, iter2;

            iter1 = ospfAreaToTopoAgentMap.keySet().iterator();
            while (iter1.hasNext()) {
                Long areaKey = (Long)iter1.next();
                db.println("++++++++++++++++++++++++++++++++++++++++");
                db.println("OSPF area => "+areaKey.intValue());

                iter2 = ((LinkedList)ospfAreaToTopoAgentMap.get(areaKey))
                    .iterator();

                while (iter2.hasNext()) {
                    TopologyAgent agent = (TopologyAgent)iter2.next();
                    db.println(
                        "    TopoAgent "+agent.getTopoHost().getHostName());
                }
            }
        }

        public final void dumpRedundantLinks() {
            Iterator iter;

            db.println("Redundant Links:");
            iter = getRedundantLinks().iterator();
            while (iter.hasNext()) {
                INetLink link = (INetLink)iter.next();
                db.println(link.prettyString());
            }
        }

        public final void dumpNLObservers() {
            Iterator iter;

            iter = topologyLinks.values().iterator();
            while (iter.hasNext()) {
                INetLink link = (INetLink)iter.next();
                if (link instanceof AbstractNetLink) {
                    db.println(link.prettyString());
                    ((AbstractNetLink)link).printObservers();
                }
            }
        }

        public final void dumpNEObservers() {
            Iterator iter;
           // this outputs Observers for each NE in the topology
            iter = topologyNetElems.values().iterator();
            while (iter.hasNext()) {
                NetElement elem = (NetElement)iter.next();
                db.println(elem.prettyString());
                elem.printObservers();
             }
        }

        public final void dumpPotentialElems() {
            Iterator iter;

            db.println("Observing these potential TopoAgents:");
            iter = potentialElems.iterator();
            while (iter.hasNext()) {
                db.println("  "+((NetElement)iter.next()).getHostName());
            }
        }

        public final void dumpRecentlyConnectedElems() {
            Iterator iter;

            db.println("Recently connected NEs:");
            iter = recentlyConnectedElems.iterator();
            while (iter.hasNext()) {
                db.println("  "+((NetElement)iter.next()).getHostName());
            }
        }

        public final void reset() {
            if (topoId != DEFAULT_TOPOLOGY_ID) {
                resetTopology(); 
            }
        }
    }

    // These are NE's that we've observed, but for some reason they are not
    // currently connected.  If and when they do in the future,
    // one of them may be chosen as a TopoAgent
    private Set potentialElems;
    // For doing comparsions of SW versions of the NE's that have newly 
    // connected
    private Set /*<INetElement>*/ recentlyConnectedElems;

    private void init(final Network network,
        final int topologyId) 
    {
        net = network;
        topoId = topologyId;

        db = new TopologyDebug("Topology"+topoId);
        if (dbg.on()) {
            db.set(true);
        }

        // maps for topology elems
        topologyLinks = Collections.synchronizedMap(new TreeMap(
            new NetLinkComparator()));
        topologyNetElems = Collections.synchronizedMap(new TreeMap());
        redundantLinks = Collections.synchronizedList(new LinkedList());
        stoppedTopoList = Collections.synchronizedList(new LinkedList());

        // lists for NE grouping
        potentialElems = Collections.synchronizedSet(
            new TreeSet(new NetElemComparator()));
        recentlyConnectedElems = Collections.synchronizedSet(
            new TreeSet(new NetElemComparator()));
        reachableNetElems = Collections.synchronizedSet(new HashSet());
        ospfAreas = Collections.synchronizedMap(new TreeMap());
        topoAgents = Collections.synchronizedMap(new TreeMap());
        sortedTopoAgents = Collections.synchronizedList(new LinkedList());
        destroyedTopoAgents = Collections.synchronizedList(new LinkedList());
        ospfAreaToTopoAgentMap = Collections.synchronizedMap(
            new TreeMap());
        topoAgentEventQueue = Collections.synchronizedList(new LinkedList());
        potentialTopoAgents = Collections.synchronizedList(new LinkedList());

        // set the stopped variable to false by default
        stopped = false;

        waitForOspfConvergence = false;
    }

    /**
     * Creates a topology with the given id and topology host.
     */
    protected Topology(Network network,
        NetElement netElem, int topologyId) 
        throws InvalidTopoOperation
    {
        // if the TopoId >0 the agent is specified
        // we are expecting the agent 
        if (topologyId != DEFAULT_TOPOLOGY_ID) {
            // Only the default topology (id 0) may be created without a host. Later code here
            // skips the host steps when netElem is null.
            if (netElem == null) {
                throw new InvalidTopoOperation("Invalid Topology " +
                    "instantiation. Topology Host must be " +
                    "supplied for all non-zero Topologies " +
                    "(ID)");
            }
        }

        init(network, topologyId);

        if (db.on() && netElem != null) db.println("Topology: creating topo with topo " +
            "host "+netElem.getHostName());
       
        if (netElem != null) addToTopology(netElem);
        isInitialized = true;
        putUpdate();
    }
    
    // Calculate the number of topo agents containing the same link
    public int inNumberOfTopoAgent(final INetLink nl){
        int count = 0;
        
        Iterator iter = getTopoAgents().iterator();
        // We're looking for a TA that includes this link
        while (iter.hasNext())
        {
            TopologyAgent agent = (TopologyAgent) iter.next();
            if (agent.linkExist(nl))
                 count ++;
        }
        return count;

    }
    // constructor for when top level element is unknown, we will have
    // to wait for this element and the create the Topo with a TopoHost
    // (this does not include initalization processing)
    protected Topology(final Network network, final int topologyId,
        final boolean waitForConv)
    {
        init(network, topologyId);
        waitForOspfConvergence = waitForConv;

        isInitialized = false;
 
        if (db.on()) db.println("Topology: creating topo with unknown topo host ");
    }

    // initialize this Topology with a TopoHost
    protected void initialize(NetElement netElem) {
        if (db.on()) db.println("initialize: starting topology creation, topologyHost set" +
            " to "+netElem.getHostName());

        addToTopology(netElem);

        // if were not connected, then add element to
        // potentialElems list so we adopt the Topo if it
        // goes connected.
        if (!netElem.getConnectionState()) {
            potentialElems.add(netElem);
            netElem.addObserver(this);
        }

        isInitialized = true;
        putUpdate();
    }

    // initialiatze the topo with an unknown top elem, the Network must
    // fill the topo in with NE's first
    protected void initialize() 
    {
        // if there are no network elements, then we cannot build
        // a topology
        if (topologyNetElems.isEmpty()) {
            db.println("initialize: Destroying empty Topo");
            destroy(true);
            return;
        }
        
        if (db.on()) db.println("initialize: starting topology creation with " +
            "unknown TopoHost");

        isInitialized = true;
        // These flags force agent selection and a suspect-link check on the first cycle.
        topoAgentChanged = true;
        checkForSuspectLinks = true;

        putUpdate();
     }

    
    
    
    // Stops this topology because of an overlap with the dest topology
    protected void stopThread(Topology dest) {

        if (stopped) {
            if (db.on()) db.println("stopThread: Topo already stopped, ignoring request");
            return;
        }

        if (db.on()) {
            db.println("stopThread: Topo being stopped because of overlap " +
                "with Topo "+dest.getTopoId());
        }

        stopped = true;
        // Clearing transferRequired stops this topology from taking over others while it is itself
        // being merged away.
        transferRequired = false; // clear this flag if its been set...this
                                  // topo should be treated like a destroyed
                                  // topo.

        survivingTopo = dest;     // continue all processing through 
                                  // dest Topology if stoping
      
        if (!stoppedTopoList.contains(this)) {
            // This topology lists itself as stopped. The survivor copies this list in
            // transferRequired and so picks up this topology and any it had collected.
            stoppedTopoList.add(this);
        }

        // remove this topo from all TAs
        Iterator iter = getTopoAgents().iterator();
        while (iter.hasNext()) {
            TopologyAgent topoAgent = (TopologyAgent)iter.next();

            // no need to observe agent now ...
            topoAgent.deleteObserver(this);
            // destroy(false) is used here, while stop() and destroy() pass true.
            topoAgent.destroy(false);
        }
	    
	    // since this Topology is being stopped, then all stranded 
	    // NetLink objects should be checked for validity
        checkForSuspectLinks = true;
    }    
    
    // Adds a NE to the default Topology (ID 0) only.
    protected void addNetElement(INetElement ne)
         throws InvalidTopoOperation
    {
        // Only the default topology may add elements here. Other topologies use addToTopology.
        if (topoId != DEFAULT_TOPOLOGY_ID) {
            throw new InvalidTopoOperation("Internal Error: Invalid " +
                "operation called for topo "+topoId+". This operation " +
                "is reserved for the special topo 0 only");
        }

        ne.setTopology(this, topoId);
        // Elements are keyed by node id, so adding a second element with the same node id replaces
        // the first.
        topologyNetElems.put(new Integer(ne.getNodeId()), ne);

        if (db.on()) db.println("addNetElement: added NE "+ne.getHostName()+
            " with node id "+Integer.toHexString(ne.getNodeId())+
            " to list, list size = "+topologyNetElems.size());
    }

    public static long ipAddrToLong(IIpAddr ipAddr) {
        // A null address yields 0, so 0 cannot tell a missing address apart from 0.0.0.0.
        long l = 0l;
        if (null != ipAddr) {
            byte[] bytes = ipAddr.getAddr();
            // The IPv4 address is taken from the last four bytes of the 16-byte array returned by
            // getAddr(), so the address is expected in a 16-byte form. For example, bytes 12..15 =
            // 10,0,0,1 give (10<<24)|1 = 167772161. Masking each byte with 0xFFL stops Java's
            // signed bytes from extending their sign: byte 0xC0 becomes 192, not -64.
            l = ((bytes[12] & 0xFFL) << 24) | ((bytes[13] & 0xFFL) << 16)
                | ((bytes[14] & 0xFFL) << 8) | (bytes[15] & 0xFFL);
            if (dbg.on()) {
                dbg.println("ipAddrToLong: converted "
                            + IpAddrString(ipAddr)
                            + " to " + l);
            }
        }
        return l;
    }

    public static String IpAddrString(IIpAddr ipAddr) {
        int ip1 = ((int) ipAddr.getAddr()[12]) & 0xFF;
        int ip2 = ((int) ipAddr.getAddr()[13]) & 0xFF;
        int ip3 = ((int) ipAddr.getAddr()[14]) & 0xFF;
        int ip4 = ((int) ipAddr.getAddr()[15]) & 0xFF;
        return String.valueOf(ip1) + "." + String.valueOf(ip2) + "."
            + String.valueOf(ip3) + "." + String.valueOf(ip4);
    }

    // creates a NetElement object through the Network for the given
    // node ID and IP address.
    protected NetElement addNetElement(int nodeId, IIpAddr ipAddr) {
        NetElement ne = null;
        String ipStr = IpAddrString(ipAddr);

        if (db.on()) db.println("addNetElement: creating NE with node ID = "+
            Integer.toHexString(nodeId)+", IP = "+ipStr);

        ne = (NetElement)net.addNetElement(ipStr, nodeId, this, false, 0);

        // if the NE could not be created, skip the sw version
        if (ne != null) {
            setLatestSwVersion(ne);
        }
        
        return ne;
     }

    // Returns a NetLink object between srcElem and dstElem with a Link
    // type equivelancy to the specified parameters.
    protected INetLink addNetLink(final NetElement src, 
        final NetElement dst,
        final ILinkModel inLink, 
        final boolean dbConstraint)
    {
        if (db.on()) {
            db.println("addNetLink: creating NL from "+ 
                src.getHostName()+":"+inLink.srcEntityIndex()+" to "+
                dst.getHostName()+":"+inLink.dstEntityIndex());
        }

        return net.addNetLink(inLink, src, dst, true, dbConstraint, this,
            redundantLinks);
    }   

    protected boolean transferRedundantLinks(Topology stoppedTopo) {
    
        // Counts before and after the addAll. The result is true only when links were actually
        // added.
        int prevSize = redundantLinks.size();

        // add all and check size for change
        redundantLinks.addAll(stoppedTopo.getRedundantLinks());

        int afterSize = redundantLinks.size();
        
        if (db.on()) {
            db.println("transferRedundantLinks: transfered "+
                (afterSize-prevSize)+ " redundant links from "+
                "Topo "+stoppedTopo.getTopoId());
        }

        // if sizes differ, then we had a transfer
        if (afterSize > prevSize) return true;
        return false;
    }

    protected void removeRedundantLinks()
    {
        Iterator iter;

        if (db.on()) db.println("removeRedundantLinks: removing any " +
            "redundant links, count => "+
            redundantLinks.size());

        if (redundantLinks.size() > 0) {
            synchronized (redundantLinks) {
                iter = redundantLinks.iterator();
                while (iter.hasNext()) {
                    INetLink nl = (INetLink)iter.next();

                    if (db.on()) {
                    db.println("removeRedundantLinks: disposing " +
                        nl.prettyString());
                    }

                    // remove from redundantLinks list and dispose
                    iter.remove();
                    nl.dispose();                 
                }
            }
        }
    }    

    // remove from redundantLinks list
    protected void removeRedundantLink(INetLink nl) 
    {
       redundantLinks.remove(nl); 
    }
 
    /**
     * Returns true if this topology has been stopped
     */
    protected boolean isStopped() {
        return stopped;
    }

    /**
     * Returns true if this topology has been destroyed
     */
    protected boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Sets the state of updateRequired boolean
     */
    private void setUpdateRequired(boolean update) 
    {
        updateRequired = update;
    }

    /**
     * Returns the boolean updateRequired
     */
    private boolean isUpdateRequired() { return updateRequired; }

    private void setClientQueued(boolean queued) {
        clientQueued = queued;
        if (db.on()) {
            db.println(
            "setClientQueued: clientQueued => " +
            clientQueued);
        }
    }

    /**
     * Returns the boolean clientQueued which indicates if a client has queued
     * an event to the worker thread.
     */
    private boolean isClientQueued() { return clientQueued; }

    /**
     * Called to add an event to the queue
     */
    protected void putUpdate() {
        // Updates are dropped until initialization has finished. initialize() queues its own
        // update once isInitialized is set.
        if (!isInitialized) {
            if (db.on()) {
                db.println("putUpdate: Topology not initialized");
            }

            return;
        }

        // While an update is queued or being processed, a new one only sets updateRequired; the
        // consumer queues it again when it is done (see processUpdateEvents).
        synchronized (updateRequiredLock) {
            if (isClientQueued()) {
                setUpdateRequired(true);
                return;
            }
            setClientQueued(true);
            setUpdateRequired(false);
        }

        if (db.on()) {
            db.println("putUpdate: Putting one update");
        }
        
        net.queueTopologyUpdateEvent(this);
    }
    
    /**
     * Called by the update thread to process one queued update.
     */
    protected void processUpdateEvents()
    {
        try {
            if (db.on()) {
                db.println("processUpdateEvents: consuming one update");
            }

            if (stopped) {
                if(db.on()) {
                    db.println("processUpdateEvents: Topology disposed, cannot " + 
                        "consume update");
                }

                // A stopped topology only cleans up here. stop() does nothing until
                // transferComplete has been set by the surviving topology.
                stop();
                return;                    
            }
               
           
            // Processes events on each Topology Agent when OSPF "events"   
            // were received. This allows the Topologies to changes according
            // to what's going on in the outside world.
            processTopoAgentOSPFEvents();

            // while there are potential TopoAgents, create them
            Iterator iter;
            // Each remove(0) takes the entry off the list before its agent is created. That way,
            // if createTopoAgent or its callers add more potential agents, those are drained in
            // the same pass.
            while (!potentialTopoAgents.isEmpty()) {
                // just take one off the list
                createTopoAgent((NetElement)potentialTopoAgents.remove(0));
            }

            // stopped can become true during processTopoAgentOSPFEvents or agent creation, so it
            // is checked again before each later phase.
            if (!stopped) { 
                // if it needs to, take data from the Topo's that have
                // been stopped
                if (transferRequired) {
                    transferStoppedTopologies();
                    // queue OSPF events to process the areas and agents from 
                    // the stopped topos.
                    iter = topoAgents.values().iterator();
                    // After a merge, every agent gets an OSPF event queued, so the areas and
                    // agents taken over from stopped topologies are processed on the next cycle.
                    // queueOSPFUpdateEvent also calls putUpdate.
                    while (iter.hasNext()) {
                        TopologyAgent agent = (TopologyAgent)iter.next();
                        queueOSPFUpdateEvent(agent);
                    }
                }
            } else if (db.on()) {
                db.println("processUpdateEvents: topo stopped, exiting");
            }


            // remove any redundant links
            removeRedundantLinks();

            if (!stopped) {
                runTopoAgentSelectionAlgorithm();
            } else if (db.on()) {
                db.println("processUpdateEvents: topo stopped, exiting");
            }

            if (!stopped) {
                // select any new TopoAgent's that showed up if none 
                // were found
                selectTopoAgents();

                if (checkForSuspectLinks) {
                    checkForSuspectLinks = false;
                    // look for any links that are no longer attached to
                    // this topology but still in it.
                    clearSuspectLinks(); 
                }
				
               	// if there are no network elements, we need
                // to destroy the topology and let it GC away
				if (topologyNetElems.isEmpty()) {
				    db.println("processUpdateEvents: Destroying empty Topo");
				    destroy(true);
				}
            } else if (db.on()){
                   db.println("processUpdateEvents: topo stopped, exiting");
            }              
            
            if (db.on()) {
                db.println("processUpdateEvents: consumed one update completed");
            }
        } catch (Exception e) {
            db.println("processUpdateEvents: Exception in Topology");
            db.printStackTrace(e);
        } finally {
            // Clearing clientQueued under updateRequiredLock keeps the change ordered with
            // producers that set the flags under the same lock. The clear runs in finally, so it
            // still happens when processing throws.
            synchronized (updateRequiredLock) {
                setClientQueued(false);
            }

            // if there are more updates, send one for next processing
            if (isUpdateRequired()) {
                // Re-queues this topology when a producer asked for more work during this cycle.
                // putUpdate does nothing until isInitialized is set.
                putUpdate();
            }
        }                 
    }

    /**
     * Returns the value of topoId.
     */
    public int getTopoId() { return topoId; }

    /**
     * Returns a string representation of this topology object
     */
    public String toString() { return "Topology "+topoId; }

    /**
     * Compares two Topology objects based on their ID.
     */
    public boolean equals(Object obj)
    {
        // Equality depends only on the topology id, matching hashCode. Any ITopology with the same
        // id is equal.
        if (obj instanceof ITopology)
            return (((ITopology) obj).getTopoId() == getTopoId());
        return false;
    }

    /**
     * Returns an int which uniquely identifies this Topology object
     */
    public int hashCode() { return this.topoId; }

    /*
     * Stores the current highest software version of a NetElement given
     * an an INetElement object.  The NetElement has to be connected to the
     * database.
     */
    private void setLatestSwVersion(INetElement ne) {
        if (ne.getConnectionState()) {
            // Versions are compared as strings. latestSwVersion only ever goes up; elements with
            // an equal or older version leave it unchanged. Only the element that raises it is
            // added to recentlyConnectedElems here.
            if (latestSwVersion.compareTo(ne.getSwVersion()) < 0) {
                if (db.on()) {
                    db.println("setLatestSwVersion: new NE "+ne.getHostName()+ 
                        " SW version => "+ne.getSwVersion());
                }

                // set as records SW version
                latestSwVersion = ne.getSwVersion();
                recentlyConnectedElems.add(ne);
            } else if (db.on()) {
                db.println("setLatestSwVersion: NE "+ne.getHostName()+
                " SW version => "+ne.getSwVersion());
            }
        } else {
            if (db.on()) db.println("setLatestSwVersion: NE "+ne.getHostName()+
                " not connected, observing");
            potentialElems.add(ne);
            ne.addObserver(this);
        }
    }


    protected void addToTopology(INetElement ne){
        // Deleted elements are never added.
        if (ne.isDeleted()) {
            if (db.on()) {
                db.println("addToTopology: Not adding deleted NE " +
                    ne.getHostName());
            }

            return;
        }

        // update latest sw version based on if the NE is connected
        setLatestSwVersion(ne);

        // if this NE is in the default, remove it from there
        if (ne.getTopoId() == DEFAULT_TOPOLOGY_ID &&
            ne.getTopology() != null)
            ne.getTopology().removeFromTopology(ne);

        ne.setTopology(this,topoId);
        topologyNetElems.put(new Integer(ne.getNodeId()), ne);

        // A disconnected element is observed so that its CHANGED event can trigger agent
        // selection. A connected one becomes a candidate at once.
        if (!ne.getConnectionState()) {
            potentialElems.add(ne);
            ne.addObserver(this);
        } else { 
            recentlyConnectedElems.add(ne);
        }

        if (db.on()) {
            db.println("addToTopology: added NE "+ne.getHostName()+
                " with node id "+Integer.toHexString(ne.getNodeId())+
                " to list, list size = "+topologyNetElems.size());
        }

    }

	protected void addToTopology(INetLink nl){
	    if (db.on()) db.println("addToTopology: adding NL "+nl.prettyString()); 
		((AbstractNetLink)nl).setTopology(this, topoId);
		topologyLinks.put(nl, nl);
	}

	protected void removeFromTopology(INetElement ne)
	{
	    if (db.on())  {
	        db.println("removeFromTopology: removing NE "+ne.getHostName()+
	            " from topo");
	    }	        
        ne.deleteObserver(this);
		topologyNetElems.remove(new Integer(ne.getNodeId()));
		potentialElems.remove(ne);
		recentlyConnectedElems.remove(ne);
		// Agent cleanup applies only to NetElement instances. If the element hosts an agent, that
		// agent is deleted. The element is also removed from every remaining agent.
		if (ne instanceof NetElement) {
			if (topoAgents.containsKey(new Integer(ne.getNodeId()))){
				delete((TopologyAgent)topoAgents.get(new Integer(ne.getNodeId())));
			}
			Iterator iter = getTopoAgents().iterator();
			while(iter.hasNext()) {
				TopologyAgent agent =(TopologyAgent)iter.next();
				agent.delete(ne);
			}
		}		
	}  

    /**
     * Find a NetElement object that corresponds to a unique
     * node ID. If the node cannot be found, this method returns null
     */
    public INetElement findNetElem(int nodeId) {
        INetElement ne = null;

        Iterator iter = getTopoAgents().iterator();
        while(iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter.next();
            ne = agent.findNetElem(nodeId);
            if (ne != null) break;
        } 

        return ne;
    }

    // returns a copy of the list of redundant link objects stored in this
    // Topology, this may be duplicates, the caller is responsible
    // for dealing with that.
    private List getRedundantLinks() 
    {
        List result = null;

        // get a copy of the list.
        synchronized (redundantLinks) {
            // Returns a copy. Callers may change it without affecting redundantLinks.
            result = new LinkedList(redundantLinks);
        }

        return result;
    }

    public Collection getCurrentTopoHosts() {
    	Iterator iter = getTopoAgents().iterator();
        LinkedList result = new LinkedList();
        
        while (iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent) iter.next();
            result.add(agent.getTopoHost());
        }

        return result;
    }
    
    /**
     * Return a list of all Network Elements that are associated with this
     * Topology
     */
    public Collection getTopoElems() 
    {
        LinkedList elems;
        synchronized (topologyNetElems) {
            elems = new LinkedList(topologyNetElems.values());
        }

        return elems;
    }
    
    /**
     * Return a list of all Network Links that are associated with this
     * Topology
     */
    public Collection getTopoLinks() {
        LinkedList links;
        synchronized (topologyLinks) {
            links = new LinkedList(topologyLinks.values());
        }

        return links;
    }

    /**
     * Get the list of TopologyAgents
     */
    private Collection getTopoAgents() {
        // Returns a copy made under the map's lock, so callers can iterate while agents are added
        // or removed.
        LinkedList agents;
        synchronized (topoAgents) {
            agents = new LinkedList(topoAgents.values());
        }

        return agents;
    }

    private TopologyAgent getTopoAgent(INetElement ne){
        return (TopologyAgent)topoAgents.get(new Integer(ne.getNodeId()));
    }

    // method is a check to see if there are any NE that is no longer
    // connected to the Topology
    private void findIsolatedNetElems() {
        
        Iterator iter;
        if (db.on()) {
            db.println("findIsolatedNetElems: getting latest NEs from TA's");
        }

        // ask all TopologyAgents for the elements that they
        // have found and filter out the unique elements from
        // all TopoAgents
        reachableNetElems.clear();
        iter = getTopoAgents().iterator();
        while (iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter.next();
            Collection reachesNetElems = agent.getReachableNetElems();
            if (db.on()) {
                db.println("findIsolatedNetElems: " +
                    "TA "+agent.getTopoHost().getHostName()+
                    " NE count => "+reachesNetElems.size());
            }
			reachableNetElems.addAll(reachesNetElems);
        }

        // This is to check for if the TopologyAgents have reached all 
        // of the NetworkElemnts in the NetworkTopology
        if (!topoAgents.isEmpty() && 
            (topologyNetElems.size() != reachableNetElems.size())) {
            if (db.on()) {
                db.println("findIsolatedNetElems: Topology is disjoint");
                db.println("findIsolatedNetElems: Topo NEs => "+
                    topologyNetElems.size()+", TA reachable NEs => "+
                    reachableNetElems.size());
            }

            // getTopoElems returns a fresh list, so removeAll does not change topologyNetElems.
            unreachableNetElems = getTopoElems();
            unreachableNetElems.removeAll(reachableNetElems);

            if (db.on()) {
                db.println("findIsolatedNetElems: Disjoint NEs => ");
                iter = unreachableNetElems.iterator();
 
                while (iter.hasNext()) {
                    db.println("findIsolatedNetElems:     "+
                        ((NetElement)iter.next()).getHostName());
                }
            }
            
            // create a new Topology for these 
            Topology newTopo = net.createNewTopology(null, true);
           
            if (newTopo != null) {
                transferDisjointTopology(newTopo, unreachableNetElems);
                // initialize the new Topology
                newTopo.initialize();
            }
        }
    }

    protected List getStoppedTopoList()
    {
        List results;
        synchronized (stoppedTopoList) {
            results = new LinkedList(stoppedTopoList);
        }

        return results;
    }

    protected void delete(INetElement ne) {
        if (db.on()) {
            db.println("delete: deleting NE "+ne.getHostName());
        }

        // delete the NE object...
        net.delete(ne);
        removeFromTopology(ne);

        // if we've deleted the last element, tell the topo to shutdown
        
        if (topologyNetElems.isEmpty() && getTopoId() != DEFAULT_TOPOLOGY_ID && 
            !destroyed)
        {
            db.println("delete: last NE "+ne.getHostName()+" deleted from topo," +
                " calling destroy");
            destroy(true);
        }

    }

    protected void delete(INetLink nl) {
        // Only links of these two types are removed from the topology and its agents. Links of any
        // other type are left untouched here.
        if (nl.getLinkType() == 1 ||
            nl.getLinkType() == 6)
        {
            if (db.on()) {
                db.println("delete: removing NL "+nl.prettyString());
            }

            topologyLinks.remove(nl);
            
            Iterator iter = getTopoAgents().iterator();
            while (iter.hasNext()) {
                TopologyAgent agent = (TopologyAgent)iter.next();
                agent.delete(nl);
            }
        } 
    }
    
    private void delete(TopologyAgent agent) 
    {
        if (db.on()) {
            db.println("delete: deleting TA "+agent.getTopoHost().getHostName());
        }

        topoAgents.remove(new Integer(agent.getTopoHost().getNodeId()));
        while (topoAgentEventQueue.remove(agent));

        // remove all key mappings for this TA to prep for the next cycle
        Collection areas = agent.getAreas();
        Iterator iter = areas.iterator();
        while (iter.hasNext()) {
            OspfArea area = (OspfArea)iter.next();
            Long areaKey = new Long(area.getAreaId());
            LinkedList areaToTopoList = 
                (LinkedList)ospfAreaToTopoAgentMap.get(areaKey);

            if (areaToTopoList != null) {
                // remove this Agent from the mapping
                areaToTopoList.remove(agent);

                // if the list is now empty, remove this mapping also
                if (areaToTopoList.isEmpty()) {
                    ospfAreaToTopoAgentMap.remove(areaKey);
                    ospfAreas.remove(areaKey);
                }
           }
        }
    }

    protected void pause() {
        if (db.on()) db.println("pause: Topo being paused");
    }

    protected void resume() {
        if (db.on()) db.println("resume: Topo is resuming");

        // A stopped topology does nothing on resume. An empty topology destroys itself.
        if (stopped) {
            return;
        }

         
        // if there are no network elements, we need
        // to destroy the topology and let it GC away
        if (topologyNetElems.isEmpty()) {
            db.println("resume: Destroying empty Topo");
            destroy(true);
            return;
        }
        
        // if there are no TA's then the NE's will not be queued
        if (topoAgents.isEmpty()) {
            // make sure to find latest NE SW
            latestSwVersion = "";
            Iterator iter = getTopoElems().iterator();
            while (iter.hasNext()) {
                NetElement ne = (NetElement)iter.next();
                setLatestSwVersion(ne);
            }
        } else { 
            // otherwise queue all TA's to get OSPF events
            Iterator iter = getTopoAgents().iterator();
            while (iter.hasNext()) {
                TopologyAgent agent = (TopologyAgent)iter.next();
                queueOSPFUpdateEvent(agent);
            }
        }
        
        // put an update so we know whats going on
        putUpdate();
   }
    
    protected void transferComplete() {
        
        if (db.on()) db.println("transferComplete: Transfer completed");

        // the following flag, when it is set, indicates that we
        // can shut down this Topology.
        transferComplete = true;
        putUpdate();
    }

    // This is called from another thread.  If this topology has been
    // stopped, then send the request to the new Topology stored
    // in the survivingTopo variable.  In this function, since we're using
    // a synchronized list for stoppedTopoList we're OK with multiple
    // client threads calling in here at once.
    protected void transferRequired(Topology stoppedTopo) {

        if (db.on()) {
            db.println("transferRequired: getting stopped topo list from "+
                stoppedTopo.getTopoId()+", count => "+stoppedTopo.
                    getStoppedTopoList().size());
        }


        // the first check will make sure that the topo has not stopped 
        // because of an overlap with another Topology.  If this
        // case is true, then give it to the new destiniation topology.
        if (stopped && survivingTopo != null) {
            // let the surviving Topo take the list
            if (db.on()) {
                db.println("transferRequired: Topo "+getTopoId()+
                    " stopped, trying "+survivingTopo.getTopoId());
            }

            // send the new Topology this one being stopped
            survivingTopo.transferRequired(stoppedTopo);
            return;
        }
      
        List stoppedTopoListTemp = stoppedTopo.getStoppedTopoList();
        
        // add all stopped Topological objects to this list
        ITopology temp = null;
        Iterator iter = stoppedTopoListTemp.iterator();
        while (iter.hasNext()) 
        {
            temp = (ITopology)iter.next();
           
            // contains is checked before add so that a stopped topology appears in this list only
            // once.
            if (!stoppedTopoList.contains(temp))
            {
                stoppedTopoList.add(temp);
                           
                if (db.on()) {
                    db.println("transferRequired: added stopped "+
                        "Topo "+temp.getTopoId());   
                }
            }
        }

        if (db.on())
        {
            db.println("transferRequired: stopped topo list size => "+
                stoppedTopoList.size());
        }

        // the data from the stopped Topologies is taken over
        // on the next cycle
        transferRequired = true; 
        putUpdate();
    }

    /**
     * Stop the Topology, for inter-topology moves only
     */
    protected void stop()
    {
        // if the Topo is actually shutting down because of a destroy, then
        // skip all the following actions
        if (destroyed) {
            return;
        }

        // A stop that arrives before the survivor has taken the data is ignored. The stopped
        // topology is then re-queued by transferComplete().
        if (!transferComplete) {
        // to be safe just ignore this stop....we probably got a stop
        // sent while inside a transfer case
            if (db.on()) {
                db.println("stop: cannot cleanup as transfer not complete");
            }
                      
            return;
        }
        
        if (db.on()) {
            db.println("stop: topo stopped because of merge");
        }

        stopped = true;
        
        // make sure we let the view know we're gone
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);

        // iterate through Topology agents
        Iterator iter = getTopoAgents().iterator(); 
        while (iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter.next();
            
            // no need to observe agent now ...
            agent.deleteObserver(this);
            agent.destroy(true);
        }

        // no need to observe NE's now .. 
        // iterate through potential element observers
        synchronized(potentialElems){
            iter = potentialElems.iterator();
            while (iter.hasNext()) {
                NetElement ne = (NetElement)iter.next();
                ne.deleteObserver(this);
                
                // remove from potential list
                iter.remove();
            }
        }

        // iterate through recentlyConnectedElem:
        synchronized(recentlyConnectedElems){
            iter = recentlyConnectedElems.iterator();
            while (iter.hasNext()) {
                NetElement ne = (NetElement)iter.next();
                ne.deleteObserver(this);

                // remove from recently changed list
                iter.remove();
            }
        }


        iter = getTopoElems().iterator();

        // iterate through topology NetElements
        while (iter.hasNext()) {
             NetElement ne = (NetElement)iter.next();
             ne.deleteObserver(this);
        }

        // remove topology from Network
        net.removeTopology(this);	
        
        // remove all items within the Topo
        topoAgents.clear();
        ospfAreas.clear();
        topologyNetElems.clear();
        topologyLinks.clear();

        // kill observers
        super.destroy();

        // kill debugger
        db.dispose();
    }    

    /**
     * delete all objects in topology
     */
    public synchronized void destroy(boolean destroyNetElems) 
    {
        // A guard against reentry: destroy can be reached again through notifyObservers and agent
        // teardown.
        if (destroyed) { 
            return;
        }

        if (db.on()) {
            db.println("destroy: destroying all TA's, NE's and NL's");
        }

         // destroyed is set before observers are told. Any callback into delete or stop then sees
         // it and returns early.
         destroyed = true;
            
         // let the view know we're gone
         setChanged();
         notifyObservers(ModelUpdateType.DELETED);

         // iterate through remaining Topology agents
         Iterator iter = getTopoAgents().iterator();
         while (iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter.next();
            
            // no need to observe agent now...
            agent.deleteObserver(this);
            agent.destroy(true);
        }

        // no need to observe NE's now .. 
        // iterate through potential element observers
        synchronized(potentialElems){
            iter = potentialElems.iterator();
            while (iter.hasNext()) {
                NetElement ne = (NetElement)iter.next();
                ne.deleteObserver(this);
                
                // remove from potential list
                iter.remove();
            }
        }

        // iterate through recentlyConnectedElem:
        synchronized(recentlyConnectedElems){
            iter = recentlyConnectedElems.iterator();
            while (iter.hasNext()) {
                NetElement ne = (NetElement)iter.next();
                ne.deleteObserver(this);

                // remove from recently changed list
                iter.remove();
            }
        }

        // iterate through a local snapshot of the links, since
        // some concurrent thread might attempt to modify
        // the list while it is being iterated
        iter = getTopoLinks().iterator();
        
        // iterate through topology NetLinks
        while (iter.hasNext()) {
            INetLink nl = (INetLink)iter.next();
            
            INetLink revNl = net.findReverseLink(nl);

            // dispose of the original object
            nl.dispose();

            // dispose of its reverse if available
            if (null != revNl)
                revNl.dispose();
        }

        // destroyNetElems is false when elements are handed over to another topology rather than
        // discarded.
        if (destroyNetElems) {
            iter = getTopoElems().iterator();

            // iterate through topology NetElements
            while (iter.hasNext()) {
                INetElement ne = (INetElement)iter.next();
                ne.destroy();
            }
        }

        // remove topology from Network
        net.removeTopology(this);	
        
        // remove all items within the Topo
        topoAgents.clear();
        ospfAreas.clear();
        topologyNetElems.clear();
        topologyLinks.clear();

        // kill observers
        super.destroy();
        
        // kill debugger
        db.dispose();
    }    
  
    // Recieves events from NE objects so that we can make topo changes
    // and requests for NE objects or when TA's die...
    public void update(Observable obs, Object obj){

        if (db.on()) db.println("update: received update");
        if (obs instanceof NetElement) {
            NetElement ne = (NetElement)obs;
            // When an observed element connects, observing stops, it leaves the potential set and
            // becomes a recently connected candidate. An update is then queued to rerun selection.
            if (obj.equals(ModelUpdateType.CHANGED)) {
                if (db.on()) {
                    db.println("update: received CHANGED event from NE "+ne.getHostName());
                }

                // see if it is now connected
                if (ne.getConnectionState()) {
                    ne.deleteObserver(this);  // TODO - any thread safety issues?
                    topoAgentChanged = true;
                    potentialElems.remove(ne);

            
                    // add to list of NetElements that have been recently added, among
                    // other things they will be checked for newest SW and may be selected
                    // to run TA functionality.
                    recentlyConnectedElems.add(ne);
                    putUpdate();
                }
            } else if (obj.equals(ModelUpdateType.DELETED)) {

            	// TODO observe NL
            	if (db.on()) {
                    db.println("update: received DELETED event from NE "+ne.getHostName());
                }
                
                removeFromTopology(ne);	
            }
        } else if (obs instanceof TopologyAgent) {
            TopologyAgent agent = (TopologyAgent)obs;
            if (obj.equals(ModelUpdateType.CHANGED)) {
                
                if (db.on()) {
                    db.println("update: received CHANGED event from TA "+
                        agent.getTopoHost().getHostName());
                }
                
                topoAgentChanged = true;
                putUpdate();
            } else if (obj.equals(ModelUpdateType.DELETED)) {

                if (db.on()) {
                    db.println("update: received DELETED event from TA "+
                        agent.getTopoHost().getHostName());
                }

                // Observing stops before delete, so the agent's teardown sends no more events
                // here.
                agent.deleteObserver(this);
                delete(agent); 
            } 
        }
    }

    /**
     * Call the refresh() method on TopologyAgents
     */
    protected synchronized void refreshTopology()
    {    
        if (db.on()) {
            db.println("refreshTopology: starting Topology refresh");
        }

        Iterator iter = getTopoAgents().iterator();
        while(iter.hasNext()) {	
            TopologyAgent agent = (TopologyAgent)iter.next();
            agent.refresh();
        }
        
         if (db.on()) {
            db.println("refreshTopology: completed Topology refresh");
            }
    }

    /**
     * clear all Topology Agents.  This fills this Topology back into kind
     * of a null state
     */
    protected synchronized void resetTopology()
    {    
        if (db.on()) {
            db.println("resetTopology: starting Topology reset");
        }

        // clear the mappings
        Iterator iter = ospfAreaToTopoAgentMap.values().iterator();
        while (iter.hasNext()) {
            ((LinkedList)iter.next()).clear();
        }
        ospfAreaToTopoAgentMap.clear();

        // dispose all TopoAgent objects
        iter = getTopoAgents().iterator();
        while(iter.hasNext()) {	
            TopologyAgent agent = (TopologyAgent)iter.next();
            agent.deleteObserver(this);
            agent.destroy(true);
        }
        
        // clear all remaining items in this Topology
        ospfAreas.clear();
        topoAgents.clear();
        sortedTopoAgents.clear();

        putUpdate();

        if (db.on()) {
            db.println("resetTopology: completed Topology reset");
        }
    }

    // marks down links still remaining in this Topology that no
    // TopoAgent contains
    private void clearSuspectLinks() {

        if (db.on()) {
           db.println("clearSuspectLinks: looking for suspect links");
        }

        // iterate a copy, iterators will do bad thing if the collection
        // changes in this method 
        Collection neCol = getTopoLinks();
        Iterator neIter = neCol.iterator();
        
        while (neIter.hasNext()) {
            boolean suspect = true;
            AbstractNetLink nl = (AbstractNetLink)neIter.next();
            Iterator iter = getTopoAgents().iterator();

            while(iter.hasNext()) {
                TopologyAgent agent = (TopologyAgent)iter.next();

                // We're looking for a TA that includes this link
                if (agent.linkExist(nl))
					suspect = false;
            }

            // a link no TA contains is marked down
            if (suspect) {
                if (db.on()) {
                    db.println("clearSuspectLinks: marking down suspect "+
                        "NL "+nl.prettyString());
                                                                     
                }

                    // A link that no agent contains is passed to newState. The link is kept in the
                    // topology.
                    nl.newState(2);
            }
        }
    }

    /**
     * Wrapper around Network object.  This is called by an object that just
     * found a TopoHost with a corresponding IP address. See NetElement 
     * for further information on why topoHost objects are being updated.
     */
    protected void updateIPAddress(NetElement ne, String address) {
         net.updateIPAddress(ne, address);
    }
    
    /**
     * Wrapper around Network object.  This is called by an object that just
     * found a secure IP address for this Network Element 
     */
    protected void updateSecureIPAddress(NetElement ne, String address){
        net.updateSecureIPAddress(ne, address);
    }

    /**
     * Updates the internal data structures for a NE whose node id changed
     * and informs the Network.
     */
    protected void updateNodeId(NetElement ne) {
    	if (db.on()) {
    		db.println("Entering updateNodeId");
    	}
    	
        Integer oldNodeId = new Integer(ne.getOldNodeId());
        Integer newNodeId = new Integer(ne.getNodeId());
        
        // The agent and element maps are keyed by node id, so both are re-keyed under the new id
        // before the Network is told.
        TopologyAgent agent = (TopologyAgent)
            topoAgents.remove(oldNodeId);

        if (agent != null) {
            topoAgents.put(newNodeId, agent);
        } 
          
        topologyNetElems.remove(oldNodeId);
        topologyNetElems.put(newNodeId, ne);

        net.updateNodeId(ne);	
    }

    /**
     * Wrapper around TopologyAgent object.  This is called by 'TopologyAgent'
     * object when it replaces a UnknownLink object with one of the target
     * INetLink objects.
     */
    protected void replaceUnknownLink(INetLink lamdaNetLink, INetLink cktNetLink) {
        if (db.on()) {
            db.println("replaceUnknownLink: replacing NL "+lamdaNetLink.prettyString()+ 
                " with NL "+cktNetLink.prettyString());
        }

        // first see if we have any TA's containing the unknown link, and if
        // so then replace it with the new link
        Iterator iter = getTopoAgents().iterator();
        while(iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter.next();

            // An agent swaps the unknown link for its replacement only when it holds the unknown
            // link.
            if (agent.linkExist(lamdaNetLink)) {
                agent.delete(lamdaNetLink);
                agent.addNetLink(cktNetLink);
            }
        }

        // last but not least remove if link exists at the top
        // level of the Topology as well
        topologyLinks.remove(lamdaNetLink);

        // now add the new link
        addToTopology(cktNetLink);
    }

    /**
     * Called when a NetLink changes OSPF area; removes the link from
     * every TA that does not contain the new area.
     */
    protected void ospfAreaChanged(final INetLink nl) {
        Iterator iter = getTopoAgents().iterator();   
        while (iter.hasNext()) {
            TopologyAgent agent = (TopologyAgent) iter.next();
            if (agent.linkExist(nl)) {
				// make sure the topo agent's area matches the new NL - if not delete
				if (!agent.containsArea(nl.getOspfAreaId())) {
					agent.delete(nl);	
					if (db.on()) 
						db.println("ospfAreaChanged: removed NL "+nl.prettyString()+ 
					", in area "+nl.getOspfAreaId()+" from TA "+
					agent.getTopoHost().getHostName());
				}
            }
        }
    }

    /**
     * Queue OSPF event to be processed on update thread.  For serializing 
     * access to the OSPF area collection for each altered TA.
     */
    protected void queueOSPFUpdateEvent(TopologyAgent agent) 
    {
        // Each agent is queued at most once. putUpdate is still called every time.
        if (!topoAgentEventQueue.contains(agent)) {
            if (db.on()) {
                db.println("queueOSPFUpdateEvent: adding OSPF update event for TA "+
                    agent.getTopoHost().getHostName());
            }

            topoAgentEventQueue.add(agent);        
        } else if (db.on()) {
            db.println("queueOSPFUpdateEvent: TA "+
                agent.getTopoHost().getHostName()+
                " already queued");
        }
        
        putUpdate();
	}


    /**
     * Called when an ABR is found; the NE becomes a potential TopoAgent.
     */
    protected void discoveredABR(NetElement ne) {
        if (db.on()) {
            db.println("discoveredABR: found potential TopoAgent "+
                ne.getHostName());
        }

        addPotentialTopoAgent(ne);
    }

    private void addPotentialTopoAgent(NetElement ne) {

        // Duplicate potential agents are ignored, and an update is queued only when a new entry is
        // added.
        if(!potentialTopoAgents.contains(ne)) {
            potentialTopoAgents.add(ne);
            putUpdate();
        }
    }

    // If NetElement is in some other Topo, then Topologies set their flags and
    // handle differently...that case is done here.
    protected void discoveredForeignOwnedNE(NetElement ne) {

        if (db.on()) {
            db.println("discoveredForeignOwnedNE: NE => "+
                ne.getHostName()+", Topo => "+
                ne.getTopoId());
        }

        Topology owningTopo = ne.getTopology();

        // An element found in the default topology is simply taken from it. When both topologies
        // are non-default, the one with the lower id survives and the higher-id one is stopped and
        // merged into it. For example, topologies 3 and 5 meet: 5 stops and 3 takes its elements.
        if (ne.getTopoId() == DEFAULT_TOPOLOGY_ID && owningTopo != null) {
            owningTopo.removeFromTopology(ne);
        }
        // the owning topo has a higher id...stop the other
        // topo and take its nodes.
        else if (ne.getTopoId() > getTopoId() && owningTopo != null) {
            // The isStopped check keeps a topology from being stopped twice and its elements from
            // being transferred twice.
            if (!owningTopo.isStopped()) {
                // tell the Topo to stop because of the conflict
                owningTopo.stopThread(this);
                // tell this Topology that we have to take over the NEs
                // that have been stopped.
                transferRequired(owningTopo);
            }
        } else if (ne.getTopoId() < getTopoId() && owningTopo != null){
            // current Topo is outdated and will be stopped because
            // of the intrusion by ne
            stopThread(owningTopo);
            // tell the owning Topology that it has to take over the NEs
            // of this stopped Topology.
            owningTopo.transferRequired(this);
        }
    }

    protected void topoAgentABRStatusChanged(TopologyAgent agent) {
        topoAgentChanged = true;
        putUpdate();
    }

    // Wrapper for processTopoAgentOSPFEvents below
    protected void processOspfUpdateEvents() {
        processTopoAgentOSPFEvents();
    }
    
    /**
     * Process OSPF event
     */
    
    private void processTopoAgentOSPFEvents()            	
    {
        if (db.on()) {
            db.println("processTopoAgentOSPFEvents: starting");
        }
        
        // allow view to correct itself for changes that may have occured
        EventBus.instance().notifyEvent(this.getClass().toString(),
            new Integer(1));

        if (!topoAgentEventQueue.isEmpty()) {
            while (!topoAgentEventQueue.isEmpty()) {
                TopologyAgent agent = (TopologyAgent)topoAgentEventQueue.remove(0);

                if (stopped) {
                    if (db.on()) {
                        db.println("processTopoAgentOSPFEvents: topo stopped, exiting");
                    }

                    break;
                } else {
                    // make sure this Topo still owns this TA
                    if (agent.getTopoHost().getTopoId() != getTopoId()) {
                        if (db.on()) {
                            db.println("processTopoAgentOSPFEvents: TA "+agent.getTopoHost().getHostName()+
                                " now belongs to Topo "+agent.getTopoHost().getTopoId()+", skipping event");
                        }

                        continue;
                    }
                    if (db.on()) {
                        db.println("processTopoAgentOSPFEvents: for TA "+
                            agent.getTopoHost().getHostName());
                    }
                
                    agent.processOSPFUpdateEvent();
                }
            }
        }

        // separate any NE's that were missed if there were some that we
        // didn't reach.
        if (!stopped) findIsolatedNetElems();
    
        EventBus.instance().notifyEvent(this.getClass().toString(),
                new Integer(2));

        if (db.on()) {
            db.println("processTopoAgentOSPFEvents: completed");
       }
    }

    // takes data stored from stopped Topologies
    private void transferStoppedTopologies()
    {
    	Iterator linkIterator = null;
    	Iterator neIterator = null;
    	INetLink nl = null;
    	NetElement ne = null;
    	
        if (db.on()) {
            db.println("transferStoppedTopologies: "+
                "stopped Topo list count => "+stoppedTopoList.size());
        }

        // clear the transfer required flag
        transferRequired = false; 

        while (true) {
            Topology temp;
            synchronized (stoppedTopoList) { // another thread may empty it between a check and a remove
                if (stoppedTopoList.isEmpty()) break;
                temp = (Topology)stoppedTopoList.remove(0);
            }
            
            if (db.on()) {
                db.println("transferStoppedTopologies: transferring data "+
                    "from Topo "+temp.getTopoId());
            }

            // remove from stopped list
            stoppedTopoList.remove(temp);

            // The stopped topology's redundant links are copied first, so the removeRedundantLinks
            // step that follows in the same cycle disposes of them.
            transferRedundantLinks(temp);
                
            // add all NE's 
            neIterator = temp.getTopoElems().iterator();
            while (neIterator.hasNext()) {
                ne = (NetElement)neIterator.next();
                    
                if (db.on()) {
                    db.println("transferStoppedTopologies: "+
                        "transferring NE "+
                        ne.getHostName()+ " from Topo "+
                        temp.getTopoId());
                }

                addToTopology(ne);
            }
                
            // add all NL's
            linkIterator = temp.getTopoLinks().iterator();
            while (linkIterator.hasNext()) {
                nl = (INetLink)linkIterator.next();
                    
                if (db.on()) {
                    db.println("transferStoppedTopologies: "+
                        "transferring NL "+
                        nl.prettyString()+ " from Topo "+
                        temp.getTopoId());
                }
                 
                addToTopology(nl);
            }
          
            // give the stopped Topo complete 
            temp.transferComplete();
        }

        // The new elements may change which agents are needed, so selection runs again.
        topoAgentChanged = true;
    }

    // this is a method that is called when the "main" Topology sees a
    // disconnect in itself.  The unreachable NE's are moved to the
    // given new Topology object
    protected void transferDisjointTopology(Topology newTopo,
        Collection unreachables)
    {
        Iterator unreachableIter;

        // remove all unreachable NE's and add them to the new Topology
        // through addToTopology(.)
        unreachableIter = unreachables.iterator(); 
        while (unreachableIter.hasNext()) {
            NetElement ne = (NetElement)unreachableIter.next();

            if (db.on()) {
                db.println("transferDisjointTopology: processing NE "+
                    ne.getHostName());
            }
            
            Integer key = new Integer(ne.getNodeId());
          
            // if the NetElem is a TA, just call the destroy method
            if (topoAgents.containsKey(key)) {
                if (db.on()) {
                    db.println("transferDisjointTopology: NE is a TA");
                }

                TopologyAgent nextTa = (TopologyAgent)topoAgents.get(key);
                nextTa.destroy(false);
                topoAgentChanged = true;
            }
            
            removeFromTopology(ne);
            
            newTopo.addToTopology(ne);
        }

        // Links between the two parts may no longer belong to any agent, so they are checked on a
        // later cycle.
        checkForSuspectLinks = true;
    }

    /**
     * Create a TopologyAgent for the given NE, or return the existing one.
     */
    private TopologyAgent createTopoAgent(NetElement agentHost)
    {
        if (db.on()) {
            db.println("createTopoAgent: creating new Topo Agent for NE "+agentHost.getHostName()+", nodeID = "+agentHost.getNodeId());
        }

        TopologyAgent newTa = null;

        // When an agent already exists for the host's node id, that agent is returned and no
        // second one is created.
        if (topoAgents.containsKey(new Integer(agentHost.getNodeId()))){
            if (db.on()) {
                db.println("createTopoAgent: found Existing TopoAgent");
            }

            newTa = (TopologyAgent)topoAgents.get(new Integer(agentHost.getNodeId()));
                                
        } else {
            if (db.on()) {
                db.println("createTopoAgent: TopoAgent is unique, creating new");
            }

			// The agent is registered in topoAgents before enable(). Anything that enable() sets
			// off can then already find the agent by node id.
			newTa = new TopologyAgent(agentHost, this, db);
            
            // put the TA in the collection of all TA's before we try entering
            // any further.
            topoAgents.put(new Integer(agentHost.getNodeId()), newTa);
            newTa.addObserver(this);
            
            newTa.enable();
   
			// if this is not our Topo, drop the new TA again
            if (newTa.getTopoHost().getTopoId() != getTopoId()) {
                if (db.on()) {
                    db.println("createTopoAgent: new TA "+
                        newTa.getTopoHost().getHostName()+
                        " moved to Topo "+newTa.getTopoHost().getTopoId()+
                        ", destroying");
                }

                removeFromTopology(agentHost);
                newTa.destroy(false);
                putUpdate();
            }
        }

        return newTa;
    }

    // add all of the areas within the TopoAgent to the area mapping in
    // the Topology.
    protected void addOspfAreas(TopologyAgent agent) {
        if (db.on()) {
            db.println("addOspfAreas: topoAgent "+agent.getTopoHost().getHostName()+
                " adding "+agent.getAreas().size()+" areas");
        }

        Iterator iter = agent.getAreas().iterator();

        while (iter.hasNext()) {
            // get the next area
            OspfArea nextArea = (OspfArea)iter.next();
            Long nextAreaKey = new Long(nextArea.getAreaId());

            // The first agent to report an area creates a separate OspfArea copy owned by the
            // topology. Agents that report the same area later are only appended to that area's
            // agent list. Either kind of change sets topoAgentChanged.
            if (ospfAreas.containsKey(nextAreaKey)) {
                if (db.on()) {
                    db.println("addOspfArea: TA "+agent.getTopoHost().getHostName()+
                        " adding existing area "+nextArea.getAreaId());
                }

                // first see if this area is represented in the mapping
                LinkedList areaToTopoList =
                    (LinkedList)ospfAreaToTopoAgentMap.get(nextAreaKey);
                
                // if we've got an areaToTopoList object, and the agent to add
                // is not yet in the list, then add one
                if (areaToTopoList != null &&
                    !areaToTopoList.contains(agent))
                {
                    topoAgentChanged = true;
                    areaToTopoList.add(agent);                          
                }
            
            // it was not there, create it
            } else {       
                if (db.on()) {
                    db.println("addOspfArea: TA "+agent.getTopoHost().getHostName()+
                        " adding new area "+nextArea.getAreaId());
                }

                // make a new area so the incoming object doesn't change
                OspfArea areaToAdd = new OspfArea(db, nextArea.getAreaId(),false);

                // add the area to the map    
                ospfAreas.put(nextAreaKey, areaToAdd);

                // add to the LinkedList
                LinkedList areaToTopoList = new LinkedList();
                areaToTopoList.add(agent);

                // link the area mapping to the LinkedList object
                ospfAreaToTopoAgentMap.put(nextAreaKey, areaToTopoList); 
                
                topoAgentChanged = true;
            }
        }
    }

    // removes the TopoAgent from the mapping of the given area
    protected void deleteOspfArea(TopologyAgent agent, OspfArea area) {
      
        if (db.on()) {
            db.println("deleteOspfArea: topoAgent "+
                agent.getTopoHost().getHostName()+ " deleting area => "+
                area.getAreaId());
        }
  
        Long areaKey = new Long(area.getAreaId());
        // get the list of agents for each of the areas
        LinkedList areaToTopoList =
        (LinkedList)ospfAreaToTopoAgentMap.get(areaKey);

        // if we've got an areaToTopoList object, we need to check if
        // were removing a TopoAgent...check that here
        if (areaToTopoList != null) {
 
            // remove the TopoAgent from the mapping
            areaToTopoList.remove(agent);

            // if the list is now empty, remove this mapping also
            if (areaToTopoList.isEmpty()) {

                if (db.on()) {
                    db.println("deleteOspfArea: Area "+area.getAreaId()+
                        " not represented, removing from Topo");
                }

                ospfAreaToTopoAgentMap.remove(areaKey);
                ospfAreas.remove(areaKey);
            }
        }

        topoAgentChanged = true;
    }

    // removes an area from this Topology, should only be called when
    // the area is no longer represented by any TopoAgent.
    protected void deleteOspfArea(OspfArea area) {
        if (db.on()) {
            db.println("deleteOspfArea: deleting area => "+
                area.getAreaId());
        }

        boolean unCommonArea = true;
        Iterator iter = getTopoAgents().iterator();
        
        // walk the TopoAgents until one containing the area is found
        while (iter.hasNext() && unCommonArea) {
            if (((TopologyAgent)iter.next()).containsArea(area)) unCommonArea = false;
        }

        if (unCommonArea) {
            ospfAreas.remove(new Long(area.getAreaId()));
        }
    }

    // runs the TopoAgent selection algorithm if the TopoAgents changed
    private void runTopoAgentSelectionAlgorithm()
    {
        if (db.on()) {
            db.println("runTopoAgentSelectionAlgorithm: starting TopoAgent selection algorithm");
        }

        if (topoAgentChanged) {
            // reset the flag
            topoAgentChanged = false;

            // mark all areas as disconnected
            // this will cause pruning of any TA's that become redundant
            resetAllAreasAndAgents();
   
            // call to do the algorithm
            markRedundantAreas();

            // check that all areas are active and if any is not live
            // find a TA for it
            checkForInactiveAreas();

			// select all new potential tas
            selectTopoAgents();
			
			// enable the active agents, disable the inactive ones
            purgeRedundantTopoAgents();

            // if there are no more TAs, then request another update
            if (topoAgents.isEmpty()) {
                putUpdate();
            }
        }
        
        if (db.on()) {
            db.println("runTopoAgentSelectionAlgorithm: finished TopoAgent selection algorithm");
        }
    }

    private void markRedundantAreas() 
    {
        List mySortedAgents = sortTopoAgentsByAllAreas();

        TopologyAgent agentArray[] = (TopologyAgent[])mySortedAgents
                .toArray(new TopologyAgent[0]);

        if (db.on()) {
            db.println("markRedundantAreas: TopoAgent count => "+agentArray.length);
        }
        
        // Greedy cover of the areas. Agents start out sorted by total area count. Each active
        // primary keeps its active areas, and every later active agent is marked inactive for
        // those same areas. An agent whose areas are all covered becomes redundant and is set
        // inactive.
        for (int pIndex = 0; pIndex < agentArray.length; ++pIndex) {
            TopologyAgent primaryTa = agentArray[pIndex];

            if (db.on()) {
                db.println("markRedundantAreas: primary TA is "+primaryTa.getTopoHost().getHostName()+
                ", pIndex => "+pIndex);

                Iterator iter = primaryTa.getAreas().iterator();
                while (iter.hasNext()) {
                    OspfArea area = (OspfArea)iter.next();
                
                    db.println("markRedundantAreas:     area "+area.getAreaId()+" => "+
                    area.isActive());
                }
            }
            
            // if primary TA is inactive, skip
            if (!primaryTa.isActive()) {
                if (db.on()) {
                    db.println("markRedundantAreas: primary TA is inactive, skipping");
                }

               	continue;
            }

            if (!primaryTa.isConnected() && db.on()) {
                db.println("markRedundantAreas: primary TA is not connected, skipping");
            }
            
            for (int sIndex = pIndex+1; sIndex < agentArray.length; ++sIndex) {
                TopologyAgent tempAgent = agentArray[sIndex];
            
                if (db.on()) {
                    db.println("markRedundantAreas: secondary TA is "+tempAgent.getTopoHost().getHostName()+
                    ", sIndex => "+sIndex);
                }

                // for each of the active areas in the primary TA, if the same area
                // is active in the secondary, then make it redundant, 
                Iterator iter = primaryTa.getAreas().iterator();
                while (iter.hasNext()) {
                   OspfArea area = (OspfArea)iter.next();

                    if (area.isActive()) {
                        // An area that the primary still holds as active is marked active in the
                        // topology-wide map. This marking happens only when a later agent exists;
                        // the last primary is handled after the inner loop.
                        setAreaActive(area.getAreaId(), true);
                        
                        if (tempAgent.isActive()) {
                            // make secondary redundant in this case
                            tempAgent.setAreaIsActive(area.getAreaId(), false);
                        } else if (db.on()) {
                            db.println("markRedundantAreas: secondary TA is inactive, skipping");
                        }
                    }
                } 
                
                // if the secondary is now redundant, then set it inactive
                if (tempAgent.isRedundant()) {
                    tempAgent.setActive(false);
                }
            }
            
            // check to see if primary is the last one, if so, then
            // continue on without sorting.
            if (pIndex+1 == agentArray.length) {
                if (primaryTa.isActive()) {
                    // activate the areas of this primary, since he's the last one
                    Iterator iter1 = primaryTa.getAreas().iterator();
                    while (iter1.hasNext()) {
                        OspfArea nextArea = (OspfArea)iter1.next();
                        // if the area is active from the last primary then mark it
                        // active in the map.
                        if (nextArea.isActive()) {
                            setAreaActive(nextArea.getAreaId(), true);
                        }
                    }
                }
            } else {
            
                if (db.on()) {
                    db.println("markRedundantAreas: sorting items "+(pIndex+1)+
                        " to "+agentArray.length);
                }

                // sort the remaining TA's by their number of active areas,
                // so the next primary is the one with the most active areas
                Arrays.sort(agentArray, pIndex+1, agentArray.length, 
                    new TopoAgentActiveAreaComparator());        

                if (db.on()) {
                    db.println("markRedundantAreas: topoAgentArray after sort");

                    for (int i = 0; i < agentArray.length; ++i) {
                        db.println("markRedundantAreas: "+
                            agentArray[i].getTopoHost().getHostName()+
                            " => "+agentArray[i].getNumActiveAreas());
                    }
                }
            }
        }
    } 

    // returns a collection of all TopoAgents sorted by the number of all the
    // areas they reference large -> small
    //
    private List sortTopoAgentsByAllAreas()
    {
        // getTopoAgents returns a fresh list, so sorting it in place does not reorder topoAgents.
        List resultList = (List)getTopoAgents();
        Collections.sort(resultList, new TopoAgentAreaComparator());

        // the numAreas printed may no longer be the number they were
        // sorted by
        if (db.on()) {
            Iterator iter = resultList.iterator();

            while (iter.hasNext()) {
                TopologyAgent nextAgent = (TopologyAgent)iter.next();

                db.println(
                    "sortTopoAgentsByAllAreas: "+
                    nextAgent.getTopoHost().getHostName()+
                    " => "+nextAgent.getNumAreas());
            }
        }

        return resultList;
    }

	/** Sorts TopoAgents by their number of areas large -> small
	 */    
    private class TopoAgentAreaComparator implements Comparator {

        public int compare(Object a, Object b) 
        {
            TopologyAgent agentA;
            TopologyAgent agentB;
        
            if (a instanceof TopologyAgent && b instanceof TopologyAgent) {
                agentA = (TopologyAgent)a;
                agentB = (TopologyAgent)b;
            } else {
                if (!(a instanceof TopologyAgent)) {
                    throw new ClassCastException(a.getClass().getName() + 
                        " is not an instance of " + "TopologyAgent");
                } else {
                    throw new ClassCastException(b.getClass().getName() + 
                        " is not an instance of " + "TopologyAgent");
                }
            }

            // The arguments are reversed (B before A) so the sort runs largest first. For example,
            // agents with 3, 1 and 2 areas sort as 3, 2, 1.
            return ComparisonUtil.compare(agentB.getNumAreas(), agentA.getNumAreas());
        }
    }

	/** Sorts TopoAgents by their number of active areas, largest to smallest
       	 */
    private class TopoAgentActiveAreaComparator implements Comparator {

        public int compare(Object a, Object b) 
        {
            TopologyAgent agentA;
            TopologyAgent agentB;
        
            if (a instanceof TopologyAgent && b instanceof TopologyAgent) {
                agentA = (TopologyAgent)a;
                agentB = (TopologyAgent)b;
            } else {
                if (!(a instanceof TopologyAgent)) {
                    throw new ClassCastException(a.getClass().getName() + 
                        " is not an instance of " + "TopologyAgent");
                } else {
                    throw new ClassCastException(b.getClass().getName() + 
                        " is not an instance of " + "TopologyAgent");
                }
            }

            // The arguments are also reversed here, so the agents with the most active areas come
            // first.
            return ComparisonUtil.compare(agentB.getNumActiveAreas(), 
                agentA.getNumActiveAreas()); 
        }
    }
    
    /**
     * Returns true if ALL areas are active, false otherwise
     */
    private boolean areAllAreasActive() {
        // This returns true when there are no areas at all.
        boolean allAreasActive = true;
        Iterator iter = getAllOspfAreas().iterator();
        while (iter.hasNext()) {
            OspfArea area = (OspfArea)iter.next();
            if (!area.isActive()) {
                allAreasActive = false;
            }
        }

        return allAreasActive;
    }
    
    /**
     * Checks for areas that have no mapping to a TopoAgent and finds a TopoAgent
     * for each of the areas.
     */
    private void checkForInactiveAreas() {
        
        Iterator iter = getAllOspfAreas().iterator();
        while (iter.hasNext()) {
            OspfArea nextArea = (OspfArea)iter.next();

            if (db.on()) {
                db.println("checkForInactiveAreas: area "+nextArea.getAreaId()+" is active => "+nextArea.isActive());
            }

            // if there is no TopoAgent for this area, then we need to
            // find one
            if (!nextArea.isActive()) {
                if (db.on()) {
                    db.println("checkForInactiveAreas: need to find new TopoAgent for area "+nextArea.getAreaId());
                }

                findTopoAgentForInactiveArea(nextArea);
            }
        }        
    }
    
    /**
     * Searches the NE's reachable from the TopoAgents of the area for a
     * connected NE in the same area that can run as a TopoAgent.
     */
    
    private void findTopoAgentForInactiveArea(OspfArea area) {
        NetElement sNe = null;        
        // Breadth-first search over network links starting from the area's current agent hosts.
        // end is the queue of hosts still to visit. all holds hosts already visited or skipped, so
        // no host is queued twice.
        LinkedList all = new LinkedList();
        LinkedList end = new LinkedList();
        LinkedList badSw = new LinkedList();

        Long areaKey = new Long(area.getAreaId());
        List topoAgentList = 
            (List)ospfAreaToTopoAgentMap.get(areaKey);

        if (topoAgentList == null) { 
            if (db.on()) db.println("findTopoAgentForInactiveArea: no TAs available");
            // No agent list exists for this area, so an update is queued to retry on a later
            // cycle.
            putUpdate();
            return;
        }

        // make list of current TopoAgents, they will work well for initialization
        Iterator iter2 = topoAgentList.iterator();
        while(iter2.hasNext()) {
            TopologyAgent agent = (TopologyAgent)iter2.next();
            end.add(agent.getTopoHost());
            // The current agent hosts are also added to potentialElems. They are then observed
            // further down if no better candidate is found.
            potentialElems.add(agent.getTopoHost());
        }

        if (end.size() == 0) {
            if (db.on()) db.println("findTopoAgentForInactiveArea: no TopoAgent's to choose from");
            putUpdate();
            return ;
        }
        while (end.size() > 0) {
            NetElement e = (NetElement)end.getFirst(); 
            // remove from the origin
            end.remove(e);
            
            // once we find one in here again, then we know we've 
            // completed the search
            all.add(e);

            if (db.on()) {
                db.println("findTopoAgentForInactiveArea: candidate NE "+e.getHostName());
            }
            
            Iterator iter_link = net.findAllNetLinksWithSource(e).iterator();
            while (iter_link.hasNext()) {
                INetLink link = (INetLink) iter_link.next();
                
                // PCA links are not followed when searching for an agent host.
                if (link.isPca()) {
                    if (db.on()) {
                        db.println("findTopoAgentForInactiveArea: ignoring PCA link");
                    }
                    
                    continue;
                }

                // Link.getDst() may be not a NetElement
                INetElement dstElement = link.getDst();
                
                // if its not a NetElement, it cannot be a TopoAgent
                if (!(dstElement instanceof NetElement)) {
                	if (db.on()) {
                        db.println("findTopoAgentForInactiveArea: ignoring NE "+
                    		dstElement.getHostName());
                	}

                	continue;
                }

                //If this NE is contained by a different Topo, then... skip it
                if (dstElement.getTopoId() != getTopoId()) {
                    if (db.on()) db.println("findTopoAgentForInactiveArea: NE "+
                    dstElement.getHostName()+" in topo "+
                    dstElement.getTopoId()+", ignored");            
                    continue;
                } 
                
                if (db.on()) db.println("findTopoAgentForInactiveArea: trying "+
                    dstElement.getHostName());
                   
                // if its not in our area then we will ignore it.  There will be
                // a TA on the other end, we don't need to pick the next one.
                if (!((NetElement)dstElement).containsOspfArea(area.getAreaId())) {
                    if (db.on()) {
                        db.println("findTopoAgentForInactiveArea: NE not in same area");
                    }

                    all.add(dstElement);    
                } else {    
                    if (dstElement.getConnectionState()) {
                        // see if the NE has the latest version
                        if (latestSwVersion.compareTo(dstElement.getSwVersion()) <= 0) {
                            sNe = (NetElement)dstElement;
                            break;
                        } else {  
                            if (db.on()) {
                                db.println("findTopoAgentForInactiveArea: ignoring NE, SW ver = "+dstElement.getSwVersion());
                            }

                            // connected, but with an older SW version
                            badSw.add(dstElement);
                        } 
                    // if its not connected, keep track of it
                    } else if (!potentialElems.contains(dstElement)){
                        if (db.on()) {
                            db.println("findTopoAgentForInactiveArea: NE not " +
                                "connected, adding to potential list");
                        }

                        potentialElems.add(dstElement);
                    } 
            
                    // Only neighbours in the same area are expanded further, and only once each.
                    if (!all.contains(dstElement) && !end.contains(dstElement)) {
                        end.add(dstElement);
                    } else {
                        if (db.on()) {
                        db.println("findTopoAgentForInactiveArea: NE not " +
                            "connected, and already known");
                        }
                    }
                }  
            }
            if (null != sNe) {
                break;
            }
        }

        if (sNe == null) {
            // if we didnt find any good-sw connected elem then grab from
            // the 'poor' sw connected elems.
            if (!badSw.isEmpty()) {
                // The first connected neighbour found with an older version is used as a fallback.
                NetElement netElem = (NetElement) badSw.getFirst();
                sNe = netElem;     
                
                if (db.on()) {
                    db.println(
                        "findTopoAgentForInactiveArea: selected NE with SW ver "
                        +sNe.getSwVersion());
                }
            }

            // listen to all of the potential NE's and pick the first one
            // that is connected to run as a TopoAgent.
            Iterator iter = potentialElems.iterator();
            NetElement nextNe = null;

            while (iter.hasNext()) {
                nextNe = (NetElement)iter.next();
                    
                // make sure if this selection does make it, then
                // the Topo gets informed quickly
                nextNe.addObserver(this); 

                if (db.on()) {
                db.println("findTopoAgentForInactiveArea: observing NE "+
                    nextNe.getHostName());
                }

                // now just double-check whether the NE got connected
                if (nextNe.getConnectionState()) {
                    if (db.on()) {
                    db.println("findTopoAgentForInactiveArea: NE "+nextNe.getHostName()+
                        " is connected");
                    }

                    sNe = nextNe;
                    nextNe.deleteObserver(this);
                    break; 
                }
            }
        }

        if (sNe != null) {
            if (db.on()) db.println("findTopoAgentForInactiveArea: found potential TopoAgent");
            addPotentialTopoAgent(sNe);
        }     
    }

    // select any NetElements that could possibly be TA's 
    private void selectTopoAgents() {
        if (db.on()) {
            db.println("selectTopoAgents: searching for TopoAgent(s)");
        }
       
        // create a snapshot in time of the recentlyConnected elems and
        // purge the list synchroniously, we can then operate on the data
        // in the set.
        TreeSet recentlyConnectedElemsTemp = null;
        synchronized (recentlyConnectedElems) {
            recentlyConnectedElemsTemp = 
                new TreeSet(new NetElemComparator());
            recentlyConnectedElemsTemp.addAll(recentlyConnectedElems);
            recentlyConnectedElems.clear();
        }
        
        // if there are no TopoAgents in the system, 
        // then we need to populate it with any NE in the system
        // that is marked connected
        if (topoAgents.isEmpty()) {
            if (recentlyConnectedElemsTemp.isEmpty()) {

                if (db.on()) {
                    db.println("selectTopoAgents: topo has no TA, searching");
                }

                Iterator iter = getTopoElems().iterator();
                
                // while looking through these items observe all those disconnected
                // until someone comes and populates.
                while (iter.hasNext()) {
                    
                    NetElement ne = (NetElement)iter.next();
                    if (!ne.getConnectionState()) {

                        if (db.on()) {
                            db.println("selectTopoAgents: observing disconnected NE "+
                                ne.getHostName());
                        }

                        potentialElems.add(ne);
                        ne.addObserver(this);
                    } else {
                        // if we find one, then we add is as a potential agent
                        if (db.on()) db.println("selectTopoAgents: found potential TopoAgent # 1");
                        addPotentialTopoAgent(ne);
                        break;
                    }
                }
            } else {
                // find the NE with the latest SW version
                Iterator iter = recentlyConnectedElemsTemp.iterator();
                
                // This local variable shadows the field, so the search here does not change the
                // topology's recorded latest version.
                String latestSwVersion = "";
                NetElement bestNe = null;                

                while (iter.hasNext()) {
                    NetElement ne = (NetElement)iter.next();
                    
                    if (latestSwVersion.compareTo(ne.getSwVersion()) < 0) {
                        
                        if (db.on()) {
                        db.println("selectTopoAgents: NE "+
                            ne.getHostName()+" has later SW ver "+
                            ne.getSwVersion());
                        }

                        // remember that this is the latest SW version
                        latestSwVersion = ne.getSwVersion();
                        bestNe = ne;
                    }
                }
               
                if (bestNe != null) {
                    if (db.on()) db.println("selectTopoAgents: found potential TopoAgent # 2");
                    addPotentialTopoAgent(bestNe);
                }
            }
         // we have TopoAgents, inspect the new nodes and see if there is
         // one with a later SW version than the current TA sharing one of
         // its areas.  If so, the TA is made inactive and the NE is added
         // to the potentials.
        } else {
            Iterator taIter = getTopoAgents().iterator();

            // loop through all TopoAgents
            while (taIter.hasNext()) {
                TopologyAgent agent = (TopologyAgent)taIter.next();
    
                String bestSwVersion = agent.getTopoHost().getSwVersion();
                String currentVersion = agent.getTopoHost().getSwVersion();
                NetElement bestNe = null;    
                
                // TopoAgents running on an ABR are not replaced
                if (agent.getTopoHost().isABR())
                   continue;

                Iterator neIter = recentlyConnectedElemsTemp.iterator();
                        
                // run through all new elems, find a better elem if it exits
                while (neIter.hasNext()) {
                
                    NetElement ne = (NetElement)neIter.next();

                    if (!ne.getConnectionState()) {
                        if (db.on()) {
                        db.println("selectTopoAgents: NE "+ne.getHostName()+
                            " no longer connected");
                        }

                        continue;
                    }

                    if (db.on()) {
                        db.println("selectTopoAgents: checking NE "+
                            ne.getHostName()+", ver "+ne.getSwVersion());
                    }

                    // A recently connected host replaces an agent only if it runs a newer version
                    // and shares at least one area with that agent. The newest such host wins. The
                    // old agent is set inactive, and the new host is queued as a potential agent.
                    if (currentVersion.compareTo(ne.getSwVersion()) < 0){
                        
                        // iterate through all OSPF areas that match
                        Iterator iter = ne.getOspfAreas().iterator();
                        while (iter.hasNext()) {
                            Long areaKey = (Long)iter.next();

                            if (agent.containsArea(areaKey.longValue()) &&
                                bestSwVersion.compareTo(ne.getSwVersion()) < 0)
                            {
                                bestSwVersion = ne.getSwVersion();
                                bestNe = ne; 

                                if (db.on()) {
                                db.println("selectTopoAgents: making NE "+
                                    ne.getHostName()+" latest");
                                }
                            }
                        }
                    }    
                }
               
                // if we got a new best NE (one with latest sw ver), then 
                // make the current TopoAgtn inactive, and add the new NE 
                // in the potentials to be set to run as a TopoAgent upon the 
                // next cycle
                if (bestNe != null) {
                    if (db.on()) {
                        db.println("selectTopoAgents: replacing "+
                            "TA ("+agent.getTopoHost().getHostName()+
                            ", "+agent.getTopoHost().getSwVersion()+
                            ") with TA ("+bestNe.getHostName()+", "+
                            bestSwVersion+")");
                    } 
                    
                    // mark this TA inactive
                    agent.setActive(false);
                    if (db.on()) db.println("selectTopoAgents: found potential TopoAgent # 3");
                    addPotentialTopoAgent(bestNe);
                }
            } 
        }
    }

    // Cleanup Tasks, for now : 
    // 1. Reset all OspfArea objects to inactive
    // 2. Reset all TopologyAgent objects to active with all areas
    private void resetAllAreasAndAgents() 
    {
        Iterator iter = getAllOspfAreas().iterator();
        
        while (iter.hasNext()) {
            OspfArea nextArea = (OspfArea)iter.next();

            if (db.on()) { 
                db.println("resetAllAreasAndAgents: setting area "+
                    nextArea.getAreaId()+" to FALSE");
            }
            
            nextArea.setActive(false);
        }

        iter = getTopoAgents().iterator();

        while (iter.hasNext()) {
            TopologyAgent ta = (TopologyAgent)iter.next();
            // Every agent starts each selection run active with all of its areas.
            ta.setAllAreas(true);
            ta.setActive(true);
        }
    }

    // go through all TopoAgents, disable anything not active
    // and enable anything active
    private void purgeRedundantTopoAgents()
    {
        if (db.on()) {
        db.println("purgeRedundantTopoAgents: enabling active TAs, disabling inactive TAs");
        }

        Iterator iter = getTopoAgents().iterator();

        while (iter.hasNext()) {
            TopologyAgent ta = (TopologyAgent)iter.next();

            // enable and disable are applied from the active flags left by the selection
            // algorithm.
            if (ta.isActive()){
               ta.enable();
            } else {
               // disable TA
               ta.disable();
            }
        }
    }

    private List getAllOspfAreas()
    {
        List results;
        synchronized (ospfAreas) {
            results = new LinkedList(ospfAreas.values());
        }

        return results;
    }

    /**
     * Areas are keyed by their id as a Long. An unknown id returns null, and setAreaActive then
     * only logs.
     */
    private OspfArea getOspfArea(long areaId) {
        return (OspfArea)ospfAreas.get(new Long(areaId));
    }

    protected void setAreaActive(long areaId, boolean active)
    {
        OspfArea area = getOspfArea(areaId);

        if (area != null) {
            area.setActive(active);
        } else {
            if (db.on())
            db.println("setAreaActive: cannot set area "+areaId+" to "+active);
        }
    }

    protected void waitForOSPFConvergence() {
        // Sleep 15, 30, 45, or 60 seconds depending on the size
        // of the topology (number of network elements), only if
        // the flag is set
        if (waitForOspfConvergence) {
            try {
                if (db.on()) {
                    db.println("waitForOSPFConvergence: sleeping for "+
                        calculateTopologyConvergenceTime()+" sec.");
                }
                
                // Blocks the calling thread for the estimated time, for example 30000 ms for 100
                // elements. An interrupt ends the wait early and is not re-raised.
                Thread.sleep(calculateTopologyConvergenceTime() * 1000);
                if (db.on()) db.println("waitForOSPFConvergence: finished sleeping");
            } catch (InterruptedException ie) {
                if (db.on()) {
                    db.println(
                        "waitForOSPFConvergence: caught interruptedException");
                }
            }
        }
    }
}
