package sellatix.cms.model.blsr;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrLimits;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.circuits.SpanRow;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.InServiceUpgradeError;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ncp.Upsr2BlsrInServiceUpgradeMgr;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * One BLSR ring: its nodes and the working spans between them. A ring is made in one of three
 * modes: discovered from the nodes' provisioned BLSRs (state INCOMPLETE until its spans close the
 * loop, then COMPLETE), built in the creation wizard (state WIZARD), or built to convert a path
 * protected ring in service (state UPSR2BLSR). In the two wizard modes the ring first works out
 * which nodes may take part and the spans between them (the potential working spans), and the
 * user picks spans among those. A deleted or merged ring goes to state DESTROYED. Each change is
 * announced through the notifiers, which pass the ring (or the node or span) to their observers.
 */
public class BlsrRingModel extends UObservable implements IModel, Observer
{
    public static final int COMPLETE = 1;
    public static final int INCOMPLETE = 2;
    public static final int WIZARD = 5;
    public static final int UPSR2BLSR = 7;
    public static final int DESTROYED = 666;

    /** The OSPF area given when the spans of the ring are not all in one area. */
    public static final Long OSPF_AREA_INCONSISTENT = new Long(-2);

    /** Largest ring when the nodes do not tell their own limit. */
    private static final int DEFAULT_MAX_NODES = 16;

    private static final SDebug db = new SDebug("BlsrRingModel");

    /** Why the creation wizard left a node out of the ring. */
    public static final class BedEliminationReason
    {
        public static final BedEliminationReason NO_BLSR_SUPPORT = new BedEliminationReason("NO_BLSR_SUPPORT");
        public static final BedEliminationReason DOES_NOT_PROVIDE = new BedEliminationReason("DOES_NOT_PROVIDE");
        public static final BedEliminationReason PATH_SELECTOR = new BedEliminationReason("PATH_SELECTOR");
        public static final BedEliminationReason BLSR_LIMIT_REACHED = new BedEliminationReason("BLSR_LIMIT_REACHED");
        public static final BedEliminationReason BLSR_WITH_SAME_RING_ID = new BedEliminationReason("BLSR_WITH_SAME_RING_ID");
        public static final BedEliminationReason FOUR_FIBER_LIMIT_REACHED = new BedEliminationReason("FOUR_FIBER_LIMIT_REACHED");
        public static final BedEliminationReason NEEDED_SPAN_IN_BLSR = new BedEliminationReason("NEEDED_SPAN_IN_BLSR");
        public static final BedEliminationReason NOT_IN_LOOP = new BedEliminationReason("NOT_IN_LOOP");
        public static final BedEliminationReason NOT_ENOUGH_PROTECT_PORTS = new BedEliminationReason("NOT_ENOUGH_PROTECT_PORTS");
        public static final BedEliminationReason ORDER_WIRE_ON_PROTECT_PORT = new BedEliminationReason("ORDER_WIRE_ON_PROTECT_PORT");
        public static final BedEliminationReason OPTICAL_PROTECTION_GROUP = new BedEliminationReason("OPTICAL_PROTECTION_GROUP");
        public static final BedEliminationReason NOT_ENOUGH_SPANS_OF_RIGHT_SPEED = new BedEliminationReason("NOT_ENOUGH_SPANS_OF_RIGHT_SPEED");
        public static final BedEliminationReason FOUR_FIBER_INCAPABLE_NODE = new BedEliminationReason("FOUR_FIBER_INCAPABLE_NODE");
        public static final BedEliminationReason INSUFFICIENT_SECURITY_PERMISSION = new BedEliminationReason("INSUFFICIENT_SECURITY_PERMISSION");
        public static final BedEliminationReason NODE_NOT_INITED = new BedEliminationReason("NODE_NOT_INITED");
        public static final BedEliminationReason INCONSISTENT_MEDIUM_TYPE = new BedEliminationReason("INCONSISTENT_MEDIUM_TYPE");
        public static final BedEliminationReason ALL_LINKS_ON_SAME_CARD = new BedEliminationReason("ALL_LINKS_ON_SAME_CARD");
        public static final BedEliminationReason INCOMPATIBLE_FEATURE_VERSION = new BedEliminationReason("INCOMPATIBLE_FEATURE_VERSION");
        public static final BedEliminationReason HIGH_LOW_HO_CIRCUIT = new BedEliminationReason("HIGH_LOW_HO_CIRCUIT");
        public static final BedEliminationReason INVALID_OSPF_AREA = new BedEliminationReason("INVALID_OSPF_AREA");
        public static final BedEliminationReason WIGGLING_CIRCUITS = new BedEliminationReason("WIGGLING_CIRCUITS");
        public static final BedEliminationReason NOT_ENOUGH_SPANS_WITHOUT_LDCC = new BedEliminationReason("NOT_ENOUGH_SPANS_WITHOUT_LDCC");

        private final String name;

        private BedEliminationReason(String name)
        {
            this.name = name;
        }

        public String toString()
        {
            return name;
        }
    }

    /** An observable that tells its observers of each change it is asked to announce. */
    private static class Notifier extends UObservable
    {
        public void notifyObservers(Object arg)
        {
            // Marks the change before each call, since java.util.Observable passes nothing to its
            // observers unless it has been marked changed.
            setChanged();
            super.notifyObservers(arg);
        }
    }

    private final BlsrRingInfo info;
    private int state;
    private final int mode;

    /** Nodes of the ring, in the order they joined. */
    private final List nodes = new ArrayList();
    /** Working spans of the ring. */
    private final List workingSpans = new ArrayList();
    /** Wizard modes: every span the ring may take, and the nodes they join. */
    private final List potentialSpans = new ArrayList();
    private final Map potentialNodes = new HashMap();
    /** Wizard modes: node model to the reason it was left out. */
    private final Map bedEliminated = new LinkedHashMap();

    private final Notifier stateChangeNotifier = new Notifier();
    private final Notifier nodeAddedNotifier = new Notifier();
    private final Notifier nodeRemovedNotifier = new Notifier();
    private final Notifier spanAddedNotifier = new Notifier();
    private final Notifier spanRemovedNotifier = new Notifier();
    private final Notifier reversionChangeNotifier = new Notifier();

