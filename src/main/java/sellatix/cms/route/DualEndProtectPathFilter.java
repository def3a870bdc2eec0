/*
 * Splits a working path into segments of like protection. For each segment that is not wholly
 * fully protected, it asks the wrapped ProtectedPathFilter for an alternate route that ends at the
 * secondary source or secondary destination instead of the primary one. The constructor first
 * joins the two sources, or the two destinations, with a pair of UPSRLoopLink objects, one in each
 * direction, when no fully unprotected link already connects them. It then decides from prefs
 * whether the case is two sources with one destination or one source with two destinations.
 * cleanup must be called afterwards to detach those loop links again. computeSegments is shared by
 * alternatePaths and computeCircuitPathSegments, and it rejects paths that run through the
 * secondary end after a protected link.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.UPSRLoopLink;
import sellatix.util.ILabel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class DualEndProtectPathFilter implements IEndProtectPathFilter 
{
    RoutePrefs prefs;
    ProtectedPathFilter filter;
    /**
     * True only when a secondary source is set and is a different object from the primary source;
     * in every other case the one-source, two-destination handling is used, even when no secondary
     * destination is set.
     */
    private boolean twoSoneD;
    DebugLog dLog;
    
    // Loop links added between the two sources or the two destinations
    UPSRLoopLink srcToSecSrc;
    /**
     * Set only together with srcToSecSrc, which is why cleanup tests just srcToSecSrc before
     * removing both links of the pair; the destination pair follows the same rule.
     */
    UPSRLoopLink SecSrcToSrc;
    UPSRLoopLink dstToSecDst;
    UPSRLoopLink SecDstToDst;
    
    public DualEndProtectPathFilter(RoutePrefs p, ProtectedPathFilter f)
    {
        prefs = p;
        filter = f;
        // dLog must be assigned before createUPSRLoopLinks runs, because upsrLoopLinkRequired logs
        // through it.
        dLog = p.getLog().getDebugLog();

        createUPSRLoopLinks();
        
        twoSoneD = false;
        // Compared by reference, so a secondary source that is the same object as the primary
        // counts as a single source.
        if(prefs.getSecSrc() != null 
           && prefs.getSecSrc() != p.getSrc())
        {
            dLog.info("DualEndProtectedPathFilter: 2 Sources, 1 Destination");
            twoSoneD = true;
        }
        else
        {
            dLog.info("DualEndProtectedPathFilter: 1 Source, 2 Destinations");
        }
    }
    
    /**
     * Returns false as soon as a link that touches a and has b at either end is fully unprotected,
     * and true if no such link exists. It also returns true when no Network instance is available,
     * so loop links are then added anyway.
     */
    private boolean upsrLoopLinkRequired(INetElement a, INetElement b)  
    {
        Network n = Network.instance();

        if(n == null)
        {
            dLog.info("Couldn't get network object");
            return true;
        }
        
        dLog.info("Looking for Unprotected links between " 
                  + a.prettyString() + "and " + b.prettyString());

        LinkedList allLinks = n.findAllNetLinksWithNetElem (a);
        Iterator iter = allLinks.iterator();
        
        INetLink link;

        while (iter.hasNext()) 
        {
            link = (INetLink) iter.next();
            
            // Either end may be b, so a link stored in the direction b to a also counts.
            if (link.getDst().equals(b) || link.getSrc().equals(b))
            {
                if(link.isFullyUnprotected())
                {
                    dLog.info("Unprotected link found " 
                              + link.prettyString());
                    return false;
                }
            }
        }

        return true;
    }

    
    /**
     * Each block adds loop links in both directions and registers each one on the element it
     * starts from. The two fields of a pair are always assigned together, and they stay null when
     * the ends coincide or are already joined by an unprotected link.
     */
    private void createUPSRLoopLinks()
    {
        // Required if there are two sources with no unprotected link between them
        if(prefs.getSecSrc() != null 
           && prefs.getSecSrc() != prefs.getSrc()
           && upsrLoopLinkRequired(prefs.getSrc(), prefs.getSecSrc()))
        {
            srcToSecSrc = new UPSRLoopLink(prefs.getSrc(), prefs.getSecSrc());
            prefs.getSrc().addAdjacentLink(srcToSecSrc);
                            
            SecSrcToSrc = new UPSRLoopLink(prefs.getSecSrc(), prefs.getSrc());
            prefs.getSecSrc().addAdjacentLink(SecSrcToSrc);
        }
  
        // Required if there are two destinations with no unprotected link between them
        if(prefs.getSecDst() != null 
           && prefs.getSecDst() != prefs.getDst()
           && upsrLoopLinkRequired(prefs.getDst(), prefs.getSecDst()))
        {
            dstToSecDst = new UPSRLoopLink(prefs.getDst(), prefs.getSecDst());
            prefs.getDst().addAdjacentLink(dstToSecDst);
            
            SecDstToDst = new UPSRLoopLink(prefs.getSecDst(), prefs.getDst());
            prefs.getSecDst().addAdjacentLink(SecDstToDst);
        }
    }
    
    /**
     * Undoes createUPSRLoopLinks. It relies on prefs still returning the same source and
     * destination elements as at construction, since removal goes through those elements.
     */
    public void cleanup()
    {
        if(srcToSecSrc != null)
        {
            prefs.getSrc().removeAdjacentLink(srcToSecSrc);
            prefs.getSecSrc().removeAdjacentLink(SecSrcToSrc);
        }
        
        if(dstToSecDst != null)
        {
            prefs.getDst().removeAdjacentLink(dstToSecDst);
            prefs.getSecDst().removeAdjacentLink(SecDstToDst);
        }
    }
    
    /**
     * Uses the segments already stored in cp when cp is given, and otherwise splits links itself.
     * Each segment keeps its own ends as the alternate's ends, except that the primary source is
     * swapped for the secondary source (two sources) or the primary destination for the secondary
     * destination (two destinations) when the segment starts or ends there. Returns true once
     * every segment is handled; errors from segmenting or routing propagate as xNoAlternatePath.
     */
    public boolean alternatePaths(CircuitPath cp, LinkedList links)
        throws xNoAlternatePath
    {
        LinkedList segList;
        
        Set srglist = null;
        
        if(cp != null)
        {
            segList = cp.getMemberSegments();
        }
        else
        {
            segList = computeSegments(links);
        }
        
        LinkedList segList1 = null;
        INetElement src = null;
        INetElement dst = null;
        INetElement segSrc = null;
        INetElement segDst = null;
        
        for(int i = 0; i < segList.size(); i++)
        {
            segList1 = (LinkedList) segList.get(i); 

            // Reset for each segment so that a list built for an earlier segment is never passed
            // along with this one.
            srglist = null;

            // Fully protected segments need no alternate. Empty segments are not line protected,
            // so they fall through to the cases below.
            if(isLineProtected(segList1))
            {
                continue;
            }  
            
            // For an empty segment, segSrc and segDst keep the values of the previous segment, but
            // src and dst are always overwritten in the branches below.
            if(segList1.size() > 0)
            {
                segSrc = ((INetLink) segList1.getFirst()).getSrc();
                segDst = ((INetLink) segList1.getLast()).getDst();
                src = segSrc;
                dst = segDst;
            }
            
            if(twoSoneD)
            {
                // An empty segment stands for the hop between the two sources, so the alternate
                // runs from the secondary source back to the primary source.
                if(segList1.size() == 0)
                {

                    // Adjacent Segment 
                    src = prefs.getSecSrc();
                    dst = prefs.getSrc();
                    
                }
                else if(segSrc == prefs.getSrc()) 
                {
                    src = prefs.getSecSrc();
                    srglist = build2s1DSrgList(segList1);
                } 
            }
            else
            {
                // An empty segment stands for the hop between the two destinations, so the
                // alternate runs from the primary to the secondary destination.
                if(segList1.size() == 0)
                {
                    // Adjacent Segment 
                    src = prefs.getDst();
                    dst = prefs.getSecDst();
                }                
                else if(segDst == prefs.getDst())
                {
                    dst = prefs.getSecDst();
                    srglist = build1s2DSrgList(segList1);
                }
            }

            computeAlternatePath(links, segList1, src, dst, cp, srglist); 
        }
        
        return true;
    }
    
    /**
     * Logs the ends, returns early when src and dst are the same element, and otherwise asks the
     * wrapped filter for a route. When cp is given, the result is merged into cp through
     * updatePathSegments; with only links, the result is logged and not kept.
     */
    private void computeAlternatePath(LinkedList links,  LinkedList segList1,
                                      INetElement src, INetElement dst, 
                                      CircuitPath cp, Set srglist) 
        throws xNoAlternatePath
    {
        if(segList1.size() > 0)
        {
            INetElement segSrc = ((INetLink) segList1.getFirst()).getSrc();
            INetElement segDst = ((INetLink) segList1.getLast()).getDst();
            dLog.info("computeAlternatePath: Segment Source: " 
                      + segSrc.prettyString() + "Segment Drop: " 
                      + segDst.prettyString() + "Alt Segment Source: " 
                      + src.prettyString() + "Alt Segment Drop: " 
                      + dst.prettyString());
        }
        else
        {
            dLog.info("computeAlternatePath: Null Segment"
                      + "Alt Segment Source: " + src.prettyString()
                      + "Alt Segment Drop: " + dst.prettyString());
        }
        
        // Nothing to route when both ends of the alternate segment coincide
        if(src == dst)
        {
            return;
        }
         
        CircuitPath cp1 = filter.computeAlternatePath(links,  segList1,
                                                      src, dst,
                                                      3, null, 
                                                      srglist);

        dLog.info("DualEnd: altCp " + cp1.prettyString());
        
        if (cp != null)
        {
            dLog.info("Adding altCp to cp "
                      + cp.prettyString());
            cp.updatePathSegments(cp1);
        }
    }

    /**
     * Walks the links in order and closes the current segment whenever
     * filter.areProtectionTypesSimilar reports that a link differs from that segment's first link.
     * An empty segment is also added for each fully protected link that leaves the primary source
     * (two sources) or enters the primary destination (two destinations). It is added when that
     * link is seen, so it comes before the segment still being built. Example: for u1,p1,p2,u2,
     * where the filter reports u1/p1 and p1/u2 as different, the result is [u1],[p1,p2],[u2].
     */
    private LinkedList computeSegments(LinkedList links)
        throws xNoAlternatePath
    {
        
        LinkedList segList = new LinkedList();
        LinkedList masterList = new LinkedList();
        
        INetLink link;
        Iterator iter = links.iterator();
        INetLink prev;
        // Once a fully protected link has been seen, this stays true, except that the
        // two-destination branch clears it when a link reaches the secondary destination.
        boolean seenProtected = false;
        // Set once any link reaches the secondary destination.
        boolean seenPrimaryDst = false;
        // Loop through the links.        
        while(iter.hasNext())
        {
            link = (INetLink) iter.next();

            if(link.isFullyProtected())
            {
                seenProtected =true;
            }

            if(twoSoneD)
            {
                // if the path reaches the secondary source
                // after a protected link,
                // throw an exception

                if(link.getDst() == prefs.getSecSrc() 
                   && seenProtected)
                {
                    throw new xNoAlternatePath("Path from primary Source to Drop passes through Secondary Source. There is protected link before that. ");
                }

                // diversity option 1: node diverse
                if(link.getSrc() == prefs.getSrc()
                   && link.isFullyProtected()
                   && prefs.getDiversityOption() == 1)
                {
                    throw new xNoAlternatePath("A protected link is not allowed from primary Source when two sources exist and nodal diverse is required.");
                }
                
                if(link.getSrc() == prefs.getSrc() 
                   && link.isFullyProtected())
                {
                    masterList.add(new LinkedList());
                }
                
            }
            else
            {
                // Reaching the secondary destination restarts the protection check, so only
                // protected links after that point count in the test below.
                if(link.getDst() == prefs.getSecDst())
                {
                    seenPrimaryDst = true;
                    seenProtected = false;
                    
                }
                
                // if we see an link to the destination 
                // after the second end of the dst pair
                // and a protected link,
                //throw an exception
                if(link.getDst() == prefs.getDst()
                   && seenProtected
                   && seenPrimaryDst)
                {
                    throw new xNoAlternatePath("Path from Primary Source to Primary Drop passes through Secondary Drop. There is protected link after that. ");
                }
           
                // diversity option 1: node diverse
                if(link.getDst() == prefs.getDst() 
                   && link.isFullyProtected()
                   && prefs.getDiversityOption() == 1)
                {
                    throw new xNoAlternatePath("A protected link is not allowed to Primary Drop when two drops exist and nodal diverse is required.");
                }

                // This is a dummy protected link.
                // It might be an adjacent link,
                // In the link list all 
                // links coming to the destination are lumped together.
                // We define a dummy segment so that this
                // will get handled separately. 
                if(link.getDst() == prefs.getDst() 
                   && link.isFullyProtected())
                {
                    masterList.add(new LinkedList());
                }
            }
            
            if(segList.size() > 0)
            {
                // We need to base this comparison on
                // the link protection type, rather than 
                // the generic unprotected/protected type
                prev = (INetLink) segList.getFirst();
                // Compares against the first link of the segment, not the previous link.
                if(!filter.areProtectionTypesSimilar(prev, link))
                {   
                    masterList.add(segList);       
                    segList = new LinkedList();
                }
            }
            
            segList.add(link);
        }

        // An empty input still yields one empty segment, which alternatePaths treats as the hop
        // between the two ends.
        if(segList.size() > 0)
        { 
            masterList.add(segList);
        }
        else if (links.size() == 0)
        {
            masterList.add(segList);
        }
        
        // Only logs the segments; the returned list is not changed.
        iter = masterList.iterator();
        LinkedList segList1;

        dLog.info("Computed the following segments: ");
        
        while(iter.hasNext())
        {
            String s = new String();
            segList1 = (LinkedList) iter.next();
            
            if(segList1.size() == 0)
            {
                s = s + "\t: Null Segment: ";
            }
            else
            {
                s = s + "\t Segment Src: " + ((INetLink) segList1.getFirst()).getSrc().prettyString() + " Segment Dst: " + ((INetLink) segList1.getLast()).getDst().prettyString();
            }
            
            s = s + " Line Protected: " + isLineProtected(segList1);
            
            dLog.info(s);    
        }
        
        return masterList;
    }
    
    private boolean isLineProtected(LinkedList links)
    {

        // Line is protected if all the links are fully protected.
        // An empty segment is not protected.

        INetLink link = null;

        if(links.size() == 0)
        {
            return false;
        }
        
        Iterator iter = links.iterator();
        while(iter.hasNext())
        {
            link = (INetLink) iter.next();
            if(!link.isFullyProtected())
            {
                return false;
            }
        }
        
        return true;
    }
    
    
    /**
     * Builds one PathSegment per computed segment, each spanning the primary source and
     * destination. It adds one NetLinkSpan per link, using the index-th label from each end's
     * label set. An empty segment yields a PathSegment with no spans, and a rejected path yields
     * an empty list. index must be below prefs.getMemberCount(), and the label sets must return
     * that many labels.
     */
    public LinkedList computeCircuitPathSegments(LinkedList sptLinks, 
                                                 int index)
    {
        SptLink sptLink = null;
        INetLink nLink = null;
        
        LinkedList cpsegList = new LinkedList();
        LinkedList segList = null;
        
        LinkedList links = new LinkedList();
        Iterator iter, iter1;
        iter = sptLinks.iterator();

        while (iter.hasNext())
        {
            sptLink = (SptLink) iter.next();
            links.add(sptLink.getLink());
        }
       
        // Split the underlying links into segments; labels are
        // then looked up through the matching spt links.
        try
        {
            segList = computeSegments(links);
        }
        catch(xNoAlternatePath e)
        {
            dLog.info(e.getString());
            return new LinkedList();
        }
        
        LinkedList segList1;
      
        for(int i = 0; i < segList.size(); i++)
        {
            segList1 = (LinkedList) segList.get(i);
            PathSegment pathSegment = new PathSegment(prefs.getSrc(), 
                                                      prefs.getDst()); 

        
            LinkedList lspans = new LinkedList();

            iter1 = segList1.iterator();
            while (iter1.hasNext())
            {
                nLink = (INetLink)iter1.next();
                // The identity lookup finds a match because every link in the segments was taken
                // from sptLinks above; if a link repeats, the first spt link wins.
                sptLink = getSptLink(sptLinks, nLink);
                
                //Now create the new spans to be added to pathSegment
                ILabelSet srcLb = sptLink.getSrcLabelSet();
                ILabelSet dstLb = sptLink.getDstLabelSet();
               
                ILabel[] srcLabel = srcLb.getLabels(prefs.getMemberCount());
                ILabel[] dstLabel = dstLb.getLabels(prefs.getMemberCount());
                
                NetLinkSpan ls = new NetLinkSpan(sptLink.getLink(), 
                                                 sptLink.getLink().
                                                 getReverseLink(), 
                                                 srcLabel[index],
                                                 dstLabel[index]);
                lspans.add(ls);
            }

            pathSegment.setPrimary(lspans);
            cpsegList.add(pathSegment);
        }            
        
        return cpsegList;
    }
 
    /**
     * Returns the first spt link whose underlying link is the same object as nLink, or null if
     * there is none.
     */
    private SptLink getSptLink(LinkedList spts, INetLink nLink)
    {
        Iterator iter = spts.iterator();
        SptLink sLink = null;

        while(iter.hasNext())
        {
            sLink = (SptLink)iter.next();
            // == check is valid here
            if (sLink.getLink() == nLink)
                return sLink;
        }

        return null;
    }
    
   
    /**
     * Returns null when no link of the segment touches the secondary source. Otherwise it returns
     * a NodeSrg built with the value 3 for the source element of every link that does not start at
     * the secondary source. Example: S1-S2-X-D yields entries for S1 and X.
     */
    private Set build2s1DSrgList(LinkedList segList)
    {
        Set srgList = new HashSet();
        

        // Only build Srg list if the segment traverses through s2
        {
            boolean segTraversesThrough_d2 = false;
            INetLink link1;
            Iterator iter = segList.iterator();
            while(iter.hasNext())
            {
                link1 = (INetLink) iter.next();
            
                if(link1.getSrc() == prefs.getSecSrc() 
                   || link1.getDst() == prefs.getSecSrc())
                {
                    segTraversesThrough_d2 = true;
                    break;
                }
            }
        
            if(segTraversesThrough_d2 == true)
            {
                iter = segList.iterator();
                while(iter.hasNext())
                {
                    link1 = (INetLink) iter.next();
                    if(!(link1.getSrc() == prefs.getSecSrc()))
                    {
                 
                        NodeSrg srg = new NodeSrg(link1.getSrc(),
                                                  3);
                        srgList.add(srg);
                    }
                }
            }
            else
            {
                srgList = null;
            }
        }
        
        return srgList;
    }
    
    /**
     * Returns null unless some link of the segment touches the secondary destination. Otherwise it
     * holds a NodeSrg, built with the value 3, for the far end of each link leaving the secondary
     * destination. Example: S-X-D2-D yields an entry for D, while S-X-D2 yields an empty set
     * rather than null.
     */
    private Set build1s2DSrgList(LinkedList segList)
    {
        Set srgList = new HashSet();
        
        // Only build Srg list if the segment traverses through d2
        {
            boolean segTraversesThrough_d2 = false;
            INetLink link1 = null;
            Iterator iter = segList.iterator();
            while(iter.hasNext())
            {
                link1 = (INetLink) iter.next();
            
                if(link1.getSrc() == prefs.getSecDst() 
                   || link1.getDst() == prefs.getSecDst())
                {
                    segTraversesThrough_d2 = true;
                    break;
                }
            }
        
            if(segTraversesThrough_d2)
            {
                dLog.info("DualEndProtectedPathFilter: BuidlingSrgList for 1s2d: Segment traverses through d2");  
                
                iter = segList.iterator();
                while(iter.hasNext())
                {
                    link1 = (INetLink) iter.next();
                    
                    if (link1.getSrc() == prefs.getSecDst())
                    {
                        dLog.info("DualEndProtectedPathFilter: BuidlingSrgList for 1s2d: Found d2");  
                        
                        NodeSrg srg = new NodeSrg(link1.getDst(),  3);
                        srgList.add(srg);
                    }

                }
            }
            else
            {
                srgList = null;
            }
        }
        
        return srgList;
    }
}
