/*
 * Keeps one topology host's view of the OSPF network: it watches the host element and its OSPF
 * topology model, learns the host's OSPF areas, and turns the link-state adverts read for each
 * active area into net elements and net links. These are held in the agent's own sorted maps and
 * passed on to the shared Topology. The constructor registers for host events and, once the host
 * is connected and initialised, marks the agent active and discovers its areas. A CHANGED event
 * from the topology model only queues an OSPF update on the Topology; refresh and
 * processOSPFUpdateEvent run the actual pass, which rediscovers areas, rereads adverts and may
 * read virtual links. Each area is refreshed by mark and sweep: startLinkUpdate marks the area's
 * up links, updateLink clears the mark on every link it sees, and finishLinkUpdate takes the
 * still-marked links down. The stopped and destroyed flags let stop and destroy cut a running pass
 * short.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.ILinkCapacityType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOspfAdv;
import sellatix.cms.model.IOspfLSA;
import sellatix.cms.model.IOspfLSTopology;
import sellatix.cms.model.IOspfTopologyModel;
import sellatix.cms.model.IProtectionType;
import sellatix.cms.model.LinkCapacityType;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.User;
import sellatix.util.EnumStrings;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Extends CmsObservable so its own observers get CHANGED and DELETED notices, and implements
 * IObserver so it can receive events from the host element and from the OSPF topology model.
 */
public class TopologyAgent extends CmsObservable implements IObserver
{
    private int nodeId = 0;
    /**
     * Can be true only while connected: setActive refuses true when disconnected, and
     * setConnectionState(false) clears it.
     */
    private boolean isActive = false;
    private NetElement topologyHost = null;
    /**
     * The model this agent is registered on as an observer. It is kept so releaseTopoModel can
     * deregister from the same object; acquireTopoModel only fetches a model while this is null,
     * so the agent registers at most once.
     */
    private IOspfTopologyModel topoModel = null;
    /**
     * Maps a Long area id to its OspfArea. The TreeMap keeps ids in ascending order, so getAreas
     * and getAreaIds return areas sorted by id.
     */
    private Map areas= null;
    /**
     * Snapshot of getNumActiveAreas taken by discoverAreas and enable; enable compares it with the
     * current count to decide whether a fresh OSPF update must be queued.
     */
    private int activeAreaCount = 0;
    /**
     * Each link is both key and value, and keys are ordered by NetLinkComparator, so containsKey,
     * get and remove match links by that comparator rather than by equals or object identity.
     */
    private  Map topoAgentLinks = null;
    /**
     * Maps an Integer node id to a NetElement, so there is at most one element per node id; the
     * host itself is put here in the constructor.
     */
    private  Map topoAgentElems =  null;
    /**
     * True when the host reports a connection and is initialised; a change in either value is
     * handled by setConnectionState.
     */
    private boolean connected = false;
    private TopologyAgentDebug dbTA= null;
    /**
     * Cached from the node model's features each time the connection comes up, so they reflect the
     * node as it was at the last connect.
     */
    private boolean isMoaSupported = false;
    private boolean isOSPFTLVSupported = false;
    private boolean isABR = false;
    private boolean enabled = false;
    /**
     * Set by stop and never cleared anywhere in this class. A running pass, updateLink,
     * putNetElement, putNetLink and finishLinkUpdate all check it and do nothing more once it is
     * set.
     */
    private boolean stopped = false;
    private boolean destroyed = false;
    private Topology topo = null;
    /**
     * Rebuilt on each getNewTopo pass: it is cleared, seeded with the host, and then filled by
     * putNetElement for every element an advert names.
     */
    private Set reachableNetElems = null;
    /**
     * Replaced by findUnreachableNetElems with the agent's elements minus the reachable ones, but
     * only when the two counts differ.
     */
    private Collection unreachableNetElems = null;

    /**
     * The order matters here: the debug channel and all maps must exist before setConnectionState,
     * because a connected host at once triggers discoverAreas, which fills the areas map and
     * reports new areas to the Topology. The model is acquired last.
     */
    protected TopologyAgent(NetElement topologyHost, Topology topo, SDebug db)
    {
        dbTA = new TopologyAgentDebug(db, "TopoAgent" + NetElement.getDebugName(topologyHost.getHostName()));

        // The agent's own debug output follows the debug object it was given, so if that one is on
        // the agent's output is on from the start.
        if (db.on())
        {
            dbTA.set(true);
        }

        if (dbTA.on())
        {
            dbTA.println("TopologyAgent: creating new TopoAgent");
        }

        this.topologyHost = topologyHost;
        this.topo = topo;
        // Flags the host as a topology host at once; deleteTopoHost and disable are the places
        // that clear this flag again.
        topologyHost.setTopoHost(true);
        activeAreaCount = 0;
        topologyHost.addObserver(this);
        // Every collection is wrapped in a synchronized view, and each spot that copies or
        // iterates a map also holds that map's own lock while it does so.
        areas = Collections.synchronizedMap(new TreeMap());
        topoAgentLinks = Collections.synchronizedMap(new TreeMap(new NetLinkComparator()));
        topoAgentElems = Collections.synchronizedMap(new TreeMap());
        reachableNetElems = Collections.synchronizedSet(new HashSet());
        unreachableNetElems = Collections.synchronizedCollection(new HashSet());
        // connected starts false, so a host that is already up and initialised goes through the
        // full bring-up here (active state, feature flags, area discovery); a host that is not up
        // changes nothing.
        setConnectionState(topologyHost.getConnectionState() && topologyHost.isInited());
        setABRState(topologyHost.isABR());
        // Seeding the host into the element map means it counts in getElementCount and matches the
        // host entry that getNewTopo puts into the reachable set.
        topoAgentElems.put(new Integer(topologyHost.getNodeId()), topologyHost);
        acquireTopoModel();
    }

    /**
     * Runs a full discovery pass on the calling thread; it does the same work as
     * processOSPFUpdateEvent.
     */
    protected void refresh()
    {
        doMoaDiscovery();
    }

    /**
     * Builds text such as "IsActive: true TopoHost: <host text>\nAreas:\n" followed by one
     * tab-indented line for each area.
     */
    public String prettyString()
    {
        String ret = "IsActive: ";

        if (isActive)
        {
            ret = ret + "true ";
        }
        else
        {
            ret = ret + "false ";
        }

        ret = ret + "TopoHost: " + topologyHost.prettyString();
        ret = ret + "\nAreas:\n";

        // Iterates the synchronized map's value view without taking its lock, unlike getAreas,
        // which copies the values under the lock.
        Iterator itr = areas.values().iterator();
        while (itr.hasNext())
        {
            ret += "\t" + ((OspfArea) itr.next()).prettyString() + "\n";
        }

        return ret;
    }

    public boolean getIsMoaSupported()
    {
        return isMoaSupported;
    }

    public boolean getIsOSPFTLVSupported()
    {
        return isOSPFTLVSupported;
    }

    /**
     * Unlike the MOA and TLV flags, which are cached, this asks the node model's features again on
     * every call.
     */
    public boolean getIs6CharBlsrRingNameSupported()
    {
        return topologyHost.getNodeModel().provides(Feature.BLSR_PATRIOT_EXTENSIONS);
    }

    /**
     * Only setConnectionState calls this, on a change to connected, so the flag keeps its last
     * value while the host is disconnected.
     */
    private void setIsMoaSupported()
    {
        if (topologyHost.getNodeModel().provides(Feature.MULTI_OSPF_AREAS))
        {
            isMoaSupported = true;
        }
        else
        {
            isMoaSupported = false;
        }

        if (dbTA.on())
        {
            dbTA.println("setIsMoaSupported: isMoaSupported => " + isMoaSupported);
        }

    }