    private Upsr2BlsrInServiceUpgradeMgr upgradeMgr;

    /**
     * @param info the ring's name, type and speed
     * @param nodeList the node models the wizard may use, or null for every node of the network
     * @param mode INCOMPLETE for a discovered ring, WIZARD or UPSR2BLSR for the wizards
     */
    public BlsrRingModel(BlsrRingInfo info, List nodeList, int mode)
    {
        this.info = info;
        this.mode = mode;
        // A ring starts in the state named by its mode. A discovered ring starts INCOMPLETE, and
        // the wizards start in WIZARD or UPSR2BLSR.
        this.state = mode;
        if (mode == WIZARD || mode == UPSR2BLSR)
        {
            // The wizard modes work out the candidate nodes and spans here, before the constructor
            // returns.
            findPotentialSpans(nodeList);
        }
    }

    // ------------------------------------------------------------ identity and state

    public BlsrRingInfo getBlsrRingInfo()
    {
        return info;
    }

    public String getRingName()
    {
        return info.getRingName();
    }

    public int getRingId()
    {
        return info.getRingId();
    }

    public int getState()
    {
        return state;
    }

    public String getStateString()
    {
        switch (state)
        {
            case COMPLETE:
                return "Complete";
            case INCOMPLETE:
                return "Incomplete";
            case WIZARD:
            // Both wizard modes show as a ring being created.
            case UPSR2BLSR:
                return "Being created";
            case DESTROYED:
                return "Deleted";
            default:
                return "Unknown";
        }
    }

    private void setState(int newState)
    {
        // Observers hear only of real changes, so setting the same state twice sends one notice.
        if (state != newState)
        {
            state = newState;
            stateChangeNotifier.notifyObservers(this);
        }
    }

    public Observable getStateChangeNotifier() { return stateChangeNotifier; }
    public Observable getNodeAddedNotifier() { return nodeAddedNotifier; }
    public Observable getNodeRemovedNotifier() { return nodeRemovedNotifier; }
    public Observable getSpanAddedNotifier() { return spanAddedNotifier; }
    public Observable getSpanRemovedNotifier() { return spanRemovedNotifier; }
    public Observable getReversionChangeNotifier() { return reversionChangeNotifier; }

    public IRevertiveBehavior getRingReversion()
    {
        return info.getRingReversion();
    }

    public IRevertiveBehavior getSpanReversion()
    {
        return info.getSpanReversion();
    }

    // ------------------------------------------------------------ nodes and spans

    public synchronized BlsrNode[] getBlsrNodes()
    {
        return (BlsrNode[]) nodes.toArray(new BlsrNode[nodes.size()]);
    }

    /** The ring's node on the given node model, or null. */
    public synchronized BlsrNode getBlsrNode(NodeModel nodeModel)
    {
        for (Iterator it = nodes.iterator(); it.hasNext();)
        {
            BlsrNode node = (BlsrNode) it.next();
            if (BlsrNode.compareNodeModels(node.getNodeModel(), nodeModel))
                return node;
        }
        return null;
    }

    public synchronized boolean containsNodeModel(INodeModel nodeModel)
    {
        for (Iterator it = nodes.iterator(); it.hasNext();)
        {
            // Node models are matched with compareNodeModels, not by identity.
            if (BlsrNode.compareNodeModels(((BlsrNode) it.next()).getNodeModel(), nodeModel))
                return true;
        }
        return false;
    }

    /** Adds a discovered node, with the spans it already has to the ring's other nodes. */
    public void addBlsrNode(BlsrNode node)
    {
        synchronized (this)
        {
            // Adding a node already present does nothing, so a repeated discovery sends no second
            // notice.
            if (nodes.contains(node))
                return;
            nodes.add(node);
        }
        node.addObserver(this);
        // Observers hear of the node before any of its spans.
        nodeAddedNotifier.notifyObservers(node);
        // A span joins only when both of its nodes are already in the ring, so the span between
        // two nodes is added when the second of them arrives.
        addSpanOfNode(node.getEastMain());
        addSpanOfNode(node.getWestMain());
        updateCompleteness();
    }

    private void addSpanOfNode(BlsrSpan span)
    {
        if (span != null && nodes.contains(span.getEastSide()) && nodes.contains(span.getWestSide()))
            addWorkingSpan(span);
    }

    /** Adds spans found between nodes of the ring. */
    public void addDiscoveredBlsrSpans(BlsrSpan[] spans)
    {
        for (int i = 0; i < spans.length; i++)
            addWorkingSpan(spans[i]);
        updateCompleteness();
    }

    private void addWorkingSpan(BlsrSpan span)
    {
        synchronized (this)
        {
            if (workingSpans.contains(span))
                return;
            workingSpans.add(span);
        }
        // Watching the span's death notifier is how update() learns that the span's link went
        // away.
        span.getDeathNotifier().addObserver(this);
        spanAddedNotifier.notifyObservers(span);
    }

    public synchronized boolean containsBlsrSpan(BlsrSpan span)
    {
        return workingSpans.contains(span);
    }

    public synchronized BlsrSpan[] getWorkingBlsrSpans()
    {
        return (BlsrSpan[]) workingSpans.toArray(new BlsrSpan[workingSpans.size()]);
    }

    /** The protect spans of a four fiber ring; none on a two fiber ring. */
    public synchronized BlsrSpan[] getProtectBlsrSpans()
    {
        // Asking a deleted ring for its protect spans is refused rather than answered with stale
        // spans.
        if (state == DESTROYED)
            throw new IllegalStateException("The ring " + getRingName() + " is deleted");
        List protect = new ArrayList();
        if (info.isFourFiber())
        {
            for (Iterator it = workingSpans.iterator(); it.hasNext();)
            {
                BlsrSpan p = ((BlsrSpan) it.next()).getParallelProtectSpan();
                if (p != null)
                    protect.add(p);
            }
        }
        return (BlsrSpan[]) protect.toArray(new BlsrSpan[protect.size()]);
    }

    /** A discovered ring is complete once every node has spans on both sides inside the ring. */
    private void updateCompleteness()
    {
        if (state != INCOMPLETE && state != COMPLETE)
            return;
        setState(isLoopComplete() ? COMPLETE : INCOMPLETE);
    }

