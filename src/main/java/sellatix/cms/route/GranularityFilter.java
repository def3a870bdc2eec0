package sellatix.cms.route;

import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.IFramingType;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.topo.Network;
import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;
import sellatix.util.ILoNum;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Base for granularity filters: subclasses set prefs and vcatFilter and create pathFilter in their
 * constructors, so all three are null until a subclass constructor has run.
 */
public abstract class GranularityFilter implements IGranularityFilter
{
    RoutePrefs prefs;
    VcatFilter vcatFilter;
    IPathFilter pathFilter;

    /**
     * Checks whether the srcSide (dstSide) of the link is reachable with
     * an EOP (lo) Tunnel. This involves getting a vcallabelset with a tunnel
     * size.
     * 
     * @param snkLink link that is being checked for Tunnel
     * @param srcSideOfLink  checking the srcSide (dstSide) of the link if true, false other
     * @return true if the side of the link is reachable via tunnel
     */
    private boolean isTunnelReachable(SptLink snkLink, boolean srcSideOfLink)
    {
        // Stays false for high-order circuits, because the tunnel probe below runs only for
        // low-order circuits.
        boolean isTunnelReachable = false;
        INetLink link = snkLink.getLink();
        ILabelSet vcatLabelSet = null;
        prefs.getLog().getDebugLog().info("CRN: GranularityFilter: Checking for Tunnel Paths on " + link.prettyString() + "on SourceSide " + srcSideOfLink);

        if (prefs.isLoCircuit())
        {
            // get the framing type depending on the side to be checked
            int framingType = (srcSideOfLink) ? link.getSrc().getNodeModel().getFramingType() : 
                link.getDst().getNodeModel().getFramingType();

            IFramingType framing = FramingType.getFramingType(framingType);
            int requiredBandwidth = prefs.getBandwidth();
            CircuitSize circuitSize = CircuitSize.getCircuitSize(requiredBandwidth);
            // The probe asks for the tunnel size of the checked node's framing rather than the
            // circuit's own bandwidth, so a side can pass here even when it cannot carry the
            // requested size directly.
            CircuitSize tunnelSize = CircuitSize.getLoTunnelSize(framingType);
            int tunnelBandwidth = tunnelSize.getEnum();

            // the tunnel circuit type depends on the framing type
            int circuitType = framing.getTunnelCircuitType();

            // get vcat labelset with the tunnel bandwith
            vcatLabelSet = (srcSideOfLink) ? link.getSrcLabelSet(tunnelBandwidth, 
                    circuitType)
                    : link.getDstLabelSet(tunnelBandwidth, 
                            circuitType);
            // check if the label set is null.. 
            if (vcatLabelSet != null && vcatLabelSet.size() != 0)
                isTunnelReachable = true;
            else
                isTunnelReachable = false;
        }
        return (isTunnelReachable);
    }

