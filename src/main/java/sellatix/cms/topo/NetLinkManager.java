/*
 * Tracks network links reported through observer notifications, files them into pending lists by
 * kind, and on each doAction pass turns them into their final forms. Links arrive through update
 * with CHANGED or through newNetLink. Valid links go to the unknown, OSC, source-terminated or
 * unprocessed list and a network update is queued. DELETED events drop a link from those four
 * lists. doAction then rebuilds unknown links with the factory, turns OSC links into DWDM links,
 * and splices chains that start at an XC-capable link into composite links. The single shared
 * instance and its synchronized lists are used by notification callers and by the processing pass
 * alike.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers itself as an observer on each link it is offered, so later CHANGED events re-run
 * filing and DELETED events purge the link.
 */
public class NetLinkManager implements Observer
{
    /**
     * Lazily created singleton; only instance() assigns it, under the class lock.
     */
    private static NetLinkManager nlMgr;

    /**
     * Network singleton, used to queue update events and to receive the composite, DWDM and
     * replacement links built here.
     */
    private Network net;

    // List containing spliced links.
    private List splicedLinkList;

    // List containing nbr non-XC-capable links.
    private List sourceTerminatedLinkList;

    // List containing links not yet spliced.
    private List unprocessedLinkList;

    // List of unidentified links.
    private List unknownLinkList;

    // List containing DWDM optical links.
    private List oscLinkList;

    private boolean updateRequired = false;

    /**
     * Every trace below is guarded by db.on(), so no message strings are built when debugging is
     * off.
     */
    private SDebug db = new NetLinkManagerDebug("NetLinkManager");

    /**
     * Each list is wrapped with Collections.synchronizedList so single add, remove and contains
     * calls are atomic; copying a whole list still needs the list's own lock, which the getters
     * below take.
     */
    private NetLinkManager()
    {
        net = Network.instance();
        splicedLinkList = 
            Collections.synchronizedList(new LinkedList());
        sourceTerminatedLinkList = 
            Collections.synchronizedList(new LinkedList());
        unprocessedLinkList = 
            Collections.synchronizedList(new LinkedList());
        unknownLinkList = 
            Collections.synchronizedList(new LinkedList());
        oscLinkList = 
            Collections.synchronizedList(new LinkedList());

        // Debugging is switched on here when the network's debug channel is on; otherwise it is
        // left as constructed.
        if(net.db.on())
            db.set(true);
        if(db.on())
            db.println("Creating new NetLinkManager");
    }

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized NetLinkManager instance()
    {
        if(nlMgr == null)
            nlMgr = new NetLinkManager();

        return nlMgr;
    }