    /** True when the spans of the ring make one closed loop through all of its nodes. */
    public synchronized boolean isLoopComplete()
    {
        // Every node must be the east side of exactly one span, and walking east from the first
        // node must come back to it after as many steps as there are nodes. For nodes A, B, C with
        // spans A→B, B→C and C→A the walk goes A→B→C→A in three steps. A two node ring needs both
        // A→B and B→A.
        if (nodes.size() < 2 || workingSpans.size() != nodes.size())
            return false;
        Map eastOf = new HashMap();
        for (Iterator it = workingSpans.iterator(); it.hasNext();)
        {
            BlsrSpan span = (BlsrSpan) it.next();
            // A second span with the same east side means a node has two spans on its east side,
            // so the spans cannot form a ring.
            if (eastOf.put(span.getEastSide(), span.getWestSide()) != null)
                return false;
        }
        BlsrNode start = (BlsrNode) nodes.get(0);
        BlsrNode node = start;
        for (int i = 0; i < nodes.size(); i++)
        {
            node = (BlsrNode) eastOf.get(node);
            if (node == null)
                return false;
        }
        // The walk only follows east sides, so containsAll also requires every node to be the east
        // side of some span.
        return node == start && eastOf.keySet().containsAll(nodes);
    }

    // ------------------------------------------------------------ the wizard's spans

    /**
     * Finds the nodes that may be in the ring and the links of the ring's speed between them, and
     * records why each other node is left out.
     */
    private void findPotentialSpans(List nodeList)
    {
        Network network = Network.instance();
        Collection candidates = nodeList;
        if (candidates == null)
        {
            candidates = new ArrayList();
            for (Iterator it = network.getElements().iterator(); it.hasNext();)
                candidates.add(((INetElement) it.next()).getNodeModel());
        }
        for (Iterator it = candidates.iterator(); it.hasNext();)
        {
            INodeModel nm = (INodeModel) it.next();
            BedEliminationReason reason = eliminationReason(nm);
            if (reason != null)
                bedEliminated.put(nm, reason);
            else
                potentialNodes.put(nm, new BlsrNode((NodeModel) nm, info));
        }
        Set seen = new HashSet();
        for (Iterator it = network.getNetLinks().iterator(); it.hasNext();)
        {
            INetLink link = (INetLink) it.next();
            if (link.isDeleted() || !link.isSdccLink() || link.inBLSR()
                || link.getPhysicalType() != info.getRingSpeed())
                continue;
            INetLink reverse = network.findReverseLink(link);
            // Only one span is made per link pair. A link whose reverse already made a span is
            // skipped, and so is a link without a reverse. A link is marked seen only when its
            // span is made.
            if (reverse == null || seen.contains(reverse))
                continue;
            BlsrNode src = (BlsrNode) potentialNodes.get(link.getSrc().getNodeModel());
            BlsrNode dst = (BlsrNode) potentialNodes.get(link.getDst().getNodeModel());
            // A link to a node that was left out gives no span.
            if (src == null || dst == null)
                continue;
            try
            {
                BlsrSpan span = new BlsrSpan(link, false);
                span.setEastSide(src);
                span.setWestSide(dst);
                potentialSpans.add(span);
                seen.add(link);
            }
            catch (InstantiationException e)
            {
                db.fine("no span on " + link + ": " + e.getMessage());
            }
        }
        // A node needs a span on each side to close a loop.
        for (Iterator it = new ArrayList(potentialNodes.keySet()).iterator(); it.hasNext();)
        {
            INodeModel nm = (INodeModel) it.next();
            BlsrNode node = (BlsrNode) potentialNodes.get(nm);
            if (spansOf(node, potentialSpans).size() < 2)
            {
                potentialNodes.remove(nm);
                bedEliminated.put(nm, BedEliminationReason.NOT_ENOUGH_SPANS_OF_RIGHT_SPEED);
                for (Iterator s = potentialSpans.iterator(); s.hasNext();)
                {
                    BlsrSpan span = (BlsrSpan) s.next();
                    if (span.getEastSide() == node || span.getWestSide() == node)
                        s.remove();
                }
            }
        }
    }

    private BedEliminationReason eliminationReason(INodeModel nm)
    {
        // Checks run in this order and the first match decides the recorded reason. A node lacking
        // BLSR support is never checked against the limits.
        if (!nm.provides(Feature.NET_BLSR_WIZ))
            return BedEliminationReason.NO_BLSR_SUPPORT;
        if (info.isFourFiber() && !nm.provides(Feature.BLSR_4F_VERSIONING))
            return BedEliminationReason.FOUR_FIBER_INCAPABLE_NODE;
        IBlsrLimits limits = nm.getIElementModels().getBlsrLimits();
        Set blsrs = nm.getIElementModels().getBlsrElements();
        // When a node tells no limits, the count limits are not checked.
        if (limits != null && blsrs != null && blsrs.size() >= limits.getMaxBlsr())
            return BedEliminationReason.BLSR_LIMIT_REACHED;
        if (limits != null && info.isFourFiber()
            && BlsrRingManager.instance().get4FBlsrCount(java.util.Collections.singleton(nm)) >= limits.getMax4FBlsr())
            return BedEliminationReason.FOUR_FIBER_LIMIT_REACHED;
        BlsrRingModel[] rings = BlsrRingManager.instance().getBlsrRingModels(nm);
        for (int i = 0; i < rings.length; i++)
        {
            // The ring itself is skipped. Another ring on the node with the same name and type
            // would clash.
            if (rings[i] != this && rings[i].getRingName().equals(getRingName())
                && rings[i].getBlsrRingInfo().getRingType() == info.getRingType())
                return BedEliminationReason.BLSR_WITH_SAME_RING_ID;
        }
        return null;
    }

    private static List spansOf(BlsrNode node, List spans)
    {
        List found = new ArrayList();
        for (Iterator it = spans.iterator(); it.hasNext();)
        {
            BlsrSpan span = (BlsrSpan) it.next();
            if (span.getEastSide() == node || span.getWestSide() == node)
                found.add(span);
        }
        return found;
    }

