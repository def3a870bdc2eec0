/*
 * Stores the routing preferences of one member of a member group and answers questions about them
 * during route computation. It holds scalar options (optimization criterion, protection,
 * directionality, diversity, SLA, member id), required and preferred links, required nodes and
 * spans, excluded spans, TSI constraints, chosen STS numbers and DRI node groups. Excluded links
 * and nodes are turned into SRG objects in one shared set, and both setReqEntityList and
 * addExcEntityList check that set against the required links and nodes, throwing ObjDuplicate on
 * overlap. The source node and the debug log come from the owning MemberGroupPrefs, and the DRI
 * lookups all scan driNodePrefs in list order.
 */
package sellatix.cms.route;

import sellatix.cms.model.ObjDuplicate;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MemberPrefs {

    private int protectionPref;
    private int directionality;
    private int primaryCriterion;
    private int diversity;
    /**
     * Owning group preferences; getSrc and getLog both go through it, so it must be non-null
     * before addRequiredNode, addRequiredLink or addExcludeNodes is called.
     */
    private MemberGroupPrefs mg;
    /**
     * The add methods skip links already present by equals, but the getter returns this live list,
     * so callers can still change it directly.
     */
    private LinkedList requiredLinks;
    private LinkedList requiredNodes;
    private Set preferredLinks;
    private Set requiredSpans;
    /**
     * Shared exclusion set: addExcludeLink puts in LabelSrg or PortSrg endpoints, addExcludeNode
     * puts in NodeSrg entries, and addSrgs or setExcludeSrgs can add anything else; prettyString
     * later casts every element to ISrg.
     */
    private Set excludeSrgs;
    private int sla;
    private boolean useDiverseSrlg;
    private boolean sameStsRouting;
    /**
     * Integer STS numbers; the allStsToUse() getter exposes them only while sameStsRouting is
     * true.
     */
    private LinkedList allStsToUse;
    private int id;
    private Set tsiConstraints;
    /**
     * List of DriNodes groups searched front to back by every DRI lookup, so when a node appears
     * in several groups the first one wins.
     */
    private List driNodePrefs;
    private LinkedList excludeSpans;
    private LinkedList preferredDriRings;

    /**
     * Defaults, as prettyString labels them: criterion 1 is cost, protection 2 is unprotected,
     * directionality 2 is unidirectional and diversity 1 is node diversity required; every
     * collection starts empty, not null.
     */
    public MemberPrefs(MemberGroupPrefs mg) {
        this.mg = mg;
        this.primaryCriterion = 1;
        this.protectionPref = 2;
        this.directionality = 2;
        this.diversity = 1;
        this.requiredLinks = new LinkedList();
        this.requiredNodes = new LinkedList();
        preferredLinks = new HashSet();
        requiredSpans = new HashSet();
        tsiConstraints = new HashSet();
        excludeSrgs = new HashSet();
        excludeSpans = new LinkedList();
        sla = 0;
        id = 1;
        driNodePrefs = new LinkedList();
        preferredDriRings = new LinkedList();
        useDiverseSrlg = false;
        sameStsRouting = false;
        allStsToUse = new LinkedList();
    }

    /**
     * Copies every scalar and wraps each collection in a new list or set holding the same element
     * references, so adding to or removing from the copy leaves prefs untouched while the link,
     * node and constraint objects stay shared; the copy is attached to the given group, not to
     * prefs' group.
     */
    public MemberPrefs(MemberPrefs prefs, MemberGroupPrefs mg) {
        this.mg = mg;
        this.primaryCriterion = prefs.primaryCriterion;
        this.protectionPref = prefs.protectionPref;
        this.directionality = prefs.directionality;
        this.diversity = prefs.diversity;
        this.useDiverseSrlg = prefs.useDiverseSrlg;
        this.sameStsRouting = prefs.sameStsRouting;
        this.allStsToUse = new LinkedList(prefs.allStsToUse);

        this.requiredLinks = new LinkedList(prefs.requiredLinks);
        this.requiredNodes = new LinkedList(prefs.requiredNodes);
        this.preferredLinks = new HashSet(prefs.preferredLinks);
        this.requiredSpans = new HashSet(prefs.requiredSpans);
        tsiConstraints = new HashSet(prefs.tsiConstraints);
        excludeSrgs = new HashSet(prefs.excludeSrgs);
        excludeSpans = new LinkedList(prefs.excludeSpans);
        this.sla = prefs.sla;
        this.id = prefs.id;
        driNodePrefs = new LinkedList(prefs.driNodePrefs);
        preferredDriRings = new LinkedList(prefs.preferredDriRings);
    }

    public void setPrimaryOptimizationCriterion(int pref) {
        this.primaryCriterion = pref;
    }

    public int getPrimaryOptimizationCriterion() {
        return this.primaryCriterion;
    }

    public void setPathProtection(int pref) {
        this.protectionPref = pref;
    }

    public int getPathProtection() {
        return this.protectionPref;
    }

    public void setDiversityOption(int diversity) {
        this.diversity = diversity;
    }

    public int getDiversityOption() {
        return this.diversity;
    }

    /**
     * The log message gets " Done" only when the link was really appended; a duplicate is still
     * logged at finest level, without that suffix.
     */
    public void addRequiredLink(INetLink reqLink) {
        String msg = "MemberPrefs: Adding the required link: " + reqLink.prettyString();
        if (!requiredLinks.contains(reqLink)) {
            requiredLinks.add(reqLink);
            msg = msg + " Done";
        }
        getLog().getDebugLog().finest(msg);
    }

    /**
     * Same duplicate check as addRequiredLink but with no logging; each element is cast to
     * INetLink, so any other type throws ClassCastException part way through the list.
     */
    public void addRequiredLinks(LinkedList reqLinks) {
        Iterator iter = reqLinks.iterator();
        while (iter.hasNext()) {
            INetLink link = (INetLink) iter.next();
            if (!requiredLinks.contains(link)) {
                requiredLinks.add(link);
            }
        }
    }

    public LinkedList getRequiredLinks() {
        return requiredLinks;
    }

    /**
     * Picks the constraints whose element and ring name both match and keys them by label in a
     * TreeMap, so the result is ordered by label; if two matching constraints share a label,
     * whichever the HashSet yields later replaces the earlier one.
     */
    public Map getTsiConstraints(INetElement node, String ringName) {
        Iterator iter = tsiConstraints.iterator();
        Map mappedConstraints = new TreeMap();
        while (iter.hasNext()) {
            TsiConstraint tc = (TsiConstraint) iter.next();
            if (tc.getNetElement().equals(node) && tc.getRingName().equals(ringName)) {
                mappedConstraints.put(tc.getLabel(), tc);
            }
        }
        return mappedConstraints;
    }

    public void addTsiConstraints(Collection timeSlotConstraints) {
        tsiConstraints.addAll(timeSlotConstraints);
    }

    /**
     * Returns the live set, so additions made through it reach the constraints used by both
     * getTsiConstraints methods and prettyString.
     */
    public Set getTsiConstraints() {
        return tsiConstraints;
    }

    public Set getRequiredSpans() {
        return requiredSpans;
    }

    public void addExcludeSpans(LinkedList spans) {
        excludeSpans.addAll(spans);
    }

    public LinkedList getExcludeSpans() {
        return excludeSpans;
    }

    /**
     * Link type 2 excludes each endpoint as a LabelSrg that also carries the endpoint's HO value;
     * every other type excludes each endpoint as a PortSrg of node, slot and port, so both ends of
     * the link are always blocked.
     */
    public void addExcludeLink(INetLink reqLink) {
        Object src, dst;
        if (reqLink.getLinkType() == 2) {
            src =
                    new LabelSrg(
                            reqLink.getSrc(),
                            reqLink.getSrcSlotNumber(),
                            reqLink.getSrcPortNumber(),
                            reqLink.getSrcHo());
            dst =
                    new LabelSrg(
                            reqLink.getDst(),
                            reqLink.getDstSlotNumber(),
                            reqLink.getDstPortNumber(),
                            reqLink.getDstHo());
        } else {
            src =
                    new PortSrg(
                            reqLink.getSrc(), reqLink.getSrcSlotNumber(), reqLink.getSrcPortNumber());
            dst =
                    new PortSrg(
                            reqLink.getDst(), reqLink.getDstSlotNumber(), reqLink.getDstPortNumber());
        }
        excludeSrgs.add(src);
        excludeSrgs.add(dst);
    }

    /**
     * Skips nodes already listed and the group's source node. When the source is null the message
     * notes it, and under the equals contract a non-null node never equals null, so the node is
     * still appended.
     */
    public void addRequiredNode(INetElement reqNode) {
        // Check to see if the reqNode is the source
        String msg = "MemberPrefs: Adding the required Node: " + reqNode.prettyString();
        if (!requiredNodes.contains(reqNode)) {
            if (getSrc() == null) {
                msg = msg + "Source is NULL";
            }
            if (!reqNode.equals(getSrc())) {
                requiredNodes.add(reqNode);
                msg = msg + " Done";
            }
        }
        getLog().getDebugLog().finest(msg);
    }

    public LinkedList getRequiredNodes() {
        return requiredNodes;
    }

    /**
     * validateReqEntityList looks nodes up with the same NodeSrg(node, 3) construction, so the two
     * must build matching objects for the required-versus-excluded check to find conflicts.
     */
    public void addExcludeNode(INetElement avoidNode) {
        NodeSrg srg = new NodeSrg(avoidNode, 3);
        excludeSrgs.add(srg);
    }

    public Set getExcludeSrgs() {
        return excludeSrgs;
    }

    /**
     * Keeps the caller's set itself, not a copy, so later exclusions added here also appear in
     * that set and setExcEntityList will clear it.
     */
    public void setExcludeSrgs(Set srgs) {
        excludeSrgs = srgs;
    }

    public void addSrgs(Collection c) {
        excludeSrgs.addAll(c);
    }

    public boolean getDiverseSrlg() {
        return useDiverseSrlg;
    }

    public void setDiverseSrlg(boolean srlg) {
        useDiverseSrlg = srlg;
    }

    public void setSameStsRouting(boolean sameStsRouting) {
        this.sameStsRouting = sameStsRouting;
    }

    public boolean sameStsRouting() {
        return sameStsRouting;
    }

    /**
     * Appends one number rather than replacing the list; repeated calls add up and duplicates are
     * kept until clearStsToUse.
     */
    public void setStsToUse(int StsToUse) {
        Integer Sts = new Integer(StsToUse);
        allStsToUse.add(Sts);
    }

    /**
     * Returns null, not an empty list, whenever sameStsRouting is false, even if numbers were
     * added, so callers must check for null.
     */
    public LinkedList allStsToUse() {
        if (sameStsRouting) {
            return allStsToUse;
        }
        return null;
    }

    /**
     * A null list is ignored; each element is cast to Integer, so a non-Integer element throws
     * after the earlier ones were already appended.
     */
    public void addStsToUse(LinkedList StsToUse) {
        if (StsToUse == null) {
            return;
        }
        // Assuming all Integer
        Iterator iter = StsToUse.iterator();
        while (iter.hasNext()) {
            Integer num = (Integer) iter.next();
            allStsToUse.add(num);
        }
    }

    public void clearStsToUse() {
        if (allStsToUse != null) {
            allStsToUse.clear();
        }
    }

    public void addPreferredLink(INetLink link) {
        if (link == null) {
            return;
        }
        preferredLinks.add(link);
    }

    public void addPreferredLinks(LinkedList links) {
        Iterator iter = links.iterator();
        while (iter.hasNext()) {
            INetLink link = (INetLink) iter.next();
            preferredLinks.add(link);
        }
    }

    public Set getPreferredLinks() {
        return preferredLinks;
    }

    private RouteLog getLog() {
        return mg.getLog();
    }

    protected INetElement getSrc() {
        return mg.getSrc();
    }

    /**
     * Each required span also makes its link preferred; a null link is dropped by
     * addPreferredLink's null check.
     */
    public void addRequiredSpan(INetLinkSpan span) {
        requiredSpans.add(span);
        addPreferredLink(span.getLink());
    }

    /**
     * All spans are added to requiredSpans before the loop casts each one to the concrete
     * NetLinkSpan, so an element of another INetLinkSpan type throws with the spans already
     * recorded but only some links preferred.
     */
    public void addRequiredSpans(Collection sp) {
        requiredSpans.addAll(sp);
        // add the links of these spans to preferredLinks if not already present
        for (Iterator iter = sp.iterator(); iter.hasNext(); ) {
            NetLinkSpan span = (NetLinkSpan) iter.next();
            addPreferredLink(span.getLink());
        }
    }

    /**
     * Links are checked by link.containsSrg, which signals a conflict by throwing xLinkNotUsable;
     * its return value is ignored. Nodes are checked by looking up their NodeSrg, and elements of
     * any other type pass without a check.
     */
    private void validateReqEntityList(Collection reqEntityList) throws ObjDuplicate {

        Iterator iter = reqEntityList.iterator();
        while (iter.hasNext()) {

            Object entity = iter.next();

            // If Entity is a link
            if (entity instanceof INetLink) {
                INetLink link = (INetLink) entity;

                try {
                    // The exception alone decides the outcome; it is rethrown as ObjDuplicate
                    // naming the link.
                    link.containsSrg(excludeSrgs);
                } catch (xLinkNotUsable e) {
                    throw new ObjDuplicate(
                            "Link "
                                    + link.prettyString()
                                    + " exists in Required Links and Exclude Links");
                }

                continue;
            }

            if (entity instanceof INetElement) {

                INetElement node = (INetElement) entity;
                if (excludeSrgs.contains(new NodeSrg(node, 3))) {
                    throw new ObjDuplicate(
                            "Node "
                                    + node.prettyString()
                                    + " exists in Required Nodes and Exclude Nodes");
                }
            }
        }
    }

    /**
     * Validation runs before anything is cleared, so a conflict leaves the previous required links
     * and nodes in place. Example: with source A and entities [link A-B, node C], requiredLinks
     * becomes [A-B] and requiredNodes becomes [B, C], since A is the source and is skipped.
     */
    public void setReqEntityList(Collection reqEntityList) throws ObjDuplicate {

        // Check for conflicts with the excluded entities
        validateReqEntityList(reqEntityList);

        // If we reach here then reqEntityList has valid entities
        // Clear existing requiredNodes and Links
        requiredNodes.clear();
        // Only the two lists are cleared; preferred links and required spans set elsewhere are
        // kept.
        requiredLinks.clear();

        // Extract links and Nodes from reqEntityList
        // and add to corresponding Lists

        Iterator iter1 = reqEntityList.iterator();
        while (iter1.hasNext()) {

            Object entity1 = iter1.next();
            // If Entity is a link or a node
            if (entity1 instanceof INetLink) {
                INetLink link1 = (INetLink) entity1;

                // Add Link to requiredLinks
                addRequiredLink(link1);

                // add link source and destination nodes to requiredNodes
                addRequiredNode(link1.getSrc());
                // Both endpoints of a required link also become required nodes, with the source
                // and any duplicates filtered by addRequiredNode.
                addRequiredNode(link1.getDst());
            } else if (entity1 instanceof INetElement) {
                addRequiredNode((INetElement) entity1);
            }
        }

    }

    public void addExcludeLinks(LinkedList excludeLinks) {
        Iterator iter = excludeLinks.iterator();
        while (iter.hasNext()) {
            INetLink link = (INetLink) iter.next();
            addExcludeLink(link);
        }
    }

    public void addExcludeNodes(LinkedList excludeNodes) {
        getLog().getDebugLog().finest("MemberPrefs: Adding Exclude Nodes SRG list");
        Iterator iter = excludeNodes.iterator();
        while (iter.hasNext()) {
            INetElement node = (INetElement) iter.next();
            addExcludeNode(node);
        }
    }

    /**
     * Clearing drops every SRG, including ones added through addSrgs or setExcludeSrgs, not only
     * ones from earlier entity lists.
     */
    public void setExcEntityList(LinkedList excEntityList) throws ObjDuplicate {
        // First clear previous list

        excludeSrgs.clear();
        addExcEntityList(excEntityList);
    }

    /**
     * Entities that are neither links nor nodes are skipped silently. The exclusions are added
     * before validation, so when a conflict throws ObjDuplicate they remain in excludeSrgs.
     */
    public void addExcEntityList(LinkedList excEntityList) throws ObjDuplicate {
        Iterator iter = excEntityList.iterator();
        while (iter.hasNext()) {
            Object entity = iter.next();
            if (entity instanceof INetLink) {
                // Add the SRGs of the link's source and destination ports
                addExcludeLink((INetLink) entity);
                continue;
            }
            if (entity instanceof INetElement) {
                addExcludeNode((INetElement) entity);
                continue;
            }
        }

        // At this point, exclude entities, have been added to excludeSrgs
        // Now must check if any of the exclude entities exist in requiredLinks or requiredNodes
        // And throw accordingly
        validateReqEntityList(requiredLinks);
        // Required links are checked before required nodes, so a link conflict is reported even
        // when a node conflict also exists.
        validateReqEntityList(requiredNodes);
    }

    public void setSla(int slaVal) {
        sla = slaVal;
    }

    public int getSla() {
        return sla;
    }

    public void setMemberId(int mId) {
        id = mId;
    }

    public int getMemberId() {
        return id;
    }

    public void setDirectionality(int dir) {
        directionality = dir;
    }

    /**
     * Maps 0 to 2 (unidirectional in prettyString) and any other value, negative ones included, to
     * 3 (bidirectional).
     */
    public void setDir(int dir) {
        if (dir == 0) setDirectionality(2);
        else setDirectionality(3);
    }

    public int getDirectionality() {
        return directionality;
    }

    public MemberGroupPrefs getMemberGroupPrefs() {
        return mg;
    }

    public List getDriNodePrefs() {
        return driNodePrefs;
    }

    public void setDriNodePrefs(List driNodePrefs) {
        this.driNodePrefs = driNodePrefs;
    }

    public LinkedList getPreferredDriRings() {
        return preferredDriRings;
    }

    public void setPreferredDriRings(LinkedList x) {
        preferredDriRings = x;
    }

    public void addDriNodes(DriNodes nodes) {
        driNodePrefs.add(nodes);
    }

    public void clearDriNodePrefs() {
        driNodePrefs.clear();
    }

    /**
     * Returns -1 both for an empty list and for a node in no group; otherwise the type of the
     * first group whose isNodeInDriNodes accepts the node.
     */
    public int getDriType(INetElement node) {
        if (driNodePrefs.size() == 0) return -1;
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            if (n.isNodeInDriNodes(node)) {
                return n.getDriType();
            }
        }
        return -1;
    }

    /**
     * Returns null when no group accepts the node; the ring name itself comes from the matching
     * group.
     */
    public String getDriRing(INetElement node) {
        if (driNodePrefs.size() == 0) return null;
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            if (n.isNodeInDriNodes(node)) {
                return n.getDriRing(node);
            }
        }
        return null;
    }

    public String getOtherDriRing(INetElement node) {
        if (driNodePrefs.size() == 0) return null;
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            if (n.isNodeInDriNodes(node)) {
                return n.getOtherDriRing(node);
            }
        }
        return null;
    }

    /**
     * Delegates to each group in order; the first group that throws NoRoute stops the check.
     */
    public void sanityCheck() throws NoRoute {
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            n.sanityCheck();
        }
    }

    /**
     * findDriNodeType returns 1 both for a type-1 group and when no group matches, so a node in no
     * group gives false and any other reported type gives true.
     */
    public boolean isBlsrDriNode(INetElement node) {
        if (findDriNodeType(node) == 1) return false;
        return true;
    }

    /**
     * This is the only DRI lookup that tolerates a null list, which setDriNodePrefs can install;
     * it returns the first result that differs from 1.
     */
    protected int findDriNodeType(INetElement node) {
        if (driNodePrefs == null) return 1;
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            int rval = n.findDriNodeType(node);
            if (rval != 1) return rval;
        }
        return 1;
    }

    /**
     * Returns null when the node belongs to no group; otherwise its partner in the first pair that
     * contains it.
     */
    public INetElement findDriPeer(INetElement node) {
        DriNodes x = findDriNodes(node);
        if (x == null) return null;
        return findDriPeer(x, node);
    }

    /**
     * Works from whichever side of the pair the node is on: primary gives secondary and secondary
     * gives primary; null if no pair in the group contains the node.
     */
    protected INetElement findDriPeer(DriNodes x, INetElement node) {
        Iterator iter = x.getNodePairs().iterator();
        while (iter.hasNext()) {
            DriNodePair nodePair = (DriNodePair) iter.next();
            if (node.equals(nodePair.getPrimary())) {
                return nodePair.getSecondary();
            } else if (node.equals(nodePair.getSecondary())) {
                return nodePair.getPrimary();
            }
        }
        return null;
    }

    /**
     * Membership is tested by pair endpoints, not by isNodeInDriNodes, so these results can differ
     * from getDriType for the same node.
     */
    private DriNodes findDriNodes(INetElement node) {
        Iterator iter = driNodePrefs.iterator();
        while (iter.hasNext()) {
            DriNodes n = (DriNodes) iter.next();
            Iterator p = n.getNodePairs().iterator();
            while (p.hasNext()) {
                DriNodePair pair = (DriNodePair) p.next();
                if (pair.getPrimary().equals(node) || pair.getSecondary().equals(node)) return n;
            }
        }
        return null;
    }

    /**
     * Only type-1 groups are handled, and just the first two pairs are read; a type-1 group with
     * fewer than two pairs throws IndexOutOfBoundsException, and pairs after the second are never
     * examined.
     */
    private DriNodePair findDriOtherPair(DriNodes n, INetElement node) {
        if (n.getDriType() != 1) return null;
        List pairs = n.getNodePairs();
        DriNodePair p1 = (DriNodePair) pairs.get(0);
        DriNodePair p2 = (DriNodePair) pairs.get(1);

        if (p1.getPrimary().equals(node) || p1.getSecondary().equals(node)) return p2;
        if (p2.getPrimary().equals(node) || p2.getSecondary().equals(node)) return p1;
        return null;
    }

    // Return the primary node from the other DRI pair
    protected INetElement findDriP2(INetElement node) {
        // Precondition: the node must be in some group and, for a type-1 group, in one of its
        // first two pairs, since both the group and the other pair are dereferenced without a null
        // check.
        DriNodes x = findDriNodes(node);
        if (x.getDriType() != 1) return null;
        DriNodePair pair2 = findDriOtherPair(x, node);
        return pair2.getPrimary();
    }

    // Return the peer node from the same DRI pair
    protected INetElement findDriS1(INetElement node) {
        // Unlike findDriS2 this applies no group type check; the node must still belong to some
        // group, because a null group would be dereferenced in findDriPeer.
        DriNodes x = findDriNodes(node);
        return findDriPeer(x, node); // XXX: what if not blsr?
    }

    /**
     * Returns the secondary of the pair that does not contain the node, or null when the node's
     * group is not type 1; the same preconditions as findDriP2 apply.
     */
    protected INetElement findDriS2(INetElement node) {
        DriNodes x = findDriNodes(node);
        if (x.getDriType() != 1) return null;
        DriNodePair pair2 = findDriOtherPair(x, node);
        return pair2.getSecondary();
    }

    /**
     * Takes the same steps as findDriS2, so for the same node it gives the same result.
     */
    protected INetElement findDriS2givenS1(INetElement node) {
        DriNodes x = findDriNodes(node);
        if (x.getDriType() != 1) return null;
        DriNodePair pair2 = findDriOtherPair(x, node);
        return pair2.getSecondary();
    }

    /**
     * For a type-1 group this returns the node's partner within its own pair; other group types
     * give null.
     */
    protected INetElement findDriS2givenP2(INetElement node) {
        DriNodes x = findDriNodes(node);
        if (x.getDriType() != 1) return null;
        return findDriPeer(x, node);
    }

    /**
     * Same steps as findDriS1: the peer inside the node's own pair, with no type check.
     */
    protected INetElement findDriS(INetElement node) {
        DriNodes x = findDriNodes(node);
        return findDriPeer(x, node);
    }

    /**
     * Same steps as findDriS: whichever side of the pair the node is on, the opposite one is
     * returned.
     */
    protected INetElement findDriPgivenS(INetElement node) {
        DriNodes x = findDriNodes(node);
        return findDriPeer(x, node);
    }

    /**
     * Example: with a pair (P, S), P maps to S, S maps to P, and a node X in no pair maps to X
     * itself.
     */
    protected INetElement convertPathSegmentEndPoint(INetElement node) {
        INetElement peer = findDriPeer(node);
        if (peer != null) return peer;
        return node; // not a DRI node
    }

    /**
     * Builds a readable dump of every preference. Only the sections whose collections are
     * non-empty are written, and numeric options without a known label print "Unknown".
     */
    public String prettyString() {
        String str = "\n\t\tMember Preferences: ";

        str += "\n\t\t\tDirection: ";
        switch (getDirectionality()) {
            case 3:
                str += "Bidirectional";
                break;
            case 2:
                str += "Unidirectional";
                break;
            default:
                str += "Unknown";
        }

        str += "\n\t\t\tProtection Preference: ";
        switch (getPathProtection()) {
            // Protection values 0 and 1 share the "Protected" label, and these are the only cases
            // that also print the diversity option.
            case 0:
            case 1:
                str += "Protected";
                str += "\n\t\t\tDiversity: ";
                // Diversity option
                switch (getDiversityOption()) {
                    case 1:
                        str += "Node Diversity Required";
                        break;
                    case 2:
                        str += "Node Diversity Desired";
                        break;
                    case 3:
                        str += "Only Link Diversity Required";
                        break;
                    default:
                        str += "Unknown";
                        break;
                }
                break;
            case 2:
                str += "Unprotected";
                break;
            case 3:
                str += "Fully Unprotected";
                break;
            case 4:
                str += "PCA";
                break;
            case 5:
                str += "DRI - Protected";
                break;
            case 6:
                str += "Line Protected";
                break;
            case 7:
                str += "Endpoints Line Protcted";
                break;
            case 8:
                str += "No specific Protection";
                break;
            default:
                str += "Unknown";
        }

        // Primary Optimization Criterion
        str += "\n\t\t\tOptimization Criteria: ";
        switch (getPrimaryOptimizationCriterion()) {
            case 1:
                str += "Cost (Or Distance) ";
                break;
            case 2:
                str += "Protection Quality ";
                break;
            case 3:
                str += "Load Balance ";
                break;
            default:
                str += "Unknown ";
                break;
        }

        str += "\n\t\t\tDiverse SRLG check: ";
        if (getDiverseSrlg()) str += "REQUIRED ";
        else str += "NOT_REQUIRED";

        // STS
        if (sameStsRouting()) {
            str += "\n\tSameStsRouting: ";
            str += "Yes";
            if (allStsToUse().size() > 0) {
                str += "\n\t\t\tSTS to use: ";
                Iterator iter = allStsToUse().iterator();
                while (iter.hasNext()) {
                    Integer I = (Integer) iter.next();
                    str += "\n\t\t\t" + I.intValue();
                }
            }
        }

        if (getRequiredLinks().size() > 0) {
            str += "\n\t\t\tRequired Links: ";
            LinkedList reqLinks = getRequiredLinks();
            Iterator iter1 = reqLinks.iterator();
            while (iter1.hasNext()) {
                INetLink link = (INetLink) iter1.next();
                str += "\n\t\t\t" + link.prettyString();
            }
        }

        // Required nodes are printed on a single line separated by spaces, while every other
        // collection prints one entry per line.
        if (getRequiredNodes().size() > 0) {
            str += "\n\t\t\tRequired Nodes: ";
            LinkedList reqNodes = getRequiredNodes();
            Iterator iter = reqNodes.iterator();
            while (iter.hasNext()) {
                INetElement node = (INetElement) iter.next();
                str += " " + node.prettyString();
            }
        }

        if (getExcludeSrgs().size() > 0) {
            str += "\n\t\t\tExclude SRGs: ";
            Set l = getExcludeSrgs();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                // Every element of excludeSrgs must implement ISrg; a foreign object added through
                // addSrgs or setExcludeSrgs makes this cast throw ClassCastException.
                ISrg s = (ISrg) i.next();
                str += "\n\t\t\t" + s.prettyString();
            }
        }

        if (getTsiConstraints().size() > 0) {
            str += "\n\t\t\tTSI Constraints: ";
            Set l = getTsiConstraints();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                TsiConstraint s = (TsiConstraint) i.next();
                str += "\n\t\t\t" + s.prettyString();
            }
        }

        if (getPreferredLinks().size() > 0) {
            str += "\n\t\t\tPreferred Links: ";
            Set l = getPreferredLinks();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                INetLink s = (INetLink) i.next();
                str += "\n\t\t\t" + s.prettyString();
            }
        }

        if (getRequiredSpans().size() > 0) {
            str += "\n\t\t\tRequired Spans: ";
            Set l = getRequiredSpans();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                INetLinkSpan s = (INetLinkSpan) i.next();
                str += "\n\t\t\t" + s.prettyString();
            }
        }

        if (getExcludeSpans().size() > 0) {
            str += "\n\t\t\tExclude Spans: ";
            LinkedList l = getExcludeSpans();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                INetLinkSpan s = (INetLinkSpan) i.next();
                str += "\n\t\t\t" + s.prettyString();
            }
        }

        // Each DriNodes group prints itself via its own prettyString, so how much DRI detail
        // appears depends on that class.
        if (getDriNodePrefs().size() > 0) {
            str += "\n\t\t\tDriNode prefs: ";
            Iterator iter = getDriNodePrefs().iterator();
            while (iter.hasNext()) {
                DriNodes x = (DriNodes) iter.next();
                str += "\n\t\t\t" + x.prettyString();
            }
        }
        return str;
    }
}