    /**
     * Builds the source and sink label sets for one link, trims them by exclusions, SRGs, ring and
     * TSI constraints, then stores them on the SptLink. Throws xLinkNotUsable when a side has no
     * labels and no tunnel fallback applies.
     */
    protected void isUsableGranularityCheck(SptLink source) throws xLinkNotUsable
    {
        ILabelSet tmpSourceLabelSet = null, tmpSinkLabelSet = null;
        Network nnetwork = Network.instance();
        
        // A missing network is only logged; the reverse-link and DRI steps below are skipped when
        // it is null.
        if (nnetwork == null)
            prefs.getLog().getDebugLog().info("Couldn't get network object");
            
        INetLink link = source.getLink();
        // Called for its exception; the returned value is not used.
        link.isUsable(prefs);

        /*
         * check if this link is a standard link or part of gcc bundle
         */
        LinkedList reqSpans = prefs.getRequiredSpans(link);
        // When required spans exist, their labels replace the link's own label sets, and bandwidth
        // and circuit type are not consulted.
        if (reqSpans.size() != 0)
        {
            Iterator spanIterator = reqSpans.iterator();
            while (spanIterator.hasNext())
            {
                NetLinkSpan span = (NetLinkSpan) spanIterator.next();
                /*
                 * union point to point links spanning the
                 * switchless network element
                 */
                if (tmpSourceLabelSet == null)
                {
                    // Tunnel and LAP links always get LotLabelSet; other links take the set type
                    // from the first span's own label.
                    if (link.isLOTunnel() || link.isLAP())
                    {
                        tmpSourceLabelSet = new LotLabelSet();
                        tmpSinkLabelSet = new LotLabelSet();
                    }
                    else
                    {
                        tmpSourceLabelSet = LabelSetFactory.create(span.getSrcLabel());
                        tmpSinkLabelSet = LabelSetFactory.create(span.getDstLabel());
                    }
                }
                
                tmpSourceLabelSet.addLabel(span.getSrcLabel());
                tmpSinkLabelSet.addLabel(span.getDstLabel());
            }

        }
        else
        {
            /*
             * use the configured business rule to check the link
             * see if it has the capacity to support the required
             * demand
             */ 
            tmpSourceLabelSet = link.getSrcLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
            // A null set is kept when the tunnel fallback applies; since optimal-path mode always
            // throws here, the null-dereferencing steps after the early return never see a null
            // from this branch.
            if(tmpSourceLabelSet == null)
            {
                // a missing label set is accepted only when no optimal path is needed
                // and this side of the link can be reached through a tunnel
                boolean checkForTunnel = true;
                if(!prefs.needOptimalPath() && isTunnelReachable(source, true)) // it is a tunnel config.. hence dont throw
                    checkForTunnel = false;
                if(checkForTunnel)
                    throw new xLinkNotUsable("GranularityFilter: Null srcLabelSet for link ");
            }
                
            tmpSinkLabelSet = link.getDstLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
            if(tmpSinkLabelSet == null)
            {
                // a missing label set is accepted only when no optimal path is needed
                // and this side of the link can be reached through a tunnel
                boolean checkForTunnel = true;
                if(!prefs.needOptimalPath() && isTunnelReachable(source, false)) // it is a tunnel config.. hence dont throw
                    checkForTunnel = false;
                if(checkForTunnel)
                    throw new xLinkNotUsable("GranularityFilter: Null dstLabelSet for link ");
            }
       }

        /*
         * checks for primary/secondary and feeder/dri labels will trim the link's label set 
         * only when in the path finder environment. Else we just return here.
         */
        
        if (!prefs.needOptimalPath())
        {
            return;
        }

        /*
         * get and process the exclude spans, if any, for
         * this link
         */
        LinkedList excludelinks = prefs.getActiveMember().getExcludeSpans();
        Iterator iter = excludelinks.iterator();
        INetLink revLink = null;
        // Exclude spans may name the link in the opposite direction, so the reverse link is looked
        // up to match them as well.
        if (nnetwork != null)
            revLink = nnetwork.findReverseLink(link);
        while (iter.hasNext())
        {
            NetLinkSpan nspan = (NetLinkSpan) iter.next();

            if (nspan.getLink().equals(link))
            {
                tmpSourceLabelSet.removeLabel(nspan.getSrcLabel());
                tmpSinkLabelSet.removeLabel(nspan.getDstLabel());
            }
            /*
             * exclude span gives link as [A:LR4 -> Z:AdmRing]
             * We send in current link as [Z:LR4 -> A:AdmRing].
             * Pick it up and exclude appropriate labels
             */
            if (revLink != null && nspan.getLink().equals(revLink))
            {
                // For the reverse link the ends swap: the span's destination label belongs to this
                // link's source side, and its source label to the sink side.
                tmpSourceLabelSet.removeLabel(nspan.getDstLabel());
                tmpSinkLabelSet.removeLabel(nspan.getSrcLabel());
            }

        }

        /*
         * handle excluded SRGS
         */
        deleteExcludedLabels(link.getSrc(), link.getSrcSlotNumber(), link.getSrcPortNumber(), tmpSourceLabelSet, prefs.getActiveMember().getExcludeSrgs());
        deleteExcludedLabels(link.getDst(), link.getDstSlotNumber(), link.getDstPortNumber(), tmpSinkLabelSet, prefs.getActiveMember().getExcludeSrgs());

        /* 
         * check this link for primary/secondary demands
         * and fix the labels based on whether we are 
         * routing the primary or secondary demand
         */
         IPathFilter parent = prefs.getParentFilter();

        /*
         * for a BLSR link, get the TsiRingConstraint (if any)and
         * find it's intersection with the labelset
         */
        if (parent != null && link.inBLSR())
        {
            if (parent instanceof DriPathFilter)
            {
                DriPathFilter dpf = (DriPathFilter) parent;
                
                prefs.getLog().getDebugLog().info("CHECKING for TsiRingCons on link" + link.prettyString());
                
                TsiRingConstraint rtrc = dpf.getActiveDriNodes().getTsiRingConstraint(link.blsrRingName());
                
                if (rtrc != null)
                {
                    prefs.getLog().getDebugLog().info("Got TsiRingConstraint for ring " + rtrc.getRingName() + "label" + rtrc.prettyString());
                    
                    if (tmpSourceLabelSet != null)
                        tmpSourceLabelSet.intersect(rtrc.getLabelSet());
                }
            }
            else
            {
                prefs.getLog().getDebugLog().info("ERROR -- Parent filter is not DriPAthFilter");
            }
        }
        /*
         * check for any TSI Constraints
         * the routePrefs object has a methods which will handle tracing of constraints
         */

        Map srcTsiConstraints = prefs.getTsiConstraints(link.getSrc(), link.inBLSR() ? link.originatingRingName() : "");
        Map dstTsiConstraints = prefs.getTsiConstraints(link.getDst(), link.inBLSR() ? link.terminatingRingName() : "");

        if (srcTsiConstraints.size() != 0)
        {
            // get labels from source label set
            // check if it exists in the Constraints
            // Otherwise remove from the labelset

            Set srcLabelSet = tmpSourceLabelSet.getLabelSet();
            Iterator srcLblSetIter = srcLabelSet.iterator();
            while (srcLblSetIter.hasNext())
            {
                ILabel label = (ILabel) srcLblSetIter.next();
                // LAP labels are matched on their low-order part only. A label that is not itself
                // a key is removed as soon as any constraint has a different low-order number, so
                // with two constraints of different low-order numbers every such label is removed.
                if (link.isLAP())
                {
                    boolean labelInContraint = srcTsiConstraints.containsKey(label);
                    
                    if (!labelInContraint)
                    {
                        Iterator tsiIter = srcTsiConstraints.values().iterator();
                        
                        while (tsiIter.hasNext())
                        {
                            TsiConstraint tsiCons = (TsiConstraint) tsiIter.next();
                            if (!((IHoLoNum) tsiCons.getLabel()).getLoNum().equals(((IHoLoNum) label).getLoNum()))
                            {
                                prefs.getLog().getDebugLog().info("Removing Label " + label.prettyString() + " from Src Label set since it doesn't match LAP TSI constraint");
                                // Removal goes through the iterator, which keeps the traversal
                                // valid while the set shrinks.
                                srcLblSetIter.remove();
                                break;

                            }
                        }
                    }

                }
                else
                {
                    // is this label in the source Constraints
                    if (!srcTsiConstraints.containsKey(label))
                    {
                        prefs.getLog().getDebugLog().info("Removing Label " + label.prettyString() + " from Src Label set since it doesn't match TSI constraint");
                        srcLblSetIter.remove();
                    }
                }
            }
        }
        if (dstTsiConstraints.size() != 0)
        {
            Set dstLabelSet = tmpSinkLabelSet.getLabelSet();
            Iterator dstLblSetIter = dstLabelSet.iterator();
            while (dstLblSetIter.hasNext())
            {
                ILabel label = (ILabel) dstLblSetIter.next();
                if (link.isLAP())
                {
                    boolean labelInContraint = dstTsiConstraints.containsKey(label);
                    
                    if (!labelInContraint)
                    {
                        Iterator tsiIter = dstTsiConstraints.values().iterator();
                        
                        while (tsiIter.hasNext())
                        {
                            TsiConstraint tsiCons = (TsiConstraint) tsiIter.next();
                            if (!((IHoLoNum) tsiCons.getLabel()).getLoNum().equals(((IHoLoNum) label).getLoNum()))
                            {
                                prefs.getLog().getDebugLog().info("Removing Label " + label.prettyString() + " from Dst Label set since it doesn't match LAP TSI constraint");
                                dstLblSetIter.remove();
                                break;

                            }
                        }
                    }

                }
                else
                {
                    // is this label in the destination Constraints
                    if (!dstTsiConstraints.containsKey(label))
                    {
                        prefs.getLog().getDebugLog().info("Removing Label " + label.prettyString() + " from Dst Label set since it doesn't match TSI constraint");
                        dstLblSetIter.remove();
                    }
                }

            }
        }

        /*
         * without a parent filter, check BLSR links
         * for dri protection
         */

        if (prefs.getDriNodePrefs().size() != 0 && link.inBLSR() && parent == null)
        {
            
            if (nnetwork != null)
            {
                ILabelSet secondaryLset = findDriSecondaryLabels(source, nnetwork);
                
                if (secondaryLset == null)
                {
                    prefs.getLog().getDebugLog().info("No secondary labels for link" + link.prettyString());
                }
                else
                {
                    // Both sides are intersected with the same secondary set.
                    if (tmpSourceLabelSet != null)
                        tmpSourceLabelSet.intersect(secondaryLset);
                    if (tmpSinkLabelSet != null)
                        tmpSinkLabelSet.intersect(secondaryLset);
                }
            }

            Iterator exLinksIter = excludelinks.iterator();

            while (exLinksIter.hasNext())
            {
                NetLinkSpan span = (NetLinkSpan) exLinksIter.next();

                // Every exclude span on the same BLSR ring is removed from this link, whatever
                // link the span names.
                if (span.getLink().blsrRingName().equals(link.blsrRingName()))
                {
                    if (tmpSourceLabelSet != null)
                        tmpSourceLabelSet.removeLabel(span.getSrcLabel());
                    if (tmpSinkLabelSet != null)
                        tmpSinkLabelSet.removeLabel(span.getDstLabel());

                }
            }
        }  
        // Stores the trimmed sets; subclasses read them back from the SptLink after this call.
        source.setLabelSets(tmpSourceLabelSet, tmpSinkLabelSet, prefs);
    }
    