    /** Node model to the BedEliminationReason it was left out for. */
    public Map getBedEliminatedNodes()
    {
        // Returns the map itself, so callers see the ring's own map.
        return bedEliminated;
    }

    public synchronized BlsrSpan[] getPotentialWorkingSpans()
    {
        return (BlsrSpan[]) potentialSpans.toArray(new BlsrSpan[potentialSpans.size()]);
    }

    public synchronized boolean isProposedSpan(BlsrSpan span)
    {
        // A span the wizard could add but has not added yet.
        return potentialSpans.contains(span) && !workingSpans.contains(span);
    }

    /**
     * Takes a span picked in the wizard into the ring, with its two nodes.
     */
    public void addBlsrSpan(BlsrSpan span)
        throws ParallelSpanAlreadyPresentException, MultipleSpansInCardException, OspfAreaException,
               WigglingCircuitException, RingTooLargeException, InvalidRingNameException
    {
        String blsrTerm = info.getTDMTerminology().getRingTerms(1);
        checkRingName();
        // A span comes oriented as its link was found; turned round, it continues the ring where
        // its east node's east side or its west node's west side is taken.
        if (span.getEastSide().getEastMain() != null || span.getWestSide().getWestMain() != null)
            span.reverseDirection();
        BlsrNode east = span.getEastSide();
        BlsrNode west = span.getWestSide();
        synchronized (this)
        {
            for (Iterator it = workingSpans.iterator(); it.hasNext();)
            {
                BlsrSpan other = (BlsrSpan) it.next();
                // The span back from the west node to the east one closes a two node ring.
                if (other.getEastSide() == east && other.getWestSide() == west)
                    throw new ParallelSpanAlreadyPresentException(span);
                // Each node has one working span per side. A second span leaving the same east
                // side or reaching the same west side is refused.
                if (other.getEastSide() == east || other.getWestSide() == west)
                    throw new MultipleSpansInCardException(span);
            }
            // Counts only the span's nodes not yet in the ring. For example, 15 nodes plus one new
            // node gives 16, which the default limit still allows; two new nodes would give 17 and
            // be refused.
            int newNodes = (nodes.contains(east) ? 0 : 1) + (nodes.contains(west) ? 0 : 1);
            if (nodes.size() + newNodes > getMaxNodes())
                throw new RingTooLargeException(blsrTerm);
            if (!workingSpans.isEmpty()
                && ((BlsrSpan) workingSpans.get(0)).getOspfAreaId() != span.getOspfAreaId())
                throw new OspfAreaException(span);
        }
        // Runs outside the lock because it asks the circuit manager about every circuit on the
        // span.
        if (!getWigglingCircuits(span).isEmpty())
            throw new WigglingCircuitException(blsrTerm);
        // Ports and sides are set before the nodes join, so observers of the added node see its
        // ports.
        setPorts(span);
        if (!nodes.contains(east))
            addNewNode(east);
        if (!nodes.contains(west))
            addNewNode(west);
        addWorkingSpan(span);
    }

    private void addNewNode(BlsrNode node)
    {
        synchronized (this)
        {
            nodes.add(node);
        }
        nodeAddedNotifier.notifyObservers(node);
    }

    /** Gives the span's ports to its nodes: its source port is east of the east node. */
    private void setPorts(BlsrSpan span)
    {
        INetLink link = span.getOriginalLink();
        ILinkModel lm = link.getLinkModel();
        // The link's source port becomes the east port of the span's east node, and its
        // destination port the west port of the west node. A missing entity gives a null port.
        span.getEastSide().setEastPort(portOf(lm.src(), lm.srcEntityIndex()));
        span.getEastSide().setEastMain(span);
        span.getWestSide().setWestPort(portOf(lm.dst(), lm.dstEntityIndex()));
        span.getWestSide().setWestMain(span);
    }

    private static ITdmPortModel portOf(INodeModel nm, int entityIndex)
    {
        try
        {
            return (ITdmPortModel) nm.getEntityTable().getEntityModelByIndex(entityIndex);
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            return null;
        }
    }

    /** Takes a span out of the ring being made, with any node left without spans. */
    public void removeBlsrSpan(BlsrSpan span)
    {
        // A working span can be taken away only while the ring is being created. A discovered ring
        // loses spans only through update().
        if (state != WIZARD && state != UPSR2BLSR)
            throw new IllegalStateException("Spans can only be removed from a ring being created");
        synchronized (this)
        {
            // Removing a span that is not in the ring does nothing and sends no notice.
            if (!workingSpans.remove(span))
                return;
        }
        // A side is cleared only if it still holds this span, so a side already given to another
        // span is left alone.
        if (span.getEastSide().getEastMain() == span)
            span.getEastSide().setEastMain(null);
        if (span.getWestSide().getWestMain() == span)
            span.getWestSide().setWestMain(null);
        spanRemovedNotifier.notifyObservers(span);
        removeIfAlone(span.getEastSide());
        removeIfAlone(span.getWestSide());
    }

    private void removeIfAlone(BlsrNode node)
    {
        synchronized (this)
        {
            // A node leaves only when no working span touches it any more, so a node still holding
            // its other span stays.
            if (!spansOf(node, workingSpans).isEmpty() || !nodes.remove(node))
                return;
        }
        nodeRemovedNotifier.notifyObservers(node);
    }

    /** Turns a span of the ring being made around, with the east and west of its two nodes. */
    public void reverseSpanDirection(BlsrSpan span)
    {
        BlsrNode east = span.getEastSide();
        BlsrNode west = span.getWestSide();
        span.reverseDirection();
        // After the turn the old east node has the span on its west side, so its former west span
        // moves east. For a node that had eastMain = span and westMain = x, this gives eastMain =
        // x and westMain = span. The old west node changes the other way round.
        east.setEastMain(east.getWestMain());
        west.setWestMain(west.getEastMain());
        east.setWestMain(span);
        west.setEastMain(span);
        reversionChangeNotifier.notifyObservers(this);
    }