    private void setIsOSPFTLVSupported()
    {
        if (topologyHost.getNodeModel().provides(Feature.OSPF_TLV))
        {
            isOSPFTLVSupported = true;
        }
        else
        {
            isOSPFTLVSupported = false;
        }

        if (dbTA.on())
        {
            dbTA.println("setIsOSPFTLVSupported: isOSPFTLVSupported => " + isOSPFTLVSupported);
        }
    }
    
    private void setIs6CharBlsrNameSupported(){

    }

    /**
     * Read live from the node model on every call; doMoaDiscovery and getOspfVLs use it to decide
     * whether virtual links are read.
     */
    public boolean getIsVirtualLinkSupported()
    {
      return topologyHost.getNodeModel().provides(Feature.VLINK_PROVISIONING); 
    }

    private void setVirtualLinkSupported(){

    }

    /**
     * Returns early when the state does not change, so repeated host events with the same state do
     * not run discovery again. On connect, connected is set first because setActive refuses to
     * turn on while disconnected. The feature flags are set before discoverAreas because that
     * method branches on MOA support. On disconnect the areas go inactive before the agent does.
     * setChanged only marks this observable; sending the notice is up to the caller.
     */
    private void setConnectionState(boolean b)
    {
        //if no state change then return
        if (this.connected == b)
        {
            return;
        }

        if (dbTA.on())
        {
            dbTA.println("setConnectionState: old => " + this.connected + ", new => " + b);
        }

        this.connected = b;

        if (b)
        {
            setActive(true);
            setIsMoaSupported();
            setIsOSPFTLVSupported();
            discoverAreas();
        }
        else
        {
            setAllAreas(false);
            setActive(false);
        }

        setChanged();
    }

    /**
     * Records the host's ABR state and marks this observable changed, but only when the value
     * really differs.
     */
    private void setABRState(boolean b)
    {
        if (isABR == b)
        {
            return;
        }

        if (dbTA.on())
        {
            dbTA.println("setABRState: old => " + isABR + ", new => " + b);
        }

        isABR = b;
        setChanged();
    }    

    /**
     * Events are told apart by the source's type and then by arg, so arg must not be null for
     * events that come from a host element or a topology model. Events from any other source are
     * ignored.
     */
    public void update(IObservable o, Object arg)
    {
        if (o instanceof NetElement)
        {
            NetElement upDev = (NetElement)o;
            if (arg.equals(ModelUpdateType.CHANGED))
            {
                 if (dbTA.on())
                 {
                     dbTA.println("update: received CHANGED event for " + upDev.getHostName());
                 }
                // upDev is the Topology Host
                setConnectionState(upDev.getConnectionState() && upDev.isInited());
                setABRState(upDev.isABR());
                acquireTopoModel();
                notifyObservers(ModelUpdateType.CHANGED);
            }

            else if (arg.equals(ModelUpdateType.DELETED))
            {
                 if (dbTA.on())
                 {
                     dbTA.println("update: received DELETE event for " + upDev.getHostName());
                 }
                // Setting the state to disconnected first puts the areas and the agent into the
                // inactive state before destroy takes the links down and clears the maps.
                setConnectionState(false);
                destroy(true);
            }
        }
        else if (o instanceof IOspfTopologyModel)
        {
            if (arg.equals(ModelUpdateType.CHANGED))
            {
                if (dbTA.on())
                {
                    dbTA.println("update: received a CHANGED event from the topo model from " + topologyHost.getHostName());
                }
                // queue an OSPF update for this Topology Agent
                topo.queueOSPFUpdateEvent(this);
            }
            else if (arg.equals(ModelUpdateType.DELETED))
            {
                if (dbTA.on())
                {
                    dbTA.println("update: received a DELETE event from the topo model from " + topologyHost.getHostName());
                }
                // Only the model reference is dropped; the next host CHANGED event runs
                // acquireTopoModel, which can pick up a new model.
                releaseTopoModel();
            }
        }
    }

    /**
     * A request to go active is ignored while disconnected; a request to go inactive always takes
     * effect. Nothing is logged when the state does not change.
     */
    protected void setActive(boolean b)
    {
        if (isActive == b)
        {
            return;
        }

        if (b)
        {
            //only make active if it connected
            if (connected == false)
            {
                if (dbTA.on())
                {
                    dbTA.println("setActive: not connected, cannot set to active");
                }

                return;
            }

            //if this line is executed then it could become active
            isActive = b;

        }
        else
        {
            isActive = b;
        }

        if (dbTA.on())
        {
            dbTA.println("setActive: state changed, active => " + isActive);
        }
    }

    public boolean isActive()
    {
        return isActive;
    }

    public boolean isConnected()
    {
        return connected;
    }

    /**
     * An area id the agent does not know is ignored without any error.
     */
    protected synchronized void setAreaIsActive(long areaId, boolean b)
    {
        OspfArea area = (OspfArea)areas.get(new Long(areaId));
        if (area != null)
        {
            area.setActive(b);
        }
    }

    /**
     * Scans a sorted copy of the areas for the id and returns that area's active flag, or false
     * when no such area is known.
     */
    public boolean getAreaIsActive(long areaId)
    {
        OspfArea a = null;
        boolean bActive = false;
        // The cast works because getAreas always builds a LinkedList copy.
        LinkedList areas = (LinkedList)getAreas();

        for(int i = 0; i < areas.size(); i++)
        {
            a = (OspfArea) areas.get(i);
            if (a.getAreaId() == areaId)
            {
                bActive = a.isActive();
                break;
            }
        }

        return bActive;
    }

    public boolean containsArea(OspfArea area)
    {
        return areas.containsKey(new Long(area.getAreaId()));
    }

    public boolean containsArea(long areaId)
    {
        return areas.containsKey(new Long(areaId));
    }

    /**
     * Activating every area is refused while disconnected, but deactivating always runs, which is
     * how setConnectionState(false) turns all areas off.
     */
    protected void setAllAreas(boolean active)
    {
        if (active && !connected)
        {
            if (dbTA.on())
            {
                dbTA.println("setAllAreas: not connected, cannot set areas active");
            }

            return;
        }

        Iterator itr = areas.values().iterator();
        while (itr.hasNext())
        {
            OspfArea area = (OspfArea)itr.next();
            if (dbTA.on())
            {
                dbTA.println("setAllAreas: setting area " + area.getAreaId() + " to " + (active ? "active" : "inactive"));
            }

            area.setActive(active);
        }
    }

    protected NetElement getTopoHost()
    {
        return topologyHost;
    }

    public int getElementCount()
    {
        return topoAgentElems.size();
    }

    public int getLinkCount()
    {
        return topoAgentLinks.size();
    }

    /**
     * Returns a copy made under the map's lock, so callers can iterate it freely, and changes to
     * the list do not touch the agent.
     */
    public Collection getElements()
    {
        LinkedList netElems = null;

        synchronized (topoAgentElems)
        {
            netElems = new LinkedList(topoAgentElems.values());
        }

        return netElems;
    }

    /**
     * A shallow copy: the map is new, but the NetElement objects are the same ones this agent
     * holds.
     */
    protected Map getTopoAgentElems()
    {
        if (dbTA.on())
        {
            dbTA.println("getTopoAgentElems: topoAgentElems original size => " + topoAgentElems.size());
        }
        
        Map temp = Collections.synchronizedMap(new TreeMap());

        synchronized (topoAgentElems)
        {
            temp.putAll(topoAgentElems); // a shallow copy
        }

        if (dbTA.on())
        {
            dbTA.println("getTopoAgentElems: topoAgentElems copy size => " + temp.size());
        }

        return temp;
    }

    public Collection getLinks()
    {
        LinkedList netLinks = null;

        synchronized (topoAgentLinks)
        {
            netLinks = new LinkedList(topoAgentLinks.values());
        }

        return netLinks;
    }

    /**
     * Because lookup uses NetLinkComparator, a separate link object that compares equal to a
     * stored link counts as present.
     */
    public boolean linkExist(INetLink netLink)
    {
        if (topoAgentLinks.containsKey(netLink))
        {
            return true;
        }

        return false;
    }