    /**
     * Files a link into the pending list for its kind. Links that are not yet valid are skipped,
     * so a later CHANGED event can file them. The observer is added before the validity checks, so
     * a rejected link still reports to this manager. Each branch checks contains before adding, so
     * a link is never listed twice. When a filed link is already marked deleted, it is removed
     * again at once instead of queueing a network update.
     */
    protected synchronized void newNetLink(INetLink iNetLink)
    {
        INetLink l = iNetLink;

        l.addObserver(this);

        if(l instanceof UnknownNetLink)
        {
            if(!((UnknownNetLink)l).isValid())
            {
                if(db.on())
                    db.println("newNetLink: NL " + l.toString() + " not yet ready");

                return;
            }

            // Only a first filing queues a network update; a repeated CHANGED event for a link
            // already listed does nothing here.
            if(!unknownLinkList.contains(l))
            {
                if(db.on())
                    db.println("newNetLink: adding unknown NL " + l.toString());

                unknownLinkList.add(l);

                //-- If already marked as destroyed, now we can really 
                //-- destroy the link 
                //-- (first is added, then is immediately deleted)
                if(l.isDeleted())
                    deleteNetLink(l);
                else
                    net.queueNetworkUpdateEvent();
            }
        } else if (l instanceof OscNetLink)
        {
            if (!((OscNetLink) l).isValid())
            {
                if (db.on())
                    db.println("newNetLink: NL " + l.toString() + " not valid"); 

                return;
            }

            // Same rule as for unknown links: a repeated event for an OSC link already listed
            // neither re-adds it nor queues an update.
            if (!oscLinkList.contains(l))
            {
                if(db.on())
                    db.println("newNetLink: adding OSC NL " + l.toString());

                oscLinkList.add(l);
                //-- If already marked as destroyed, now we can really 
                //-- destroy the link 
                //-- (first is added, then is immediately deleted)
                if(l.isDeleted())
                    deleteNetLink(l);
                else
                    net.queueNetworkUpdateEvent();

            }           
        } else if(l instanceof NonRoutableNetLink)
        {
            // Links already spliced into a composite are refused, so they are not chained a second
            // time.
            if(!((NonRoutableNetLink)l).isValid() ||
                ((NonRoutableNetLink)l).isSpliced())
            {
                if(db.on())
                    db.println("newNetLink: NL " + l.toString() + " not valid");

                return;
            }

            // The physical link type picks the list. Types 1 and 2 are sorted by their XC
            // capability, and types 3 and 6 always go to the unprocessed list. Any other type is
            // observed but not filed.
            switch(l.getLinkModel().physicalLinkType())
            {
                case 1:
                case 2:
                    // A link whose local end is XC-capable but whose neighbour is not becomes a
                    // splice seed; any other type 1 or 2 link waits as a possible continuation.
                    // Unlike the other branches, the deleted check and the update queueing below
                    // run even when the link was already listed.
                    if(l.getLinkModel().isXcCapable() &&    // local XC-capable
                       !l.getLinkModel().isNbrXcCapable())  // nbr not
                    {
                        if(!sourceTerminatedLinkList.contains(l))
                        {
                            if(db.on())
                                db.println("newNetLink: adding non-routable NL " + l.toString());

                            sourceTerminatedLinkList.add(l);
                        }
                    }
                    else
                    {
                        if(!unprocessedLinkList.contains(l))
                        {
                            if(db.on())
                                db.println("newNetLink: adding non-routable NL " + l.toString());

                            unprocessedLinkList.add(l);
                        }
                    }

                    //-- If already marked as destroyed, now we can really 
                    //-- destroy the link 
                    //-- (first is added, then is immediately deleted)
                    if(l.isDeleted())
                        deleteNetLink(l);
                    else
                        net.queueNetworkUpdateEvent();

                    break;

                case 3:
                case 6:
                    if(!unprocessedLinkList.contains(l))
                    {
                        if(db.on())
                            db.println("newNetLink: adding non-routable NL " + l.toString());

                        unprocessedLinkList.add(l);

                        //-- If already marked as destroyed, now we can really 
                        //-- destroy the link 
                        //-- (first is added, then is immediately deleted)
                        if(l.isDeleted())
                            deleteNetLink(l);
                        else
                            net.queueNetworkUpdateEvent();


                    }
                    break;

                default:
                    ;
            }
        }
    }

    /**
     * Removes the link from the four pending lists and stops observing it; the spliced list is not
     * touched. A link that is in none of them is harmless, because List.remove then just returns
     * false.
     */
    private void deleteNetLink(INetLink iNetLink)
    {
        INetLink l = iNetLink;

        sourceTerminatedLinkList.remove(l);
        unprocessedLinkList.remove(l);
        unknownLinkList.remove(l);
        oscLinkList.remove(l);

        l.deleteObserver(this);
    }

    /**
     * Copies the list while holding its own lock, because iterating a synchronizedList requires
     * that lock. The caller can then change the copy, as spliceLinks does, without affecting the
     * shared list.
     */
    private Collection getSourceTerminatedLinks()
    {
        LinkedList list = null;

        synchronized(sourceTerminatedLinkList)
        {
            list = new LinkedList(sourceTerminatedLinkList);
        }

        return list;
    }

    /**
     * Lock-holding copy of the unprocessed candidates, as for the source-terminated list.
     */
    private Collection getUnprocessedLinks()
    {
        LinkedList list = null;

        synchronized(unprocessedLinkList)
        {
            list = new LinkedList(unprocessedLinkList);
        }

        return list;
    }

    /**
     * Lock-holding copy of the unknown list.
     */
    private Collection getUnknownLinks()
    {
        LinkedList list = null;

        synchronized(unknownLinkList)
        {
            list = new LinkedList(unknownLinkList);
        }

        return list;
    }