    private int getMaxNodes()
    {
        // Uses the smallest positive limit any node reports, and never more than
        // DEFAULT_MAX_NODES. Nodes reporting 24 and 12 give 12. A limit of 0 or less, or no limits
        // at all, leaves 16, and a limit above 16 never raises it.
        int max = DEFAULT_MAX_NODES;
        for (Iterator it = nodes.iterator(); it.hasNext();)
        {
            IBlsrLimits limits = ((BlsrNode) it.next()).getNodeModel().getIElementModels().getBlsrLimits();
            if (limits != null)
            {
                int nodeMax = info.isFourFiber() ? limits.getMaxNodesIn4FiberRing() : limits.getMaxNodesIn2FiberRing();
                if (nodeMax > 0 && nodeMax < max)
                    max = nodeMax;
            }
        }
        return max;
    }

    private void checkRingName() throws InvalidRingNameException
    {
        String name = getRingName();
        // The name must fit the shortest limit among all potential spans, not just the picked
        // ones. With no potential spans the limit stays Integer.MAX_VALUE and only a null or blank
        // name is refused. The length is checked untrimmed.
        int max = Integer.MAX_VALUE;
        for (Iterator it = potentialSpans.iterator(); it.hasNext();)
            max = Math.min(max, ((BlsrSpan) it.next()).getMaxRingNameLength());
        if (name == null || name.trim().length() == 0 || name.length() > max)
            throw new InvalidRingNameException(name);
    }

    // ------------------------------------------------------------ circuits on the ring

    /**
     * The circuits on the span whose time slot changes at one of its ends, against the circuit's
     * time slot on another span of the ring there; a BLSR cannot carry them. Circuit to the list of
     * the other spans.
     */
    public Map getWigglingCircuits(BlsrSpan span)
    {
        Map wiggling = new HashMap();
        NetCircuitManager mgr = NetCircuitManager.instance();
        List others;
        synchronized (this)
        {
            // A copy of the spans is taken under the lock, so the circuit lookups below run
            // without holding it. The span itself is removed so it is not compared with itself.
            others = new ArrayList(workingSpans);
        }
        others.remove(span);
        for (Iterator it = mgr.getCircuitSpans(span.getOriginalLink()).iterator(); it.hasNext();)
        {
            INetCircuitSpan cs = (INetCircuitSpan) it.next();
            INetCircuit ckt = cs.getCircuit();
            for (Iterator o = others.iterator(); o.hasNext();)
            {
                BlsrSpan other = (BlsrSpan) o.next();
                INetElement shared = sharedElement(span, other);
                if (shared == null)
                    continue;
                INetCircuitSpan ocs = ckt.getCircuitSpanFromNetLink(other.getOriginalLink());
                // A circuit may run over the other span in either direction, so the reverse link
                // is tried too.
                if (ocs == null)
                    ocs = ckt.getCircuitSpanFromNetLink(other.getReverseLink());
                if (ocs == null)
                    continue;
                IHoNum here = cs.getHoNum(shared);
                IHoNum there = ocs.getHoNum(shared);
                // A circuit is listed once for each other span whose time slot differs from this
                // one at the node they share. A null HO number at either end is not counted.
                if (here != null && there != null && !here.isSameTimeslot(there))
                {
                    List spans = (List) wiggling.get(ckt);
                    if (spans == null)
                        wiggling.put(ckt, spans = new ArrayList());
                    spans.add(other);
                }
            }
        }
        return wiggling;
    }

    private static INetElement sharedElement(BlsrSpan a, BlsrSpan b)
    {
        INetLink la = a.getOriginalLink();
        INetLink lb = b.getOriginalLink();
        // Elements are compared by identity. When the links share both ends, as in a two node
        // ring, the source of a is returned.
        if (la.getSrc() == lb.getSrc() || la.getSrc() == lb.getDst())
            return la.getSrc();
        if (la.getDst() == lb.getSrc() || la.getDst() == lb.getDst())
            return la.getDst();
        return null;
    }

    /**
     * On a two fiber ring the upper half of the time slots protects the lower half, so circuits
     * there would become protection channel access traffic. Span to the SpanRows of those
     * circuits.
     */
    public Map getSpansWithPotentialPCATraffic()
    {
        Map pca = new HashMap();
        // Time slots above half the capacity are the protect half. For an OC-48 ring, half is 24,
        // so HO numbers 25 to 48 are counted.
        int half = info.getRingSpeedObj().getStsCapacity() / 2;
        NetCircuitManager mgr = NetCircuitManager.instance();
        BlsrSpan[] spans = getWorkingBlsrSpans();
        for (int i = 0; i < spans.length; i++)
        {
            INetElement src = spans[i].getOriginalLink().getSrc();
            for (Iterator it = mgr.getCircuitSpans(spans[i].getOriginalLink()).iterator(); it.hasNext();)
            {
                INetCircuitSpan cs = (INetCircuitSpan) it.next();
                // The HO number is read at the span's source element only.
                IHoNum ho = cs.getHoNum(src);
                if (ho != null && ho.getIdlHoNum() > half)
                {
                    Collection rows = (Collection) pca.get(spans[i]);
                    if (rows == null)
                        pca.put(spans[i], rows = new ArrayList());
                    rows.add(new SpanRow(ho, ho, cs.getCircuit(), cs));
                }
            }
        }
        return pca;
    }

    public boolean hasPCAConnections()
    {
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
            if (n[i].isProvisioned() && n[i].hasPCAConnections())
                return true;
        return false;
    }

    public boolean hasDriConnections()
    {
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
            if (n[i].isProvisioned() && n[i].hasDriConnections())
                return true;
        return false;
    }

    /** The OSPF area of the ring's spans, OSPF_AREA_INCONSISTENT if they differ, null if none. */
    public Long getOspfArea()
    {
        BlsrSpan[] spans = getWorkingBlsrSpans();
        if (spans.length == 0)
            return null;
        long area = spans[0].getOspfAreaId();
        for (int i = 1; i < spans.length; i++)
            if (spans[i].getOspfAreaId() != area)
                return OSPF_AREA_INCONSISTENT;
        return new Long(area);
    }

    // ------------------------------------------------------------ ports

    /** True when the port is in service. */
    public static boolean isPortIS(ITdmPortModel port) throws NoSuchInterface
    {
        return port.isPortIS();
    }

