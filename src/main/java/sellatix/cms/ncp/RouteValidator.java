/*
 * Runs the final checks on a chosen circuit route and throws SanityCheckFailed at the first rule
 * the route breaks. The one-argument validateRoute collects the circuit's spans and nodes and
 * handles the DRI check, then passes the lists to the four-argument overload. That overload
 * checks, in order: per-node connections, link directionality, loops, mixing of existing and new
 * links, nodal and port diversity, and BLSR same-time-slot rules. getSrgFailureList runs a
 * slot-level diversity pass that collects SrgViolation entries instead of throwing. A single
 * shared instance is handed out by instance().
 */
package sellatix.cms.ncp;

import sellatix.cms.route.MemberPrefs;
import sellatix.cms.route.PortSrg;
import sellatix.cms.route.SlotSrg;
import sellatix.cms.route.Spt;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.cms.topo.INetLink;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RouteValidator {

    protected static RouteValidator validator;
    
    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls return the
     * same object.
     */
    public static synchronized RouteValidator instance(){
        if(validator == null){
            validator = new RouteValidator();
        }
        return validator;
    }
    
    public void validateRoute(NetCcatCircuit ckt) throws SanityCheckFailed{
        List nonOmniSpans = null;
        boolean thereAreOmni = false;
        nonOmniSpans = new LinkedList();

        // Every circuit span is added to nonOmniSpans, omni ones included; an omni span also sets
        // thereAreOmni.
        for (NetCircuitSpan span : (List<NetCircuitSpan>) ckt.getCircuitSpans()) {
            nonOmniSpans.add(span);
            if (span.getOmni()) {
                thereAreOmni = true;
            }
        }

        // Check that a requested DRI protection is actually present on the route
        final MemberPrefs mpref = ckt.getMemberPrefs();
        if (mpref != null) {
            // A non-empty DRI node preference list counts as DRI being present, even when no span
            // is omni.
            if (mpref.getDriNodePrefs().size() != 0) {
                thereAreOmni = true;
            }
            // With path protection 5, a route that has neither an omni span nor DRI node
            // preferences is rejected here, before any other check runs.
            if (mpref.getPathProtection() == 5 &&
                !thereAreOmni) {
                throw new SanityCheckFailed(
                        "The DRI checkbox is selected "
                    +   "but the path is not DRI protected."
                    +   "\n\n" +
                    "If you are creating a BLSR-DRI, "
                    +   "please also ensure:\n"
                    +   "- Primary and secondary nodes are specified.\n"
                    +   "- A secondary path is specified.");
            }
        }
        
        // For UPGRADE operations the node list stays empty, so the connection, nodal diversity and
        // ring checks see no nodes.
        List cktNodes = new LinkedList();
        if (ckt.getCktOperation() != INetCircuitOperation.UPGRADE) {
            cktNodes = ckt.getCircuitNodes();
        }

        validateRoute(ckt, nonOmniSpans, cktNodes, mpref);        
    }

    /**
     *  Do final sanity checks on a specified add-mode route.
     *
     *  @param ckt            circuit params
     *  @param nonOmniSpans   route-able circuit spans
     *  @param cktNodes       circuit nodes
     *  @param mpref          circuit member prefs
     */
    public void validateRoute(NetCcatCircuit ckt, List nonOmniSpans, List cktNodes, 
            MemberPrefs mpref) throws SanityCheckFailed{
        LinkedList allNetElements = new LinkedList();

        for (NetCircuitNode cnode : (List<NetCircuitNode>) cktNodes) {
            // Each node must pass validateConn. Its network element is collected for the
            // invalid-ring check further down.
            if (!cnode.validateConn()) {
                throw new SanityCheckFailed(
                        "Invalid span combination at Node "
                        + cnode.getName());
            }
            allNetElements.add(cnode.getNetElement());
        }
        
        final LinkedList allLinks = new LinkedList(); // Links involved
        final LinkedList existingLinks = new LinkedList(); // Existing Links to be used/extended in the creation to be used for SRG checks
        final LinkedList existingSpans = new LinkedList();
        final LinkedList newLinks = new LinkedList(); // Links that are going to be created, not existing ones

        for (final INetCircuitSpan ncs : (List<INetCircuitSpan>) nonOmniSpans) {
            final INetLink nl = ncs.getLink();
            
            // Directionality is checked on every span, including omni and BLSR-DRI interconnect
            // spans, because the skip for those comes later in the loop.
            boolean canSupportDirection = nl.canSupportCircuitDirection(ckt.getCircuitDir());
            if(!canSupportDirection){
                throw new SanityCheckFailed("Circuit Path does not support given"
                        + " directionality (uni/bi)");
            }
                
            // Spans whose source state is ROUTED count as existing; every other state counts as
            // new.
            if (ncs.getSrcState() == INetCircuitCreatStage.ROUTED) {
                existingLinks.add(nl);
                existingSpans.add(ncs);
            } else {
                newLinks.add(nl);
            }

            // Omni spans and BLSR-DRI interconnects are still sorted into existing or new above,
            // but they are left out of allLinks, so they play no part in loop detection.
            if (ncs.getNetLinkSpan().getOmni() ||
                    ncs.getBlsrDriInterConnect()) {
                continue;
            }
            allLinks.add(nl);
        }
        
        // For non-Ethernet circuits any loop fails, unless source and drop share one network
        // element; then only an invalid ring fails. Ethernet circuits get the invalid-ring check
        // plus a port diversity check on allLinks. That check empties allLinks, which is not read
        // again.
        if (Spt.anyLoops(ckt.srcCircuitNode.getNetElement(), allLinks)) {
            if (!ckt.getCircuitTypeObj().isEthernetCircuitType()) {
                if (ckt.getPrimarySource().getNetElement() ==
                        ckt.getPrimaryDrop().getNetElement()) {
                    // Dropping onto the source node is allowed
                    // unless the route forms an invalid ring
                    if (Spt.anyInvalidRings(ckt.srcCircuitNode.getNetElement(),
                            allNetElements, allLinks)) {
                        throw new SanityCheckFailed("Loop detected in selected route");
                    }
                } else {
                    throw new SanityCheckFailed("Loop detected in selected route");
                }
            } else {
                if (Spt.anyInvalidRings(ckt.srcCircuitNode.getNetElement(),
                        allNetElements, allLinks)) {
                    throw new SanityCheckFailed("Loop detected in selected route");
                }
                checkLinkDiversity(allLinks);
            }
        }

        // An existing link and a new link may not terminate on the same node,
        //   nor may a tunnel or LAP link of one kind contain a link of the other.
        if (ckt.getCktOperation() != INetCircuitOperation.UPGRADE &&
                existingLinks.size() != 0 &&
                newLinks.size() != 0) {

            for (final INetLink el : (LinkedList<INetLink>) existingLinks) {
                for (final INetLink nl : (LinkedList<INetLink>) newLinks) {
                    // Destinations are compared by reference, so both links must resolve to the
                    // same node object to clash.
                    if (el.getDst() == nl.getDst()) {
                        throw new SanityCheckFailed(
                                "An existing link and a newly chosen link terminate on node " +
                                el.getDst().getName());
                    }
                    // A new LO tunnel or LAP link may not carry an existing link that is not of
                    // the same kind.
                    if ((nl.isLOTunnel() && !el.isLOTunnel()) ||
                            (nl.isLAP() && !el.isLAP())) {

                        if (nl.getLinksList().contains(el)) {
                            throw new SanityCheckFailed(
                                    "An existing link and a newly chosen link terminate on node " + el.getDst().getName());
                        }
                    }
                    // This is the mirror case: an existing tunnel or LAP link may not carry a new
                    // link of another kind.
                    if ((el.isLOTunnel() && !nl.isLOTunnel()) ||
                            (el.isLAP() && !nl.isLAP())) {

                        if (el.getLinksList().contains(nl)) {
                            throw new SanityCheckFailed(
                                    "An existing link and a newly chosen link terminate on node " + nl.getDst().getName());
                        }
                    }
                }
            }
        }

        // If user wants a diverse path,  make sure we meet any nodal diversity
        //   requirements. Check for Link Diversity requirements
        
        if(mpref != null){
            // Diversity checks apply only for path protection 0 or 5. Diversity option 1 adds the
            // per-node check.
            if ((mpref.getPathProtection() == 0) ||
                    (mpref.getPathProtection() == 5)) {
                if (mpref.getDiversityOption() == 1) {
                    checkNodalDiversity(cktNodes);
                }
                if (ckt.getCktOperation() == INetCircuitOperation.UPGRADE) {
                    // Check new and existing links together
                    final LinkedList pathSpans = new LinkedList(newLinks);
                    pathSpans.addAll(existingLinks);
                    checkLinkDiversity(pathSpans);
                } else {
                    checkLinkDiversity(existingLinks);
                }
            }
        }

        // Upgrade and monitor circuits skip the same-time-slot check.
        if (ckt.getCktOperation() != INetCircuitOperation.UPGRADE && !ckt.isMonitorCircuit()) {
            sanityCheckBLSRTimeSlots(cktNodes);
        }

    }    

    // Do the 'same time slots' requirement for all nodes
    //   whose input spans must use the same time slots
    private void sanityCheckBLSRTimeSlots(List cktNodes) throws SanityCheckFailed {

        for (NetCircuitNode cnode : (List<NetCircuitNode>) cktNodes) {

            if (!cnode.validateBLSRTimeSlots()) {
                throw new SanityCheckFailed(
                        "Invalid " + NetCircuitNode.getTDMTerminology(cnode.getNodeModel()).getRingTerms(1) +
                        " same time slot requirement on node "
                        + cnode.getName());
            }
        }
    }

    private void checkNodalDiversity(List cktNodes) throws SanityCheckFailed{
        for (final NetCircuitNode cnode : (List<NetCircuitNode>) cktNodes) {
            // A node fails when it has no sources, at least two inputs and at least two routed
            // original spans, and its driNodeType is not 1. For example, counts of 2 and 2 with
            // driNodeType 0 throw, while the same counts with driNodeType 1 pass.
            if (cnode.getSources().isEmpty() &&
                    cnode.countNumInputs() >= 2 &&
                    cnode.countRoutedOrigSpans() >= 2 &&
                    cnode.driNodeType != 1) {
                throw new SanityCheckFailed(
                        "Nodal Diverse Path Requirement is not met."
                        + " The node in question is : " 
                        + cnode.getNetElement().getName());
            }
        }
    }
    
    /**
     * Drains the list: each round removes the first link and adds a PortSrg (node, slot, port) for
     * both ends of each link in its getLinksList to a set that only grows. It then asks every
     * remaining link whether it touches any recorded port. containsSrg reports a clash by throwing
     * xLinkNotUsable. With links A, B, C, the first round checks B and C against A, and the second
     * checks C against A and B.
     */
    private void checkLinkDiversity(LinkedList spans) throws SanityCheckFailed{
        // Check diversity
        final Set srgPorts = new HashSet();

        while (spans.size() != 0) {
            for (final INetLink nl :
                (ArrayList<INetLink>)
                (((INetLink) spans.removeFirst()).getLinksList())) {

                srgPorts.add(new PortSrg(nl.getSrc(),
                        nl.getSrcSlotNumber(), nl.getSrcPortNumber()));
                srgPorts.add(new PortSrg(nl.getDst(),
                        nl.getDstSlotNumber(), nl.getDstPortNumber()));
            }
            for (final INetLink nl : (LinkedList<INetLink>) spans) {
                try {
                    nl.containsSrg(srgPorts);
                } catch (xLinkNotUsable exnu) {
                    throw new SanityCheckFailed(
                            "Slot Diverse Path Requirement is not met.\n"
                            + "The Link is: " + nl.prettyString());
                }
            }
        }

    }

    /**
     * Returns an empty list when no span qualifies or no clash is found. The argument list is only
     * read, because the links are copied into a local list before being drained.
     */
    public LinkedList getSrgFailureList(final List nonOmniSpans) {

        final LinkedList result = new LinkedList();
        final LinkedList spans = new LinkedList();

        for (final INetCircuitSpan ncs : (List<INetCircuitSpan>) nonOmniSpans) {
            final INetLink nl = ncs.getLink();

            // A span qualifies when its source is ROUTED, or when it is ACTIVE while its circuit's
            // state is not 3.
            if ((ncs.getSrcState() == INetCircuitCreatStage.ROUTED) ||
                    ((ncs.getSrcState() == INetCircuitCreatStage.ACTIVE) &&
                    (ncs.getCircuit().getState() != 3))) {

                spans.add(nl);
                // An omni span routed at both ends also contributes its reverse link, so both
                // directions are checked.
                if (ncs.getOmni() &&
                        ncs.getSrcState() == INetCircuitCreatStage.ROUTED &&
                        ncs.getDstState() == INetCircuitCreatStage.ROUTED) {
                    spans.add(nl.getReverseLink());
                }
            }
        }

        // Check diversity
        Set srgPorts = new HashSet();

        while (spans.size() != 0) {

            for (final INetLink nl :
                    (ArrayList<INetLink>)
                    (((INetLink) spans.removeFirst()).getLinksList())) {

                // Unlike checkLinkDiversity, the keys are node and slot only, with true marking
                // the source end and false the destination end. Any two links sharing a slot on a
                // node therefore conflict, whatever their ports.
                srgPorts.add(new SlotSrg(nl.getSrc(),
                        nl.getSrcSlotNumber(), true));
                srgPorts.add(new SlotSrg(nl.getDst(),
                        nl.getDstSlotNumber(), false));
            }
            for (final INetLink nl : (LinkedList<INetLink>) spans) {
                try {
                    nl.containsSrg(srgPorts);
                } catch (xLinkNotUsable exnu) {
                    // The clash is recorded and the loop continues, so every remaining link is
                    // still checked in this round and in later ones.
                    result.add(new SrgViolation(
                            "Slot Diverse Path Requirement is not met.", nl));
                }
            }
        }
        return result;

    }

}
