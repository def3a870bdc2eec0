package sellatix.cms.route;

import sellatix.cms.model.Feature;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.OchTrailTunnelNetLink;
import sellatix.util.DetailedLog;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Filter for protected circuits that also requires every usable link to have an alternate route.
 */
public class ProtectedPathFilter extends PathFilter 
{    
    IEndProtectPathFilter endFilter = null;
    boolean isOchTrail = false;    
    
    public ProtectedPathFilter(RoutePrefs prefs, IGranularityFilter granularityFilter)
    {
        super(prefs, granularityFilter);
        isOchTrail = prefs.isOchTrailCircuit();
        
        // Uses the dual-end filter when either end has a secondary node different from the main
        // node and that main node has DRI node type 1; otherwise uses the single-end filter.
        if((prefs.getSecSrc() != null && prefs.getSecSrc() != prefs.getSrc() && 
            (prefs.getActiveMember().findDriNodeType(prefs.getSrc()) == 1)) ||
            (prefs.getSecDst() != null && prefs.getSecDst() != prefs.getDst() && 
            (prefs.getActiveMember().findDriNodeType(prefs.getDst()) == 1)))
        {
            endFilter = new DualEndProtectPathFilter(prefs, this);
            prefs.getLog().getDebugLog().info("ProtectedPathFilter: DualEndProtectPathFilter Created");
        }
        else
        {
            endFilter = new SingleEndProtectPathFilter(prefs, this);
            prefs.getLog().getDebugLog().info("ProtectedPathFilter: SingleEndProtectPathFilter Created");
        }
    }
    
    // This function computes the primary circuit path and then the
    // alternate paths for its segments.
    //
    public CircuitPath getCircuitPath() throws NoRoute
    {
        CircuitPath circuitPath = null;

        try
        {
            prefs.getLog().getDebugLog().info(" =========Compute Primary Path Started============ ");
            // Compute circuit path.
            circuitPath = super.getCircuitPath();
            prefs.getLog().getDebugLog().info(" =========Compute Primary Path Finished============ ");    
            
        }
        catch(NoRoute noRoute)
        {
            // The end filter is cleaned up on both the failure and success paths, so state from
            // the primary search is not carried into the alternate search.
            endFilter.cleanup();
            if(noRoute.getDetailedLog() != null)
            {
               noRoute.getDetailedLog().setDesc("Primary path not found");
               // The detailed log is rewrapped so the message says the failure was in the primary
               // path; without a log the original exception is thrown again.
               throw new NoRoute("Primary path not found", noRoute.getDetailedLog());
            }
            else
            {
                throw noRoute;
            }
        }

        //cleanup        
        endFilter.cleanup();
        
        try
        {
            prefs.getLog().getDebugLog().info(" =========Compute Alternate Path Started============ ");
            // Compute alternate path.
            computeAlternatePaths(circuitPath);
            prefs.getLog().getDebugLog().info(" =========Compute Alternate Path Finished============ ");
        }
        catch (xNoAlternatePath xe)
        {   
            prefs.getLog().getDebugLog().info("No Alternate Path exists for one of the segments");
            if(xe.getDetailedLog() != null)
            {
               xe.getDetailedLog().setDesc("Alternate path not found: " + xe.getMessage());
            }
            // A missing alternate for any segment fails the whole route request.
            throw new NoRoute(xe.getMessage(), xe.getDetailedLog());
        }

        prefs.getLog().getDebugLog().info("Complete Circuit Path: ");
        prefs.getLog().getDebugLog().info(circuitPath.prettyString());
        return circuitPath;
    }    
  
    // Enforce protection filtering:
    public boolean isUsable(SptLink sptLink) throws xLinkNotUsable
    {        
        if (sptLink.getLink().isPca())
        {
            throw new xLinkNotUsable("ProtectedPathFilter: PCA links are not considered");
        }
        
        // Link type 5 is the UPSR loop link type named in the message below; those links are never
        // usable here.
        if (sptLink.getLink().getLinkType() == 5)
        {
            throw new xLinkNotUsable("ProtectedPathFilter: UPSR Loop links are not considered");
        }
        else if (sptLink.getLink().isFullyUnprotected() || sptLink.getLink().isFullyProtected())
        {
            //Check if alternate path exists for this link...
            isPathProtectable(sptLink);
        }
        else
        {
            throw new xLinkNotUsable("ProtectedPathFilter: Link is neither fully protected nor fully unprotected");
        }

        return super.isUsable(sptLink);
    }
    