    /**
     * The granularity check throws when the link is unusable, while the vcat check reports its
     * result through the return value.
     */
    public boolean isUsable(SptLink source) throws xLinkNotUsable
    {
        /* Start check for valid granularity */
        isUsableGranularityCheck(source);

        /* Check for vcat size */
        if (!vcatFilter.isUsable(source))
            return (false);
        
        return (true);

    }

    public CircuitPath getCircuitPath() throws NoRoute
    {
        return (pathFilter.getCircuitPath());
    }

    public INetElement[] getReachableNodes()
    {
        return pathFilter.getReachableNodes();
    }
    
    /**
     * Removes from lset every low-order label under an excluded high-order label on the given
     * node, slot and port. Only LabelSrg entries are considered, and only low-order or tunnel sets
     * are trimmed.
     */
    private void deleteExcludedLabels(INetElement ne, int srcSlot, int[] srcPort, ILabelSet lset, Set exSrgs)
    {
        Iterator exSrgsIter = exSrgs.iterator();
        
        while (exSrgsIter.hasNext())
        {
            ISrg srg = (ISrg) exSrgsIter.next();
            if (srg instanceof LabelSrg)
            {
                LabelSrg lSrg = (LabelSrg) srg;
                // The node is compared by identity and the port arrays by content.
                if (lSrg.getNe() == ne && lSrg.getSlot() == srcSlot && ComparisonUtil.compare(lSrg.getPort(), srcPort) == 0)
                {
                    info("considering excluded label srg "+lSrg.prettyString());
                    ILabel label = lSrg.getLabel();
                    if (label instanceof IHoNum && (lset instanceof LoLabelSet || lset instanceof LotLabelSet))
                    {
                        // we can exclude a ds3, ds1 from the exclude list
                        // so removal of this parent label should remove all those 
                        // children as well
                        // remove all ds1 under this ds3
                        Iterator lsetIter = lset.getLabelSet().iterator();
                        while (lsetIter.hasNext())
                        {
                            IHoLoNum hlNum = (IHoLoNum) lsetIter.next();
                            if (hlNum.getHoNum().equals(label))
                            {
                                info("removing label "+hlNum.prettyString()+" from label set");
                                lsetIter.remove();
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Copies a PCA label set with each high-order number shifted down by half the physical link
     * size. For a physical size of 48, the shift number is built from STS 48/2 + 1 = 25. Returns
     * null for null input.
     */
    private ILabelSet convert2FPcaToBlsrLabelSet(NetLink link, ILabelSet pcaLabelSet, int circuitType)
    {
        ILabelSet newLabelSet = null;
        
        boolean lowOrderNode = true;
        
        if (pcaLabelSet == null)
            return null;
        
        if (pcaLabelSet instanceof LoLabelSet)
        	newLabelSet = new LoLabelSet();
        else if (pcaLabelSet instanceof LotLabelSet)
        	newLabelSet = new LotLabelSet();
        else
        {
        	newLabelSet = new HoLabelSet();
        	lowOrderNode = false;
        }

        INetElement srcNe = link.getSrc();

        // Integer division: an odd physical size rounds down before the + 1.
        IHoNum shiftNum = HoLoFactory.idlSts2HoNum(srcNe.getNodeModel().getFramingType(), (link.getPhysicalSize()/2) + 1);

        Set labelSet = pcaLabelSet.getLabelSet();

        Iterator labelSetIter = labelSet.iterator();

        while (labelSetIter.hasNext())
        {
            if (lowOrderNode)
            {
                IHoLoNum hoLoLabel = (IHoLoNum) labelSetIter.next();
                IHoNum rawHoNum = hoLoLabel.getHoNum();
                ILoNum rawLoNum = hoLoLabel.getLoNum();
                // The result is discarded here, while the high-order branch below uses the return
                // value, so this branch depends on removeOffset changing rawHoNum in place.
                HoLoFactory.removeOffset(rawHoNum, shiftNum);
                IHoLoNum newHoLoNum = HoLoFactory.createHoLoNum(rawHoNum, rawLoNum);
                newLabelSet.addLabel(newHoLoNum);
            }
            else // high order labels
            {
                IHoNum hoLabel = (IHoNum) labelSetIter.next();
                hoLabel = HoLoFactory.removeOffset(hoLabel, shiftNum);
                newLabelSet.addLabel(hoLabel);
            }
        }
        
        return newLabelSet;

    }
    
    /**
     * Returns the secondary labels of the first DRI node pair whose nodes match this link's ends,
     * or null when none match. The ring used depends on which end is primary.
     */
    private ILabelSet findDriSecondaryLabels(SptLink snkLink, Network network)
    {
        
        INetLink link = snkLink.getLink();
        INetElement srcNe = link.getSrc();
        INetElement dstNe = link.getDst();

        String dstRingName = link.blsrRingName();

        Collection driNode = prefs.getDriNodePrefs();

        ILabelSet secondaryLabelSet = null;

        /*
         * get the Dri Node pairs in each Dri Node Set
         * from this one get the rings
         */

        Iterator driNodeIter = driNode.iterator();

        while (driNodeIter.hasNext())
        {
            DriNodes dNodes = (DriNodes) driNodeIter.next();
            Iterator driNodePairIter = dNodes.getNodePairs().iterator();
            /*
             * get the list of node pairs in the Dri Node and check whether the Src and Dst nodes of the current link matches the node pair
             */

            while (driNodePairIter.hasNext())
            {

                DriNodePair dNodePairs = (DriNodePair) driNodePairIter.next();
                INetElement primaryNode = dNodePairs.getPrimary();
                INetElement secondaryNode = dNodePairs.getSecondary();

                if (primaryNode.equals(srcNe) || primaryNode.equals(dstNe) || secondaryNode.equals(srcNe))
                {
                    /*
                     * skip the pair when the parent link is on the same BLSR ring
                     */
                    if (primaryNode.equals(srcNe))
                    {
                        INetLink masterOpSide = snkLink.getParentLink();
                        String oppositelink_RingName = "";
                        if (masterOpSide != null)
                        {
                            oppositelink_RingName = masterOpSide.blsrRingName();

                        }

                        // When the parent link is on the same BLSR ring, the pair is skipped for
                        // the rest of this loop, so no ring lookup is made for it.
                        if (masterOpSide != null && dstRingName != null && oppositelink_RingName != null && masterOpSide.inBLSR() && oppositelink_RingName.equals(dstRingName))
                        {
                            this.info("========== opposite side routing skipping");
                            continue;
                        }

                    }

                    /*
                     * if the dstNe is the primary DriNode
                     * we look for dri labels on the first dri ring
                     * */
                    if (primaryNode.equals(dstNe) && !dNodes.getFirstDriRing().equals(""))
                    {
                        secondaryLabelSet = getDriLabelsOnRing(primaryNode, secondaryNode, link, dNodes.getFirstDriRing(), dNodes.isSecPca(), network);
                        return (secondaryLabelSet);
                    }

                    /*
                     * if the srcNe is the primary DriNode
                     * we look for dri labels on the second dri ring
                     * */

                    else if (primaryNode.equals(srcNe) && !dNodes.getSecondDriRing().equals(""))
                    {
                        secondaryLabelSet = getDriLabelsOnRing(primaryNode, secondaryNode, link, dNodes.getSecondDriRing(), dNodes.isSecPca(), network);
                        return (secondaryLabelSet);
                    }
                    /*
                     * if the srcNe is the secondary DriNode, walk from it
                     * to the primary DriNode on the second dri ring
                     */
                    else if (secondaryNode.equals(srcNe) && !dNodes.getSecondDriRing().equals(""))
                    {
                        secondaryLabelSet = getDriLabelsOnRing(secondaryNode, primaryNode, link, dNodes.getSecondDriRing(), dNodes.isSecPca(), network);
                        return (secondaryLabelSet);
                    }
                }

            }
        }
        // no matching dri node pair

        return (secondaryLabelSet);
    }

    /**
     * Walks the ring from src toward dst one hop at a time and intersects the labels met on each
     * hop. It gives up after more than 31 steps and returns whatever it has collected by then.
     */
    private ILabelSet getDriLabelsOnRing(INetElement src, INetElement dst, INetLink fpLink, String sringName, boolean pca, Network nnetwork)
    {
        /*
         * to start with src is dri node and dst is the other dri node
         * find the list of links originating at src
         */
        INetElement currentDstNe = null;
        INetElement currentSrcNe = src;
        LinkedList dnetLink_Src = null;
        ILabelSet secondaryLabelSet = null;
        int i = 0, maxgrooming = 31;

        INetElement srcNode = fpLink.getSrc();
        INetElement dstNode = fpLink.getDst();

        this.info("Checking for Dri Secondary Labels:");
        // If no matching link is found from a node, currentSrcNe does not change, and the loop
        // ends only through the step limit.
        while (!currentSrcNe.equals(dst))
        { // starting from src end of the link search for dri secondary labels
            if ((i++) > maxgrooming)
            {
                this.info("GetDriLabelsOnRing: Exceeding Max iterations " + i);
                return (secondaryLabelSet);
            }
            dnetLink_Src = nnetwork.findAllNetLinksWithNetElem(currentSrcNe);
            Iterator driSrcIter = dnetLink_Src.iterator();
            while (driSrcIter.hasNext())
            {
                INetLink dnetlink = (INetLink) driSrcIter.next();
                if (!(dnetlink instanceof NetLink))
                    continue;
                if (dnetlink.inBLSR())
                { // If the link is not in bLSR it is ignored
                    if (sringName.equals(dnetlink.blsrRingName()))
                    { // if the ringname doesnt match with the passed in ring it is ignored
                        // The hop just taken is excluded so the walk does not step back along the
                        // same pair of nodes.
                        if (dnetlink.getSrc().equals(currentSrcNe) && !dnetlink.getDst().equals(currentDstNe))
                        { // the link originates from the given source
                            if (dnetlink.getSrc().equals(srcNode) && dnetlink.getDst().equals(dstNode))
                                continue; //original link
                            if (dnetlink.getDst().equals(srcNode) && dnetlink.getSrc().equals(dstNode))
                                continue; //original link in reverse direction
                            NetLink discanidate = (NetLink) dnetlink;
                            this.info("Considering link -" + discanidate.prettyString());
                            if (pca)
                            { /* If Case deals with Protection side link & Else Deals with Working side Link */
                                if (!discanidate.isWorkingBlsr())
                                {
                                    // Protection type 5 links have their labels shifted into BLSR
                                    // numbering before the intersection; type 6 links use their
                                    // labels as they are.
                                    if (discanidate.getProtectionType() == 5) // if it is fpca we get the secondary side label
                                    {
                                        ILabelSet srclabs = discanidate.getSrcLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
                                        ILabelSet snklabs = discanidate.getDstLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
                                        ILabelSet FPcaLabelSrc = convert2FPcaToBlsrLabelSet(discanidate, srclabs, prefs.getCircuitType());
                                        ILabelSet FPcaLabelSnk = convert2FPcaToBlsrLabelSet(discanidate, snklabs, prefs.getCircuitType());

                                        if (FPcaLabelSrc != null)
                                            FPcaLabelSrc.intersect(FPcaLabelSnk);

                                        // The first hop's set becomes the accumulator, and later
                                        // hops intersect into it.
                                        if (secondaryLabelSet == null)
                                            secondaryLabelSet = FPcaLabelSrc;
                                        else
                                            secondaryLabelSet.intersect(FPcaLabelSrc);

                                        currentDstNe = currentSrcNe;
                                        currentSrcNe = discanidate.getDst();
                                        break;
                                    }
                                    else if (discanidate.getProtectionType() == 6)
                                    { // if upsr we get dri labels on this link
                                        ILabelSet srclabs = discanidate.getSrcLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
                                        ILabelSet snklabs = discanidate.getDstLabelSet(prefs.getBandwidth(), prefs.getCircuitType());

                                        if (srclabs != null)
                                            srclabs.intersect(snklabs);

                                        if (secondaryLabelSet == null)
                                            secondaryLabelSet = srclabs;
                                        else
                                            secondaryLabelSet.intersect(srclabs);

                                        currentDstNe = currentSrcNe;
                                        currentSrcNe = discanidate.getDst();
                                        break;
                                    }
                                }
                            }
                            else
                            { /* Case deals with working side link */ // its a working side link 

                                if (discanidate.isWorkingBlsr())
                                {
                                    ILabelSet srclabs = discanidate.getSrcLabelSet(prefs.getBandwidth(), prefs.getCircuitType());
                                    ILabelSet snklabs = discanidate.getDstLabelSet(prefs.getBandwidth(), prefs.getCircuitType());

                                    if (srclabs != null)
                                        srclabs.intersect(snklabs);

                                    if (secondaryLabelSet == null)
                                        secondaryLabelSet = srclabs;
                                    else
                                        secondaryLabelSet.intersect(srclabs);
                                    currentDstNe = currentSrcNe;
                                    currentSrcNe = discanidate.getDst();
                                    break;

                                }
                            } /* case BLSR working side*/

                        } // Case iteration through dnet Links pertaining to the current Source Nw element passed in

                    }// End of Case ring name matches
                } //End of Case Link BLSR 

            }
            // Returning to the start means the walk went round the ring, so it stops with the
            // labels gathered so far.
            if (currentSrcNe.equals(src))
            {
                this.info("Current Equals Src -- This should never happen!");
                return (secondaryLabelSet);
            }
        } // atleast 1 node iteration is through

        return (secondaryLabelSet);
    }
    
    private void info(String message)
    {
        prefs.getLog().getDebugLog().info(message);
    }
}
