package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shortest path tree from the source of a route request. Nodes are settled cheapest first (or in
 * the order found, when no optimal path is needed); each link out of a settled node is offered to
 * the path filter, and the node it reaches becomes a candidate. Two ways to one node are kept
 * apart while their path characteristics (protection changes, required nodes passed) differ.
 * The route is found when the destination is settled through every required node.
 */
public class Spt {

    private final RoutePrefs prefs;
    private final IPathFilter filter;
    private final DebugLog dLog;
    private final SptList sptList;
    private final CandidateList candidates;
    private LinkedList pathLinks = new LinkedList();

    public Spt(RoutePrefs prefs, IPathFilter filter) {
        this.prefs = prefs;
        this.filter = filter;
        this.dLog = prefs.getLog().getDebugLog();
        this.sptList = new SptList(prefs);
        this.candidates = new CandidateList(prefs);
    }

    /**
     * Finds the path from the source to the destination of the request.
     *
     * @throws NoRoute when the destination can not be reached under the request's constraints
     */
    public void computeRoute() throws NoRoute {
        INetElement dst = prefs.getDst();
        List required = prefs.getRequiredNodes();
        addRoot();
        while (!candidates.isEmpty()) {
            SptNode node = nextCandidate();
            // A node already settled with the same path characteristics is skipped, so later,
            // costlier copies are dropped.
            if (sptList.contains(node))
                continue;
            sptList.add(node);
            if (node.getNetElement() == dst) {
                // Reaching the destination without every required node does not end the search,
                // because another way may still pass them.
                if (node.getReqNodes().containsAll(required)) {
                    pathLinks = node.getAllLinks();
                    // The path is empty when the source is the destination, and there is then no
                    // last link to label.
                    if (!pathLinks.isEmpty())
                        ((SptLink) pathLinks.getLast()).computeLabels(prefs);
                    dLog.info("Spt: route found " + node.dumpPathToNode());
                    return;
                }
                // The destination ends a path: it is not passed through.
                continue;
            }
            expand(node);
        }
        // RouteLog.warning also puts this reason in the detailed log, so the NoRoute carries it
        // along with the reasons the filters gave.
        prefs.getLog().warning("Spt: no route from " + prefs.getSrc().prettyString() + " to "
                               + dst.prettyString());
        throw new NoRoute("No route found from " + prefs.getSrc().prettyString() + " to "
                          + dst.prettyString(), prefs.getLog().getDetailedLog());
    }

    /** Starts the search at the source; an empty candidate list can not hold it already. */
    private void addRoot() {
        try {
            candidates.add(root());
        } catch (xAlreadyInCandidateList e) {
            dLog.finest("Spt: the source is already a candidate");
        }
    }

    /** The nodes a circuit from the source could reach, the source itself among them (a circuit may drop there). */
    public INetElement[] computeReachableNodes() {
        addRoot();
        while (!candidates.isEmpty()) {
            SptNode node = nextCandidate();
            if (sptList.contains(node))
                continue;
            // No destination is checked here: every settled node is expanded, so the whole
            // reachable part is walked.
            sptList.add(node);
            expand(node);
        }
        List reachable = new ArrayList();
        // The tree may hold one element several times, once per set of path characteristics, so
        // each element is listed once.
        for (Iterator it = sptList.getNeList().iterator(); it.hasNext();) {
            Object ne = it.next();
            if (!reachable.contains(ne))
                reachable.add(ne);
        }
        return (INetElement[]) reachable.toArray(new INetElement[reachable.size()]);
    }

    /** The SptLinks of the route found, from the source on. */
    public LinkedList getPathLinks() {
        // This stays empty until computeRoute finds a route, and also when the source is the
        // destination.
        return pathLinks;
    }

    private SptNode root() {
        try {
            SptNode root = new SptNode(prefs.getSrc(), null, prefs);
            // A source that is itself required counts as passed from the start, so the check at
            // the destination can succeed.
            if (prefs.getRequiredNodes().contains(prefs.getSrc())) {
                LinkedList req = new LinkedList();
                req.add(prefs.getSrc());
                root.setReqNodes(req);
                root.setReqNodesInBestLink(req);
            }
            return root;
        } catch (xCausesRouteLoop e) {
            // a node without an incoming link makes no loop
            throw new IllegalStateException(e.getMessage());
        }
    }

    private SptNode nextCandidate() {
        return prefs.needOptimalPath() ? candidates.getBestCandidate() : candidates.getNextCandidate();
    }

    private AdjacencyExtractor adjacency() {
        AdjacencyExtractor adj = prefs.getAdjacencyExtractor();
        // The extractor is made on first use and stored in the preferences, so later computations
        // with the same preferences share it.
        if (adj == null) {
            adj = new AutoAdjacencyExtractor(prefs);
            prefs.setAdjacencyExtractor(adj);
        }
        return adj;
    }

