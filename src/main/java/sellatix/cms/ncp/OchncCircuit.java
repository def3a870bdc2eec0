package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CircuitEnd;
import sellatix.cms.model.CktInfo;
import sellatix.cms.model.FeatureUnsupported;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitInfo;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.route.NetLinkSpan;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.NetLinkFactory;
import sellatix.cms.topo.Network;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 *  This class implements an OCH-NC circuit.
 */
public class OchncCircuit extends NetCcatCircuit {

    private static final SDebug db = new SDebug("OchncCircuit");

    //Link between SRC->DST on tunnel circuit
    private NetLink OTTLink;
    //Link between DST->SRC on tunnel circuit
    private NetLink revOTTLink;

    private INetCircuitEnd[] srcInternalSpliceLinkEnds = null;
    private INetCircuitEnd[] dstInternalSpliceLinkEnds = null;

    //Information on how the circuit was created
    private CircuitCreatInfo cktCreatInfo = null;

    /**
     * Construct a new instance.
     * @param circuitInfo internal representation of circuit creation data
     */
    protected OchncCircuit(CircuitCreatInfo circuitInfo) {
        super(circuitInfo);
    }

    /**
     * Construct a new instance.
     * @param circuitInfo internal representation of the new circuit
     * @param srcPoint circuit end for source point
     * @param dstPoint circuit end for drop point
     */
    protected OchncCircuit(CircuitCreatInfo circuitInfo,
            INetCircuitEnd srcPoint, INetCircuitEnd dstPoint)
            {
        super(circuitInfo, srcPoint, dstPoint);
    }

    /**
     * Construct a new instance from a discovered source point.
     * @param cktCreatInfo internal representation of the circuit name and id
     * @param srcPt discovered source point
     */
    protected OchncCircuit(CircuitCreatInfo cktCreatInfo, INetElement srcPt, Object dummy) {
        super(cktCreatInfo, srcPt, dummy);
        // Clears the change flag so that construction from discovery is not reported as a change.
        clearChanged();
    }

    /**
     *  Construct an OCHNC Circuit from a discovered circuit model.
     */
    protected OchncCircuit(CircuitCreatInfo cktId, INodeModel srcNode, ICircuitModel discoveredCircuit)
            throws AbstractCmsObjectNotExistException {
        // The discovered circuit is loaded after the state is set, and clearChanged is called
        // afterwards so that building from discovery does not count as a change.
        this (cktId);
        initState(4);
        addDiscoveredCircuitInfo(srcNode, discoveredCircuit);
        clearChanged();
    }
    /**
     * Construct a new instance of an OCHNC circuit with a new source circuit end.
     * @param cktCreatInfo internal representation of circuit creation data
     * @param srcPt server network element
     */
    protected OchncCircuit(CircuitCreatInfo cktCreatInfo, INetElement srcPt) {
        this(cktCreatInfo);

        this.cktCreatInfo = cktCreatInfo;

        // The source end is both the circuit source and a drop info on the source node.
        NetCircuitEnd srcOCHCktEnd = NetCircuitEndFactory.createNodeDrop(cktCreatInfo.type(),
                srcPt);

        circuitInfo.setSrcPoint(srcOCHCktEnd.getCircuitEnd());
        insertSource(srcOCHCktEnd);

        NetCircuitDropInfo dropInfo = new NetCircuitDropInfo(srcOCHCktEnd, 2);

        // Splice ends are only looked up for tunnel circuits. A non-null result means the port is
        // co-located, so a dual-connection node is created instead of a plain node.
        if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
            {
            srcInternalSpliceLinkEnds = fillInternalSpliceLinks(srcPt,
                    cktCreatInfo.getTrunkInfo().getSrcTrkPort(),
                    cktCreatInfo.cktOptChannel());
            }

        if (srcInternalSpliceLinkEnds != null)
            {
            srcCircuitNode =
                NetCircuitNodeFactory.createDualConnectionCircuitNode(srcPt, getCircuitTypeObj(), this);
            }
        else
            {
            srcCircuitNode =
                NetCircuitNodeFactory.createCircuitNode(srcPt, this);
            }

        setSrcNodeModel(srcPt.getNodeModel());
        insertCktNode(srcCircuitNode);
        srcCircuitNode.addDropInfo(dropInfo);
    }

    /**
     * Fill the LinkEnd List
     * @param NE NetElement
     * @param srcCktPort source circuit port
     * @param channel channel
     * @return INetCircuitEnd[]
     */
    private INetCircuitEnd[] fillInternalSpliceLinks(INetElement NE,
            int srcCktPort,
            int channel)
            {
        // Returns null unless the port has exactly two co-located OCH ports. Lookup failures are
        // only logged, and the result is still null.
        INetCircuitEnd[] spliceLinkEnds = null;
        try
            {
            int coLocatedPorts[] = OchTrailHelper.getColocatedOchPorts(NE, srcCktPort);
            if (coLocatedPorts != null && coLocatedPorts.length == 2)
                {
                // Index 0 holds the trunk port and indexes 1 and 2 the co-located ports, all on
                // the same channel.
                spliceLinkEnds = new INetCircuitEnd[3];

                spliceLinkEnds[0] = new OchncCircuitEnd(NE.getNodeModel(),
                        new CircuitEnd(NE.getNodeId(), srcCktPort, null, false, 0),
                        channel);

                spliceLinkEnds[1] = new OchncCircuitEnd(NE.getNodeModel(),
                        new CircuitEnd(NE.getNodeId(), coLocatedPorts[0],
                                null, false, 0), channel);

                spliceLinkEnds[2] = new OchncCircuitEnd(NE.getNodeModel(),
                        new CircuitEnd(NE.getNodeId(), coLocatedPorts[1],
                                null, false, 0), channel);

                if (dbgOn())
                    {
                    debug("Co-located ports on node: " + NE.getName());
                    for (int portIdx = 0; portIdx < spliceLinkEnds.length; portIdx++)
                        {
                        debug("Port idx: " + Integer.toHexString(spliceLinkEnds[portIdx].getEntityIndex()));
                        }
                    }
                }
            }
        catch (AbstractCmsNoSuchEntityException e)
            {
            if (dbgOn()) debug("Exception getting co-located ports: " + e);
            }
        catch (FeatureUnsupported e)
            {
            if (dbgOn()) debug("Exception getting co-located ports: " + e);
            }
        catch (NoSuchInterface e)
            {
            if (dbgOn()) debug("Exception getting co-located ports: " + e);
            }
        return spliceLinkEnds;
    }

