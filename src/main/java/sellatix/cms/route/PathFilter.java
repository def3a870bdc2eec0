package sellatix.cms.route;

import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.cms.topo.OscNetLink;
import sellatix.cms.topo.VirtualNetLink;
import sellatix.util.ILabel;

import java.util.Iterator;
import java.util.LinkedList;

// Filter for general paths.  Applied within the Spt algorithm when choosing a next link for the SPT.

public class PathFilter implements IPathFilter {
    protected RoutePrefs prefs;
    protected IGranularityFilter gFilter;

    ////////////////////////////////////
    // CTOR
    ////////////////////////////////////
    public PathFilter(RoutePrefs prefs, IGranularityFilter gFilter) {
        this.prefs = prefs;
        this.gFilter = gFilter;
    }

    ////////////////////////////////////
    // PUBLIC FUNCTIONS
    ////////////////////////////////////

    // Checks that the link type fits the requested circuit, then applies the granularity filter.
    public boolean isUsable(SptLink link) throws xLinkNotUsable {

        // * Tunnels ok?
        //
        if (link.getLink().getLinksList().size() > 1 &&
                !prefs.getTunnelsAllowed()) {
            throw new xLinkNotUsable("Path Filter: Tunnels are not allowed for this path computation");
        }

        // * Can't use DWDM links unless the request is OCHNC/OchTrail Tunnel
        //
        if ((!prefs.isOchncCircuit() && !prefs.isOchTrailTunnelCircuit()) &&
                (link.getLink() instanceof DwdmNetLink))
            throw new xLinkNotUsable("DWDM Link can be used only for Optical Channel circuits");

        // * Can't use Ppc links unless the request is OchTrail/OchTrail Tunnel
        //
        if ((!prefs.isOchTrailTunnelCircuit() && !prefs.isOchTrailCircuit()) &&
                (link.getLink() instanceof VirtualNetLink))
            throw new xLinkNotUsable("PPC Link can be used only for OchTrail/Tunnel circuits");

        // * Can't use OttLinks unless the request is OchTrail
        //
        if (!prefs.isOchTrailCircuit() &&
                (link.getLink() instanceof OchTrailTunnelNetLink))
            throw new xLinkNotUsable("OTT Link can be used only for OchTrail circuits");

        // * OCHNC must use DWDM links
        //
        if (prefs.isOchncCircuit() && !(link.getLink() instanceof DwdmNetLink))
            throw new xLinkNotUsable("Optical Channel circuits can be supported only on DWDM Links");

        // * OchTrail tunnel must use only PPC/DWDM links
        //
        if (prefs.isOchTrailTunnelCircuit() && !(link.getLink() instanceof VirtualNetLink) && !(link.getLink() instanceof DwdmNetLink))
            throw new xLinkNotUsable("OChTrail Tunnel circuits can be supported only on PPC/DWDM Links");

        // * OchTrail must use only PPC/OTT links
        //
        if (prefs.isOchTrailCircuit() && !(link.getLink() instanceof VirtualNetLink) && !(link.getLink() instanceof OchTrailTunnelNetLink))
            throw new xLinkNotUsable("OChTrail circuits can be supported only on PPC/OTT Links");

        // * Can use OSC links only for OverHead Circuits
        //
        if (!prefs.getPathOnly() && (link.getLink() instanceof OscNetLink))
            throw new xLinkNotUsable("OSC Link can be used only for OverHead circuits");

        // Granularity checks run only after every link-type rule has passed.
        return gFilter.isUsable(link);
    }

    // check with the parent routing algorithm to see if it is usable;
    // the base filter accepts every link
    public boolean isUsableByParent(SptLink nextLink) throws xLinkNotUsable {
        return true;
    }

    public CircuitPath getCircuitPath() throws NoRoute {
        LinkedList pathLinks = getPathLinks();
        return buildCircuitPath(pathLinks);
    }

    // get reachable nodes from the source
    public INetElement[] getReachableNodes() {
        // A new Spt is built on each call; nothing is cached between calls.
        Spt sptRouting = new Spt(prefs, this);

        return sptRouting.computeReachableNodes();
    }

    // get links from SPT computation
    public LinkedList getPathLinks() throws NoRoute {
        Spt sptRouting = new Spt(prefs, this);
        sptRouting.computeRoute();

        LinkedList pathlinks = sptRouting.getPathLinks();
        return pathlinks;
    }


    ////////////////////////////
    // SUBCLASS FUNCTIONS
    ////////////////////////////

    // construct circuit path from route selected with filter
    protected CircuitPath buildCircuitPath(LinkedList pathLinks) {
        CircuitPath cktPath = new CircuitPath(prefs);

        DropPath dropPath = new DropPath(cktPath);
        try {
            // A failed setDropPath is only logged and building continues.
            cktPath.setDropPath(dropPath);
        } catch (InvalidCircuitPath ise) {
            prefs.getLog().getDebugLog().info("Invalid Drop Path");
        }

        // One member path per member; each gets its own segment list from the same links.
        MemberPath[] memberPaths = new MemberPath[prefs.getMemberCount()];
        for (int i = 0; i < prefs.getMemberCount(); i++) {
            memberPaths[i] = new MemberPath(dropPath);
            dropPath.addMemberPath(memberPaths[i]);

            LinkedList segmentList = computeCircuitPathSegments(pathLinks, i);

            memberPaths[i].addPathSegments(segmentList);
            // Every member gets the same active member prefs, whatever its index.
            memberPaths[i].setMemberPrefs(prefs.getActiveDropPrefs().getActiveMemberGroupPrefs().getActiveMember());
        }

        prefs.getLog().getDebugLog().info(cktPath.prettyString());
        return cktPath;
    }

    protected LinkedList computeCircuitPathSegments(LinkedList primarySpans, int memberNo) {
        LinkedList circuitSegments = new LinkedList();
        PathSegment pathSegment = new PathSegment(prefs.getSrc(), prefs.getDst());

        LinkedList primary = new LinkedList();

        for (Iterator iter = primarySpans.iterator(); iter.hasNext(); ) {
            SptLink eachLink = (SptLink) iter.next();

            ILabelSet src = eachLink.getSrcLabelSet();
            ILabelSet dst = eachLink.getDstLabelSet();

            // Each label set yields one label per member; memberNo picks this member's label, so
            // sets must give at least getMemberCount() labels.
            ILabel[] sourceLabels = src.getLabels(prefs.getMemberCount());
            ILabel[] destLabels = dst.getLabels(prefs.getMemberCount());

            // Spans reuse the SPT link's own reverse link, so a one-way link gives a span with a
            // null reverse link.
            primary.add(
                    new NetLinkSpan(eachLink.getLink(),
                            eachLink.getLink().getReverseLink(),
                            sourceLabels[memberNo], destLabels[memberNo]));
        }

        // primarySpans was already iterated above, so a null list would have failed before this
        // check; an empty list still adds a segment with an empty primary.
        if (primarySpans != null) {
            pathSegment.setPrimary(primary);
            circuitSegments.add(pathSegment);
        }
        return circuitSegments;
    }
}