    /**
     * Lock-holding copy of the OSC list, so processOscLinks can delete entries from the shared
     * list while it iterates.
     */
    private Collection getOscLinks()
    {
        LinkedList list = null;

        synchronized (oscLinkList)
        {
            list = new LinkedList(oscLinkList);          
        }

        return list;
    }


    /**
     * Builds composite links by chaining from each source-terminated seed. Each step finds an
     * unprocessed link whose source endpoint meets the current link's destination endpoint. The
     * chain ends when a link reaches an XC-capable neighbour. Only working copies are changed in
     * the loop; the shared lists change only inside createCompositeLink. Synchronized, so
     * newNetLink cannot file links mid-pass.
     */
    private synchronized void spliceLinks()
    {
        LinkedList sourceTerminatedLinks = null;
        LinkedList unprocessedLinks      = null;
        // Collects links that must be seeded again after the current composite; it is cleared at
        // the end of each seed.
        LinkedList spliced               = new LinkedList();
        NonRoutableNetLink l             = null;    // seed Link
        NonRoutableNetLink    current;              // last link of the chain found so far

        // Seeds are taken from a copy, and re-seeded links are appended to that same copy during
        // the loop, so they are handled in this pass.
        sourceTerminatedLinks = (LinkedList)getSourceTerminatedLinks();

        while(sourceTerminatedLinks.size() > 0)
        {
            // Set true only when a chain ends at a link with an XC-capable neighbour; otherwise no
            // composite is built for this seed.
            boolean done = false;

            l = (NonRoutableNetLink)sourceTerminatedLinks.removeFirst();

            if(db.on())
                db.println("spliceLinks: processing SRC term. NL " + l.toString());

            Collection    components = new LinkedList();

            // A fresh copy is taken for each seed, so links excluded while searching for one seed
            // are candidates again for the next. Links consumed by an earlier composite are
            // already gone from the shared list.
            unprocessedLinks = (LinkedList)getUnprocessedLinks();

            // components are links that comprise this composite link so far 
            components.add(l);

            // Removing the seed from the candidates keeps the chain from matching back onto its
            // own start.
            unprocessedLinks.remove(l);

            current = l;

            while (current != null)
            {
                // try to find a matching link,
                // if that fails, try again with protect port, if relevant
                NonRoutableNetLink  newLink = findMatchingLink(
                    current.getDst(), current.getDstSlot(), current.getDstPort(), current.isDstDwdmPort(), unprocessedLinks);

                // For protection type 7, the search is repeated with the destination's Y-cable
                // protect slot and port from the entity table. Those lookups give 0 and an empty
                // array when the entity cannot be found.
                if((newLink == null) && (current.getProtectionType() == 7))
                {
                    if(db.on())
                        db.println("spliceLinks: match not found using YCable working port, trying protect port");

                    int prtSlot = getProtectSlot(current, false);
                    int[] prtPort = getProtectPort(current, false);

                    newLink = findMatchingLink(
                        current.getDst(), prtSlot, prtPort, current.isDstDwdmPort(), unprocessedLinks);
                }

                if(newLink != null)
                {
                    // matching link found

                    if (newLink.getLinkModel().isNbrXcCapable())
                    {
                        // new link terminates at an XC-capable neighbour

                        // check for matching physical size

                        if (l.getPhysicalSize() !=
                            newLink.getPhysicalSize())
                        {
                            // add this link to the splice list

                            if(db.on())
                                db.println("spliceLinks: Link successfully spliced");

                            // The terminating link differs in physical size from the seed, so the
                            // chain ends here and the larger of the two is kept in spliced for
                            // another round. Example: a seed of size 48 and a new link of size 12
                            // put the seed back into spliced.
                            components.add(newLink);

                            done = true;

                            // keep the link with the larger
                            // physical size for further splicing
                            if (l.getPhysicalSize() >
                                newLink.getPhysicalSize())
                                spliced.add(l);
                            else
                                spliced.add(newLink);

                            // Leaves the chain loop with done set, so the composite is built right
                            // after.
                            break;
                        }

                        // physical sizes match.  Check direction and endpoints.

                        if (components.size() <= 1)
                        {
                            // matching link found

                            if(db.on())
                                db.println("spliceLinks: Link successfully spliced");

                            // Sizes match and the seed is the only component so far, so the seed
                            // and this link form the whole composite.
                            components.add(newLink);

                            done = true;
                            break;
                        }
                        else
                        {
                            // the seed's destination port must line up
                            // with the new link's source port

                            if (ComparisonUtil.compare(l.getDstPort(), newLink.getSrcPort()) != 0)
                            {
                                // matching link isn't in the right
                                // direction; drop it and search again

                                if(db.on())
                                    db.println("spliceLinks: excluding matching Link");

                                // The mismatched candidate is dropped from this seed's copy only.
                                // The search then repeats from the same current link, and continue
                                // skips the advance below.
                                unprocessedLinks.remove(newLink);
                                continue;
                            }

                            // Ports line up, so the chain ends at this link to an XC-capable
                            // neighbour.
                            done = true;

                            if(db.on())
                                db.println("spliceLinks: Link successfully spliced");

                            components.add(newLink);
                            break;
                        }

                    }

                    // intermediate link: add it as part of the
                    // composite link

                    components.add(newLink);

                    // remove new link from unprocessed list
                    unprocessedLinks.remove(newLink);
                    // The new link becomes the end of the chain, so the next search starts from
                    // its destination slot and port.
                    current = newLink;

                    if(db.on())
                        db.println("spliceLinks: found match, setting new seed");

                    // keep looking for a match based on the
                    // new endpoint

                }
                else
                {
                    // No continuation exists, so the chain is abandoned with done still false. Its
                    // links are not marked spliced and stay in the shared lists for a later pass.
                    current = null;
                    continue;
                }
            }

            // done with this seed link

            if(done)
                createCompositeLink(components, spliced);

            // check if there were any unidirectional or secondary links
            // needing to be spliced, if so add it to the sourceTerm list

            Iterator iter = spliced.iterator();

            // Only XC-capable links kept in spliced are appended to this pass's seed copy, so such
            // a link is spliced again before the method returns.
            while(iter.hasNext())
            {
                NonRoutableNetLink xcLink = (NonRoutableNetLink) iter.next();

                if( xcLink.isXcCapable() )
                {
                    if(db.on())
                        db.println("spliceLinks: adding required link " + xcLink.toString() + " to SRC term links");

                    sourceTerminatedLinks.add(xcLink);
                }
            }

            // Clearing for each seed keeps a link from being re-seeded again by later seeds.
            spliced.clear();

        }
    }