    /**
     * Removes the OCH tunnel NetLinks before updating the circuit.
     */
    protected void checkAndUpdateCircuit() {
        // The tunnel links are removed first so the update does not keep topology links built from
        // the old circuit state; completeCheck adds them again.
        deleteOchTrailTunnelNetLink();
        super.checkAndUpdateCircuit();
    }

    /**
     * Clear the src internal splice link.
     */
    public void clearInternalSrcSpliceLinkEnds() {
        srcInternalSpliceLinkEnds = null;
    }

    /**
     * Clear the dst internal splice link.
     */
    public void clearInternalDstSpliceLinkEnds() {
        dstInternalSpliceLinkEnds = null;
    }

    /**
     * Get the src Internal splice link ends
     * @return internal spliceLnkEnds
     */
    public List getSrcInternalSpliceLinkEnds() {
        // When no ends are set, an empty list is returned instead of null. The non-empty list is
        // fixed-size and backed by the array.
        return (srcInternalSpliceLinkEnds != null) ? Arrays.asList(srcInternalSpliceLinkEnds) : new LinkedList();
    }

    /**
     * Get the dst Internal splice link ends
     * @return internal spliceLnkEnds
     */
    public List getDstInternalSpliceLinkEnds() {
        return (dstInternalSpliceLinkEnds != null) ? Arrays.asList(dstInternalSpliceLinkEnds) : new LinkedList();
    }

    /**
     * Set the list of src internal link ends
     * @param ends internal src list link ends to set
     */
    public void setSrcInternalSpliceLinkEnds(List ends) {
        // Anything but exactly three entries is ignored and the previous ends are kept. Null
        // entries are skipped, which leaves trailing array slots null; for example, with [a, null,
        // b] the array becomes [a, b, null].
        if (ends == null || ends.size() != 3) return;
        if (dbgOn()) db.println("setSrcInternalSpliceLinkEnds:");
        srcInternalSpliceLinkEnds = new INetCircuitEnd[3];

        int i = 0;
        Iterator itr = ends.iterator();
        while (itr.hasNext())
            {
            NetCircuitEnd end = (NetCircuitEnd)itr.next();
            if (end == null)
                {
                if (dbgOn()) db.println("setSrcInternalSpliceLinkEnds: null link end");
                continue;
                }
            if (dbgOn()) db.println("  " + end.prettyString());
            srcInternalSpliceLinkEnds[i++] = end;
            }
    }

    /**
     * Set the list of dst internal link ends
     * @param ends internal dst list link ends to set
     */
    public void setDstInternalSpliceLinkEnds(List ends) {
        // Same rule as the source setter: only three-element lists are taken, and null entries
        // leave trailing slots null.
        if (ends == null || ends.size() != 3) return;
        if (dbgOn()) db.println("setDstInternalSpliceLinkEnds:");
        dstInternalSpliceLinkEnds = new INetCircuitEnd[3];

        int i = 0;
        Iterator itr = ends.iterator();
        while (itr.hasNext())
            {
            NetCircuitEnd end = (NetCircuitEnd)itr.next();
            if (end == null)
                {
                if (dbgOn()) db.println("setDstInternalSpliceLinkEnds: null link end");
                continue;
                }
            if (dbgOn()) db.println("  " + end.prettyString());
            dstInternalSpliceLinkEnds[i++] = end;
            }
    }

    /**
     * Delete OCH tunnel NetLinks
     */
    protected void deleteOchTrailTunnelNetLink() {
        if (OTTLink != null)
            {
            if (dbgOn()) debug("Deleting OTT link");
            getNetwork().deleteNetLink(OTTLink);
            OTTLink = null;
            }

        if (revOTTLink != null)
            {
            if (dbgOn()) debug("Deleting reverse OTT link");
            getNetwork().deleteNetLink(revOTTLink);
            revOTTLink = null;
            }
    }

    /**
     * Get the LoT link
     * @return link
     */
    public INetLink getLotLink() {
        return OTTLink;
    }

    /**
     * get the reverse loT link
     * @return link
     */
    public INetLink getReverseLotLink() {
        return revOTTLink;
    }