    /**
     * The unprotected ports of the ring's speed on the node that the ring does not use yet, for
     * the protect ports of a four fiber ring.
     */
    public Collection getAvailableProtectPorts(NodeModel nodeModel)
    {
        Set used = new HashSet();
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
        {
            used.add(n[i].getEastPort());
            used.add(n[i].getWestPort());
            used.add(n[i].getEastProtectPort());
            used.add(n[i].getWestProtectPort());
        }
        List ports = new ArrayList();
        Set entities = nodeModel.getIElementModels().getBlsrAvailableEntities(0);
        // A node with no available entities gives an empty list, never null.
        if (entities == null)
            return ports;
        for (Iterator it = entities.iterator(); it.hasNext();)
        {
            IEntityModel e = (IEntityModel) it.next();
            if (e instanceof ITdmPortModel && !used.contains(e))
                ports.add(e);
        }
        return ports;
    }

    // ------------------------------------------------------------ extension bytes

    public BlsrSpan[] getWorkingExtensionByteMismatchSpans()
    {
        return outOfSync(Arrays.asList(getWorkingBlsrSpans()));
    }

    public BlsrSpan[] getProtectExtensionByteMismatchSpans()
    {
        return outOfSync(Arrays.asList(getProtectBlsrSpans()));
    }

    /** The protect spans that an upgrade to four fiber would make, whose bytes disagree. */
    public BlsrSpan[] getPotentialProtectExtensionByteMismatchSpans()
    {
        List spans = new ArrayList();
        BlsrSpan[] w = getWorkingBlsrSpans();
        for (int i = 0; i < w.length; i++)
        {
            BlsrSpan p = w[i].getParallelProtectSpanToBe();
            if (p != null)
                spans.add(p);
        }
        return outOfSync(spans);
    }

    private static BlsrSpan[] outOfSync(List spans)
    {
        List bad = new ArrayList();
        for (Iterator it = spans.iterator(); it.hasNext();)
        {
            BlsrSpan s = (BlsrSpan) it.next();
            if (!s.isExtensionByteInSync())
                bad.add(s);
        }
        return (BlsrSpan[]) bad.toArray(new BlsrSpan[bad.size()]);
    }

    // ------------------------------------------------------------ checks

    /**
     * Checks that the ring picked in the wizard can be provisioned.
     */
    public void sanityCheck() throws BlsrSanityCheckException
    {
        String blsrTerm = info.getTDMTerminology().getRingTerms(1);
        checkRingName();
        if (!isLoopComplete())
            throw new BlsrSanityCheckException("The spans of the " + blsrTerm + " do not make a closed ring");
        if (nodes.size() > getMaxNodes())
            throw new RingTooLargeException(blsrTerm);
        // getOspfArea returns a new Long, so it is compared by equals and not by identity.
        if (OSPF_AREA_INCONSISTENT.equals(getOspfArea()))
            throw new OspfAreaException(blsrTerm);
        BlsrNode[] n = getBlsrNodes();
        List unreachable = new ArrayList();
        for (int i = 0; i < n.length; i++)
        {
            INetElement ne = Network.instance().findNetElem(n[i].getNodeModel());
            if (ne == null || ne.isDeleted())
                unreachable.add(n[i]);
        }
        if (!unreachable.isEmpty())
            throw new NodeUnreachableException((BlsrNode[]) unreachable.toArray(new BlsrNode[0]), blsrTerm);
        Set inGroup = new HashSet();
        for (int i = 0; i < n.length; i++)
            if (n[i].isWorkingPortsInProtectionGroup())
                inGroup.add(n[i]);
        if (!inGroup.isEmpty())
            throw new PortsInProtectionGroupException(inGroup);
        // Only a conversion in service needs ISTU support on every node.
        if (mode == UPSR2BLSR)
        {
            List unsupported = new ArrayList();
            for (int i = 0; i < n.length; i++)
                if (!n[i].getNodeModel().provides(Feature.ISTU))
                    unsupported.add(n[i].getNodeModel());
            if (!unsupported.isEmpty())
                throw new TopoUpgradeNotSupportedException((INodeModel[]) unsupported.toArray(new INodeModel[0]));
        }
        // The version and protect port checks come last, so a simpler failure above is the one
        // that gets reported.
        checkBlsrVersions(n);
        if (info.isFourFiber())
            checkProtectPorts(n);
    }

    /**
     * Groups the nodes by the BLSR version they run (null for nodes older than versioned BLSR);
     * fails when two of the versions cannot work together.
     */
    private void checkBlsrVersions(BlsrNode[] n) throws IncompatibleBlsrNodesException
    {
        Feature f = info.isFourFiber() ? Feature.BLSR_4F_VERSIONING : Feature.BLSR_2F_VERSIONING;
        Map features = new LinkedHashMap();
        Map nodesByVersion = new LinkedHashMap();
        for (int i = 0; i < n.length; i++)
        {
            INodeModel nm = n[i].getNodeModel();
            AbstractVersionedFeature vf = nm.getVersionedFeature(f);
            Object version = vf == null ? null : vf.getVersion();
            // One feature is kept per version, taken from the last node with that version, so each
            // pair of distinct versions is checked once. A null key stands for nodes with no
            // versioned feature.
            features.put(version, vf);
            List l = (List) nodesByVersion.get(version);
            if (l == null)
                nodesByVersion.put(version, l = new ArrayList());
            l.add(nm);
        }
        List vfs = new ArrayList(features.values());
        boolean compatible = true;
        // Stops at the first pair that cannot work together. Only then are the nodes grouped by
        // version, in the order their versions were first seen.
        for (int i = 0; i < vfs.size() && compatible; i++)
            for (int j = i + 1; j < vfs.size() && compatible; j++)
                compatible = AbstractVersionedFeature.isCompatibilityPresent(
                    (AbstractVersionedFeature) vfs.get(i), (AbstractVersionedFeature) vfs.get(j));
        if (compatible)
            return;
        List bundles = new ArrayList();
        for (Iterator it = nodesByVersion.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry e = (Map.Entry) it.next();
            List l = (List) e.getValue();
            bundles.add(new BlsrCompatBundle(e.getKey(), (INodeModel[]) l.toArray(new INodeModel[l.size()])));
        }
        throw new IncompatibleBlsrNodesException((BlsrCompatBundle[]) bundles.toArray(new BlsrCompatBundle[bundles.size()]));
    }