    protected Map getTopoAgentLinks()
    {
        if (dbTA.on())
        {
            dbTA.println("getTopoAgentLinks: topoAgentLinks original size => " + topoAgentLinks.size());
        }

        // The copy uses the same comparator, so lookups on it match the same links that lookups on
        // topoAgentLinks would.
        Map temp = Collections.synchronizedMap(new TreeMap(new NetLinkComparator()));

        synchronized (topoAgentLinks)
        {
            temp.putAll(topoAgentLinks); // a shallow copy
        }

        if (dbTA.on())
        {
            dbTA.println("getTopoAgentLinks: topoAgentLinks copy size => " + temp.size());
        }

        return temp;
    }

    /**
     * Selects elements by their own OSPF area membership, not by the area of any link that touches
     * them.
     */
    public Collection getElementsForArea(long areaId)
    {
        Collection netElems = new LinkedList();

        Collection temp = getElements();
        Iterator itr = temp.iterator();
        while (itr.hasNext())
        {
            NetElement elem = (NetElement)itr.next();
            if (elem.containsOspfArea(areaId))
            {
                netElems.add(elem);
            }
        }

        return netElems;
    }

    /**
     * Selects links by the area id that updateLink stamps on each link, so a link is counted under
     * the area of the advert that last refreshed it.
     */
    public Collection getLinksForArea(long areaId)
    {
        Collection netLinks = new LinkedList();

        Collection temp = getLinks();
        Iterator itr = temp.iterator();
        while (itr.hasNext())
        {
            INetLink link = (INetLink)itr.next();
            if (link.getOspfAreaId() == areaId)
            {
                netLinks.add(link);
            }
        }

        return netLinks;
    }

    /**
     * Looks up only this agent's element map by node id, unlike the Topology-wide lookup in
     * getNewTopo, and returns null for an unknown id.
     */
    protected INetElement findNetElem(int nodeId)
    {
        INetElement elem = (INetElement)topoAgentElems.get(new Integer(nodeId));
        return elem;
    }

    /**
     * Two agents are equal when their hosts have the same node id, whatever their areas or links.
     */
    public boolean equals(Object o)
    {
        if (o instanceof TopologyAgent)
        {
            TopologyAgent a = (TopologyAgent) o;
            return a.getTopoHost().getNodeId() == getTopoHost().getNodeId();
        }

        return false;
    }

    /**
     * Every agent returns the same hash, so equal agents always hash alike, and hashed collections
     * tell agents apart only through equals.
     */
    public int hashCode()
    {
        return 0;

    }

    /**
     * Refreshes links for each area that was active when the pass began. For each area it reads
     * that area's topology (with MOA) or the single host topology (without MOA), marks the area's
     * links, calls updateLink for every advert of every LSA, and then sweeps the links that were
     * not reported. Example: an area with 3 LSAs of 2 adverts each gives 6 updateLink calls before
     * finishLinkUpdate. When all areas are done it works out the unreachable elements and asks the
     * Topology to remove redundant links.
     */
    private void getNewTopo()
    {
        IOspfTopologyModel tempModel = null;
        IOspfLSTopology tempTopo = null;
        int count = 0;

        //this check is here, because the active setting
        //could have changed between the time this method
        //was called and actually gotten to executing
        if (isActive == false)
        {
            if (dbTA.on())
            {
                dbTA.println("getNewTopo: TopoAgent inactive, returning");
            }

            return;
        }

        //make sure the TopoHost is in the reachable list
        reachableNetElems.clear();
        reachableNetElems.add(topologyHost);

        // The active list is a snapshot taken once, so areas switched on or off during the pass do
        // not change which areas this pass visits.
        List activeAreas = getActiveAreas();
        Iterator areas = activeAreas.iterator();

        while (areas.hasNext())
        {
            OspfArea area = (OspfArea)areas.next();

            try
            {
                // The model is fetched from the host again for each area, rather than using the
                // observed topoModel field. If it is null, the whole pass ends here, without the
                // unreachable check or redundant-link removal.
                tempModel = topologyHost.getOspfTopologyModel();
                if (tempModel == null)
                {
                    if (dbTA.on())
                    {
                        dbTA.println("getNewTopo: topoModel is null, returning");
                    }

                    return;
                }

                if (getIsMoaSupported())
                {
                    // Without MOA every active area reads the same whole topology, but its links
                    // are still marked and swept under that area's own id.
                    tempTopo = tempModel.areaTopology((int)area.getAreaId());
                }
                else
                {
                    tempTopo = tempModel.getTopology();
                }
            }
            catch (AbstractCmsIOException e)
            {
                dbTA.println("getNewTopo: caught exception => " + e.getMessage());
                TopologyAgentDebug.printStackTrace(e);
                // A failed read skips both the mark and the sweep for this area, so its links keep
                // the state they had before.
                continue;
            }

            count = tempTopo.getLsaList().length;

            if (dbTA.on())
            {
                dbTA.println("getNewTopo: getting Topology from topo host " + topologyHost.getHostName());
                dbTA.println("getNewTopo: getting Topology for area => " + area.getAreaId());
                dbTA.println("getNewTopo: LSA count = " + count);
            }

            // Marking comes before the count test so that an area with no neighbours is still
            // swept below.
            startLinkUpdate(area.getAreaId());

            // Zero or one LSA means no neighbours. The sweep then takes down every previously seen
            // link in the area, and the pass moves on to the next area.
            if (count <= 1)
            {
                finishLinkUpdate(area.getAreaId());
                continue;
            }

            for (int i = 0; i < count; i++)
            {
                IOspfLSA lsa = tempTopo.getLsaList()[i];

                if (dbTA.on())
                {
                    dbTA.println("getNewTopo: Adv count = " + lsa.getAdvList().length);
                }

                for (int j = 0; j < lsa.getAdvList().length; j++)
                {
                    if (dbTA.on())
                    {
                        dbTA.println("=====================================");
                        dbTA.println("getNewTopo: Node IP: " + Topology.IpAddrString(lsa.getNodeIp())
                            + ", Node ID: " + Integer.toHexString(lsa.getNodeId()));
                    }

                    IOspfAdv adv = lsa.getAdvList()[j];

                    if (dbTA.on())
                    {
                        dumpAdv(area.getAreaId(), adv);
                    }

                    // Checked both before and after each updateLink call, so a stop during a long
                    // pass ends it quickly and skips the sweep, which finishLinkUpdate would skip
                    // anyway once stopped.
                    if (stopped)
                    {
                        return;
                    }

                    try
                    {
                        updateLink(lsa.getNodeId(), lsa.getNodeIp(), adv, area.getAreaId());
                    }
                    catch (AbstractCmsIOException e)
                    {
                        dbTA.println("getNewTopo: Caught exception " + e.getMessage());
                        TopologyAgentDebug.printStackTrace(e);
                    }

                    if (stopped)
                    {
                        return;
                    }
                }

                //update the ABR status for the Topo Agent
                NetElement ne = (NetElement)topo.findNetElem(lsa.getNodeId());
                if (ne != null)
                {
                    if (ne.isABR() == true)
                    {
                        if (dbTA.on())
                        {
                            dbTA.println("getNewTopo: Node " + ne.getHostName() + " is an ABR");
                        }

                        if (!stopped)
                        {
                            topo.discoveredABR(ne);
                        }
                    }
                    else
                    {
                        if (dbTA.on())
                        {
                            dbTA.println("getNewTopo: Node " + ne.getHostName() + " is not an ABR");
                        }

                    }
                }

                // Checked after each LSA so that a deactivation or destroy during the pass ends it
                // before more links are changed.
                if ((isActive == false) || destroyed)
                {
                    return;
                }

            }

            // The sweep runs only after every LSA of the area has been handled, so a link is taken
            // down only when no advert in the whole area mentioned it.
            finishLinkUpdate(area.getAreaId());
        }

        //see which NetElements have actually been discovered
        findUnreachableNetElems();

        //after the OSPF Update has completed firgure out if the local
        //TopoAgent contains any redundant links
        topo.removeRedundantLinks();
    }

