/*
 * Builds route preferences for one circuit, asks the auto-route requestor for a path, then derives
 * per-member path costs from that path and provisions LO or OchTrail tunnel circuits over its
 * segments. The constructor adds link exclusions, TSI constraints and node SRGs to the member
 * prefs of the first member group of the forward drop prefs, taken from the circuit's source and
 * drop endpoints and its node states. computeCircuitPath stores the path in cp, which the cost,
 * span and tunnel methods then read, so it must run before any of them. The LO and OchTrail tunnel
 * methods, on a CTCUserException, destroy the tunnels they created in that call and throw NoRoute.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.AllocFailed;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.CircuitType;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.route.AutoRouteRequestor;
import sellatix.cms.route.CircuitPath;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.route.MemberPath;
import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.NoRoute;
import sellatix.cms.route.NodeSrg;
import sellatix.cms.route.PathSegment;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.TsiConstraint;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NetCircuitPath {

    /**
     * Debug channel for this class; dbgOn also turns on when the package-wide debug flag in
     * NetCircuitManager is set.
     */
    private static final SDebug db = new SDebug("NetCircuitPath");

    // path of the circuit
    protected CircuitPath cp;

    // circuit for which we are trying to compute path
    protected NetCircuit circuit;

    // route preferences used to compute the path
    protected RoutePrefs prefs;

    // true when the circuit type is a low order circuit type
    private boolean isLoCircuit;

    /**
     * prefs is kept by reference, so the constraints computePrefs adds change the caller's
     * RoutePrefs object.
     */
    public NetCircuitPath(RoutePrefs prefs, NetCircuit circuit) {
        this.prefs = prefs;
        this.circuit = circuit;
        // The circuit type comes from prefs, not from the circuit, so this lookup also runs when
        // circuit is null.
        ICircuitType ct = CircuitType.getCircuitType(prefs.getCircuitType());
        isLoCircuit = ct.isLoCircuitType();

        // With no circuit, or for an OCHCC circuit type, prefs are used exactly as given.
        if (circuit != null && !ct.isOchccCircuitType()) {
            computePrefs();
        }
    }

    /**
     * Modifies the prefs requested by the circuit depending upon the
     * parameters of the circuit. Monitor circuits are left unchanged.
     */
    private void computePrefs() {
        if (circuit.isMonitorCircuit()) return;
        // All three steps append to the same MemberPrefs object (exclusions, TSI constraints, then
        // SRGs), so they do not overwrite one another.
        computeEndPointPrefs();
        computeLAPEndPointPrefs();
        computeCktExtPrefs();
    }

    /**
     * Excludes the non-LAP links found at the source and drop endpoints of
     * the circuit.
     */
    private void computeEndPointPrefs() {
        LinkedList excludeLinks = new LinkedList();

        // Two passes share one loop body: pass 0 walks the circuit sources, then the iterator is
        // switched to the drop ends for pass 1; the reassignment after pass 1 is never iterated.
        int direction = 0; // 0 is from source to destination
        Iterator it = circuit.getCktSources().iterator();
        while (direction < 2) {

            while (it.hasNext()) {

                NetCircuitEnd ne = (NetCircuitEnd) it.next();

                // The link is looked up by the endpoint's element, entity index and HO number; a
                // null result means the endpoint has no such link and adds nothing.
                INetLink fl = circuit.net.findNetLinkFromSource(false,
                        ne.getNetElement(), ne.getEntityIndex(), ne.getHoNum());

                if (dbgOn()) {
                    debug("NetCircuitPath: Finding a link for endpoint: "
                            + ne.prettyString());
                }

                if (fl != null) {

                    if (dbgOn()) {
                        debug("NetCircuitPath: Found the link: "
                                + fl.prettyString());
                    }

                    // LAP links are not excluded here; computeLAPEndPointPrefs turns them into TSI
                    // constraints instead.
                    if (fl.isLAP()) {

                        if (dbgOn()) {
                            debug("NetCircuitPath: This is a LAP link, ignore");
                        }
                        continue;
                    }

                    // Each non-LAP endpoint link is collected and later passed to addExcludeLinks
                    // for the route request.
                    excludeLinks.add(fl);
                    continue;
                }

                if (dbgOn()) {
                    debug("NetCircuitPath: Did not find");
                }

            }

            direction++;
            it = circuit.getDropCktEnds().iterator();

        }
        // Only the member prefs of the first member group of the forward drop prefs receive these
        // exclusions.
        MemberPrefs memberPrefs = prefs
                .getFwdDropPrefs()
                .getFirstMemberGroupPrefs()
                .getMemberPrefs();

        // Exclude the endpoint links
        memberPrefs.addExcludeLinks(excludeLinks);

    }

    /**
     * Adds TSI constraints on the MemberPrefs object for the endpoints
     * (sources and drops) of the circuit that sit on LAP links.
     */
    private void computeLAPEndPointPrefs() {
        // A TreeSet keeps the constraints sorted and drops any constraint that compares equal to
        // one already added, so TsiConstraint must be comparable.
        Set tslist = new TreeSet();
        if (dbgOn()) {
            debug("NetCircuitPath: computeLAPEndPointPrefs");
        }

        int direction = 0; // 0 is from source to destination
        Iterator it = circuit.getCktSources().iterator();
        while (direction < 2) {

            while (it.hasNext()) {

                NetCircuitEnd ne = (NetCircuitEnd) it.next();

                INetLink fl = circuit.net.findNetLinkFromSource(false,
                        ne.getNetElement(), ne.getEntityIndex(), ne.getHoNum());

                if (dbgOn()) {
                    debug("NetCircuitPath: Finding a link for endpoint: "
                            + ne.prettyString());
                }

                if (fl != null) {

                    if (dbgOn()) {
                        debug("NetCircuitPath: Found the link: "
                                + fl.prettyString());
                    }

                    // Only LAP endpoint links produce a constraint; a found non-LAP link falls
                    // through to the continue and adds nothing.
                    if (fl.isLAP()) {
                        // For protection type 4 or 0, the constraint names a ring: the originating
                        // ring for a source end (pass 0) and the terminating ring for a drop end
                        // (pass 1).
                        if (fl.getProtectionType() == 4
                                || fl.getProtectionType() == 0) {
                            TsiConstraint tsitemp;
                            tsitemp = new TsiConstraint(ne.getNetElement(),
                                    (direction == 0) ? fl.originatingRingName()
                                            : fl.terminatingRingName(),
                                    (isLoCircuit ? ne.getHoLoNum() : ne
                                            .getHoNum()));
                            if (dbgOn()) {
                                debug("NetCircuitPath: adding TSI constraint for endpoint: "
                                        + ne.prettyString()
                                        + ". TSI Cons = "
                                        + tsitemp.prettyString()
                                        + " for LAP link");
                            }
                            tslist.add(tsitemp);
                        } else {
                            // Any other protection type gets a constraint with an empty ring name,
                            // built from the same element and number.
                            TsiConstraint tsitemp;
                            tsitemp = new TsiConstraint(
                                    ne.getNetElement(),
                                    "",
                                    (isLoCircuit ? ne.getHoLoNum() : ne
                                            .getHoNum()));
                            if (dbgOn()) {
                                debug("NetCircuitPath: adding TSI constraint for endpoint: "
                                        + ne.prettyString()
                                        + ". TSI Cons = "
                                        + tsitemp.prettyString()
                                        + " for LAP link");
                            }
                            tslist.add(tsitemp);
                        }
                    }
                    continue;
                }

                if (dbgOn()) {
                    debug("NetCircuitPath: Did not find");
                }

            }

            direction++;
            it = circuit.getDropCktEnds().iterator();

        }
        MemberPrefs memberPrefs = prefs
                .getFwdDropPrefs()
                .getFirstMemberGroupPrefs()
                .getMemberPrefs();

        // Set the TSI constraints
        memberPrefs.addTsiConstraints(tslist);

    }

    /**
     * Endpoint prefs for BLSR.
     */
    private void computeBLSREndPointPrefs() {
        // Same two-pass walk as the other endpoint methods, but the protection type check applies
        // to every found link, LAP or not, and links with other protection types add nothing.
        LinkedList excludeLinks = new LinkedList();
        Set tslist = new TreeSet();

        int direction = 0; // 0 is from source to destination
        Iterator it = circuit.getCktSources().iterator();
        while (direction < 2) {

            while (it.hasNext()) {

                NetCircuitEnd ne = (NetCircuitEnd) it.next();

                INetLink fl = circuit.net.findNetLinkFromSource(false,
                        ne.getNetElement(), ne.getEntityIndex(), ne.getHoNum());

                if (dbgOn()) {
                    debug("NetCircuitPath: Finding a link for endpoint: "
                            + ne.prettyString());
                }

                if (fl != null) {

                    if (dbgOn()) {
                        debug("NetCircuitPath: Found the link: "
                                + fl.prettyString());
                    }

                    // For example, a drop end whose link has protection type 0 yields a constraint
                    // on its element with the link's terminating ring name.
                    if (fl.getProtectionType() == 4
                            || fl.getProtectionType() == 0) {
                        TsiConstraint tsitemp;
                        tsitemp = new TsiConstraint(ne.getNetElement(),
                                (direction == 0) ? fl.originatingRingName()
                                        : fl.terminatingRingName(),
                                (isLoCircuit ? ne.getHoLoNum() : ne.getHoNum()));
                        if (dbgOn()) {
                            debug("NetCircuitPath: adding TSI constraint for endpoint: "
                                    + ne.prettyString()
                                    + ". TSI Cons = "
                                    + tsitemp.prettyString());
                        }
                        tslist.add(tsitemp);
                    }
                    continue;
                }

                if (dbgOn()) {
                    debug("NetCircuitPath: Did not find");
                }

            }

            direction++;
            it = circuit.getDropCktEnds().iterator();

        }
        MemberPrefs memberPrefs = prefs
                .getFwdDropPrefs()
                .getFirstMemberGroupPrefs()
                .getMemberPrefs();

        // Set the TSI constraints
        memberPrefs.addExcludeLinks(excludeLinks);
        memberPrefs.addTsiConstraints(tslist);

    }

    /**
     * Adds a node SRG constraint for each circuit node in state 2 or 3,
     * only when the circuit itself is in state 3.
     */
    private void computeCktExtPrefs() {
        // SRG constraints are added only when the circuit is in state 3; in any other state the
        // prefs keep no SRGs from this step.
        if (circuit.state != 3) {
            return;
        }

        LinkedList srglist = new LinkedList();

        Iterator itt = circuit.getCircuitNodes().iterator();
        while (itt.hasNext()) {
            NetCircuitNode nt = (NetCircuitNode) itt.next();

            INetElement ne = nt.getNetElement();

            // For example, nodes in states 1, 2 and 3 give two NodeSrg entries, each built with
            // weight argument 1.
            if ((nt.getState() == 2)
                    || (nt.getState() == 3)) {
                srglist.add(new NodeSrg(ne, 1));
            }

        }

        MemberPrefs memberPrefs = prefs
                .getFwdDropPrefs()
                .getFirstMemberGroupPrefs()
                .getMemberPrefs();

        // Set the SRG constraints
        memberPrefs.addSrgs(srglist);

    }


    /**
     * Invokes the route requestor for this circuit and marks the spans of
     * the BLSR DRI secondary path as secondary circuit spans.
     */
    protected CircuitPath computeCircuitPath() throws NoRoute, AllocFailed {
        if (dbgOn()) {
            debug("NetCircuitPath: Invoking the route requestor");
        }

        // A NoRoute or AllocFailed from the requestor propagates before the assignment, leaving
        // any earlier cp in place.
        cp = (new AutoRouteRequestor(prefs)).getCircuitPath();

        if (dbgOn()) {
            debug("NetCircuitPath: Obtained the following route:");
            debug("===========================================");
            debug(cp.prettyString());
            debug("===========================================");
        }

        INetLinkSpan fs = null;
        // Each span on the BLSR DRI secondary path is flagged with setSecondaryCircuit(true)
        // before the path is returned.
        for (Iterator i = cp.getBlsrDriSecPathLinks().iterator(); i.hasNext();) {
            fs = (INetLinkSpan) i.next();
            fs.setSecondaryCircuit(true);
        }

        return cp;

    }

    /**
     * Returns the list of PathCost objects for the primary (and alternate)
     * path of each member path of the drop path.
     * 
     * @return list of PathCost objects. First entry in the list will be the
     *         cost of the first member path and so on.
     */
    protected LinkedList computePathCosts() {

        PathCost st = null;

        int primaryCost = 0, primaryHops = 0, // primary distance and hops
        alternateCost = 0, alternateHops = 0; // alternate distance and hops
        INetLink l;
        if (dbgOn()) {
            debug("NetCircuitPath: Computing Path Costs");
        }

        LinkedList cpList = new LinkedList();
        // Works on a copy of the drop path's member path list, so the loop does not iterate the
        // path's own list.
        LinkedList memberPaths = new LinkedList(cp.getDropPath()
                .getMemberPaths());
        Iterator it = null;
        // Member numbers start at 1 and follow the order of the member path list.
        int memberNumber = 0;

        for (it = memberPaths.iterator(); it.hasNext();) {
            // Totals are reset for each member path, so each PathCost covers one member only.
            primaryCost = 0;
            alternateCost = 0;
            primaryHops = 0;
            alternateHops = 0;
            MemberPath mp = (MemberPath) it.next();
            memberNumber++;

            for (Iterator i = mp.getPathSegments().iterator(); i.hasNext();) {
                PathSegment ps = (PathSegment) i.next();
                // Snapshot of the primary totals at the start of the segment, used below to find
                // what this segment alone added.
                int segStartCost = primaryCost, segStartHops = primaryHops;
                for (Iterator m = ps.getPrimaryLinks().iterator(); m.hasNext();) {
                    // sum up all the primary costs
                    l = (INetLink) m.next();
                    primaryCost = primaryCost + l.getCost();
                    primaryHops++;
                }

                // A segment that is neither path nor line protected adds nothing to the alternate
                // totals. For example, a path protected segment with primary costs 3 and 4 and
                // alternate costs 5, 5 and 2, followed by an unprotected segment of cost 6, gives
                // primary 13 over 3 hops and alternate 12 over 3 hops.
                if (ps.isPathProtected()) {
                    // sum up all the alternate costs
                    for (Iterator n = ps.getAlternateLinks().iterator(); n
                            .hasNext();) {
                        l = (INetLink) n.next();
                        alternateCost = alternateCost + l.getCost();
                        alternateHops++;
                    }
                } else {
                    // A line-protected segment with no alternate links is counted as protected
                    // over the same route. Its alternate gets only this segment's primary totals.
                    // For example, if segment 1 has primary cost 10 and segment 2 (line protected)
                    // adds 5, the alternate gets 5.
                    if (ps.isLineProtected()) {
                        alternateCost = alternateCost + (primaryCost - segStartCost);
                        alternateHops = alternateHops + (primaryHops - segStartHops);
                    }
                }

            }

            // One PathCost is added per member path, in member order, holding both primary and
            // alternate totals.
            st = new PathCost();
            st.setMemberNumber(memberNumber);
            st.setPrimaryCost(primaryCost);
            st.setPrimaryHops(primaryHops);
            st.setAlternateCost(alternateCost);
            st.setAlternateHops(alternateHops);

            cpList.add(st);

            if (dbgOn()) {
                debug("NetCircuitPath: Path Costs ");
                debug("===========================================");
                debug(st.prettyString());
                debug("===========================================");
            }

        }

        return cpList;
    }

    public LinkedList getAvailSpans() {
        // Spans come straight from the computed path, so computeCircuitPath must have run first.
        return cp.getAvailSpans();
    }

    /**
     * Returns a list of LO Tunnels along the path
     */
    public LinkedList getLoTunnels(int uprof, int dprof, int sla,
            boolean tl1Compatible, int memberCount) throws NoRoute {

        // Walks every path segment of the computed path and provisions an LO tunnel for its
        // primary links and, when present, its alternate links, collecting a LoTunnelInfo for each
        // tunnel created.
        LinkedList infoList = null;
        PathSegment ps = null;
        Iterator it = null;

        infoList = new LinkedList();
        // Fetched once and shared by all segments: createLoTunnelForPathSegment removes each span
        // it assigns, so no span is assigned to two tunnels in one call.
        LinkedList portSpans = cp.getAvailSpans();

        it = cp.getPathSegments().iterator();
        while (it.hasNext()) {
            try {
                ps = (PathSegment) it.next();

                // a path match is required when the segment has alternate links
                boolean create_fake = false;
                // The same flag is used for both the primary and the alternate links of the
                // segment.
                if (ps.getAlternateLinks().size() == 0) create_fake = false;
                else create_fake = true;

                createLoTunnelForPathSegment(uprof, dprof, sla, tl1Compatible,
                        ps.getPrimaryLinks(), infoList, portSpans,
                        create_fake, memberCount);

                // Segments without alternate links get a tunnel for their primary links only.
                if (ps.getAlternateLinks().size() == 0) continue;
                createLoTunnelForPathSegment(uprof, dprof, sla, tl1Compatible,
                        ps.getAlternateLinks(), infoList, portSpans,
                        create_fake, memberCount);

            } catch (CTCUserException e) {
                if (dbgOn()) {
                    debug("Unable to create LO Tunnel");
                }

                // Rollback covers every tunnel recorded so far, including those from earlier
                // segments; a destroy failure is only logged, so the remaining tunnels are still
                // destroyed.
                for (Iterator it1 = infoList.iterator(); it1.hasNext();) {
                    INetCircuit nc = ((LoTunnelInfo) it1.next()).tunnel();
                    try {
                        nc.destroyCircuit();
                    } catch (DeletionError e1) {
                        if (dbgOn()) {
                            debug("Unable to cleanup LO Tunnel");
                        }
                    } catch (IncorrectCircuitState e2) {
                        if (dbgOn()) {
                            debug("Unable to cleanup LO Tunnel");
                        }
                    } catch (SanityCheckFailed e3) {
                        if (dbgOn()) {
                            debug("Unable to cleanup LO Tunnel");
                        }
                    }
                }

                // The caught exception's message is not passed on; callers see only this NoRoute.
                throw new NoRoute("Unable to create the LO Tunnels");
            }
        }

        // Empty when every segment was single hop or already served by an existing LO tunnel.
        return infoList;
    }

    private void createLoTunnelForPathSegment(int uprof, int dprof, int sla,
            boolean tl1Compatible, List pathLinks, LinkedList infoList,
            LinkedList portSpans, boolean create_fake, int memberCount)
            throws CTCUserException {

        INetCircuit c = null;
        INetLink fl = null;

        // no LO tunnel is provisioned for a single hop path segment or when
        // an existing LO tunnel already has the bandwidth
        if (singleHopOrExistingLotHavingBw(uprof, dprof, sla, pathLinks,
                create_fake, memberCount)) return;

        boolean xconRequired = false;

        // pathLinks must be non-empty; the tunnel runs from the first link's source to the last
        // link's destination.
        INetElement src = ((INetLink) pathLinks.get(0)).getSrc();
        INetElement dst = ((INetLink) pathLinks.get(pathLinks.size() - 1))
                .getDst();

        if (dbgOn()) {
            debug("Adding LO Tunnel from " + src.getName() + " to "
                    + dst.getName() + " to list of tunnels. " + "SLA "
                    + sla);
        }

        // While port grouping is in creation these checks are skipped and xconRequired stays
        // false.
        if (!PortGrouping.getInstance().isInCreation()) {
            // Both tunnel ends must support LO cross-connects, otherwise no tunnel can be built
            // and NoRoute is thrown.
            if (!src.loXCon() || !dst.loXCon()) {
                if (dbgOn()) {
                    debug("LO Tunnel end points don't have Low order XC");
                }

                throw new NoRoute("Unable to find acceptable set of LO Tunnels");
            }

            Iterator it = pathLinks.iterator();
            while (it.hasNext()) {
                fl = (INetLink) it.next();
                // The tunnel is marked required as soon as any link touches a node without LO
                // cross-connect; for a path A-B-C where B lacks it, the first link A-B already
                // sets the flag.
                if (!fl.getSrc().loXCon() || !fl.getDst().loXCon()) {
                    xconRequired = true;
                    break;
                }
            }

            if (!xconRequired && dbgOn()) {
                debug("LO Tunnel not really required. All nodes have XCLO");
            }
        }
        IFramingType ft = FramingType.getFramingType(src.getNodeModel()
                .getFramingType());
        // Circuit type and size come from the framing type of the source node's model; sla is
        // narrowed to a short.
        CircuitCreatInfo info = new CircuitCreatInfo(ft
                .getTunnelCircuitType(), ft.getLoTunnelSize(),
                1, (short) sla);

        info.setTL1Compatible(tl1Compatible);

        try {
            c = NetCircuitFactory.newCircuit(info, src);

        } catch (SanityCheckFailed e3) {
            if (dbgOn()) debug("Warning! Sanity check failure unexpected");
            // A failed creation is fatal only for a required tunnel; otherwise the segment is
            // skipped and nothing is added to infoList.
            if (xconRequired) throw new NoRoute(
                    "Unable to create a required LO Tunnel");
            return;
        }

        // Recorded before the destination is added, so a later failure in getLoTunnels also
        // destroys this tunnel.
        infoList.add(new LoTunnelInfo(c, xconRequired));

        try {
            // If the circuit is destroyed here and not required, its entry stays in infoList and
            // the segment ends without spans.
            c.addNetElement(dst, new RoutePrefs());
        } catch (IncorrectCircuitState e) {
            if (dbgOn()) debug("Warning! LO Tunnel destroyed during creation");
            if (xconRequired) throw new NoRoute(
                    "Unable to create a required LO Tunnel");

            // a tunnel that is not required for XCLO is simply ignored
            return;
        }

        // Add the circuit spans
        Iterator it2 = pathLinks.iterator();
        INetLinkSpan fs = null;
        boolean found;

        // Each link takes the first relevant span still in portSpans; for links L1 and L2 with
        // spans S1 and S2 relevant to them, S1 and S2 are added and both leave the shared list.
        while (it2.hasNext()) {
            found = false;
            fl = (INetLink) it2.next();
            for (Iterator it3 = portSpans.iterator(); it3.hasNext();) {
                fs = (INetLinkSpan) it3.next();

                if (fs.isRelevantLink(fl)) {
                    c.addCircuitSpan(fs);

                    // remove span from list
                    it3.remove();
                    found = true;
                    break;
                }
            }

            // A link with no relevant span left fails the whole segment with NoRoute.
            if (!found) throw new NoRoute(
                    "Unable to find free HO in span " + fl.prettyString());
        }

    }

    /**
     * Returns true when every path segment (primary and alternate links) is
     * a single hop or is served by an existing LO tunnel with enough
     * bandwidth.
     */
    protected boolean singleHopOrExistingLotHavingBw(int rate, int subRate,
            int sla, int memberCount) {
        // Returns false at the first segment whose primary or alternate links fail the check, and
        // true when the path has no segments.
        PathSegment ps;
        for (Iterator it = cp.getPathSegments().iterator(); it.hasNext();) {
            ps = (PathSegment) it.next();

            // a path match is required when the segment has alternate links
            boolean create_fake = false;
            if (ps.getAlternateLinks().size() == 0) create_fake = false;
            else create_fake = true;

            if (!singleHopOrExistingLotHavingBw(rate, subRate, sla, ps
                    .getPrimaryLinks(),
                    create_fake, memberCount)) {
                return false;
            }

            if (ps.getAlternateLinks().size() == 0) continue;

            if (!singleHopOrExistingLotHavingBw(rate, subRate, sla, ps
                    .getAlternateLinks(),
                    create_fake, memberCount)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks one link list: false while port grouping is in creation, true for a single hop,
     * otherwise true only if an existing LO tunnel between the same end elements passes the SLA,
     * bandwidth and optional path checks.
     */
    private boolean singleHopOrExistingLotHavingBw(int rate, int subRate,
            int sla, List pathLinks, boolean pathMatchRqd, int memberCount) {
        List v;
        Iterator it;
        boolean reqdBwPresent = false;
        INetCircuit c = null;
        INetLink fl, rfl;
        boolean pathNotMatch;

        INetElement src = ((INetLink) pathLinks.get(0)).getSrc();
        INetElement dst = ((INetLink) pathLinks.get(pathLinks.size() - 1))
                .getDst();

        if (dbgOn()) {
            debug("Searching for existing LO Tunnel from " + src.getName() + " to "
                    + dst.getName() + " for " + memberCount + " members");
        }

        // ignore for port grouping circuits
        if (PortGrouping.getInstance().isInCreation()) return false;

        // a single hop path needs no LO tunnel
        if (pathLinks.size() < 2) {
            if (dbgOn()) {
                debug("Single hop tunnel - ignoring");
            }
            return true;
        }

        // Candidates are the existing LO tunnels from src to dst as returned by the circuit
        // manager.
        v = NetCircuitManager.instance().findLoTunnels(src, dst, true);
        it = v.iterator();

        if (dbgOn()) {
            debug(v.size() + " existing Lo Tunnel(s) found from " + src.getName()
                    + " to " + dst.getName());
        }

        while (it.hasNext()) {
            c = (INetCircuit) it.next();

            // get the LO Tunnel link
            fl = c.getLotLink();
            // Tunnels without an LOT link cannot be measured and are skipped.
            if (fl == null) continue;

            // Reset for each candidate, so a bandwidth failure on one tunnel does not carry over
            // to the next.
            reqdBwPresent = true;

            // See if given LO Tunnel is satisfactory for the
            // request. Subsequent checks relate to BW and
            // SLA

            if (sla != 0
                    && fl.getSla() != null
                    && fl.getSla().shortValue() != 0
                    && sla != fl.getSla().shortValue()) continue;

            // The tunnel needs at least one available span per member: 3 spans for memberCount 4
            // rejects it.
            int result = fl.getAllAvailSpans(rate, subRate).length;
            
            if (result < memberCount) {
               if (dbgOn()) {
                  debug("LO Tunnel " + c.getCircuitName() + " does not have enough bandwidth");
               }
              reqdBwPresent = false;
            }
            
            if (!reqdBwPresent) continue;

            if (dbgOn()) {
                debug("LO Tunnel " + c.getCircuitName() + " has available spans"
                        + " and pathMatchRqd = " + pathMatchRqd);
            }

            // endpoints of the LO tunnel match; when a path match is
            // required, every link of the desired path (or its reverse)
            // must be used by the tunnel
            if (pathMatchRqd == false) { return true; }

            pathNotMatch = false;
            Iterator it2 = pathLinks.iterator();
            while (it2.hasNext()) {
                fl = (INetLink) it2.next();

                // A link counts as covered if the tunnel uses it or its reverse; a link without a
                // reverse that the tunnel does not use fails the match.
                if (c.doesCircuitUseNetLink(fl)) continue;

                // might use the reverse link
                rfl = Network.instance().findReverseLink(fl);
                if (rfl == null) {
                    pathNotMatch = true;
                    break;
                }

                if (!c.doesCircuitUseNetLink(rfl)) {
                    pathNotMatch = true;
                    break;
                }
            }

            if (!pathNotMatch) return true;
            else {

                if (dbgOn()) {
                    debug("duplicate upsr-tunnels do not have a matching path");
                }
            }
        }

        // No candidate tunnel satisfied every check.
        return false;

    }


    /**
     * Creates an OchTrail tunnel for the primary links of each path segment
     * and returns the last one created.
     */
    public INetCircuit getOchTrailTunnel(int sla) throws NoRoute {
        PathSegment ps = null;
        Iterator it = null;

        // Holds the result for the latest segment, so the return value is null when the last
        // segment got no tunnel, even if earlier ones did.
        INetCircuit infoList = null;
        // Every tunnel created in this call, kept so all of them can be destroyed if a later
        // segment fails.
        LinkedList created = new LinkedList();

        it = cp.getPathSegments().iterator();
        while (it.hasNext()) {
            try {
                ps = (PathSegment) it.next();

                infoList = createOchTrailTunnelForPathSegment(ps
                        .getPrimaryLinks(), sla);
                if (infoList != null) created.add(infoList);

            } catch (CTCUserException e) {
                if (dbgOn()) {
                    debug("Unable to create OchTrail Tunnel");
                }
                // Every tunnel created so far in this call is destroyed on failure.
                for (Iterator it1 = created.iterator(); it1.hasNext();) {
                    INetCircuit nc = (INetCircuit) it1.next();
                    try {
                        nc.destroyCircuit();
                    } catch (DeletionError e1) {
                        if (dbgOn()) {
                            debug("Unable to cleanup OchTrail Tunnel");
                        }
                    } catch (IncorrectCircuitState e2) {
                        if (dbgOn()) {
                            debug("Unable to cleanup OchTrail Tunnel");
                        }
                    } catch (SanityCheckFailed e3) {
                        if (dbgOn()) {
                            debug("Unable to cleanup OchTrail Tunnel");
                        }
                    }
                }

                // Tunnels are destroyed in creation order and destroy failures are only logged
                // before NoRoute is thrown.
                throw new NoRoute("Unable to create the OchTrail Tunnels");
            }
        }

        return infoList;
    }

    private INetCircuit createOchTrailTunnelForPathSegment(List pathLinks,
            int sla) throws CTCUserException {

        INetCircuit c = null;
        INetLink fl = null;

        // a path segment with a single non-DWDM link gets no OchTrail tunnel
        if (pathLinks.size() == 1 && !(pathLinks.get(0) instanceof DwdmNetLink)) {
            if (dbgOn()) debug("Single hop tunnel - (case TXP/MXP/ITU-T P2P)");
            return null;
        }

        // Multi-link segments, and single DWDM links, get a tunnel from the first link's source to
        // the last link's destination.
        INetElement src = ((INetLink) pathLinks.get(0)).getSrc();
        INetElement dst = ((INetLink) pathLinks.get(pathLinks.size() - 1))
                .getDst();

        if (dbgOn()) {
            debug("Adding OchTrail Tunnel from " + src.getName() + " to "
                    + dst.getName() + " to list of tunnels. ");
        }

        // Direction and channel options come from the route prefs; the remaining arguments are
        // fixed.
        CircuitCreatInfo info = new CircuitCreatInfo(
                15,
                CircuitSize.SIZE_OCHNC_ENS.getEnum(), 1,
                false, "", sla, false, prefs.getcktOptDir(), prefs
                        .getcktOptChannel());

        // Trunk ports are the source and destination entity indices from the route prefs.
        CircuitCreatInfo.TrunkInfo ti = new CircuitCreatInfo.TrunkInfo();
        ti.setSrcTrkPort(prefs.getcktSrcEntityIndex());
        ti.setDstTrkPort(prefs.getcktDstEntityIndex());
        info.setTrunkInfo(ti);

        try {
            // Unlike the LO case, both creation failures here always end in NoRoute.
            c = NetCircuitFactory.newCircuit(info, src);
        } catch (SanityCheckFailed e3) {
            if (dbgOn()) debug("Warning! Sanity check failure unexpected");
            throw new NoRoute("Unable to create a required OchTrail Tunnel");
        }

        try {
            c.addNetElement(dst, new RoutePrefs());
        } catch (IncorrectCircuitState e) {
            if (dbgOn()) debug("Warning! OchTrail Tunnel destroyed during creation");
            throw new NoRoute("Unable to create a required OchTrail Tunnel");
        }

        // Add the circuit spans
        Iterator it2 = pathLinks.iterator();
        INetLinkSpan fs = null;
        while (it2.hasNext()) {
            fl = (INetLink) it2.next();
            // Each link adds only the available spans of the path that are relevant to it.
            for (Iterator it3 = getAvailSpans().iterator(); it3.hasNext();) {
                fs = (INetLinkSpan) it3.next();
                if (fs.isRelevantLink(fl)) c.addCircuitSpan(fs);

            }
        }
        return c;
    }

    private boolean dbgOn() {
        // True if either this class's channel or the package-wide flag is on.
        return db.on() || NetCircuitManager.pkgDbgOn();
    }

    /**
     * Prints unconditionally; callers check dbgOn first so messages are built only when debugging
     * is on.
     */
    private void debug(String msg) {
        db.println(msg);
    }

}