    //----------------------------------------------------------------------

    private int getProtectSlot(NonRoutableNetLink link, boolean isSrc)
    {
        // Looks up the link's Y-cable protect port entity on the source or the destination node,
        // as chosen by isSrc, and returns that entity's slot. A missing entity table, a null
        // entity or an unknown index all give 0.
        int prtEntIdx = link.getLinkModel().getYCableProtectPortEntityIndex();
        INodeModel node = isSrc ? link.getSrc().getNodeModel() : link.getDst().getNodeModel();

        try
        {
            IEntityTableModel table = node.getEntityTable();
            if(table == null)
                return 0;

            IEntityModel ent = table.getEntityModelByIndex(prtEntIdx);
            if(ent == null)
                return 0;

            int slot = ent.getSlot();

            if (db.on())
                db.println("getProtectSlot: NE " + node.getHostName() + ", YCable prot slot " + slot);

            return slot;
        }
        catch(AbstractCmsNoSuchEntityException x)
        {
            if (db.on())
                db.println("getProtectSlot: entity index invalid");
            return 0;
        }
    }

    /**
     * Same lookup as getProtectSlot, but returns the entity's port numbers from
     * AbstractNetLink.getPortNum. Each failure gives an empty array rather than null, so callers
     * always receive a non-null array.
     */
    private int[] getProtectPort(NonRoutableNetLink link, boolean isSrc)
    {
        int prtEntIdx = link.getLinkModel().getYCableProtectPortEntityIndex();
        INodeModel node = isSrc ? link.getSrc().getNodeModel() : link.getDst().getNodeModel();

        try
        {
            IEntityTableModel table = node.getEntityTable();
            if(table == null)
                return new int[0];

            IEntityModel ent = table.getEntityModelByIndex(prtEntIdx);
            if(ent == null)
                return new int[0];

            int prt[] = AbstractNetLink.getPortNum(ent);

            if (db.on())
                db.println("getProtectPort: NE " + node.getHostName() + ", YCable prot port " + PortHelper.getConcatenatedString(prt));

            return prt;
        }
        catch(AbstractCmsNoSuchEntityException x)
        {
            if (db.on())
                db.println("getProtectPort: entity index invalid");
            return new int[0];
        }
    }