    /**
     * Reads virtual links only when the agent has no areas and the host supports virtual links.
     * All adverts come from one LSA with a single source node, and are marked, refreshed and swept
     * under area id 0. Unlike getNewTopo, this loop has no stopped checks.
     */
    private void getOspfVLs()
    {

        IOspfTopologyModel tempModel = null;
        IOspfLSA tempLink = null;
        int count = 0;

        if (getAreas().isEmpty() && getIsVirtualLinkSupported())
        {
          if (dbTA.on())
          {
            dbTA.println("getOspfVLs:");
          }

          tempModel = topologyHost.getOspfTopologyModel();

          if (tempModel == null)
          {
            if (dbTA.on())
            {
              dbTA.println("getOspfVLs: topoModel is null");
            }

              return;
          }

          tempLink = tempModel.getOspfVlinks();

          // Marks the up links stamped with area id 0, so the sweep below takes down those that
          // the virtual-link list no longer reports.
          startLinkUpdate(0);

          if (dbTA.on())
          {
            dbTA.println("getOspfVLs: Adv count = " + tempLink.getAdvList().length);
          }

          for (int j = 0; j < tempLink.getAdvList().length; j++)
          {
            if (dbTA.on())
            {
              dbTA.println("=====================================");
              dbTA.println("getOspfVLs: Node IP: " + Topology.IpAddrString(tempLink.getNodeIp())
                    + ", Node ID: " + Integer.toHexString(tempLink.getNodeId()));
            }

            IOspfAdv adv = tempLink.getAdvList()[j];

            if (dbTA.on())
            {
              dumpAdv(0, adv);
            }
            try
            {
              updateLink(tempLink.getNodeId(), tempLink.getNodeIp(), adv, 0);
            }
            catch (AbstractCmsIOException e)
            {
              dbTA.println("getOspfVLs: Caught exception " + e.getMessage());
              TopologyAgentDebug.printStackTrace(e);
            }
          }

          finishLinkUpdate(0);

          //after the OSPF Update has completed see if the local
          //TopoAgent contains any redundant links
          topo.removeRedundantLinks();

       }
    }

    /**
     * Prints every field of one advert for debugging. The area shown is the advert's own area
     * under MOA, and otherwise the id passed in. The BLSR ring is printed as a name when
     * six-character names are supported, and otherwise as the short ring id in decimal.
     */
    private void dumpAdv(long areaId, IOspfAdv adv)
    {
        dbTA.println("dumpAdv:    linktype: " + EnumStrings.getString(ILinkType.class, adv.getLinkType()));
        
        if (getIsOSPFTLVSupported())
        {
            dbTA.println("dumpAdv:    linkCapacity: " + EnumStrings.getString(ILinkCapacityType.class, adv.getLinkCapacity()));
            dbTA.println("dumpAdv:    my xcCapable: " + adv.isXcCapable());
            dbTA.println("dumpAdv:    nbr xcCapable: " + adv.isNbrXcCapable());
        }
        
        dbTA.println("dumpAdv:    nbr nodeId: " + Integer.toHexString(adv.getNodeId()));
        dbTA.println("dumpAdv:    nbr nodeIp: " + Topology.IpAddrString(adv.getNodeIp()));
        if (getIsMoaSupported())
        {
            dbTA.println("dumpAdv:    OSPF area: " + Topology.IpAddrString(adv.getAreaId()));
        }
        else
        {
            dbTA.println("dumpAdv:    OSPF area: " + areaId);
        }

        // link type 6 is a virtual link
        if (adv.getLinkType() == 6)
        {
            dbTA.println("dumpAdv:    my linkId: " + adv.getIfIx());
            dbTA.println("dumpAdv:    nbr linkId: " + adv.getNeighborIfIx());
        }
        else
        {
            dbTA.println("dumpAdv:    my ifIx   : " + adv.getIfIx());
            dbTA.println("dumpAdv:    nbr ifIx  : " + adv.getNeighborIfIx());
        }

        dbTA.println("dumpAdv:    my entIx  : " + Integer.toHexString(adv.getEntIx()));
        dbTA.println("dumpAdv:    nbr entIx : " + Integer.toHexString(adv.getNbrEntIx()));
        dbTA.println("dumpAdv:    protType  : " + EnumStrings.getString(IProtectionType.class, adv.getProtType()));

        // BLSR protection types
        if ((adv.getProtType() == 0) || (adv.getProtType() == 4))
        {
            dbTA.println("dumpAdv:    blsr nodeId: " + adv.getBlsrNodeId());
            if (getIs6CharBlsrRingNameSupported())
            {
                dbTA.println("dumpAdv:    blsr ringName: " + adv.getBlsrRingName());
            }
            else
            {
                try
                {
                    dbTA.println("dumpAdv:    blsr ringName: " + Short.toString(adv.getBlsrRingId()));
                }
                catch (UnsupportedOperation e)
                {
                    dbTA.println("dumpAdv: caught exception => ");
                    TopologyAgentDebug.printStackTrace(e);
                }
            }
        }

        dbTA.println("dumpAdv:    cost      : " + adv.getCost());

        if (adv.getLinkType() == 6)
        {
            dbTA.println("dumpAdv:    linkDirection      : " + adv.getLinkDir());
        }

    }

    /**
     * Areas are discovered first so that getNewTopo sees areas that were just added, which addArea
     * creates as active. Virtual links are read only when discovery leaves the agent with no
     * areas.
     */
    private void doMoaDiscovery()
    {
        if (dbTA.on())
        {
            dbTA.println("doMoaDiscovery: starting MOA discovery");
        }

        discoverAreas();
        getNewTopo();

        if (getAreas().isEmpty() && getIsVirtualLinkSupported())
        {
          getOspfVLs();
        }

        if (dbTA.on())
        {
            dbTA.println("doMoaDiscovery: MOA discovery completed");
        }

    }