    /**
     * For OchTrail tunnels, requires at least two circuit nodes, one source and one drop.
     * @return <em>true</em> if this circuit contains valid circuit nodes, false otherwise
     *
     **/
    protected boolean validateCircuitTopology() {
        if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
            {
            // A tunnel needs at least two nodes but exactly one source and one drop. Extra
            // intermediate nodes are allowed.
            if (getCktNodeListSize() < 2 || getSourcesSize() != 1 || getDropsSize() != 1)
                {
                if (dbgOn()) db.println("Circuit has invalid nodes/drops/sources");
                return false;
                }
            return true;
            }
        return super.validateCircuitTopology();
    }

    protected boolean completeCheck() {
        if (super.completeCheck())
            {
            if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
                addOchTrailTunnelNetLink();
            else if (isBidirectional())
                {
                INetCircuitEnd ckSrc = (INetCircuitEnd)getSources().get(0);
                // make sure that source is not the 1st member of splice group
                NetCircuitDropInfo ckDrop = (NetCircuitDropInfo) getDrops().get(0);
                // When the first drop is on the source node, the two drops are swapped so the
                // source is not the first member of the splice group.
                if (ckSrc.getNodeId() == ckDrop.getNodeId())
                    swapDropsOrder();
                }
            return true;
            }
        return false;
    }

    protected boolean tl1CircuitCompleteCheck() {
        if (super.tl1CircuitCompleteCheck())
            {
            if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
                addOchTrailTunnelNetLink();
            else if (isBidirectional() && getCircuitNodes().size() > 1)
                swapDropsOrder();
            return true;
            }
        return false;
    }

    /**
     * Reverses the order of the drops when there are exactly two.
     */
    private void swapDropsOrder() {
        // The order is changed only when there are exactly two drops; any other count leaves the
        // drops untouched.
        List drops = getDrops();
        int idx = 0;
        int size = drops.size();
        if (size == 2)
            {
            NetCircuitDropInfo cktEnd = (NetCircuitDropInfo)getDrops().get(idx++);
            if (dbgOn()) db.println("swapDropsOrder: Old 1st Drop cktEnd " + Integer.toHexString(cktEnd.getEntityIndex()));
            cktEnd = (NetCircuitDropInfo)getDrops().get(idx++);
            if (dbgOn()) db.println("swapDropsOrder: Old 2nd Drop cktEnd " + Integer.toHexString(cktEnd.getEntityIndex()));

            LinkedList sortedList = new LinkedList();
            sortedList.add(drops.get(1));
            sortedList.add(drops.get(0));
            setDrops(sortedList);

            if (dbgOn()) db.println("swapDropsOrder: New 1st Drop cktEnd " + Integer.toHexString(((NetCircuitDropInfo)getDrops().get(0)).getEntityIndex()));
            if (dbgOn()) db.println("swapDropsOrder: New 2nd Drop cktEnd " + Integer.toHexString(((NetCircuitDropInfo)getDrops().get(1)).getEntityIndex()));
            }
    }

    /**
     * Check to see if OTT Adits still exist (manually created).
     * @return boolean true if Adit exists
     */
    public boolean hasOTTAdits() {
        // Counts the tunnel nodes, including the first node of dual-connection nodes, that still
        // answer inUse. A node whose check throws an IO error is not counted.
        int numFound = 0;

        if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
            {
            OchTrailTunnelNode ottNode = null;
            OchTrailTunnelNode revOTTNode = null;

            Iterator itr = getCircuitNodes().iterator();
            while (itr.hasNext())
                {
                NetCircuitNode cktNode = (NetCircuitNode) itr.next();
                if (cktNode instanceof OchTrailTunnelNode)
                    ottNode = (OchTrailTunnelNode) cktNode;
                else if (cktNode instanceof DualConnectionCircuitNode)
                    ottNode =
                        (OchTrailTunnelNode) ((DualConnectionCircuitNode)cktNode).getFstCircuitNode();
                else continue;
                try
                    {
                    if (ottNode != null)
                        {
                        ottNode.inUse();
                        if (dbgOn()) debug("hasOTTAdits: verify ochtrail exist on OM for " + ottNode.getName());
                        numFound++;
                        }
                    }
                catch (AbstractCmsIOException e)
                    {
                    //adit no longer exists
                    if (dbgOn()) debug("hasOTTAdits: the OchTrailAdit is no longer accessible.");
                    }
                } // end of while
            }
        return (numFound != 0) // one or more exist
                ? true
                : false
                ;
    }