    /**
     * Returns the first valid candidate, in collection order, whose source endpoint meets the
     * given endpoint, or null if none does. Each candidate's working source slot and port is tried
     * first; for protection type 7, its Y-cable protect slot and port on the source node are tried
     * next. The candidate collection is only read.
     */
    private NonRoutableNetLink findMatchingLink(
            INetElement peerNode, int slot, int[] port, boolean isTrunk, Collection unprocessedLinks)
    {
        NonRoutableNetLink    matchingLink = null;

        // With debugging on, every candidate is listed before the search starts.
        if (db.on())
        {
            db.println("findMatchingLink: for NE " + peerNode.getHostName() +
                ", slot => " + slot + ", port => " + PortHelper.getConcatenatedString(port) + ", trunk => " + isTrunk);
            Iterator iter = unprocessedLinks.iterator();
            while (iter.hasNext())
            {
                NonRoutableNetLink l = (NonRoutableNetLink) iter.next();
                db.println("candidate NL => " + l.toString());
            }
        }

        Iterator iter = unprocessedLinks.iterator();
        while (iter.hasNext())
        {
            NonRoutableNetLink aLink = (NonRoutableNetLink) iter.next();

            if (db.on())
            {
                db.println("findMatchingLink: trying NL " + aLink.toString());
                db.println("findMatchingLink: src slot => " + aLink.getSrcSlot() +
                    ", src port => " + PortHelper.getConcatenatedString(aLink.getSrcPort()) +
                    ", src DWDM => " + aLink.isSrcDwdmPort() );
            }

            // Invalid candidates are skipped but stay in the collection.
            if(!aLink.isValid())
            {
                if (db.on())
                    db.println("findMatchingLink: ignoring invalid NL");
                continue;
            }

            // 1. processing node and start point matched?
            if (doEndpointsMatch(peerNode,
                                 slot,
                                 port,
                                 isTrunk,
                                 aLink.getSrc(),
                                 aLink.getSrcSlot(),
                                 aLink.getSrcPort(),
                                 aLink.isSrcDwdmPort()))
            {
                // match found
                if (db.on())
                    db.println("findMatchingLink: found matching NL " + aLink.toString());

                matchingLink = aLink;
                break;
            }

            // 2. if not, check the protect endpoints, if relevant
            if(aLink.getProtectionType() != 7)
                continue;

            if (db.on())
                db.println("findMatchingLink: match not found using YCable working port, trying protect port");

            // The protect endpoint is looked up on the candidate's own source node, as isSrc is
            // true.
            int srcPrtSlot = getProtectSlot(aLink, true);
            int[] srcPrtPort = getProtectPort(aLink, true);

            // 2.1 peer node and end point matched?
            if (doEndpointsMatch(peerNode,
                                 slot,
                                 port,
                                 isTrunk,
                                 aLink.getSrc(),
                                 srcPrtSlot,
                                 srcPrtPort,
                                 aLink.isSrcDwdmPort()))
            {
                // match found
                if (db.on())
                    db.println("findMatchingLink: found matching NL " + aLink.toString());

                matchingLink = aLink;
                break;
            }
        }

        return matchingLink;
    }

    /**
     * Returns true only when both sides name the same node object (reference equality) and the
     * same slot, their DWDM flags differ, and ComparisonUtil.compare on the two port arrays gives
     * a non-zero result.
     */
    private boolean doEndpointsMatch(
        INetElement node1, int slot1, int[] port1, boolean isTrunk1,
        INetElement node2, int slot2, int[] port2, boolean isTrunk2)
    {
        if (node1 == node2 &&
            slot1 == slot2 &&
            isTrunk1 != isTrunk2 &&     // XOR: because they cross to each other
            ComparisonUtil.compare(port1, port2) != 0 )
            return true;

        return false;
    }