    /**
     * Brings the area map in line with the host. With MOA the area list comes from the topology
     * model; otherwise the single DCC area id is read from the OSPF LAN config, turned from an
     * address into a long, and any failure gives area 0. New ids are added, and when the counts
     * differ, areas missing from the fresh list have their links cleared and are removed locally
     * and from the Topology. The Topology is told about additions only when at least one area is
     * new.
     */
    protected void discoverAreas()
    {
        int[] areaList = null;
        boolean newAreas = false;
        long dccAreaId = 0;

        // Discovery needs a live connection to read the host, so a disconnected agent keeps its
        // current areas.
        if (!isConnected())
        {
            if (dbTA.on())
            {
                dbTA.println("discoverAreas: not connected, returning");
            }

            return;
        }

        List ospfAreas = new LinkedList();

        if (getIsMoaSupported())
        {
            //read all of the configured OSPF areas

            try
            {
                IOspfTopologyModel tempModel = topologyHost.getOspfTopologyModel();

                if (tempModel == null)
                {
                    if (dbTA.on())
                    {
                        dbTA.println("discoverAreas: topoModel is null, returning");
                    }

                    return;
                }

                areaList = tempModel.getOspfAreas().getOspfAreaList();

            }
            catch (AbstractCmsIOException e)
            {
                if (dbTA.on())
                {
                    dbTA.println("discoverAreas: caught exception => " + e.getMessage());
                    TopologyAgentDebug.printStackTrace(e);
                }

                // A read failure leaves the known areas untouched until the next discovery.
                return;
            }

            if (dbTA.on())
            {
                dbTA.println("discoverAreas: length => " + areaList.length);
            }

            // ospfAreas collects every id in the fresh list, whether or not it is new, so the
            // removal step below can tell which known areas are gone.
            for (int i = 0; i < areaList.length; i++)
            {
                if (addArea(areaList[i]))
                {
                    newAreas = true;
                }

                ospfAreas.add(new Long(areaList[i]));
            }
        }
        else
        {
            if (dbTA.on())
            {
                dbTA.println("discoverAreas: using old method");
            }

            try
            {
                dccAreaId = Topology.ipAddrToLong(topologyHost.getNodeModel().getOspfLanConfigModel().getDccOspfAreaId());
            }
            catch (AbstractCmsIOException e)
            {
                if (dbTA.on())
                {
                    dbTA.println("discoverAreas: caught exception => " + e.getMessage());
                    TopologyAgentDebug.printStackTrace(e);
                }

                dccAreaId = 0;
            }
            catch (AbstractMethodError ame)
            {
                dccAreaId = 0;
            }

            if (addArea(dccAreaId))
            {
                newAreas = true;
            }

            ospfAreas.add(new Long(dccAreaId));
        }

        activeAreaCount = getNumActiveAreas();

        // addArea has already merged the new ids, so the map holds the old and new areas together;
        // the counts differ only when an old id is missing from the fresh list. Example: known
        // {1,2} and fresh list {1,3} give a map of {1,2,3}, which is 3 against 2, so area 2 is
        // cleared and removed.
        if (areas.size() != ospfAreas.size())
        {
            if (dbTA.on())
            {
                dbTA.println("discoverAreas: # of areas changed, old = " + areas.size() + ", new = " + ospfAreas.size());
            }

            Iterator itr = getAreas().iterator();
            OspfArea area = null;
            while (itr.hasNext())
            {
                area = (OspfArea)itr.next();
                if (!ospfAreas.contains(new Long(area.getAreaId())))
                {
                    if (dbTA.on())
                    {
                        dbTA.println("discoverAreas: area " + area.getAreaId() + " no longer part of TA");
                    }

                    // Links are cleared while the area is still known, marking down and deleting
                    // from the Topology those held by no other agent, before the area itself is
                    // removed.
                    clearLinks(area, true);
                    deleteArea(area.getAreaId());
                    topo.deleteOspfArea(this, area);
                }

            }
        }

        if (newAreas)
        {
            topo.addOspfAreas(this);
        }
    }

    /**
     * Returns true only when the id is new. A known area is left as it is, keeping its active
     * state, and the OspfArea built here is simply dropped.
     */
    private boolean addArea(long areaId)
    {
        OspfArea area = new OspfArea(dbTA, areaId, true);

        if (!areas.containsKey(new Long(areaId)))
        {
            if (dbTA.on())
            {
                dbTA.println("addArea: adding area " + area.prettyString());
            }

            areas.put(new Long(area.getAreaId()), area);
            return true;
        }

        if (dbTA.on())
        {
            dbTA.println("addArea: area " + areaId + " already known");
        }

        return false;
    }

    protected void deleteArea(long areaId)
    {
        areas.remove(new Long(areaId));
    }

    /**
     * Returns a copy made under the lock, in ascending id order because the map is a TreeMap.
     */
    public Collection getAreaIds()
    {
        LinkedList areaIds = null;

        synchronized (areas)
        {
            areaIds = new LinkedList(areas.keySet());
        }

        return areaIds;
    }

    public Collection getAreas()
    {
        LinkedList areaIds = null;

        synchronized (areas)
        {
            areaIds = new LinkedList(areas.values());
        }

        return areaIds;
    }

    /**
     * Filters a copy of the areas, so the result is a snapshot in ascending id order.
     */
    public List getActiveAreas()
    {
        OspfArea area = null;
        LinkedList ar = new LinkedList();
        Collection areas = getAreas();
        Iterator itr = areas.iterator();

        while (itr.hasNext())
        {
            area = (OspfArea)itr.next();
            if (area.isActive())
            {
                ar.add(area);
            }
        }

        return ar;
    }

    public int getNumActiveAreas()
    {
        return getActiveAreas().size();
    }

    public int getNumAreas()
    {
        return areas.size();
    }

    /**
     * Gives text such as "\n  Area 5 => true\n", one line for each area.
     */
    protected String getAreasAsString()
    {
        String ret = "\n";
        Collection areas = getAreas();
        Iterator itr = areas.iterator();
        OspfArea area = null;

        while (itr.hasNext())
        {
            area = (OspfArea)itr.next();
            ret += "  Area " + area.getAreaId() + " => " + area.isActive() + "\n";
        }

        return ret;
    }

    /**
     * Returns the live synchronized set, not a copy, so callers see later passes' changes and must
     * hold the set's lock while iterating it.
     */
    protected Collection getReachableNetElems()
    {
        return reachableNetElems;
    }

    protected boolean isReachable(INetElement elem)
    {
        if (reachableNetElems.contains(elem))
        {
            return true;
        }

        return false;
    }

    //is an active area in the topoAgent
    protected boolean isRedundant()
    {
        boolean e = false;

        Iterator itr = areas.values().iterator();
        OspfArea area = null;

        while (itr.hasNext())
        {
            area = (OspfArea)itr.next();
            if (area.isActive())
            {
                e = true;
                break;
            }
        }

        //if executing here this <TA> is not redundant
        if (e)
        {
            return false;
        }

        if (dbTA.on())
        {
            dbTA.println("isRedundant: TopoAgent contains no active areas");
        }

        return true; //has no active areas
    }

    /**
     * Has no effect while the agent is inactive. The first call marks the host as topology host,
     * snapshots the active area count, waits for OSPF convergence and then queues an update. Later
     * calls queue an update only when the number of active areas differs from the last snapshot.
     * Example: snapshot 2, now 3, gives a new snapshot of 3 and one queued update.
     */
    protected void enable()
    {
        if (isActive() == false)
        {
            if (dbTA.on())
            {
                dbTA.println("enable: TA inactive, cannot enable");
            }

            return;
        }

        if (enabled)
        {
            if (dbTA.on())
            {
                dbTA.println("enable: TopoAgent already enabled");
            }

            int count = getNumActiveAreas();

            if (activeAreaCount != count)
            {
                if (dbTA.on())
                {
                    dbTA.println("enable: Active area count changed, old = " + activeAreaCount + ", new = " + getNumActiveAreas());
                }

                activeAreaCount = getNumActiveAreas();

                //queue a new OSPF update
                topo.queueOSPFUpdateEvent(this);
            }
        }
        else
        {
            if (dbTA.on())
            {
                dbTA.println("enable: enabling TopoAgent");
            }

            enabled = true;
            topologyHost.setTopoHost(true);
            activeAreaCount = getNumActiveAreas();
            topo.waitForOSPFConvergence();
            topo.queueOSPFUpdateEvent(this);
        }
    }

    /**
     * An ABR host keeps its agent: it loses its topology-host flag and, if the agent was enabled,
     * all its links are cleared. Any other host's agent is destroyed. The agent ends up not
     * enabled either way.
     */
    protected void disable()
    {
        if (dbTA.on())
        {
            dbTA.println("disable: disabling TopoAgent");
        }

        //only remove the underlying links if this was the only topo agent...
        if (topologyHost.isABR())
        {
            if (topologyHost != null)
            {
                topologyHost.setTopoHost(false);
            }

            if (enabled)
            {
               clearLinks(true);
            }

        }
        else
        {
            destroy(true);
        }

        enabled = false;
    }

    /**
     * A one-way switch that makes running passes and later put calls return early; destroy calls
     * it before clearing links.
     */
    protected void stop()
    {
        if (dbTA.on())
        {
            dbTA.println("stop: stopping TopoAgent");
        }

        stopped = true;
    }

    /**
     * Runs once; later calls return at once. The agent goes inactive and stopped first so that a
     * running pass stops adding links. Links are cleared while the maps still hold them. Observers
     * get DELETED before the host and model observers are removed, and then the maps are emptied
     * and the debug channel disposed.
     */
    public void destroy(boolean clearDownNak)
    {
        if (destroyed)
        {
            return;
        }

        if (dbTA.on())
        {
            dbTA.println("destroy: starting destroy procedure");
        }

        setActive(false);
        stop();

        //this procedure takes the underlying NLs offline and
        //removes them from the list
        clearLinks(clearDownNak);

        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
        deleteTopoHost();

        areas.clear();

        topoAgentElems.clear();

        topoAgentLinks.clear();

        dbTA.dispose();
        destroyed = true;
    }