    /**
     * Add a special NetLink to the network topology to represent the OchTrail tunnel.
     * The tunnel is represented in the network as a logical (construct) link.
     */
    protected void addOchTrailTunnelNetLink() {
        // Nothing is done when both tunnel links already exist. When only one exists, both are
        // rebuilt, and the field is overwritten without deleting the old link.
        if (OTTLink != null && revOTTLink != null) return;

        if (dbgOn()) db.println("adding OchTrail tunnel link to network topology");

        // A tunnel link needs exactly one source and one drop. In every failure case the method
        // returns quietly with no link added.
        if (getDropsSize() != 1 || getSourcesSize() != 1)
            {
            if (dbgOn()) db.println("Warning! number of Tunnel ends != 2");
            return;
            }

        INodeModel srcNode = ((NetCircuitEnd)getPrimarySource()).getNodeModel();
        if (srcNode == null)
            {
            if (dbgOn()) db.println("Warning! unable to get node model of source ckt. end");
            return;
            }

        INetElement srcNE = getNetwork().findNetElem(srcNode);
        if (srcNE == null)
            {
            if (dbgOn()) db.println("Warning! unable to find srcNE");
            return;
            }

        NetCircuitNode srcCktNode = (NetCircuitNode)getCircuitNodeFromNE(srcNE);
        if (srcCktNode == null)
            {
            if (dbgOn()) db.println("Warning! unable to find source ckt. node");
            return;
            }

        INodeModel dstNode = ((NetCircuitDropInfo)getCktDrops().get(0)).getNetCktEnd().getNodeModel();
        if (dstNode == null)
            {
            if (dbgOn()) db.println("Warning! unable to get node model of destn. ckt. end");
            return;
            }

        INetElement dstNE = getNetwork().findNetElem(dstNode);
        if (dstNE == null)
            {
            if (dbgOn()) db.println("Warning! unable to find dstNE");
            return;
            }

        NetCircuitNode dstCktNode = (NetCircuitNode)getCircuitNodeFromNE(dstNE);
        if (dstCktNode == null)
            {
            if (dbgOn()) db.println("Warning! unable to find destination ckt. node");
            return;
            }

        int srcPort;
        int dstPort;
        try
            {
            srcPort = srcCktNode.getTunnelEntityIndex();
            dstPort = dstCktNode.getTunnelEntityIndex();
            }
        catch (SanityCheckFailed e)
            {
            if (dbgOn()) db.println("Sanity check failed while getting endpoint information");
            return;
            }

        // protection type: 3 unprotected, 8 protected
        int ottProtType = 3;
        if (OchTrailHelper.isProtected(srcNode, srcPort))
            ottProtType = 8;

        // Every circuit node's element and every span's link are attached to both tunnel links, so
        // the single logical link stands for the whole path.
        LinkedList OTTNEs = new LinkedList();
        Iterator it = getCircuitNodes().iterator();
        while (it.hasNext())
            {
            OTTNEs.add(((NetCircuitNode)it.next()).getNetElement());
            if (dbgOn()) debug("Adding a Node to OTTNEs ");
            }

        LinkedList OTTLinks = new LinkedList();
        it = getCircuitSpans().iterator();
        while (it.hasNext())
            {
            OTTLinks.add(((NetCircuitSpan)it.next()).getLink());
            if (dbgOn()) debug("Adding a span to OTTLinks ");
            }

        LinkModel ottLinkModel = new LinkModel( srcNode,    //node
                srcPort,
                null,
                dstNode,    //far end node
                dstPort,
                null,
                8,
                -1,
                -1,
                true,
                true,
                -1,
                -1,
                ottProtType,
                "",
                (byte)0,
                0,
                1,
                0,
                0,
                0);

        OTTLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(),
                ottLinkModel,
                srcNE,
                dstNE,
                srcNE.getTopology(),
                OTTNEs,
                OTTLinks,
                this);

        // If the network already holds an equal link, ObjDuplicate is only logged. The field still
        // refers to the new link object, and the splicer is not notified.
        try
            {
            getNetwork().addNetLink(OTTLink);
            NetCircuitSplicer.instance().newNetLink(OTTLink);
            }
        catch (ObjDuplicate e)
            {
            if (dbgOn()) db.println("duplicate OchTrail tunnel");
            }

        // The reverse link is the forward model with node and port swapped, dst to src.
        LinkModel ottLinkModelReverse = new LinkModel( dstNode,    //node
                dstPort,
                null,
                srcNode,    //far end node
                srcPort,
                null,
                8,
                -1,
                -1,
                true,
                true,
                -1,
                -1,
                ottProtType,
                "",
                (byte)0,
                0,
                1,
                0,
                0,
                0);

        revOTTLink = (NetLink) NetLinkFactory.createNetLink(getNetwork(),
                ottLinkModelReverse,
                dstNE,
                srcNE,
                dstNE.getTopology(),
                OTTNEs,
                OTTLinks,
                this);