    /**
     * Marks every component spliced, sums their costs and sorts them into the XC-capable link, the
     * link to the XC-capable neighbour, and any others. A later component of either capable kind
     * overwrites the earlier one. Components not kept in spliced are removed from the shared lists
     * and no longer observed, so they are not filed again. Example: components costing 10, 5 and 5
     * give a composite cost of 20.
     */
    private void createCompositeLink(Collection components, Collection spliced)
    {
        if (db.on())
            db.println("createCompositeLink: Composite Link components:");

        NonRoutableNetLink nbrXcLink = null;
        NonRoutableNetLink xcLink = null;
        LinkedList other = new LinkedList();
        int cost = 0;

        Iterator iter = components.iterator();
        while (iter.hasNext())
        {
            NonRoutableNetLink aLink = (NonRoutableNetLink) iter.next();

            if (db.on())
                db.println("createCompositeLink:     " + aLink.toString());

            aLink.setIsSpliced(true);
            cost += aLink.getCost();

            if (aLink.getLinkModel().isXcCapable())
            {
                xcLink = aLink;

                if (! spliced.contains(aLink))
                {
                    sourceTerminatedLinkList.remove(aLink);
                    aLink.deleteObserver(this);
                }
            }
            else if (aLink.getLinkModel().isNbrXcCapable())
            {
                nbrXcLink = aLink;

                if (! spliced.contains(aLink))
                {
                    unprocessedLinkList.remove(aLink);
                    aLink.deleteObserver(this);
                }
            }
            else
            {
                // Links of neither kind are always dropped from the shared list and unobserved,
                // since they are never re-seeded.
                other.add(aLink);
                unprocessedLinkList.remove(aLink);
                aLink.deleteObserver(this);
            }
        }

        // create a CompositeNetLink with the appropriate constituents

        // PRQA S 3458 1
        LinkModel linkModel = new LinkModel(
            xcLink.getSrc().getNodeModel(), xcLink.getSrcEntityIndex(),
            null, // xcLink-src Slot
            nbrXcLink.getDst().getNodeModel(), nbrXcLink.getDstEntityIndex(),
            null, // nbrXcLink_Dst Slot
            xcLink.getLinkModel().linkType(),
            xcLink.getLinkModel().physicalType(),
            xcLink.getLinkModel().physicalLinkType(), true, // isXcCapable
            true, // isNbrXcCapable
            -1, // p2pTps,
            -1, // slotMap,
            3,
            "", // blsrRingName,
            (byte)0, // blsrNodeId,
            xcLink.getLinkModel().protectionGroup(),
            xcLink.getLinkModel().protectionRole(),
            cost, 0, 0);  // PRQA S 4062 4

        // The composite model runs from the XC-capable link's source entity to the neighbour
        // link's destination entity. It takes its link type, physical types and protection
        // settings from the XC-capable link and carries the summed cost. The composite is then
        // handed to the network.
        CompositeNetLink composite = new CompositeNetLink(
                net, linkModel, xcLink, nbrXcLink, other);
        net.addCompositeNetLink(composite);
    }

    //----------------------------------------------------------------------
    