    private void checkProtectPorts(BlsrNode[] n) throws BlsrSanityCheckException
    {
        Set notSpecified = new HashSet(), notEnabled = new HashSet(), orderwire = new HashSet(),
            sdcc = new HashSet(), timing = new HashSet();
        for (int i = 0; i < n.length; i++)
        {
            // A node whose protect ports are not specified is not checked further.
            if (!n[i].isProtectPortsSpecified())
            {
                notSpecified.add(n[i]);
                continue;
            }
            if (!n[i].isProtectPortsEnabled())
                notEnabled.add(n[i]);
            if (n[i].isOrderwireOnProtectPorts())
                orderwire.add(n[i]);
            if (n[i].isProtectPortsSdccEnabled())
                sdcc.add(n[i]);
            if (n[i].isProtectPortsTimingReference())
                timing.add(n[i]);
        }
        // Only the first kind of problem found is thrown, in this order, with every node that has
        // it.
        if (!notSpecified.isEmpty())
            throw new PortsNotSpecifiedException(notSpecified);
        if (!notEnabled.isEmpty())
            throw new PortsNotEnabledException(notEnabled);
        if (!orderwire.isEmpty())
            throw new PortsWithOrderwireException(orderwire);
        if (!sdcc.isEmpty())
            throw new PortsSdccTerminatedException(sdcc);
        if (!timing.isEmpty())
            throw new TimingReferenceException(timing);
    }

    /** Checks that the provisioned two fiber ring can be upgraded to four fiber. */
    public void sanityCheckUpgrade() throws BlsrSanityCheckException
    {
        if (!isUpgradableTo4Fiber())
            throw new BlsrSanityCheckException("The ring can not be upgraded to four fiber");
        checkProtectPorts(getBlsrNodes());
    }

    /** True when no node of the ring has a protection operation other than clear. */
    public boolean isRingProtectionClear()
    {
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
            if (n[i].isProvisioned() && !n[i].areAllWorkingPortsClear())
                return false;
        return true;
    }

    public boolean hasProtectionOp()
    {
        return !isRingProtectionClear();
    }

    /** The nodes that can not run a four fiber ring. */
    public BlsrNode[] getNonUpgradableNodes()
    {
        List bad = new ArrayList();
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
            if (!n[i].getNodeModel().provides(Feature.BLSR_4F_VERSIONING))
                bad.add(n[i]);
        return (BlsrNode[]) bad.toArray(new BlsrNode[bad.size()]);
    }

    public boolean isRingInUpgradeableState()
    {
        // Only a complete two fiber ring can be upgraded.
        return state == COMPLETE && !info.isFourFiber();
    }

    /** Four fiber rings need OC-48 or faster spans. */
    public boolean isRingSpeedAdequateForUpgrade()
    {
        // A capacity of 48 STS means OC-48.
        return info.getRingSpeedObj().getStsCapacity() >= 48;
    }

    public boolean isUpgradableTo4Fiber()
    {
        return isRingInUpgradeableState() && isRingSpeedAdequateForUpgrade()
            && getNonUpgradableNodes().length == 0;
    }

    // ------------------------------------------------------------ provisioning

    /** Provisions every node of the ring picked in the wizard; the ring then waits to be found. */
    public void provision() throws BlsrProvisionException
    {
        List failed = new ArrayList();
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
        {
            // Every node is tried even after one fails, so the exception lists all the nodes that
            // failed.
            if (!runAgent(new BlsrProvisionAgent(n[i])))
                failed.add(n[i]);
        }
        if (!failed.isEmpty())
            throw new BlsrProvisionException((BlsrNode[]) failed.toArray(new BlsrNode[0]));
        // Destroyed only when every node was provisioned. On failure the ring stays, so it can be
        // tried again.
        destroy();
    }

    /** Unprovisions every node of the ring. */
    public void delete()
        throws BlsrUnprovisionException, ExistingProtectionSwitchException, LockOutSpanException
    {
        // All nodes are checked before any is unprovisioned, so a blocking condition leaves every
        // node as it was. Nodes that are not provisioned are skipped.
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
        {
            if (!n[i].isProvisioned())
                continue;
            if (!n[i].canPortsBeLockedout())
                throw new LockOutSpanException("Protection operations on " + n[i] + " prevent a lockout");
            if (n[i].anyChannelStateOnStandby())
                throw new ExistingProtectionSwitchException("A protection switch is active on " + n[i]);
        }
        List failed = new ArrayList();
        for (int i = 0; i < n.length; i++)
        {
            if (n[i].isProvisioned() && !runAgent(new BlsrUnprovisionAgent(n[i])))
                failed.add(n[i]);
        }
        if (!failed.isEmpty())
            throw new BlsrUnprovisionException((BlsrNode[]) failed.toArray(new BlsrNode[0]));
        destroy();
    }

    /**
     * Upgrades the ring to four fiber: locks out its spans, upgrades each node and clears the
     * lockouts again. The flags let the caller go on past the conditions it was warned of.
     */
    public void upgradeTo4Fiber(IRevertiveBehavior spanReversion, boolean evenWithLockOutProblem,
                                boolean evenWithProtectionSwitch, boolean evenWithPCA)
        throws LockOutSpanException, ExistingProtectionSwitchException, ExistingPCAException,
               BlsrUpgradeException
    {
        BlsrNode[] n = getBlsrNodes();
        for (int i = 0; i < n.length; i++)
        {
            if (!evenWithLockOutProblem && !n[i].canPortsBeLockedout())
                throw new LockOutSpanException("Protection operations on " + n[i] + " prevent a lockout");
            if (!evenWithProtectionSwitch && n[i].anyChannelStateOnStandby())
                throw new ExistingProtectionSwitchException("A protection switch is active on " + n[i]);
        }
        if (!evenWithPCA && hasPCAConnections())
            throw new ExistingPCAException("The ring carries protection channel access traffic");
        // Every node is locked out before any node is upgraded.
        for (int i = 0; i < n.length; i++)
            n[i].lockoutPorts();
        List failed = new ArrayList();
        for (int i = 0; i < n.length; i++)
        {
            if (!runAgent(new BlsrUpgradeAgent(n[i], spanReversion)))
                failed.add(n[i]);
        }
        // On failure the ring type is left unchanged.
        if (!failed.isEmpty())
            throw new BlsrUpgradeException((BlsrNode[]) failed.toArray(new BlsrNode[0]), null,
                                           info.getTDMTerminology().getRingTerms(1));
        info.setRingType(3);
        // The state does not change here, so setState would send nothing. The notice is sent
        // directly so observers see the new ring type.
        stateChangeNotifier.notifyObservers(this);
    }