    // Returns true if the sptlink is protectable, throws xLinkNotUsable otherwise
    private boolean isPathProtectable(SptLink sptLink) throws xLinkNotUsable
    {   
       // isOchTrail is set from the circuit type when the filter is created, so OCh trail circuits
       // always skip this check.
       if(isOchTrail) return true;
       
       SptNode dstNode = sptLink.getDstNode();
       if(dstNode != null)
       {
          LinkedList outboundLinks =  dstNode.getNetLinks();
          //Check if alternate path exists for this link...
          prefs.getLog().getDebugLog().info(new StringBuffer().append("isPathProtectable: Checking for Alternate Path exists for one of the segments: ").append(outboundLinks.size()).toString());

          try
          {
            // Compute possible alternate paths for the path segments.
            endFilter.alternatePaths(null, outboundLinks);
          }
          catch(xNoAlternatePath e)
          {
            throw new xLinkNotUsable(e.getString());
          }
       }
       else
       {
          throw new xLinkNotUsable("SptLink's destination node is not set");
       }
       return true;
    }
    
    /**
     *Method to compare if protections match
     * Links are compared if it is possible to use them together.
     * If both links are protected OR if both links are Fully Unprotected, the protection matches.
     * OR if both links are PCA, then the protection matches.
     *
     * @param currentLink an <code>INetLink</code> value
     * @param toBeComparedLink an <code>INetLink</code> value
     * @return true/false depending upon if protection matches
    */
    public boolean areProtectionTypesSimilar(INetLink currentLink, INetLink toBeComparedLink)
    {
      // The checks are applied in order, so a pair that is both protected and PCA matches on the
      // first rule.
      if(currentLink.isProtected() && toBeComparedLink.isProtected())
         return true;
      else if(currentLink.isFullyUnprotected() && toBeComparedLink.isFullyUnprotected())
         return true;
      else if(currentLink.isPca() && toBeComparedLink.isPca())
         return true;
      else
        return false;
    }
   
    // This function computes alternate path for all the path segments.
    protected boolean computeAlternatePaths(CircuitPath prime_path) 
            throws xNoAlternatePath
    {
        LinkedList pathLinks = prime_path.getPathLinks();
        return endFilter.alternatePaths(prime_path, pathLinks);
    }
    