    private void createDwdmLink(OscNetLink osc) throws NoSuchEquipment
    {
        // Builds or reuses the DWDM link for an OSC link. Its endpoints are the source node's
        // output entity and the destination node's input entity for the OSC link's optical
        // direction. A failure in either lookup is rethrown as a new NoSuchEquipment, so
        // processOscLinks keeps the OSC link pending.
        int srcEntityIdx = 0, dstEntityIdx = 0;

        try {
            if(db.on())
                db.println("createDwdmLink: getNodeOutputEntityIdx From:"+ osc.getSrc().getHostName()+" To:"+ osc.getDst().getHostName()+" Link dir.:"+ CircuitOptDir.getCktOptDirStringFromCktOptDir(osc.getOptLinkDir()));
            srcEntityIdx = osc.getSrc().getNodeModel().getNodeOutputEntityIdx(osc.getOptLinkDir());           

            if(db.on())
                db.println("createDwdmLink: srcEntityIdx "+Integer.toHexString(srcEntityIdx));
        } catch(NoSuchEquipment e) {
            if(db.on())
                db.println("createDwdmLink exception on getNodeOutputEntityIdx: " + e);            
            throw new NoSuchEquipment("createDwdmLink exception: ");
        }
        try {
            if(db.on())
                db.println("createDwdmLink: getNodeInputEntityIdx From:" + osc.getDst().getHostName() +
                    " To:" + osc.getSrc().getHostName() + " Link dir.:" + CircuitOptDir.getCktOptDirStringFromCktOptDir(osc.getOptLinkDir()));
            dstEntityIdx = osc.getDst().getNodeModel().getNodeInputEntityIdx(osc.getOptLinkDir());
            if(db.on())
                db.println("createDwdmLink: dstEntityIdx "+Integer.toHexString(dstEntityIdx));
        } catch(NoSuchEquipment e) {          
            if(db.on())
                db.println("createDwdmLink exception on getNodeInputEntityIdx: " + e);            
            throw new NoSuchEquipment("createDwdmLink exception: ");
        }
        
        INetElement ne1 = osc.getSrc();
        INetElement ne2 = osc.getDst();
        Topology topo = osc.getTopology();
        DwdmNetLink dwdmlink = null;

        // PRQA S 3458 1
        LinkModel linkModel = new LinkModel(
                osc.getSrc().getNodeModel(), srcEntityIdx, null, osc.getDst().getNodeModel(), dstEntityIdx, null,
                1, 5, 5, true, true,
                -1, -1, 3, "", (byte)0, 0, 0, 0, 0, 0);           // PRQA S 4062 4

        // An existing link between the same entities is reused, so a repeated pass adds no second
        // DWDM link; only a missing one is created by the factory and added to the network.
        INetLink l = Network.instance().findNetLink(ne1, srcEntityIdx, null, ne2, dstEntityIdx, null, false);
        if (l == null) 
        {     
            l = NetLinkFactory.createNetLink(net, linkModel, ne1, ne2, topo, false, false);
            net.addDwdmNetLink(l);
            if(db.on())
                db.println("createDwdmLink: link is new, add it to network");
        } else {
            if(db.on())
                db.println("createDwdmLink: link is already in the network");
        }

        // Whether found or created, the link gets its ring name and direction refreshed from the
        // OSC link and starts observing it.
        dwdmlink = (DwdmNetLink)l;
        dwdmlink.setOptAttribs(osc.getOptRingName(),osc.getOptLinkDir());
        dwdmlink.startObserving(osc);

    }

    //----------------------------------------------------------------------

    private UnknownNetLink getNextUnknownLink()
    {
        // Pops the head of the unknown list, or returns null when the list is empty. isEmpty and
        // remove are separate calls, so the list can empty in between; the catch turns that case
        // into null as well.
        UnknownNetLink    link = null;

        try
        {
            if (!unknownLinkList.isEmpty())
                link = (UnknownNetLink)unknownLinkList.remove(0);
        }
        catch(IndexOutOfBoundsException x)
        {
            if(db.on())
                db.println("getNextUnknownLink: no Unknown links to process");
        }

        return link;
    }

    private void processUnknownLinks()
    {
        // Drains the unknown list one link at a time, so links filed during the loop are also
        // processed. Each link is rebuilt with link type 1, with endpoints and capabilities from
        // the link itself. Its BLSR, protection, cost, revert mode and direction are copied from
        // its old model.
        UnknownNetLink    link = getNextUnknownLink();

        while (link != null)
        {
            if(db.on())
                db.println("processUnknownLinks: processing NL " + link.toString());

            LinkModel origLinkModel = (LinkModel) link.getLinkModel();

            // PRQA S 3458 1
            LinkModel    linkModel = new LinkModel(
                link.getSrc().getNodeModel(), link.getSrcEntityIndex(), null, // src
                link.getDst().getNodeModel(), link.getDstEntityIndex(), null, // dst
                1,
                link.getPhysicalType(),
                link.getPhysicalLinkType(),
                link.isXcCapable(),
                link.isNbrXcCapable(),
                -1, // p2pTps
                -1, // slotMap
                link.getProtectionType(),
                origLinkModel.blsrRingName(),
                origLinkModel.blsrNodeId(),
                origLinkModel.protectionGroup(),
                origLinkModel.protectionRole(),
                origLinkModel.cost(),
                origLinkModel.pcaRevertMode(),
                origLinkModel.getLinkDir()       );

            INetLink    l = NetLinkFactory.createNetLink(net, linkModel,
                link.getSrc(),
                link.getDst(),
                link.getTopology(),
                link.isSdccLink(),
                true);

            // The unknown link was already taken off the list by getNextUnknownLink; the network
            // swaps the new link in for it.
            net.replaceUnknownLink(link, l);

            link = getNextUnknownLink();
        }
    }

