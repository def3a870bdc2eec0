package sellatix.cms.topo;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoServerTrailEnd;
import sellatix.cms.model.ILoServerTrailEnd;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailEnd;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.User;
import sellatix.util.HoLoComparator;
import sellatix.util.IDebugDiag;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.UObservable;
import sellatix.util.threadpool.IActionClient;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Network extends CmsObservable implements INetwork, IObserver {

 /**
  * Shared comparator for exact HO equality. The ckt-end and redundancy searches use it, while the
  * plain source and destination searches accept any HO the link reports as valid.
  */
 private static final HoLoComparator holoComp = HoLoComparator.instance();

    /**
     * The map object itself is the lock for every walk over the links, so readers never see it
     * mid-change.
     */
    private Map allNetLinks;
    private Map netElems; // map of nodeid's -> INetElement user wants to be in the network
    private Map netElemsByIp; // map of ip address -> INetElement user wants to be in the network
    private Map waitQ;        // map of nodeid's -> INetElement in process of discovery
    /**
     * This map and the peer map below are read together under masterTrailLock.
     */
    private Map svTrailPrimCTPs;// Server Trail Primary CTP server trails
    private Map svTrailPeerCTPs;// Server Trail Peer CTP server trails
    private Object masterTrailLock;
    /**
     * NetworkDebug.dump locks on this instance and does nothing while it is null.
     */
    protected static Network network;	// the one instance of the network

    private Map topologies;   // map of Integer topo id's -> Topology objects
    private List topoNEs;     // list of the INetElements that are Topo Hosts

    /**
     * NetworkDebug reads the entries as host name strings.
     */
    private List limitedNodes;

    private NetElementCreationNotifier netElementCreationNotifier;
    private NetLinkCreationNotifier netLinkCreationNotifier;
    private TopologyCreationNotifier topologyCreationNotifier;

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
    public List findAllNetLinksWithNetElem(INetElement ne) {
        // A link whose source and destination are both ne is added only once.
        if (db.on()) {
            db.println("findAllNetLinksWithNetElem: looking for NE " + ne.getHostName());
        }

        List myList = new LinkedList();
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

    /**
     * Tells observers about each new NE; the NE itself is the notification argument.
     */
    public class NetElementCreationNotifier extends UObservable {

        protected void changed(INetElement ne) {
            if (db.on()) {
                db.println("changed: notifying observers about new NE " + ne.getHostName());
            }
            // setChanged comes first so that the following notifyObservers call reports this
            // change.
            super.setChanged();
            super.notifyObservers(ne);
        }
    }

    public NetElementCreationNotifier getNetElementCreationNotifier() {
        return netElementCreationNotifier;
    }

    /**
     * Same pattern for new links; observers receive the link.
     */
    public class NetLinkCreationNotifier extends UObservable {

        protected void changed(INetLink nl) {
            if (db.on()) {
                db.println("changed: notifying observers about new link " + nl.prettyString() + "\nchanged: NL = " + nl);
            }
            super.setChanged();
            super.notifyObservers(nl);
        }
    }

    public NetLinkCreationNotifier getNetLinkCreationNotifier() {
        return netLinkCreationNotifier;
    }

    /**
     * Same pattern for new topologies; observers receive the Topology.
     */
    public class TopologyCreationNotifier extends UObservable {

        protected void changed(Topology topo) {
            if (db.on()) {
                db.println("changed: notifying observers about new topo " + topo.getTopoId());
            }
            super.setChanged();
            super.notifyObservers(topo);
        }
    }

    public TopologyCreationNotifier getTopologyCreationNotifier() {
        return topologyCreationNotifier;
    }

    /**
     * Each Network owns its own debug channel; the searches print through it only when it is on.
     */
    protected NetworkDebug db = new NetworkDebug();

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
    }
}