        try
            {
            getNetwork().addNetLink(revOTTLink);
            NetCircuitSplicer.instance().newNetLink(revOTTLink);
            }
        catch (ObjDuplicate e)
            {
            if (dbgOn()) db.println("duplicate OchTrail tunnel (reverse link)");
            }
    }

    /**
     * Adds the network element identified by the {@link INetElement} to this circuit.  This method
     * will find the appropriate {@link NetCircuitNode} for this circuit, adding the network element
     * as a drop.
     *
     * @param netElem Network element to be added to this circuit.
     * @param cktRoutePrefs route preferences, may be null
     * @exception IncorrectCircuitState if circuit has a state other than STATE_DISCOVERED and
     * STATE_CREATING.
     */
    public synchronized void addNetElement(INetElement netElem, RoutePrefs cktRoutePrefs)
    throws IncorrectCircuitState {

        if (dbgOn()) db.println("Adding a Network Element to circuit. NE = " + netElem.getName());

        if (!isCircuitRefValid())
            throw new IncorrectCircuitState("Circuit already destroyed");

        // Only the discovered (1) and creating (0) states allow adding an element, and a
        // discovered tunnel cannot take new nodes.
        if (getState() != 1 && getState() != 0)
            throw new IncorrectCircuitState("Circuit should have DISCOVERED or CREATING status when adding a Network Element");

        if (getCircuitTypeObj().isOchTrailTunnelCircuitType() && getState() == 1)
            throw new IncorrectCircuitState("Cannot add a Node to a DISCOVERED OchTrail Tunnel");

        //set member preferences if any are passed in the Route Preferences
        if (cktRoutePrefs != null)
            {
            sellatix.cms.route.MemberPrefs memberPrefs = cktRoutePrefs.getFwdDropPrefs().getFirstMemberGroupPrefs().getMemberPrefs();
            setMemberPrefs(memberPrefs);
            }

        NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(netElem);
        if (cktNode == null)
            {
            // Didn't find previous circuit node for the new network element, creating it.
            boolean srcSplice = false;
            // cktCreatInfo is set only by the constructor that takes a source element. In that
            // case, a new tunnel node may become a dual-connection node when its destination trunk
            // port is co-located.
            if (getCircuitTypeObj().isOchTrailTunnelCircuitType())
                dstInternalSpliceLinkEnds = fillInternalSpliceLinks(netElem,
                        cktCreatInfo.getTrunkInfo().getDstTrkPort(),
                        cktCreatInfo.cktOptChannel());
            if (dstInternalSpliceLinkEnds != null)
                {
                cktNode = NetCircuitNodeFactory.createDualConnectionCircuitNode(netElem, getCircuitTypeObj(), this);
                }
            else
                {
                cktNode = NetCircuitNodeFactory.createCircuitNode(netElem, this);
                }

            insertCktNode(cktNode);
            }

        NetCircuitEnd newDrop = NetCircuitEndFactory.createNodeDrop(getCircuitType(), netElem);
        NetCircuitDropInfo newCktD = new NetCircuitDropInfo(newDrop, 2);
        cktNode.addDropInfo(newCktD);
        insertDrop(newCktD);

        // A circuit that is still being created keeps state 0; any other state moves to 3 after a
        // drop is added.
        if (getState() != 0)
            setState(3);


    }

    /**
     * Removes the drop of the given network element from this circuit.
     */
    public void deleteNetElement(INetElement netElem) throws ObjNotFound, CannotDeleteLastDrop, IncorrectCircuitState, DeletionError, SanityCheckFailed{

        if (dbgOn()) db.println("Deleting Net Element from circuit. Node = " + netElem.getName());

        NetCircuitEnd newDrop;

        synchronized(this){
            NetCircuitNode cktNode = (NetCircuitNode) getCircuitNodeFromNE(netElem);
            if (cktNode == null){
                if (dbgOn()) db.println("Warning! unable to find circuit node");
                throw new ObjNotFound("Unable to find the Network Element");
            }

            // The source node cannot be removed; only drop nodes can be deleted.
            if (cktNode == srcCircuitNode){
                if (dbgOn()) db.println("Cannot delete source circuit node");
                throw new SanityCheckFailed("Cannot delete Source circuit node");
            }

            newDrop = NetCircuitEndFactory.createNodeDrop(getCircuitType(), netElem);

            // An outstanding drop is only logged, and listeners are still notified.
            try{
                deleteDropCktEnd(newDrop);
            }
            catch( CircuitDropOutstanding e ){
                if (dbgOn()) db.println("deleteNetElement- circuit drop outstanding " + e);
            }
        }
        notifyChanged();

    }
    /**
     * Get the source and drop INetCircuitEnd circuit ends from the
     * NetCircuitNodes of the circuit.  The source and drops are returned through the
     * supplied List parameters.  When a source is added it is added to the first available
     * List element.  Drops will always be added after the sources.  This method should
     * be used to get all the drop points of a circuit.
     *
     * @param sources The primary, the secondary sources and other sources
     * @param drops  The circuit drops
     */
    protected void getNodeLevelSourcesAndDrops(List sources, List drops){

        super.getNodeLevelSourcesAndDrops (sources, drops);
        // Tunnel circuit nodes are only added when the circuit info is not active.
        if (circuitInfoActive()) return;

        if (!getCircuitTypeObj().isOchTrailTunnelCircuitType()) return;

        Iterator it = getCircuitNodes().iterator();
        while (it.hasNext())
            {
            NetCircuitNode n = (NetCircuitNode)it.next();
            if (n instanceof OchTrailTunnelNode ||
                n instanceof DualConnectionCircuitNode ){
                NetCircuitEnd newCktEnd = NetCircuitEndFactory.createNodeDrop(getCircuitType(), n.getNetElement());
                if (sources.size() == 0)
                    sources.add(newCktEnd);
                else
                    drops.add(newCktEnd);
                }
            }

    }

    /**
     * Unifies a "child" circuit into this "parent" circuit, clearing the
     * internal splice link ends first.
     *
     * @param aChild The circuit fragment (termed child) to unify into this circuit
     * @return True if the circuit was successfully unified, false otherwise.
     */
    protected synchronized boolean unify(NetCcatCircuit aChild) {
        // Splice ends are cleared before unifying, because the merged circuit's node layout may
        // differ.
        srcInternalSpliceLinkEnds = null;
        dstInternalSpliceLinkEnds = null;
        boolean retVal = super.unify(aChild);

        return retVal;
    }

    /** Converts a OCHNC circuit to OCH Trail Tunnel.
     *
     * @param srcCktInfo upgrade information for the source side
     * @param dstCktInfo upgrade information for the destination side
     * @throws CircuitProvError
     */
    public void toOchTrailTunnelCircuit(OchTrailHelper.UpgradeOchncInfo srcCktInfo,
            OchTrailHelper.UpgradeOchncInfo dstCktInfo) throws CircuitProvError {

        // Only circuits of type 9 are converted. Any other type returns without change or error.
        if (getCircuitType() == 9) //silently ignore...
            {
            if (db.on()) db.println("toOchTrailTunnelCircuit() called for " + this);

            INetElement srcNE = getSourceNE();
            INetElement dstNE = getDropNE();

            // original OCHNC circuit nodes
            OchncCircuitNode cktSrcNode = (OchncCircuitNode) getCircuitNodeFromNE(srcNE);
            OchncCircuitNode cktDstNode = (OchncCircuitNode) getCircuitNodeFromNE(dstNE);

            if (db.on()) db.println("toOchTrailTunnelCircuit: Change circuit type to OCH_TRAIL_TUNNEL_CIRCUIT");

            // From here on getCircuitType() returns the tunnel type, so the node drops created
            // below use the tunnel type. Sources and drops are reset so that only the tunnel ends
            // are inserted; the OCHNC ones are kept to put back if the source tunnel connection fails.
            List ochncSources = getCktSources();
            List ochncDrops = getCktDrops();
            INodeModel ochncSrcNodeModel = srcNodeModel;
            setCircuitType(15);
            setSources(null);
            setDrops(null);

            //-----------------------
            // Src Node
            //-----------------------

            INodeModel srcNodeModel = srcCktInfo.getTrunkPort().getNodeModel();
            INetElement neSrc = Network.instance().findNetElem(srcNodeModel);

            OchTrailTunnelNode ochNewNode = (OchTrailTunnelNode) NetCircuitNodeFactory.createCircuitNode(neSrc, this);

            ochNewNode.setState(2);
            if (db.on()) db.println("toOchTrailTunnelCircuit: Insert circuit source");
            NetCircuitEnd ottSrcEnd  =
                NetCircuitEndFactory.createNodeDrop(getCircuitType(), neSrc);

            ottSrcEnd.setStage(INetCircuitCreatStage.ACTIVE);
            ochNewNode.insertDrop(ottSrcEnd);
            insertSource(ottSrcEnd);

            if (db.on()) db.println("toOchTrailTunnelCircuit: Change circuit src node from " +
                    srcNE.getName() + " to " + srcNodeModel.getName());
            setSrcNodeModel(srcNodeModel);

            if (db.on()) db.println("toOchTrailTunnelCircuit: Add src circuit node at " +
                    srcNodeModel.getName());
            insertCktNode(ochNewNode);

            // A co-located trunk port gets internal splice link ends; otherwise active spans are
            // built from the virtual links, one in each direction, with the reverse span using the
            // links swapped and reversed.
            if (srcCktInfo.isColocated())
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Co-located case on src node " +
                        srcNodeModel.getName() + " fill the internal splice link info");
                srcInternalSpliceLinkEnds = fillInternalSpliceLinks(neSrc,
                        srcCktInfo.getTrunkPort().getEntityIndex(),
                        getCircuitOptChannel());

                if (srcInternalSpliceLinkEnds == null)
                    {
                    if (db.on()) db.println("WARNING: toOchTrailTunnelCircuit: failed to add internalSrcSpliceLinks for " +
                            srcNodeModel.getName());
                    }
                }
            else
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Not Co-located case on src node " +
                        srcNodeModel.getName() + " add active spans.");
                addActiveSpan(ochNewNode, cktSrcNode,
                        srcCktInfo.getVirtualLink1(),
                        srcCktInfo.getVirtualLink2());

                addActiveSpan(ochNewNode, cktSrcNode,
                        srcCktInfo.getVirtualLink2().getReverseLink(),
                        srcCktInfo.getVirtualLink1().getReverseLink());
                }

            try
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: create OchTraiTunnel conn on src node " +
                        srcNodeModel.getName());
                ochNewNode.createConnection();
                }
            catch (CircuitProvError e)
                {
                if (db.on()) db.printStackTrace(e);
                // The tunnel node has no connection yet: it is dropped, and the OCHNC node, type, ends
                // and source node of the circuit are put back. The ends and spans of the OCHNC node
                // itself, which addActiveSpan changed, stay as they are now.
                disposeConnection(ochNewNode, false);
                insertCktNode(cktSrcNode);
                setCircuitType(9);
                setSources(ochncSources);
                setDrops(ochncDrops);
                setSrcNodeModel(ochncSrcNodeModel);
                throw e;
                }
            ochNewNode.setCreateStage(INetCircuitCreatStage.ACTIVE);

            if (srcCktInfo.isColocated())
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Create the DualConnectionNode on node " +
                        srcNodeModel.getName());
                NetCircuitNodeFactory.createDualConnectionCircuitNode(ochNewNode, cktSrcNode);
                }


            //-----------------------
            // Dst Node
            //-----------------------

            INodeModel dstNodeModel = dstCktInfo.getTrunkPort().getNodeModel();
            INetElement neDst = Network.instance().findNetElem(dstNodeModel);

            OchTrailTunnelNode ochNewDstNode = (OchTrailTunnelNode) NetCircuitNodeFactory.createCircuitNode(neDst, this);

            ochNewDstNode.setState(2);

            NetCircuitEnd ottDstEnd  =
                NetCircuitEndFactory.createNodeDrop(getCircuitType(), neDst);

            ottDstEnd.setStage(INetCircuitCreatStage.ACTIVE);
            if (db.on()) db.println("toOchTrailTunnelCircuit: Insert circuit drop");
            insertDrop(new NetCircuitDropInfo(ottDstEnd, 2));
            ochNewDstNode.insertDrop(ottDstEnd);

            if (db.on()) db.println("toOchTrailTunnelCircuit: Add dst circuit node at " +
                    dstNodeModel.getName());
            insertCktNode(ochNewDstNode);

            if (dstCktInfo.isColocated())
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Co-located case on dst node " +
                        dstNodeModel.getName() + " fill the internal splice link info");

                dstInternalSpliceLinkEnds = fillInternalSpliceLinks(neDst,
                        dstCktInfo.getTrunkPort().getEntityIndex(),
                        getCircuitOptChannel());

                if (dstInternalSpliceLinkEnds == null)
                    {
                    if (db.on()) db.println("WARNING: toOchTrailTunnelCircuit: failed to add dst internalSpliceLinks for " +
                            dstNodeModel);
                    }
                }
            else
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Not Co-located case on dst node " +
                        dstNodeModel.getName() + " add active spans.");
                addActiveSpan(ochNewDstNode, cktDstNode,
                        dstCktInfo.getVirtualLink1(),
                        dstCktInfo.getVirtualLink2());

                addActiveSpan(ochNewDstNode, cktDstNode,
                        dstCktInfo.getVirtualLink2().getReverseLink(),
                        dstCktInfo.getVirtualLink1().getReverseLink());
                }

            try
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: create OchTraiTunnel conn on dst node " +
                        dstNodeModel.getName());
                ochNewDstNode.createConnection();
                }
            catch (CircuitProvError e)
                {
                if (db.on()) db.printStackTrace(e);
                // The source tunnel connection was already created, so it is deactivated before
                // rethrowing to avoid leaving half a tunnel. A DeletionError here is only logged.
                try
                    {
                    ochNewNode.deactivate();
                    }
                catch (DeletionError dErr)
                    {
                    if (db.on()) db.printStackTrace(dErr);
                    }

                throw e;
                }
            ochNewDstNode.setCreateStage(INetCircuitCreatStage.ACTIVE);

            if (dstCktInfo.isColocated())
                {
                if (db.on()) db.println("toOchTrailTunnelCircuit: Create the DualConnectionNode on node " +
                        dstNodeModel.getName());
                NetCircuitNodeFactory.createDualConnectionCircuitNode(ochNewDstNode, cktDstNode);
                }

            String originalCktName = getCircuitName();

            try
                {
                // The circuit is recreated on the new source node (neSrc), moving it off the old
                // OCHNC source node. The original name is then put back.
                int srcNEId = srcNE.getNodeId();

                if (db.on()) db.println("toOchTrailTunnelCircuit: ChangeCircuitId on node " +
                        srcNodeModel.getName());
                changeCircuitId(
                        srcNEId,
                        neSrc.getNodeId()
                );
                renameCircuit(originalCktName);
                }
            catch (CircuitProvError e)
                {
                if (db.on()) SDebug.printStackTrace(e);

                // On failure, both tunnel connections made above are deactivated and the original
                // name restored before the error is rethrown. A DeletionError during this rollback
                // is only logged.
                try
                    {
                    ochNewNode.deactivate();
                    ochNewDstNode.deactivate();
                    }
                catch (DeletionError derr)
                    {
                    if (db.on()) SDebug.printStackTrace(derr);
                    }
                setCircuitName(originalCktName);

                throw e;
                }
            }

        if (db.on()) db.println("toOchTrailTunnelCircuit() done");
    }

    /**
     * Recreates the circuit on the node with the given id and moves this
     * circuit to the new circuit id.
     *
     * @param oldNodeId id of the previous source node
     * @param newNodeId id of the new source node
     * @return false if the new source node was not found, true otherwise
     */
    private synchronized boolean changeCircuitId(int oldNodeId, int newNodeId)
    throws CircuitProvError {
        boolean customCktCreated = false;
        INetElement ne               = getNetwork().findNetElem(newNodeId);
        INodeModel  srcCircuitModel  = ((ne == null) ? null : ne.getNodeModel());
        // Returns false without changing anything when the new node id has no network element or
        // node model.
        if (srcCircuitModel == null) return false;

        if (dbgOn()) debug("changeCircuitId(" + getCircuitName() + ", " +
                prettyString(circuitId) + ")");

        ICircuitInfo circuitInfo = new CktInfo();

        //
        // Begin setting structural parameters
        //
        Iterator itr = getCktSources().iterator();
        int numPoints = 0;

        // Only the first two sources are copied: the first becomes the source point and the second
        // the secondary source. Any further sources are not carried into the new circuit info.
        while (itr.hasNext() && numPoints < 2)
            {
            NetCircuitEnd cktEnd = (NetCircuitEnd) itr.next();

            if (numPoints == 0)
                {
                circuitInfo.setSrcPoint(cktEnd.getCircuitEnd());
                ++numPoints;
                }
            else if (numPoints == 1)
                {
                circuitInfo.setSecSrcPoint(cktEnd.getCircuitEnd());
                break;
                }
            }

        // The secondary source is always set, to a null circuit end when the circuit has only one
        // source.
        if (circuitInfo.getSecSrcPoint() == null)
            {
            circuitInfo.setSecSrcPoint(createNullCircuitEnd());
            }


        // Get the drops
        itr = getCktDrops().iterator();
        ICircuitDropInfo[]  dropPoints    = new ICircuitDropInfo[getDropsSize()];
        for (int dropIndex = 0; itr.hasNext(); )
            {
            NetCircuitDropInfo dropInfo = (NetCircuitDropInfo) itr.next();
            dropPoints[dropIndex++] = dropInfo.getCircuitDropInfo();
            }


        VlanSetManager.instance();
        circuitInfo.setVlans(VlanSetManager.vlanModelToVlanInfo(getVlans()));
        circuitInfo.setDropInfo(dropPoints);

        circuitInfo.setMonitor(isMonitorCircuit());
        circuitInfo.setCircuitSize(getCircuitSize());
        circuitInfo.setCircuitType(getCircuitType());
        circuitInfo.setCktOptChannel(getCircuitOptChannel());
        circuitInfo.setDir(getCircuitDir());


        // An empty name is passed here; the caller restores the original name afterwards through
        // renameCircuit.
        circuitInfo.setCircuitName(""); // generate a name...
        circuitInfo.setSla(getSla());

        // The old circuit info is destroyed before the new one is created. An
        // IncorrectCircuitState is ignored and the rebuild goes on, but a DeletionError stops the
        // change with a CircuitProvError.
        try
            {
            // destroy the current ICircuit
            destroyCircuitInfo();
            }
        catch (IncorrectCircuitState ignored)
            {
            }
        catch (DeletionError e)
            {
            throw new CircuitProvError("Unable to dispose the old OCHNC Circuit.");
            }
        // now create a ICircuit and ICircuitNodes

        createCircuitInfo(srcCircuitModel, circuitInfo);

        customCktCreated = true;

        ICircuitId newCircuitId = null;

        try
            {
            newCircuitId = circuitModel.getId();
            }
        catch (AbstractCmsObjectNotExistException e)
            {
            if (dbgOn()) db.println("New CircuitModel disappeared");
            throw new CircuitProvError("New Circuit model disappeared");
            }

        // The splice link ends are cleared before the circuit moves to the new id, so stale
        // co-located port ends from the old circuit model are not carried over.
        srcInternalSpliceLinkEnds = null;
        dstInternalSpliceLinkEnds = null;
        changeCircuitId(newCircuitId);

        return customCktCreated;

        }

	/**
	 * Add an active circuit span built from the given forward and reverse links.
	 * @param ochcNode OchTrail tunnel node
	 * @param ochncNode OCHNC circuit node
	 * @param fwdLink forward link
	 * @param revLink reverse link
	 */
	public void addActiveSpan(OchTrailTunnelNode ochcNode, OchncCircuitNode ochncNode, INetLink fwdLink, INetLink revLink ){

        if (db.on()) db.println( "addActiveSpan() adding span: " + fwdLink.prettyString() + ", " + revLink.prettyString() );
        NetLinkSpan netLinkSpan = new NetLinkSpan(fwdLink, revLink);

		INetLink netLink = netLinkSpan.getLink();
		if (dbgOn()) db.println("addCircuitSpan " + netLinkSpan.prettyString() +
			" to circuit " + prettyString(circuitId));

		NetCircuitSpan circSpan = (NetCircuitSpan) getCircuitSpanFromNetLink(netLink);
		if (circSpan != null){
			if( dbgOn() ) db.println("addCircuitSpan: span already in list; ignored");
			return;
		}
		circSpan = NetCircuitSpanFactory.createCircuitSpan(this, netLinkSpan);

        eSpanDirection fstCktNodeDir;
        eSpanDirection sndCktNodeDir;

        // Picks the span direction from whichever end of the forward link sits on the tunnel node:
        // if fwdLink starts at the tunnel node's element, the tunnel node originates and the OCHNC
        // node terminates, otherwise the roles are reversed. The two nodes always get opposite
        // directions.
        if (((Object) fwdLink.getSrc()).equals(ochcNode.getNetElement())) {
            fstCktNodeDir = eSpanDirection.ORIGINATING;
            sndCktNodeDir = eSpanDirection.TERMINATING;
        } else {
            fstCktNodeDir = eSpanDirection.TERMINATING;
            sndCktNodeDir = eSpanDirection.ORIGINATING;
        }
        ochcNode.addActiveSpan(circSpan, fstCktNodeDir);

        // The OCHNC node's own sources and drops are removed before it takes the span, so after
        // conversion it carries only the span and not its old endpoints.
        clearSourcesAndDrops(ochncNode);
        ochncNode.addActiveSpan(circSpan, sndCktNodeDir);

        if( dbgOn() ) db.println("Set circuit span state to ACTIVE");
        circSpan.setSrcState(INetCircuitCreatStage.ACTIVE);
        circSpan.setDstState(INetCircuitCreatStage.ACTIVE);
        }

	private void clearSourcesAndDrops(OchncCircuitNode ochncNode) {

        Iterator sources = ochncNode.getSources().iterator();
        while (sources.hasNext())
            {
            NetCircuitEnd end = (NetCircuitEnd) sources.next();
            ochncNode.removeSource(end);
            }

        Iterator drops = ochncNode.getDrops().iterator();
        while (drops.hasNext())
            {
            NetCircuitEnd end = (NetCircuitEnd) drops.next();
            ochncNode.removeDrop(end);
            }
    }

	/**
	 * This method returns true if the debug info is required
	 * @return <i>boolean</i> debug flag
	 */
	 protected boolean dbgOn() { return (db.on() || super.dbgOn()); }

	 /**
	  * Prints the given debug text.
	  * @param dbgInfo text to print
	  */
	 protected void debug(String dbgInfo)
	 {
	     db.println(dbgInfo);
	 }

}