    /** Runs one node's job in this thread; true when it ended COMPLETE. */
    private static boolean runAgent(sellatix.util.job.IJobControl agent)
    {
        try
        {
            // Any exception counts as a failure of that node alone, so the caller's loop goes on
            // with the next node.
            return agent.executeJob().value() == sellatix.util.job.JobStatus.COMPLETE;
        }
        catch (Exception e)
        {
            db.fine(agent.getName() + " failed: " + e);
            return false;
        }
    }

    // ------------------------------------------------------------ path protected ring conversion

    private Upsr2BlsrInServiceUpgradeMgr getUpgradeMgr() throws SanityCheckFailed
    {
        // Built once and cached, so the links' order is fixed by the spans present at the first
        // call. It is only rebuilt after clearUpsr2BlsrUpgrade drops it.
        if (upgradeMgr == null)
        {
            // One link per span, in ring order: each link starts where the one before ends.
            List links = new ArrayList();
            List rest = new ArrayList(Arrays.asList(getWorkingBlsrSpans()));
            while (!rest.isEmpty())
            {
                BlsrSpan span = (BlsrSpan) rest.get(0);
                INetLink link = span.getOriginalLink();
                for (int i = 0; !links.isEmpty() && i < rest.size(); i++)
                {
                    INetElement end = ((INetLink) links.get(links.size() - 1)).getDst();
                    BlsrSpan s = (BlsrSpan) rest.get(i);
                    INetLink l = end.equals(s.getOriginalLink().getSrc()) ? s.getOriginalLink() : s.getReverseLink();
                    if (l != null && end.equals(l.getSrc()))
                    {
                        span = s;
                        link = l;
                        break;
                    }
                }
                rest.remove(span);
                links.add(link);
            }
            upgradeMgr = new Upsr2BlsrInServiceUpgradeMgr(links);
        }
        return upgradeMgr;
    }

    /** Moves the traffic of the path protected ring onto the shortest paths before conversion. */
    public void switchTrafficToShortestPath() throws SanityCheckFailed, InServiceUpgradeError
    {
        Upsr2BlsrInServiceUpgradeMgr mgr = getUpgradeMgr();
        mgr.upsr2BlsrConversionCheck();
        mgr.switchTraffic2ShortestPaths();
    }

    /** Converts the circuits of the path protected ring; the ring is provisioned after this. */
    public void upgradeUpsr2Blsr() throws SanityCheckFailed, InServiceUpgradeError
    {
        getUpgradeMgr().convert();
    }

    /** Undoes a conversion begun but not to be finished. */
    public void clearUpsr2BlsrUpgrade() throws InServiceUpgradeError
    {
        if (upgradeMgr != null)
        {
            // Dropping the manager afterwards means the next conversion builds it afresh from the
            // current spans.
            upgradeMgr.cancel();
            upgradeMgr = null;
        }
    }

    // ------------------------------------------------------------ end of life

    /**
     * A working span whose link went away leaves the ring, which may then no longer be complete.
     * A node's end of the ring that took a new name names the ring, whose observers learn of it.
     */
    public void update(Observable o, Object arg)
    {
        // A node's new ring name renames the ring. If the name is not taken, the failure is only
        // logged, but observers are still told.
        if (o instanceof BlsrNode && arg instanceof Short && ((Short) arg).shortValue() == BlsrNode.RING_ID_CHANGED)
        {
            try
            {
                info.setRingName(((BlsrNode) o).getRingName());
            }
            catch (Exception e)
            {
                db.fine("ring name of " + o + " not taken: " + e);
            }
            stateChangeNotifier.notifyObservers(this);
        }
        if (!(arg instanceof BlsrSpan))
            return;
        synchronized (this)
        {
            // Only working spans are removed here. A span not in the ring is ignored.
            if (!workingSpans.remove(arg))
                return;
        }
        spanRemovedNotifier.notifyObservers(arg);
        // Losing a span can turn a COMPLETE ring back into INCOMPLETE. Wizard states are left
        // unchanged.
        updateCompleteness();
    }

    /** The ring's number. */
    public int getIndex()
    {
        return getRingId();
    }

    /** The node model of the ring's first node, or null while it has none. */
    public synchronized INodeModel getNodeModel()
    {
        return nodes.isEmpty() ? null : ((BlsrNode) nodes.get(0)).getNodeModel();
    }

    public void dispose()
    {
        // destroy runs before the observers are dropped, so they still receive DELETED.
        destroy();
        deleteObservers();
    }

    /** Ends the ring: its observers learn it is DESTROYED, and observers of the ring DELETED. */
    public void destroy()
    {
        // Destroying a ring twice does nothing, so it is safe to call it from both provision() and
        // dispose().
        if (state == DESTROYED)
            return;
        // State observers learn of DESTROYED first, then the ring's own observers get DELETED.
        setState(DESTROYED);
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
        for (Iterator it = workingSpans.iterator(); it.hasNext();)
            ((BlsrSpan) it.next()).getDeathNotifier().deleteObserver(this);
        // Potential spans the ring never took are destroyed. Spans it did take are only stopped
        // being watched.
        for (Iterator it = potentialSpans.iterator(); it.hasNext();)
        {
            BlsrSpan span = (BlsrSpan) it.next();
            if (!workingSpans.contains(span))
                span.destroy();
        }
    }

    public String toString()
    {
        return "BlsrRingModel[" + getRingName() + ", " + getStateString() + ", " + nodes.size()
            + " nodes, " + workingSpans.size() + " spans]";
    }
}