    /**
     * Clears only links whose area id matches an area this agent knows.
     */
    private void clearLinks(boolean clearDownNak)
    {
        Iterator itr = getAreas().iterator();

        while (itr.hasNext())
        {
            clearLinks((OspfArea)itr.next(), clearDownNak);
        }
    }

    /**
     * With clearDownNak every link of the area is considered; without it only PCA links are. A
     * considered link is marked down and deleted from the Topology only when this is the only
     * agent holding it. Every link of the area is removed from this agent's map either way.
     * Example: a link held by two agents is only dropped locally.
     */
    private void clearLinks(OspfArea area, boolean clearDownNak)
    {
        if (dbTA.on())
        {
            dbTA.println("clearLinks: for area " + area.getAreaId());
        }

        //get all links for the area
        Iterator itr = getLinksForArea(area.getAreaId()).iterator();

        while (itr.hasNext())
        {
            AbstractNetLink nl = (AbstractNetLink)itr.next();

            if (clearDownNak)
            {
                //only change the state of the NL if this
                //was the only TA it existed in
                if (topo.inNumberOfTopoAgent(nl) == 1)
                {
                    if (dbTA.on())
                    {
                        dbTA.println("clearLinks: NL " + nl.prettyString() + " marked down");
                    }

                    nl.newState(2);
                    topo.delete(nl);
                }
            }
            else
            {
                //only have the PCAs marked down
                if (nl.isPca())
                {

                    //only change the state of the NL if this
                    //was the only TA it existed in
                    if (topo.inNumberOfTopoAgent(nl) == 1)
                    {
                        if (dbTA.on())
                        {
                            dbTA.println("clearLinks: NL " + nl.prettyString() + " marked down");
                        }

                        nl.newState(2);
                        topo.delete(nl);
                    }
                }
            }

            //remove the NL from the list
            delete(nl);
        }
    }