    /** Offers every link out of the node to the filter and makes candidates of the nodes reached. */
    private void expand(SptNode node) {
        Collection links = adjacency().getAdjacencyList(node.getNetElement());
        for (Iterator it = links.iterator(); it.hasNext();) {
            INetLink link = (INetLink) it.next();
            SptLink sptLink = new SptLink(node, link, dLog);
            try {
                // The node reached is set on the link first: filters look at the path to it.
                SptNode next = new SptNode(link.getDst(), sptLink, prefs);
                sptLink.setDstNode(next);
                if (!filter.isUsable(sptLink))
                    continue;
                // Only a PathFilter has the parent check; any other filter answers through
                // isUsable alone.
                if (filter instanceof PathFilter && !((PathFilter) filter).isUsableByParent(sptLink))
                    continue;
                LinkedList req = node.getReqNodes();
                // A required node reached for the first time on this path is recorded, and noted
                // as the one this link added.
                if (prefs.getRequiredNodes().contains(link.getDst()) && !req.contains(link.getDst())) {
                    req.add(link.getDst());
                    LinkedList added = new LinkedList();
                    added.add(link.getDst());
                    next.setReqNodesInBestLink(added);
                }
                next.setReqNodes(req);
                // A node already settled is not offered again. A second way to a node already
                // waiting is refused by the candidate list, which throws xAlreadyInCandidateList.
                if (!sptList.contains(next))
                    candidates.add(next);
            } catch (xLinkNotUsable e) {
                // The reason is kept on the link as well as logged.
                sptLink.setUnusableException(e);
                dLog.finest("Spt: " + link.prettyString() + " not usable: " + e.getMessage());
            } catch (xCausesRouteLoop e) {
                dLog.finest("Spt: " + link.prettyString() + " makes a loop");
            } catch (xAlreadyInCandidateList e) {
                dLog.finest("Spt: a better way to " + link.getDst().prettyString() + " is known");
            }
        }
    }

    // ------------------------------------------------------------------ checks on given routes

    /** Directed graph of the links: element to the list of elements its links lead to. */
    private static Map successors(Collection links, INetElement without) {
        Map next = new HashMap();
        for (Iterator it = links.iterator(); it.hasNext();) {
            INetLink link = (INetLink) it.next();
            // Links touching the given element are left out, so no walk passes through it.
            if (link.getSrc() == without || link.getDst() == without)
                continue;
            List l = (List) next.get(link.getSrc());
            if (l == null)
                next.put(link.getSrc(), l = new ArrayList());
            l.add(link.getDst());
        }
        return next;
    }

    /** True when a walk along the links from the element can come back to an element passed. */
    private static boolean hasCycleFrom(Object start, Map next, Set onPath, Set done) {
        // An element still on the walk being made is reached again, which is a cycle.
        if (onPath.contains(start))
            return true;
        // An element already fully explored led to no cycle, so it is not walked twice. This keeps
        // the check linear in the number of links.
        if (done.contains(start))
            return false;
        onPath.add(start);
        List l = (List) next.get(start);
        if (l != null) {
            for (Iterator it = l.iterator(); it.hasNext();) {
                if (hasCycleFrom(it.next(), next, onPath, done))
                    return true;
            }
        }
        // The element is moved to done only when no cycle was found below it.
        onPath.remove(start);
        done.add(start);
        return false;
    }

    /** True when the links, followed from the source, come back to an element already passed. */
    public static boolean anyLoops(INetElement src, LinkedList links) {
        // Only elements reachable from src are checked. Coming back to src itself counts as a loop
        // here, unlike in anyInvalidRings.
        return hasCycleFrom(src, successors(links, null), new HashSet(), new HashSet());
    }

    /**
     * True when the links hold a ring that does not pass through the source: a route may come
     * back to its source, but not turn around at any other element.
     */
    public static boolean anyInvalidRings(INetElement src, LinkedList netElements, LinkedList links) {
        // Links at the source are dropped, so a ring through the source is no cycle here.
        Map next = successors(links, src);
        // done is shared across the starts, so an element cleared from one start is not searched
        // again from another.
        Set done = new HashSet();
        for (Iterator it = netElements.iterator(); it.hasNext();) {
            Object ne = it.next();
            // Each start gets a fresh onPath set. The source is never a start, since its links
            // were removed.
            if (ne != src && hasCycleFrom(ne, next, new HashSet(), done))
                return true;
        }
        return false;
    }

    /**
     * Orders the links as the route runs from start (to end, when given) and returns those from
     * fromLink to toLink, both included; a null fromLink means the first link, a null toLink the
     * last. The list is empty when fromLink is not on the route.
     */
    public static List getLinksBtwTwoLinks(INetElement start, INetElement end, LinkedList links,
                                           INetLink fromLink, INetLink toLink) {
        List ordered = new ArrayList();
        List left = new ArrayList(links);
        INetElement at = start;
        boolean moved = true;
        // This follows the first unused link out of the current element, and stops at end or when
        // no unused link leaves it. With end null it stops only then. E.g. links A→B, B→C, C→D
        // from A with fromLink B→C and toLink null give [B→C, C→D].
        while (moved && at != end) {
            moved = false;
            for (Iterator it = left.iterator(); it.hasNext();) {
                INetLink link = (INetLink) it.next();
                if (link.getSrc() == at) {
                    ordered.add(link);
                    // Each link is used once, so a route that comes back to an element can not go
                    // round forever.
                    it.remove();
                    at = link.getDst();
                    moved = true;
                    break;
                }
            }
        }
        int from = fromLink == null ? 0 : ordered.indexOf(fromLink);
        int to = toLink == null ? ordered.size() - 1 : ordered.indexOf(toLink);
        // A fromLink that is not found gives an empty list, while a toLink that is not found means
        // the last link.
        if (from < 0 || ordered.isEmpty())
            return new ArrayList();
        if (to < 0)
            to = ordered.size() - 1;
        // When the two links are given in reverse route order they are swapped, so the result is
        // still in route order.
        if (to < from) {
            int t = from;
            from = to;
            to = t;
        }
        return new ArrayList(ordered.subList(from, to + 1));
    }
}