    // This function returns list of SRGs for the primary path links.
    protected LinkedList getPrimaryPathSrlgs(LinkedList pathLinks)
    {
        LinkedList srgList = new LinkedList();

        //get the Srgs from the primary path links
        try
        {
            Iterator primaryPathLinksIter = pathLinks.iterator();

            while(primaryPathLinksIter.hasNext())
            {
               INetLink primaryPathLink = (INetLink)primaryPathLinksIter.next();

               if(primaryPathLink.getSrlgList().size() != 0)
               {
                   srgList.addAll(primaryPathLink.getSrlgList());
               }
            }
        }
        catch(SanityCheckFailed scf)
        {
          // If reading SRLGs fails partway, the SRGs gathered so far are still returned.
          prefs.getLog().getDebugLog().info(new StringBuffer().append("getPrimaryPathSrlgs:exception = ").append(scf.getMessage()).toString());
        }

       return srgList;
    }

    
    //compute alternate path for a segment.
    protected CircuitPath computeAlternatePath(LinkedList path,
                                               LinkedList oneSegmentOfPath,
                                               INetElement segmentSource,
                                               INetElement segmentDestination,
                                               int pathProtection,
                                               IPathFilter parentFilter,
                                               Set excludeSrlgs) throws xNoAlternatePath
    {
        // Builds a separate set of preferences for a sub-route from segmentSource to
        // segmentDestination and reuses the circuit settings.
        CircuitPath alternatePath=null;

        //creating the prefs used for computing the alternate path of the segment
        RoutePrefs routePrefs = new RoutePrefs();

        DropPrefs dropPrefs = routePrefs.getActiveDropPrefs();
        MemberGroupPrefs memberGroupPrefs = dropPrefs.getActiveMemberGroupPrefs();
        MemberPrefs memberPrefs = memberGroupPrefs.getMemberPrefs();

        // Set up preferences ..
        routePrefs.setSrc(segmentSource);
        routePrefs.setCircuitType(prefs.getCircuitType());
        routePrefs.setTsi(prefs.Tsi());
        routePrefs.setAdjacencyExtractor(prefs.getAdjacencyExtractor());
        routePrefs.setParentFilter(parentFilter);
        isOchTrail = prefs.isOchTrailCircuit();
        routePrefs.setcktSrcEntityIndex(prefs.getcktSrcEntityIndex());
        routePrefs.setcktDstEntityIndex(prefs.getcktDstEntityIndex());
        dropPrefs.setDrop(segmentDestination);
        dropPrefs.setCommonFiber(prefs.getActiveDropPrefs().isCommonFiber());

        memberGroupPrefs.setMemberCount(prefs.getMemberCount());
        memberGroupPrefs.setMemberBandwidth(prefs.getBandwidth());

        memberPrefs.setPrimaryOptimizationCriterion(prefs.getPrimaryOptimizationCriterion());

        //setting the protection according to whether the alternate segment needs to be computed
        memberPrefs.setPathProtection(pathProtection);
        memberPrefs.setDirectionality(prefs.getDirectionality());
        memberPrefs.setDiversityOption(prefs.getDiversityOption());

        //Setting the exclude links
        memberPrefs.addExcludeSpans(prefs.getExcludeSpans());

        //setting the DRI node prefs
        memberPrefs.setDriNodePrefs(prefs.getDriNodePrefs());
        memberPrefs.setPreferredDriRings(prefs.getActiveMember().getPreferredDriRings());
        memberPrefs.setDiverseSrlg(prefs.getDiverseSrlg());
        
        //copy the preference's exclude srgs to a new Set
        Set prefExcludeSrgs = new HashSet(prefs.getExcludeSrgs());

        //if SRLG diversity is specified, get the Srgs from the primary path links, and add it to the exclusion list
        if(prefs.getDiverseSrlg() == true)
        {
           prefs.getLog().getDebugLog().info("computeAlternatePath: SRLG check required");
           if(oneSegmentOfPath != null)
           {
             prefExcludeSrgs.addAll(getPrimaryPathSrlgs(oneSegmentOfPath));
           }
        }

        //add the passed on excludeSrgs to the prefExcludeSrgs
        if(excludeSrlgs != null)
        {
          prefs.getLog().getDebugLog().info("computeAlternatePath: Adding passed SRGs");
          prefExcludeSrgs.addAll(excludeSrlgs);
        }

        //remove the destination node Srg
        Set otherPrefExcludeSrgs = new HashSet();
        Iterator prefExcludeSrlgsIter = prefExcludeSrgs.iterator();
        while(prefExcludeSrlgsIter.hasNext())
        {
          ISrg srg = (ISrg)prefExcludeSrlgsIter.next();
          // A node SRG on the segment destination is dropped, since the alternate has to end at
          // that node.
          if (srg instanceof NodeSrg && segmentDestination.equals(((NodeSrg)srg).getNe()))
            continue;
          otherPrefExcludeSrgs.add(srg);
        }

        memberPrefs.setExcludeSrgs(new HashSet(otherPrefExcludeSrgs));
        memberPrefs.setSla(prefs.getSla());
        memberPrefs.setSameStsRouting(prefs.sameStsRouting());
        memberPrefs.addStsToUse(prefs.allStsToUse());

        //add preferred links
        Iterator preferredLinksIter = prefs.getPreferredLinks().iterator();
        while(preferredLinksIter.hasNext())
        {
            INetLink preferredLink = (INetLink)preferredLinksIter.next();

            // Preferred links already on the primary path are left out so the alternate is not
            // drawn onto them.
            if (!path.contains(preferredLink))
            {
                memberPrefs.addPreferredLink(preferredLink);
            }
        } 
        
        Set srgList = null;
        // Diversity options 1 and 2 build the SRG list with fibre diversity; every other option
        // builds it without.
        if(prefs.getDiversityOption() == 1 ||
           prefs.getDiversityOption() == 2)
        {
            if (isOchTrail)
                srgList = buildOchTrailSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination);
            else
                srgList = buildSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination, true);
        }
        else
        {
            if (isOchTrail)
                srgList = buildOchTrailSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination);
            else
                srgList = buildSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination, false);
        }
        
        //add the information to the preferences ..
        memberPrefs.addSrgs(srgList);

        //get a alternate path using the autoroute requestor..
        routePrefs.getLog().getDebugLog().beginIndent();

        try
        {
            AutoRouteRequestor requestor = new AutoRouteRequestor(routePrefs, true);
            alternatePath = requestor.getCircuitPath();
        }
        catch (NoRoute noRoute)
        {
            DetailedLog detailedLog = noRoute.getDetailedLog();

            // Option 2 gets a second attempt using link diversity only, with the exclude set reset
            // to the same filtered set as before.
            if (prefs.getDiversityOption() == 2)
            {
                //now try with link diversity only option
                prefs.getLog().getDebugLog().info("computeAlternatePath: with Link Diverse only option");

                // The exclude set is replaced before the SRGs are added again, so SRGs from the
                // first attempt are not kept.
                memberPrefs.setExcludeSrgs(new HashSet(otherPrefExcludeSrgs));

                if (isOchTrail)
                    srgList = buildOchTrailSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination);
                else
                    srgList = buildSrgList(path, oneSegmentOfPath, segmentSource, segmentDestination, false);
                    
                memberPrefs.addSrgs(srgList);

                try
                {
                    //get a alternate path using the autoroute requestor..
                    AutoRouteRequestor requestor = new AutoRouteRequestor(routePrefs, true);
                    alternatePath = requestor.getCircuitPath();
                    routePrefs.getLog().getDebugLog().endIndent();
                    return alternatePath;
                }
                catch(NoRoute nr)
                {
                  detailedLog = nr.getDetailedLog();
                }
            }

            routePrefs.getLog().getDebugLog().endIndent();
            // The detailed log from the last failed attempt is carried in the exception.
            throw new xNoAlternatePath(new StringBuffer().append("Alternate path ")
                    .append(" for segment originating at ") 
                    .append(segmentSource.prettyString()) 
                    .append(" terminating at ") 
                    .append(segmentDestination.prettyString()) 
                    .append(" is not available").toString(), 
                    detailedLog);
        }

        routePrefs.getLog().getDebugLog().endIndent();
        return alternatePath;
    }

    protected LinkedList computeCircuitPathSegments(LinkedList tributaryRingInfo,int pathProtection)
    {
         return endFilter.computeCircuitPathSegments(tributaryRingInfo, pathProtection);
    }
    
    /**
     * Collects the SRGs the alternate path has to avoid: ports and slots of the segment's own
     * spans, plus nodes outside the segment ends.
     */
    private Set buildSrgList(LinkedList path,
                                     LinkedList oneSegmentOfPath,
                                     INetElement segmentSource,
                                     INetElement segmentDestination,
                                     boolean fibDiversity)
    {
        Set copyOfPath = new HashSet();

        //constructing the exclude srg list
        Iterator pathIter = path.iterator();
        INetLink lastLinkInOneSegmentPath = null;
        if(oneSegmentOfPath != null && oneSegmentOfPath.size() != 0)
            lastLinkInOneSegmentPath = (INetLink)oneSegmentOfPath.getLast();
        INetLink lastLinkInPath = null;
        if(path != null && path.size() != 0)
            lastLinkInPath = (INetLink)path.getLast();

        while(pathIter.hasNext())
        {
            INetLink link = (INetLink)pathIter.next();

            Iterator linkSpanIter = link.getLinksList().iterator();
            while(linkSpanIter.hasNext())
            {
                INetLink spanLink = (INetLink) linkSpanIter.next();
                if(oneSegmentOfPath != null && oneSegmentOfPath.contains(link))
                {
                    //We add the ports of the primary segment links which need to be
                    //excluded from the alternate path
                    
                    copyOfPath.add(new PortSrg(spanLink.getSrc(), spanLink.getSrcSlotNumber(), spanLink.getSrcPortNumber()));
                    copyOfPath.add(new PortSrg(spanLink.getDst(), spanLink.getDstSlotNumber(), spanLink.getDstPortNumber()));
                    
                    if(! spanLink.getSrc().getNodeModel().provides(Feature.UPSR_SLOTDIV_NR))
                    {
                        copyOfPath.add(new SlotSrg(spanLink.getSrc(), spanLink.getSrcSlotNumber(), true));
                    }
                    
                    // The destination slot is only excluded on the last span of a segment that
                    // does not end the path, or where the span reaches the circuit destination.
                    // lastLinkInOneSegmentPath is null if the segment is empty, but this branch is
                    // only reached when the segment contains the link.
                    if(! spanLink.getDst().getNodeModel().provides(Feature.UPSR_SLOTDIV_NR) &&
                       ((!lastLinkInOneSegmentPath.equals(lastLinkInPath) && spanLink.equals(lastLinkInOneSegmentPath))
                        || spanLink.getDst().equals(prefs.getDst())))
                    {
                        copyOfPath.add(new SlotSrg(spanLink.getDst(), spanLink.getDstSlotNumber(), false));
                    }
                }

                if(segmentSource != spanLink.getSrc() && segmentDestination != spanLink.getSrc())
                {
                    //Without fibDiversity, node srgs are added only for links outside the segment
                    if((oneSegmentOfPath == null || oneSegmentOfPath.contains(link)) && !fibDiversity)
                    {
                        // continue skips the destination node check below as well, not only the
                        // node SRG for the source.
                        continue;
                    }

                    // The value 3 is passed to NodeSrg as given; this method never uses any other
                    // value.
                    copyOfPath.add(new NodeSrg(spanLink.getSrc(), 3));
                }

                if(segmentSource != spanLink.getDst() && segmentDestination != spanLink.getDst())
                {
                    //Without fibDiversity, node srgs are added only for links outside the segment
                    if((oneSegmentOfPath == null || oneSegmentOfPath.contains(link)) && !fibDiversity)
                    {
                        continue;
                    }

                    copyOfPath.add(new NodeSrg(spanLink.getDst(), 3));
                }
            }
        }
        return copyOfPath;
    }

    /**
     * For OCh trails only ports are excluded; tunnel links use their own end ports, and other
     * links use the ports of each of their spans.
     */
    private Set buildOchTrailSrgList(LinkedList path,
                                     LinkedList oneSegmentOfPath,
                                     INetElement segmentSource,
                                     INetElement segmentDestination)
    {
        Set copyOfPath = new HashSet();

        //constructing the exclude srg list
        Iterator pathIter = path.iterator();

        while(pathIter.hasNext())
        {
            INetLink link = (INetLink)pathIter.next();

            if (link instanceof OchTrailTunnelNetLink)
            {
                if(oneSegmentOfPath != null && oneSegmentOfPath.contains(link))
                {
                    //We add the ports of the primary segment links which need to be
                    //excluded from the alternate path

                    copyOfPath.add(new PortSrg(link.getSrc(), link.getSrcSlotNumber(), link.getSrcPortNumber()));
                    copyOfPath.add(new PortSrg(link.getDst(), link.getDstSlotNumber(), link.getDstPortNumber()));

                }
            }
            else
            {

                Iterator linkSpanIter = link.getLinksList().iterator();
                while(linkSpanIter.hasNext())
                {
                    INetLink spanLink = (INetLink) linkSpanIter.next();
                    if(oneSegmentOfPath != null && oneSegmentOfPath.contains(link))
                    {
                        //We add the ports of the primary segment links which need to be
                        //excluded from the alternate path

                        copyOfPath.add(new PortSrg(spanLink.getSrc(), spanLink.getSrcSlotNumber(), spanLink.getSrcPortNumber()));
                        copyOfPath.add(new PortSrg(spanLink.getDst(), spanLink.getDstSlotNumber(), spanLink.getDstPortNumber()));
                    }
                }
            }
        }
        return copyOfPath;
    }
}