    private void replaceTopoHost()
    {
        if (dbTA.on())
        {
            dbTA.println("replaceTopoHost: replacing topo host");
        }

        connected = false;
        setAllAreas(false);
        setActive(false);

        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    /**
     * Model and host observation both end here. The host's topology-host flag is cleared only when
     * the host belongs to this agent's topology, so a host now owned by another topology keeps its
     * flag.
     */
    private void deleteTopoHost()
    {
        if (dbTA.on())
        {
            dbTA.println("deleteTopoHost: deleting topologyHost");
        }

        releaseTopoModel();
        if (topologyHost != null)
        {
            topologyHost.deleteObserver(this);
            if (topologyHost.getTopoId() == topo.getTopoId())
            {
                if (dbTA.on())
                {
                    dbTA.println("deleteTopoHost: deleting topo host " + topologyHost.getHostName());
                }

                topologyHost.setTopoHost(false);
            }

        }
    }

    /**
     * Does nothing while a model is held. If the host has no model yet the field stays null, and
     * the next host CHANGED event tries again.
     */
    private void acquireTopoModel()
    {
        if ((topoModel == null) && (topologyHost != null))
        {
            topoModel = topologyHost.getOspfTopologyModel();
            if (topoModel != null)
            {
                topoModel.addObserver(this);
                if (dbTA.on())
                {
                    dbTA.println("acquireTopoModel: acquired topoModel");
                }

            }

        }
    }

    /**
     * Deregisters from the same model object that acquireTopoModel registered on, then forgets it
     * so that a later acquire can register again.
     */
    private void releaseTopoModel()
    {
        if (topoModel != null)
        {
            if (dbTA.on())
            {
                dbTA.println("releaseTopoModel: topoModel released");
            }

            topoModel.deleteObserver(this);
            topoModel = null;
        }
    }

    /**
     * Turns one advert into a net link between the advertising node and its neighbour. Both
     * endpoints are obtained from the Topology, except that a virtual link's far end comes from
     * the Network, which may add a missing node with the current user's login. A LinkModel is
     * built from the advert's fields, handed to the Topology, and the resulting link is refreshed,
     * cleared of its checking mark, recorded with both endpoints, and stamped with the area id.
     */
    private void updateLink(int srcNodeId, IIpAddr src, IOspfAdv adv, long areaId)
    {
        NetElement srcNetElem = null;
        NetElement destNetElem = null;
        ILinkModel model = null;
        INetLink netLink = null;

        boolean protection = false;
        String ringName = "";
        int revertMode = 0;
        int linkState = 0;
        int linkCapacity = 0;
        int ifIx = -1;
        int nbrIfIx = -1; 
        int linkDir = 0;
        boolean xcCapable = true ;
        boolean nbrXcCapable = true;
            
        String srcNodeIp = Topology.IpAddrString(src);
        // link type 6 is a virtual link
        boolean virtualLink = (adv.getLinkType() == 6) ? true : false;

        if (dbTA.on())
        {
            dbTA.println("updateLink: called for src NE " + Integer.toHexString(srcNodeId) + " src " + srcNodeIp);
        }

        // The source element is obtained before the stopped check, so a stop that arrives during
        // this call prevents all later changes.
        srcNetElem = topo.addNetElement(srcNodeId, src);
        if (stopped)
        {
            return;
        }

        if (virtualLink)
        {
            // don't get the actual destNetElem for the NL but get
            // equivalent NetElement (if possible)  from Network
            Network network =  Network.instance();            
            destNetElem = (NetElement)network.getNetElem(adv.getNodeId());
            if (destNetElem == null){
              User user = NetworkModel.instance().getUser();
              String nodeIp = Topology.IpAddrString(adv.getNodeIp());
              // The Network's filter decides whether an unknown far end may be added; a filtered
              // node leaves destNetElem null, so no link is made below.
              if(!network.filterNode(nodeIp)) {
                try {  destNetElem = (NetElement) network.addNetElement(nodeIp, user.getName(),user.getPassword()); }
                catch (Exception ex)  {
                  if (dbTA.on()) { dbTA.println("addNetElement to network encountered exception"); TopologyAgentDebug.printStackTrace(ex);}
                }
                Network.instance().createTopology(destNetElem); 

              }
           }        
        }
        else
           destNetElem = topo.addNetElement(adv.getNodeId(), adv.getNodeIp());

        if (stopped)
        {
            return;
        }

        if ((srcNetElem == null) || (destNetElem == null))
        {
            if (dbTA.on())
            {
                dbTA.println("updateLink: src or dst NE is null, cannot create NL");
            }

            return;
        }

        // Discard links that don't have an entity index
        if((adv.getEntIx()== 0) || (adv.getNbrEntIx() == 0))
        {
           if (dbTA.on())
           {
              dbTA.println("updateLink: ignoring LSA because of invalid (0) entity index");
           }
           if (!virtualLink){
            // putNetElement will put it into the TopoAgent topoAgentElems list and topology network
            putNetElement(srcNetElem);
            putNetElement(destNetElem);
            return;
           }
        }

        protection = true;

        // do not add a link into the layout manager
        // if its a Path protected spur (5) or an unprotected spur (6)
        if (adv.getProtType() == 5  || adv.getProtType() == 6 )
        {
            protection = false;
        }
        // VirtualLinks will not be considered PCA for now....
        if (virtualLink)
        {
          protection = false;
          
        }
        
        // A node model without revert-mode support leaves revertMode at 0.
        try
        {
            revertMode = adv.getRevertMode();
        }
        catch (AbstractMethodError ame)
        {
            if (dbTA.on())
            {
                dbTA.println("getRevertMode() not supported");
            }
        }

        // 0: unknown link type
        int linkType = 0;

        // With TLV support, capacity, cross-connect flags and link type come from the advert, and
        // the link state is derived from the capacity. Without it, the link type is taken from the
        // framing of the first connected endpoint (source first): 1 for SONET, 2 for SDH, and 0
        // when neither endpoint is connected or the read fails. The state is then taken from the
        // advert's link type.
        if (getIsOSPFTLVSupported())
        {
            linkCapacity = adv.getLinkCapacity();
            xcCapable = adv.isXcCapable() ;
            nbrXcCapable = adv.isNbrXcCapable();
            linkState = LinkCapacityType.getLinkPhysicalType(linkCapacity);
            linkType = adv.getLinkType();
        }
        else
        {
            INodeModel nMod = null;

            if (srcNetElem.getConnectionState() == true)
            {
                nMod = srcNetElem.getNodeModel();
            }
            else if (destNetElem.getConnectionState() == true)
            {
                nMod = destNetElem.getNodeModel();
            }

            //set the link type by getting the node's framing type
            if (nMod != null)
            {
                try
                {
                    if (nMod.getFramingTypeObj().isSonet())
                    {
                        linkType = 1; // SONET
                    }
                    else
                    {
                        linkType = 2; // SDH
                    }
                }
                catch (AbstractCmsIOException e)
                {
                    if (dbTA.on())
                    {
                        dbTA.println("updateLink: exception, setting link type to UNKNOWN");
                        TopologyAgentDebug.printStackTrace(e);
                    }

                }
            }
            else
            {
                if (dbTA.on())
                {
                    dbTA.println("updateLink: NM is null, UNKNOWN link type");
                }

            }

            //set the link state from the link type
            //for non-PTP links, this makes the link up
            linkState = adv.getLinkType();
        }

        if (getIs6CharBlsrRingNameSupported())
        {
            ringName = adv.getBlsrRingName();
        }
        else
        {
            try
            {
                ringName = Short.toString(adv.getBlsrRingId());
            }
            catch (UnsupportedOperation e)
            {
                dbTA.println("updateLink: caught  exception => ");
                TopologyAgentDebug.printStackTrace(e);
            }

        }
        
        // Interface indexes and direction are passed on only for virtual links; other links keep
        // -1 and 0.
        if (virtualLink)
        {
          ifIx = adv.getIfIx();
          nbrIfIx = adv.getNeighborIfIx();
          linkDir = adv.getLinkDir();
        }    
        model = new LinkModel(srcNetElem.getNodeModel(), adv.getEntIx(), null,
                              destNetElem.getNodeModel(), adv.getNbrEntIx(), null,
                              virtualLink ? 6 : 1, linkState, linkType, xcCapable, nbrXcCapable,
                              ifIx, nbrIfIx,
                              adv.getProtType(), ringName,  adv.getBlsrNodeId(),
                              0, adv.getProtRole(), adv.getCost(), revertMode, linkDir);

        // The Topology may return a link it already holds, with its own model; the new model is
        // then not used and is destroyed below.
        netLink = topo.addNetLink(srcNetElem, destNetElem, model,protection);

        //destroy the model if it is not being used
        if (netLink.getLinkModel() != model)
        {
            model.destroy();
        }

        //set the link state (thereby adjusting the layout manager)
        ((AbstractNetLink)netLink).setChecking(false);
        if (dbTA.on())
        {
            dbTA.println("updateLink: refreshing NL " + netLink.prettyString());
        }

        ((AbstractNetLink)netLink).refresh(adv.getProtType(), ringName, adv.getBlsrNodeId(), adv.getCost(), linkState, adv.getProtRole(), revertMode);

        //put the elements and NetLink
        putNetElement(srcNetElem);
        // A virtual link's far end belongs to another topology created through the Network, so
        // only the source is recorded here.
        if (!virtualLink)
        {
          // putNetElement will put it into the TopoAgent topoAgentElems list and topology network
          putNetElement(destNetElem);
        }        
        putNetLink(netLink);

        //set the areaId that the NL belongs to
        ((AbstractNetLink)netLink).setOspfAreaId(areaId);

        //set the OSC specific attributes on OSC links
        if (netLink instanceof OscNetLink)
        {
            if (getIs6CharBlsrRingNameSupported())
            {
                ((OscNetLink)netLink).setOptAttribs(adv.getOptRingName(), adv.isOptLinkEast());
            }
            else
            {
                String optRingName = "";
                try
                {
                    optRingName = Short.toString(adv.getOptRingId());
                }
                catch (UnsupportedOperation e)
                {
                    dbTA.println("updateLink: WARNING UNSUPPORTED OPERATION");
                    TopologyAgentDebug.printStackTrace(e);
                }
                ((OscNetLink)netLink).setOptAttribs(optRingName, adv.isOptLinkEast());
            }

        }
    }

    /**
     * Marks each link of the given area that is not already down as checking. The iteration holds
     * the map's lock, as a synchronized map's view requires.
     */
    private void startLinkUpdate(long areaId)
    {
        if (dbTA.on())
        {
            dbTA.println("startLinkUpdate: setting all NL to checking");
        }

        INetLink link = null;
        synchronized (topoAgentLinks)
        {
            Iterator itr = topoAgentLinks.values().iterator();

            while (itr.hasNext())
            {
                link = (INetLink)itr.next();

                //only mark the NL if it is in the same area
                if (link.getOspfAreaId() == areaId)
                {
                    //only mark it if it is up...
                    if (link.getLinkType() != 2)
                    {
                        if (dbTA.on())
                        {
                            dbTA.println("startLinkUpdate: checking " + link.prettyString());
                        }

                        ((AbstractNetLink)link).setChecking(true);
                    }
                }
            }
        }
    }

    /**
     * Sweeps one area after the adverts are processed: a link still marked checking was not
     * reported, so it is marked down and deleted from the Topology, and a link whose mark was
     * cleared is marked active. Links of other areas and links already down are skipped. Example:
     * links A, B and C are up, and the pass reports A and C, so B is taken down. The loop runs
     * over a copy taken under the lock, so the map lock is not held while the Topology is called.
     */
    private void finishLinkUpdate(long areaId)
    {
        //if this TopoAgent has been stopped
        //then nothing must be touched
        if (stopped)
        {
            return;
        }

        if (dbTA.on())
        {
            dbTA.println("finishLinkUpdate");
        }

        INetLink link = null;
        LinkedList temp = new LinkedList();
        synchronized (topoAgentLinks)
        {
            temp = new LinkedList(topoAgentLinks.values());
        }

        Iterator itr = temp.iterator();

        while (itr.hasNext())
        {
            link = (INetLink)itr.next();

            //only check for the same areaId
            if (link.getOspfAreaId() != areaId)
            {
                continue;
            }

            if (dbTA.on())
            {
                dbTA.println("finishLinkUpdate: for link " + link.prettyString());
            }

            //if the link is already down then
            //don't do anything with it
            if (link.getLinkType() == 2)
            {
                continue;
            }

            if (dbTA.on())
            {
                dbTA.println("finishLinkUpdate: inChecking = " + ((AbstractNetLink)link).inChecking());
            }

            //if the link was not touched:
            if (((AbstractNetLink)link).inChecking())
            {
                // mark it down
                ((AbstractNetLink)link).newState(2);
                //remove the NetLink from the local and topology list

                topo.delete(link);
            }
            else
            {
                // mark it active
                ((AbstractNetLink)link).newState(1);
            }
        }
    }

    /**
     * Compares only the sizes; when they differ, the unreachable collection becomes a fresh copy
     * of the agent's elements minus the reachable ones.
     */
    private void findUnreachableNetElems()
    {
        //by this point all the reachable NE should have been
        //updated in the reachable list
        if (reachableNetElems.size() != topoAgentElems.size())
        {
            if (dbTA.on())
            {
                dbTA.println("findUnreachableNetElems: Reachable NEs missing");
            }

            //populate the list of unreachable NEs
            unreachableNetElems = getElements();
            unreachableNetElems.removeAll(reachableNetElems);

            Iterator itr = unreachableNetElems.iterator();
            INetElement elem = null;
            while (itr.hasNext())
            {
                elem = (INetElement)itr.next();
            }
        }
        else
        {
            if (dbTA.on())
            {
                dbTA.println("findUnreachableNetElems: All NEs accounted for");
            }

        }
    }

    /**
     * Every element passed in is counted as reachable, even one taken from another topology. An
     * element that another topology already holds is reported as foreign and then moved into this
     * topology, replacing any map entry for its node id. An element with no topology, or one
     * already in this topology, gets this topology, is stored if its node id is new, and is added
     * to the Topology either way.
     */
    private void putNetElement(NetElement netElem)
    {
        if (stopped)
        {
            if (dbTA.on())
            {
                dbTA.println("putNetElement: topo stopped, ignoring request");
            }

            return;
        }

        if (dbTA.on())
        {
            dbTA.println("putNetElement: attempting to add NE " + netElem.getHostName() + ", topo ID => " + netElem.getTopoId() + ", Node ID => " + netElem.getNodeId());
        }

        //add the NetElement to the reachable list
        reachableNetElems.add(netElem);

        if (netElem.getTopoId() != topo.getTopoId() && netElem.getTopology() != null)
        {
            if (dbTA.on())
            {
                dbTA.println("putNetElement: NE belongs to another topo " + netElem.getTopoId());
            }

            topo.discoveredForeignOwnedNE(netElem);

            // The Topology's foreign-element handling may stop this agent, so the flag is checked
            // again before the element is moved.
            if (!stopped)
            {
                //read the topoId from the ACTUAL Topology
                netElem.setTopology(topo, topo.getTopoId());
                topoAgentElems.put(new Integer(netElem.getNodeId()), netElem);
                topo.addToTopology(netElem);

                if (dbTA.on())
                {
                    dbTA.println("putNetElement: NE added to this topo , size => " + topoAgentElems.size());
                }

            }
            else
            {
                if (dbTA.on())
                {
                    dbTA.println("putNetElement: TopoAgent stopped");
                }

            }
        }
        else
        {
            //set the topoId
            netElem.setTopology(topo, topo.getTopoId());

            if (!topoAgentElems.containsKey(new Integer(netElem.getNodeId())))
            {
                topoAgentElems.put(new Integer(netElem.getNodeId()), netElem);
                
                if (dbTA.on())
                {
                    dbTA.println("putNetElement: NE belongs to this topo " + ",added to list, size => " + topoAgentElems.size());
                }
            }
            else
            {
                if (dbTA.on())
                {
                    dbTA.println("putNetElement: NE belongs to this topo " + ", already in list, size => " + topoAgentElems.size());
                }
            }

            topo.addToTopology(netElem);
        }
    }

    /**
     * Sets the element's topology before the put; putNetElement sets it again on its non-foreign
     * path and ignores the element entirely once the agent is stopped.
     */
    protected void addNetElement(NetElement elem)
    {
        //set the netElem's topoId
        elem.setTopology(topo, topo.getTopoId());
        putNetElement(elem);
    }

    /**
     * Stamps the link with this topology before the put, and putNetLink stamps it again before its
     * stopped check.
     */
    protected void addNetLink(INetLink link)
    {
        //set the topoId
        ((AbstractNetLink)link).setTopology(topo, topo.getTopoId());
        putNetLink(link);
    }

    /**
     * Only a link new to this agent is reset to not checking and state 1 and passed to the
     * Topology. A link that is already known keeps its state, so the mark set by startLinkUpdate
     * is cleared only by updateLink.
     */
    private void putNetLink(INetLink link)
    {
        if (stopped)
        {
            if (dbTA.on())
            {
                dbTA.println("putNetLink: topo stopped, ignoring request");
            }

            return;
        }

        //set the topoId
        ((AbstractNetLink)link).setTopology(topo, topo.getTopoId());

        //add the Link to the local list if it is not already
        //put there, but make sure that when it does not belong to the topology
        //it is kept a record of

        //need to do this when it is a new <link> otherwise wrong <checking>
        //will be set because of the TreeMap Comparator
        if (!topoAgentLinks.containsKey(link))
        {

            //set checking o false and set the state to active
            ((AbstractNetLink)link).setChecking(false);
            ((AbstractNetLink)link).newState(1);

            topoAgentLinks.put(link, link);

            if (dbTA.on())
            {
                dbTA.println("putNetLink: added NL " + link.prettyString() + " to list, size = " + topoAgentLinks.size());
            }

            topo.addToTopology(link);
        }
    }

    /**
     * Carries out the update queued on the Topology for this agent, by running the same full
     * discovery pass as refresh.
     */
    protected void processOSPFUpdateEvent()
    {
        doMoaDiscovery();
    }

    /**
     * Removes by node id only; the element stays in the Topology and in the reachable set.
     */
    protected void delete(INetElement elem)
    {
        if (dbTA.on())
        {
            dbTA.println("delete: deleting NE " + elem.getHostName());
        }

        topoAgentElems.remove(new Integer(elem.getNodeId()));
    }

    /**
     * Removal goes through NetLinkComparator, so any link that compares equal to the one given is
     * removed.
     */
    protected void delete(INetLink link)
    {
        if (dbTA.on())
        {
            dbTA.println("delete: deleting NL " + link.prettyString());
        }

        topoAgentLinks.remove(link);
    }
    
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    
    public class TopologyAgentDebug extends SDebug
    {
        /**
         * A non-static inner class, so its dump methods read the enclosing agent's state; they
         * write through dbTA, which the agent's constructor creates as an instance of this class.
         */
        public TopologyAgentDebug(KDebug db, String pre)
        {
            super(db, pre);
        }

        /**
         * Prints the agent's flags, host, model, ABR state, areas, elements and links in that
         * order; the element and link lists come from snapshots taken under lock.
         */
        public final void dumpAll()
        {
            dbTA.println("===========================================");
            dbTA.println("IsActive => " + isActive());
            dbTA.println("Topology Host => " + topologyHost.getHostName());
            dbTA.println("connected => " + connected);
            dbTA.println("enabled => " + enabled);
            dbTA.println("isMoaSupported => " + getIsMoaSupported());
            dbTA.println("topoModel => " + topoModel);
            dbTA.println("ABR => " + topologyHost.isABR());

            dbTA.println("OSPF areas:");
            dumpTopoAgentAreas(getAreas());

            dbTA.println("NE list: count => " + topoAgentElems.size());
            dumpTopoAgentNEs();

            dbTA.println("NL list: count => " + topoAgentLinks.size());
            dumpTopoAgentNLs();
        }

        /**
         * Works on any collection of OspfArea objects, such as the snapshot that getAreas returns.
         */
        public final void dumpTopoAgentAreas(Collection c)
        {
            OspfArea area = null;
            Iterator itr = c.iterator();

            while (itr.hasNext())
            {
                area = (OspfArea)itr.next();
                dbTA.println("  Area " + area.getAreaId() + " => " + area.isActive());
            }
        }

        /**
         * Iterates a copy from getElements, so the agent's map is never iterated directly here.
         */
        public final void dumpTopoAgentNEs()
        {
            NetElement elem = null;
            Collection elems = getElements();
            Iterator itr = elems.iterator();

            while (itr.hasNext())
            {
                elem = (NetElement)itr.next();
                dbTA.println("  " + elem.getHostName());
            }

        }

        /**
         * Iterates a copy from getLinks, printing each link's pretty string on its own indented
         * line.
         */
        public final void dumpTopoAgentNLs()
        {
            INetLink link = null;
            Collection links = getLinks();
            Iterator itr = links.iterator();

            while (itr.hasNext())
            {
                link = (INetLink)itr.next();
                dbTA.println("  " + link.prettyString());
            }

        }

    }
    
    
}