    //----------------------------------------------------------------------

    private void processOscLinks()
    {
        // Iterates a copy, so deleteNetLink can remove each finished OSC link from the shared list
        // without disturbing the loop. A link whose equipment lookup fails stays in the list and
        // is retried on the next pass.
        Iterator iter = getOscLinks().iterator();
        while (iter.hasNext())
        {
            OscNetLink osc = (OscNetLink) iter.next();

            if(db.on())
                db.println("processOscLinks: processing NL " + osc.toString());

            try {
                createDwdmLink(osc);
                deleteNetLink(osc);
            }
            catch(NoSuchEquipment x)
            {
                if (db.on())
                    db.println("NoSuchEquipment: processing NL " + osc.toString());
            }
        }
    }

    //----------------------------------------------------------------------

    protected void doAction()
    {
        // Runs the three passes in this order. Of the three, only spliceLinks holds the manager's
        // lock, so newNetLink filing waits only while splicing runs.
        processUnknownLinks();
        processOscLinks();
        spliceLinks();
    }

    //----------------------------------------------------------------------

    public void update(Observable observable, Object obj)
    {
        // ignore notifications from anything other than Links

        if (!(observable instanceof INetLink))
            return;

        // Only the CHANGED and DELETED identities are acted on; any other argument, including
        // null, is ignored. CHANGED re-runs filing, so a link that was invalid earlier is filed
        // once it becomes valid.
        INetLink l = (INetLink)observable;

        if( obj == ModelUpdateType.CHANGED )
        {
            if(db.on())
                db.println("update: received CHANGED event from " + l.toString());

            newNetLink(l);
        }
        else if( obj == ModelUpdateType.DELETED )
        {
            if(db.on())
                db.println("update: received DELETED event from " + l.toString());

            deleteNetLink(l);
        }
    }

    //----------------------------------------------------------------------

    public class NetLinkManagerDebug extends SDebug
    {
        public NetLinkManagerDebug(String name) { super(name); }

        /**
         * Prints the source-terminated, unprocessed and unknown lists; the OSC list is not
         * printed.
         */
        public final void dump()
        {
            dumpSrcTermLinks();
            dumpUnprocessedLinks();
            dumpUnknownLinks();
        }

        /**
         * Prints through the enclosing manager's db field, one line per listed link.
         */
        public final void dumpSrcTermLinks()
        {
            db.println("======================================");
            db.println("SRC term. Links:");
            Iterator iter = sourceTerminatedLinkList.iterator();

            while(iter.hasNext())
            {
                INetLink link = (INetLink)iter.next();
                db.println(link.toString());
            }
        }

        public final void dumpUnprocessedLinks()
        {
            db.println("======================================");
            db.println("Unprocessed Links:");
            Iterator iter = unprocessedLinkList.iterator();
            while(iter.hasNext())
            {
                // newNetLink only adds NonRoutableNetLink instances to the unprocessed list, so
                // this cast holds for every entry.
                NonRoutableNetLink link = (NonRoutableNetLink)iter.next();
                db.println(link.toString());
            }
        }

        public final void dumpUnknownLinks()
        {
            db.println("=======================================");
            db.println("Unknown Links:");
            Iterator iter = unknownLinkList.iterator();
            while(iter.hasNext())
            {
                // Only newNetLink's unknown branch adds to this list, so each entry is an
                // UnknownNetLink.
                UnknownNetLink link = (UnknownNetLink)iter.next();
                db.println(link.toString());
            }
        }

        public final void dumpObservers()
        {
        }
    }

}
