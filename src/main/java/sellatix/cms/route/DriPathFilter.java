package sellatix.cms.route;

import sellatix.cms.model.Feature;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILabel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class DriPathFilter extends ProtectedPathFilter {

  
  static final int NOT_BLSR_DRI_SEGMENT = 1;
  static final int P1_S1_SEGMENT = 2;
  static final int P1_P2_SEGMENT = 3;
  static final int S1_P2_SEGMENT = 4;
  static final int P_S_SEGMENT = 5;
  
  private int segment;
  static String[] segmentName = {"INVALID", "NOT_BLSR_DRI","P1->S1", "P1->P2", "S1->P2", "P->S"};
  
  // populated in findDriSegment()
  private INetElement prevStop;   

  DriNodes activeDriNodes;


  public DriPathFilter(RoutePrefs prefs,IGranularityFilter gFil) {
    super(prefs,gFil);

    // the dri rings are populated before any computation
    setDriRings(prefs);

    activeDriNodes = null;

    info("Dri Path Filter created");
  }

  private void setDriRings(RoutePrefs prefs){
    LinkedList prefRings = new LinkedList();
    Iterator i = prefs.getDriNodePrefs().iterator();
    while (i.hasNext()){
      DriNodes dn = (DriNodes)i.next();
      prefRings.addAll(dn.findBlsrDriRings());
    }
    
    // set the rings in prefs
    prefs.getActiveMember().setPreferredDriRings(prefRings);

    info("Preferred DRI rings are :");
    int cnt = 0;
    Iterator it = prefRings.iterator();
    while (it.hasNext()){
      info("Ring#" + cnt++ + " is " + (String)it.next());
    }
      
  }

  /**
   * Walks backward from this link along each source node's best link. It stops at the first node
   * whose DRI node type decides the segment. Nodes of any other type continue the walk, and
   * running out of best links yields NOT_BLSR_DRI_SEGMENT.
   */
  private int findDriSegment(SptLink sLink){
    // determine which DRI segment (S1->P2, P1->S1, P1->P2, P->S)
    // the link belongs to by walking back along the best links


    SptLink link = sLink;
    String terminatingRing = "";

    
    // find the last terminating ring
    info("findDriSegment");
    while (link != null) {
      info("link = " + link.prettyString());
      INetElement thisOrigin = link.getLink().getSrc();
      if (link.getLink().inBLSR() == true){
	terminatingRing = link.getLink().originatingRingName();
      }
      SptLink bestLink = link.getSrcNode().getBestLink();
      String lastTerminatingRing = "";
      boolean inBLSR = false;

      if (bestLink != null){
	inBLSR = bestLink.getLink().terminatingInRing();
	lastTerminatingRing = bestLink.getLink().terminatingRingName();
      }

   
      // Examine the incident nodes and check if they are DRI nodes

      int nodetype = prefs.getActiveMember().findDriNodeType(thisOrigin);
      int nodetypeDst = prefs.getActiveMember().findDriNodeType(link.getLink().getDst());

      // remember the last stop
      prevStop = thisOrigin;

      info("Node type is " + nodetype);

      switch (nodetype) {
      case 4:
	return S1_P2_SEGMENT;
      case 3: 
	return NOT_BLSR_DRI_SEGMENT;
      // Type 2 leads to P1->P2 only when this link lands directly on a type-3 node. Otherwise it
      // is P1->S1.
      case 2:
	if (nodetypeDst == 3)
	  return P1_P2_SEGMENT;
	else
	  return P1_S1_SEGMENT;
      case 5:
	return NOT_BLSR_DRI_SEGMENT;
      case 7:
	return NOT_BLSR_DRI_SEGMENT;
      // For type 6 reached over a ring, P->S needs the previous best link to terminate in the same
      // ring this walk last saw a BLSR link originate on. An empty ring name never qualifies.
      case 6:
	if (inBLSR){
	  // the previous link has to terminate in the ring this
	  // link originates on
	  if (terminatingRing.equals("") || 
	      !lastTerminatingRing.equals(terminatingRing))
	    return NOT_BLSR_DRI_SEGMENT;
	  else 
	    return P_S_SEGMENT;
	} 
	else {
	  // Off-ring, type 6 counts as P->S only when the node has no DRI ring but does have the other
	  // DRI ring.
	  if (prefs.getActiveMember().getDriRing(thisOrigin).equals("") &&
	      !prefs.getActiveMember().getOtherDriRing(thisOrigin).equals("")){
	    // only the other DRI ring is set on this node
	    return P_S_SEGMENT;
	  }
	  else 
	    
	    return NOT_BLSR_DRI_SEGMENT;
	}
      default:
	// not a DRI node - keep walking back
	link = bestLink;
	break;
      }	
      
    }
	
    return NOT_BLSR_DRI_SEGMENT;
  }

  public boolean isUsableByParent(SptLink link)
    throws xLinkNotUsable {
    info("PARENT filter called for link "+link.getLink().prettyString());
    return true;
  }
  
  /**
   * Throwing xLinkNotUsable rejects the link, and the message says why. The order matters: the
   * segment is computed first because every rule below depends on it and on prevStop.
   */
  public boolean isUsable(SptLink link) throws xLinkNotUsable{
    // just check whether we need to call the parent filter or not
    
    info("DriPathFilter: isUsable for link " + link.getLink().prettyString());

    // Links of type 5 are refused before any segment work is done.
    if (link.getLink().getLinkType() == 5){
      throw new xLinkNotUsable("DriPathFilter: UPSR Loop links are not considered");
    }
    
    // Stored in a field and also used to index segmentName, so it must stay between 1 and 5.
    segment = findDriSegment(link);

    boolean usePreviousFilter = false;

    INetElement src = link.getLink().getSrc();
    INetElement dst = link.getLink().getDst();

    int srctype = prefs.getActiveMember().findDriNodeType(src);
    int dsttype = prefs.getActiveMember().findDriNodeType(dst);
    
    String driRing = prefs.getActiveMember().getDriRing(src);
    String otherDriRing = prefs.getActiveMember().getOtherDriRing(src);
    String dstDriRing = prefs.getActiveMember().getDriRing(dst);
    
    String prevTerminatingRing = ""; 
    boolean prevInBlsr = false;

    INetLink thisLink = link.getLink();
    INetLink parentLink = link.getParentLink();

    // Ring continuity is only checked against a parent that is in a BLSR. With no parent, or a
    // non-BLSR parent, the previous ring stays empty.
    if (parentLink != null){
      if (parentLink.inBLSR()){
	prevTerminatingRing = parentLink.terminatingRingName();
	prevInBlsr = parentLink.terminatingInRing();
      }
    }
    String thisTerminatingRing = thisLink.originatingRingName();

    info("Dri Segment determined to be " + segmentName[segment]);
    info ("Destination node type is " + dsttype);
    
    int nodetype = segment;
    switch (nodetype) {
    case NOT_BLSR_DRI_SEGMENT:
      // we are free to go anywhere
      // except not wherever we are not supposed to.
      if (dsttype == 4 || 
	  dsttype == 5 || 
	  dsttype == 7)
	throw new xLinkNotUsable("Secondary nodes are blocked");
      
      if (dsttype == 3)
	throw new xLinkNotUsable("P2 nodes are blocked");

      if (dsttype == 2 && 
	  (dstDriRing == null || dstDriRing.equals("") ||
	   (link.getLink().terminatingInRing() != true ||
	    !link.getLink().blsrRingName().equals(dstDriRing))))
	throw new xLinkNotUsable("Terminating link on Primary has to be on BLSR ring " + dstDriRing);
      
      if (srctype == 3 &&
	  (driRing == null || driRing.equals("") ||
	   (link.getLink().terminatingInRing() != true ||
	    !link.getLink().blsrRingName().equals(driRing))))
	throw new xLinkNotUsable("Originating link on Primary has to be on BLSR ring " + driRing);


      // A type-7 source with no other DRI ring configured is not constrained here.
      if (srctype == 7 &&
	  otherDriRing != null && !otherDriRing.equals("")
	  &&
	  (link.getLink().terminatingInRing() != true ||
	    !link.getLink().blsrRingName().equals(otherDriRing)))

	throw new xLinkNotUsable("Originating link on Secondary has to be on BLSR ring " + otherDriRing);


      // A type-6 end with no DRI ring must be reached over fully unprotected links. With a ring
      // set, the link must be on that ring.
      if (dsttype == 6){
	if (dstDriRing.equals("") &&
	    !link.getLink().isFullyUnprotected()) 
	  throw new xLinkNotUsable("Terminating link on Primary needs to be unprotected");
	else if (!dstDriRing.equals("") &&
		 !link.getLink().blsrRingName().equals(dstDriRing)){
	  throw new xLinkNotUsable("Terminating link on Primary has to be on BLSR ring " + dstDriRing);
	}
      }
      
      if (srctype == 6){	
	if (otherDriRing.equals("") && 
	    !link.getLink().isFullyUnprotected())
	  throw new xLinkNotUsable("Originating link on Primary needs to be unprotected");
	else if (!otherDriRing.equals("") &&
		 (!link.getLink().blsrRingName().equals(otherDriRing)))
	  throw new xLinkNotUsable("Originating link on Primary has to be BLSR ring " + otherDriRing);
      }   
	  
      break;
    case P1_S1_SEGMENT:
      // we cannot come to S1 unless the one before was BLSR.

      if (thisLink.terminatingInRing() != true ) 
	throw new xLinkNotUsable("only BLSR links allowed in P1->S1 segment");
      // The ring may change only if the parent did not terminate in a BLSR.
      if (!thisTerminatingRing.equals(prevTerminatingRing) && prevInBlsr)
	throw new xLinkNotUsable("cannot switch rings on P1->S1 segment");
      // This check currently has no effect on the result.
      if (dst.equals(prefs.getActiveMember().findDriS1(prevStop))){
      	// disable usage of the BLSR's secondary if it was 
      	// determined that it is not a drop
      }
      break;
    // P1->P2 must reach exactly the P2 paired with the stop node and must be fully unprotected. It
    // is then checked by the granularity filter alone, skipping the protected-path rules.
    case P1_P2_SEGMENT:
      // P1->P2 has to be unprotected and skips the protected path filter
      if (!dst.equals(prefs.getActiveMember().findDriP2(prevStop)))
	throw new xLinkNotUsable("Not P1->P2 link");
      if (!link.getLink().isFullyUnprotected())
	throw new xLinkNotUsable("P1->P2 link should be unprotected");

      info("skipping protected path filter check");
      usePreviousFilter = true;
      break;
    // S1->P2 must also end on the paired P2, but it still goes through the parent's protected-path
    // checks.
    case S1_P2_SEGMENT:
      // chk if terminating at P2 - else problems will arise
      if (!dst.equals(prefs.getActiveMember().findDriP2(prevStop)))
	throw new xLinkNotUsable("S1->P2 link has to terminate on P2");
      if (!link.getLink().isFullyUnprotected())
	throw new xLinkNotUsable("S1->P2 link should be unprot");
      break;
    case P_S_SEGMENT:
      // we cannot switch rings.
      if (thisLink.terminatingInRing() != true ) 
	throw new xLinkNotUsable("only BLSR links allowed in P->S segment");
      
      // When the parent gave no ring, any BLSR ring is accepted for the first link.
      if (!prevTerminatingRing.equals("") &&
	  !thisTerminatingRing.equals(prevTerminatingRing))
	throw new xLinkNotUsable("Cannot switch ring in P->S segment");
      
      
      // A stop node that has only the other DRI ring set pins this link to that ring.
      if (prefs.getActiveMember().getDriRing(prevStop).equals("") &&
	  !prefs.getActiveMember().getOtherDriRing(prevStop).equals("") && 
	  !prefs.getActiveMember().getOtherDriRing(prevStop).equals(thisTerminatingRing))
	throw new xLinkNotUsable("link on incorrect BLSR ring ");
      break;
    }
    
    
    if (usePreviousFilter == true)
      return gFilter.isUsable(link);
    
    return super.isUsable(link);
  }
  

  /**
   * Order matters. Preferences are validated before routing, DRI segments are added to the
   * finished path, and the ring constraints are cleared last. A NoRoute thrown before cleanup
   * leaves the constraints in place.
   */
  public CircuitPath getCircuitPath() throws NoRoute
  {

    validateDriPrefs();

    CircuitPath cp  = super.getCircuitPath();
    computeDriPaths(cp);
    
    // log the complete circuit path
    prefs.getLog().getDebugLog().info("Complete Circuit Path: ");
    prefs.getLog().getDebugLog().info(cp.prettyString());
    
    // perform clean up
    cleanUpRoutePrefs();
    
    return cp;
  }

  /**
   * Node types 6 and 7 may hold a circuit end only when a second source or destination exists.
   * Every DRI association is checked.
   */
  private void validateDriPrefs() throws NoRoute
  {

    // a single circuit source cannot lie on a P or S node
    if (prefs.getSecSrc() == null) {
      Iterator i = prefs.getDriNodePrefs().iterator();
      while (i.hasNext()) {
	DriNodes dn = (DriNodes)i.next();
	if ((dn.findDriNodeType(prefs.getSrc()) == 7) ||
	    (dn.findDriNodeType(prefs.getSrc()) == 6)) {
	  info("Circuit source and P,S nodes can only overlap in case of Openended DRI");
	  info("Single source cannot lie on S or P node");
	  throw new NoRoute("Single source cannot be a S' or P node -");
	}
      }
    }

    // a single circuit destination cannot lie on a P or S node
    if (prefs.getSecDst() == null) {
      Iterator i = prefs.getDriNodePrefs().iterator();
      while (i.hasNext()) {
	DriNodes dn = (DriNodes)i.next();
	if ((dn.findDriNodeType(prefs.getDst()) == 7) ||
	    (dn.findDriNodeType(prefs.getDst()) == 6)) {
	  info("Circuit destination and P,S nodes can only overlap in case of Openended DRI");
	  info("Single destination cannot lie on S or P node");
	  throw new NoRoute("Single destination cannot be a S or P node -");
	}
      }
    }

  }

  private void cleanUpRoutePrefs()
  {
    // -1. clean up RoutePrefs
    Iterator i = prefs.getDriNodePrefs().iterator();
    while (i.hasNext()) {
      DriNodes dn = (DriNodes)i.next();
      dn.clearTsiRingConstraints();
    }
    
  }

  /**
   * Throws NoRoute unless at least one path segment ends up with DRI protection. Segments with no
   * alternate are skipped and do not count.
   */
  private void computeDriPaths(CircuitPath cp)
    throws NoRoute{
    // walk the path segments and compute a DRI path for every
    // segment that has an alternate and is not yet DRI protected

    PathSegment pseg;
    Set primarySrgs; 

    cp.getDropPath();

    boolean atLeastOneDriSegment = false;


    // compute the OMNI for UPSR-BLSR/BLSR-UPSR.
    computeOmniForUpsrBlsr(cp);
    
    primarySrgs =  buildSrgListForCircuitPath(cp);
    // An empty path returns without throwing, even though nothing was protected.
    if (cp.getPathSegments().size() == 0)
      return;

    Iterator i = cp.getPathSegments().iterator();
    while(i.hasNext() == true) {
      pseg = (PathSegment)i.next();
      info("computing DRI paths for segment " + pseg.prettyString());
      // check if we need to do this.
      if (pseg.getAlternate().size() == 0){
	info("Skipping line-protected segment");
      }
      else {
	if (pseg.getDri().isEmpty()){
	  computeDriPathForSegment(cp, pseg, primarySrgs);
	}  
	else
	  info("Segment is already DRI protected");
      }
 
      if (pseg.getDri().isEmpty() == false)
	atLeastOneDriSegment = true;
    }

    if (atLeastOneDriSegment == false){
      info("Throwing No Route since DRI-protection was not possible");
      throw new NoRoute("Unable to provide DRI Protection for the Circuit");
    }
  } 
  
   /**
    * Every stage's ports and nodes become SRGs, so DRI routes avoid sharing equipment with the
    * given path. Duplicates collapse in the set.
    */
   private Set buildSrgListForCircuitPath(CircuitPath cPath){
    Set srgs = null;

      // Minimum SRG to look out for is
      //    Source and destination nodes
    srgs = new HashSet();
    Iterator it = cPath.getAllPathLinks().iterator();
    NodeSrg nodeSrg;
    while (it.hasNext()){
      INetLink currLink = (INetLink) it.next();
      Iterator it1 = currLink.getLinksList().iterator();

      while (it1.hasNext()){
	INetLink currStage = (INetLink)it1.next();
	
	// add src and dst to our list of SRGS
	srgs.add(new PortSrg(currStage.getSrc(),
			     currStage.getSrcSlotNumber(),
			     currStage.getSrcPortNumber()));
	srgs.add(new PortSrg(currStage.getDst(),
			     currStage.getDstSlotNumber(),
			     currStage.getDstPortNumber()));
	// add the nodes
	nodeSrg = new NodeSrg(currStage.getSrc(),3);
	srgs.add(nodeSrg);

	nodeSrg = new NodeSrg(currStage.getDst(),3);
	srgs.add(nodeSrg);
      }
      
    }
    return srgs;
  }
  
  /**
   * Returns true if any DRI segment was added. Route failures inside the pairing loop are
   * swallowed, but the source-side and destination-side connections can throw NoRoute.
   */
  private boolean computeDriPathForSegment(CircuitPath cp, 
					   PathSegment   seg,
					   Set primarySrgs)
    throws NoRoute{


    // first choose the primary link, then walk the alternate links
    // and see from there if we can do primary against alt link

    boolean ret = false;
    CircuitPath dp;    
    Iterator prmIt ;

    prefs.getLog().info("Computing DRI Path for segment");

    INetElement srcNode = seg.getSrc();
    INetElement altSrcNode = seg.getAlternateSrc();
   
    int srcNodeType = prefs.getActiveMember().findDriNodeType(srcNode);
    
    // -4. connect the source of the segment to its alternate source
    //     if they differ
    
    if (altSrcNode != null && altSrcNode != srcNode &&
	srcNodeType == 1){
      dp = computeDriSegment(srcNode, altSrcNode,primarySrgs);
      cp.addDriSegment(dp);
      ret = true;
    }
    
    
    // -3. Take the prm and alternate paths and find the diversity
    // if possible
    List prmLinks = seg.getPrimaryLinks();
    List altLinks = seg.getAlternateLinks();
    
    prmIt =  prmLinks.iterator();
    // With no primary links, the destination-side step below is skipped as well.
    if (prmIt.hasNext() == false)
      return false; // no primary links
	  
    INetLink prmNextLink = (INetLink)prmIt.next() ;    
    int altIndex = 0;
    // Pairs each primary hop's destination with alternate hop destinations from altIndex onward.
    // The last element of each list is never a candidate, and altIndex only moves forward, so
    // pairs never cross.
    while (prmIt.hasNext()){ 
      INetLink prmLink = prmNextLink;
      prmNextLink = (INetLink)prmIt.next();
      for (int altPos = altIndex; altPos < altLinks.size() - 1; altPos++) {
	INetLink altLink = (INetLink)altLinks.get(altPos);
	INetLink altNextLink = (INetLink)altLinks.get(altPos + 1);
	INetElement PrmNode = prmLink.getDst();
	INetElement altNode = altLink.getDst();
	prefs.getLog().info("Primary, Alternate candidates " + PrmNode.prettyString() + " and " + altNode.prettyString());

	try  {
	  dp = computeDriSegment(PrmNode,altNode,primarySrgs);
	} catch (NoRoute no){
	  continue;
	}

	// exclude the SRGs of the segment just found as well
	Set newPrimarySrgs = buildSrgListForCircuitPath(dp);
	
	newPrimarySrgs.addAll(primarySrgs);

	// unidirectional circuits only need the upper segment
	if (prefs.isUniDirectional()) {
	  cp.addDriSegment(dp);
	  altIndex = altPos + 1;
	  prefs.getLog().info("Not computing lower spans for uni-dir circuit");
	  ret = true;
	  break;
	}

	CircuitPath lowerDp;
	try {
	  // integrated: lower segment between the same nodes
	  lowerDp = computeDriSegment(PrmNode,altNode,newPrimarySrgs);
	  // advance the alt indx
	  altIndex = altPos + 1;
	} catch (NoRoute no){

	  // attempt non-integrated approach if the src and dst are not
	  // equal
	  prefs.getLog().info("Integrated DRI case failed");

	  INetElement prmlNode = prmNextLink.getDst();
	  INetElement altNextNode = altNextLink.getDst();
     
	  // Stops once either the primary or the alternate candidate reaches the segment end.
	  if (prmlNode.equals(seg.getDst()))
	    {
	      prefs.getLog().info("Ran out of primary candidates");
	      break;
	    }

	  if (altNextNode.equals(seg.getAlternateDst()))
	    {
	      prefs.getLog().info("Ran out of alternate candidates");
	      break;
	    }
	  
	  // Consumes an extra primary link, so the outer loop moves past the node just tried.
	  if (prmIt.hasNext()){
	    prmNextLink = (INetLink)prmIt.next();
	  }
	  
	  // The same node on both sides means no separate lower route is needed. The next alternate is
	  // tried instead.
	  if (prmlNode.equals(altNextNode))
	    continue ; // We are in BLSR land

	  prefs.getLog().info("Attempting non-integrated path from "+ prmlNode.prettyString() + " " +altNextNode.prettyString());

	  try {
	    lowerDp = computeDriSegment(prmlNode,altNextNode,newPrimarySrgs);
	    // Two alternate hops are used up by the non-integrated pair.
	    altIndex = altPos + 2;
	  } catch (NoRoute no2){
	    continue;
	  }
	}
	
	
	prefs.getLog().info("Successfully computed lower ring ");

	// found it
	cp.addDriSegment(dp);
	cp.addDriSegment(lowerDp);
	ret = true;
	break;
      }
    }
    
    // -2. connect the destination of the segment to its alternate
    //     destination if they differ

    INetElement dstNode = seg.getDst();
    INetElement altDstNode = seg.getAlternateDst();

    int dstNodeType = prefs.getActiveMember().findDriNodeType(dstNode);
    if (altDstNode != null && altDstNode != dstNode &&
	dstNodeType == 1){
      dp= computeDriSegment(dstNode, altDstNode,primarySrgs);
      cp.addDriSegment(dp);
      ret = true;
    }
    
    
    return ret;

  }


  /**
   * Builds a separate route request from the circuit's own settings, with path protection 3. Its
   * source and destination are removed from the node exclusions so the route can still start and
   * end there. Every span of the result is marked omni.
   */
  private CircuitPath computeDriSegment(INetElement src,
				       INetElement dst,
				       Set exclSRGs)
    throws NoRoute
  {
    CircuitPath dp;
    RoutePrefs rp;     

    // unidirectional circuits need DRI support on both ends
    if (prefs.isUniDirectional() == true){
      if (!src.getNodeModel().provides(Feature.UPSR_DRI))
	throw new NoRoute(src.getName() + " does not support DRI");
      if (!dst.getNodeModel().provides(Feature.UPSR_DRI))
	throw new NoRoute(dst.getName() + " does not support DRI");
    }


    rp = new RoutePrefs();
    
    DropPrefs dropPrefs = rp.getActiveDropPrefs();
    MemberGroupPrefs memberGroupPrefs = dropPrefs.getActiveMemberGroupPrefs();
    MemberPrefs memberPrefs = memberGroupPrefs.getMemberPrefs();
    
    rp.setSrc(src);
    rp.setCircuitType(prefs.getCircuitType());
    rp.setTsi(prefs.Tsi());
    rp.setAdjacencyExtractor(prefs.getAdjacencyExtractor());
    
    
    dropPrefs.setDrop(dst);
    
    // sendback the maxm member count and mem BW
    memberGroupPrefs.setMemberCount(prefs.getMemberCount());
    memberGroupPrefs.setMemberBandwidth(prefs.getBandwidth());
    memberPrefs.setPrimaryOptimizationCriterion(prefs.getPrimaryOptimizationCriterion());
    memberPrefs.setPathProtection(3);
    memberPrefs.setDir(prefs.getDirectionality());
    memberPrefs.setDiversityOption(prefs.getDiversityOption());
    memberPrefs.addExcludeSpans(prefs.getExcludeSpans());
    // Copied, so the removals below do not change the circuit's own exclusion set.
    memberPrefs.setExcludeSrgs(new HashSet(prefs.getExcludeSrgs()));
    
    memberPrefs.setSla(prefs.getSla());

    memberPrefs.addSrgs(exclSRGs);

    // store the src/dst SRGs of the node as allowed for this 
    // computation alone
    memberPrefs.getExcludeSrgs().remove(new NodeSrg(src,3));
    memberPrefs.getExcludeSrgs().remove(new NodeSrg(dst,3));

    AutoRouteRequestor arr =  null;

    // The finally keeps the debug-log indent balanced when routing throws.
    rp.getLog().getDebugLog().beginIndent();
    try {
      arr = new AutoRouteRequestor(rp,true);
      dp = arr.getCircuitPath();

      // set all spans to omni
      Iterator it = dp.getAvailSpans().iterator();
      while (it.hasNext() == true){
	INetLinkSpan linkspan = (INetLinkSpan)it.next();
	
	linkspan.setOmni(true);
      }
    } 
    finally {
     rp.getLog().getDebugLog().endIndent();
    }

    return dp;
  }

  protected DriNodes getActiveDriNodes(){
    return activeDriNodes;
  }

  /**
   * For each type-6 primary that is not a circuit end, with at most one PAT ring set, an omni span
   * is added. The integrated span to the peer is tried first, then the traditional form for the
   * ring arrangement. A missing primary link throws NoRoute, but other failures just leave no
   * span.
   */
  private void computeOmniForUpsrBlsr(CircuitPath cp)
    throws NoRoute {
    
    info("computOmniForUpsrBlsr");

    Iterator i = prefs.getDriNodePrefs().iterator();
    Set primarySrgs =  buildSrgListForCircuitPath(cp);
    
    CircuitPath dp = null;

    while (i.hasNext()){
      dp = null;
      DriNodes dAssoc = (DriNodes)i.next();
      INetElement prmNode = dAssoc.getPrimary();

      if (prmNode == null)
	continue;

      INetElement prmPeer =
	prefs.getActiveMember().findDriPeer(prmNode);
      
      // only primaries of node type 6 that are not circuit endpoints
      int prmNodeType = prefs.getActiveMember().findDriNodeType(prmNode);
      if (prmNodeType != 6 ||
	  prmNode.equals(prefs.getSrc()) ||
	  prmNode.equals(prefs.getDst()))
	continue;      

      // now get the originating and terminating primary links
      INetLink prmLink = cp.findOriginatingPrimaryLink(prmNode);
      
      INetLink prmNextLink = cp.findTerminatingPrimaryLink(prmNode);


      if (prmLink == null ||
	  prmNextLink == null ){
	info("Throwing No Route since prmLink = null");
	throw new NoRoute("Primary link not found.");
      }

      // Now attempt omni route if PAT is not configured on both rings.
      // if doesnt work then OMNI attempt for UPSR-BLSR traditional
      // and BLSR-UPSR traditional
      if (!dAssoc.getFirstDriRing().equals("") &&
	  !dAssoc.getSecondDriRing().equals("")){
	// PAT is configured for both rings
	continue;
      }


      info("Computing UPSR omni for DRI Nodes " + dAssoc.prettyString());

      try {
	info("Attempt Integrated OMNI span");
	dp = computeDriSegment(prmNode,prmPeer,primarySrgs);
      } catch (NoRoute noSegment){

	info("Integrated OMNI could not be found");

	if (dAssoc.getFirstDriRing().equals("")  &&
	    !dAssoc.getSecondDriRing().equals(""))
	  {
	    // we are acting as UPSR-BLSR
	    info("Trying UPSR-BLSR Trad");
	    INetLink prmSiblLink =
	      cp.findTerminatingAlternateLink(prmPeer);
	      
	    // The traditional UPSR-BLSR span is skipped when either side starts at the circuit source.
	    if (prmNextLink != null &&
		!prmNextLink.getSrc().equals(prefs.getSrc()) &&
		prmSiblLink != null &&
		!prmSiblLink.getSrc().equals(prefs.getSrc()))
	      try {
		dp = computeDriSegment(prmNextLink.getSrc(),
				  prmSiblLink.getSrc(),primarySrgs);
	      } catch (NoRoute nr5){
		info("Trad UPSR-BLSR OMNI Not Found");
		info("UPSR is open ended");
		  
	      }
	  }
	  else
	  {
	    // BLSR-UPSR traditional
	    info("Trying BLSR-UPSR Trad");
	    INetElement blp = null;
	  
	    INetElement upp = null;

	    // if same side then go prm on UPSR side
	    if (cp.isNodeOnPrimaryPath(prmPeer) == false) {
	      info("Same side");
	      INetLink prmSiblLink =
		cp.findOriginatingAlternateLink(prmPeer);  
	    
	      if (prmLink != null)
		upp = prmLink.getDst();
	      if (prmSiblLink != null)
		blp = prmSiblLink.getDst();
	    }
	    else {
	      info("Opposite side");

	      INetLink prmLink1 = cp.findOriginatingPrimaryLink(prmPeer);
	      
	      INetLink prmSiblLink = cp.findOriginatingAlternateLink(prmNode);  
	    
	      if (prmLink1 != null)
		upp = prmLink1.getDst();
	      if (prmSiblLink != null)
		blp = prmSiblLink.getDst();
	    }
	      
	    if (upp != null && 	!upp.equals(prefs.getDst()) &&
		blp != null && !blp.equals(prefs.getDst()) )
	      try {
		dp = computeDriSegment(upp,blp,primarySrgs);
	      } catch (NoRoute nr6){
		info("Trad BLSR-UPSR OMNI Not Found");
		info("UPSR is open ended");
		  
	      }
	  }
      }
	
      if (dp != null)
	cp.addDriSegment(dp);		
	
    }    
  }


  /**
   * Returns 9 for node types other than 2 and 6. findSecondaryDestination gives null for 9, and
   * that association is then skipped.
   */
  private int findSecondaryFilterMode(CircuitPath cp,
				      INetElement prmNode,
				      int prmNodeType){
    int secondMode = 9;
    
    INetLink prmLink;
    INetLink prmNextLink;
    
    info("Finding DRI secondary filter mode for primary " + prmNode.prettyString() + " and node type " + prmNodeType);


    switch (prmNodeType)
      {
      case 2: 
	prmLink = cp.findOriginatingPrimaryLink(prmNode);
	// primary link goes straight to P2
	if (prmLink != null && 
	    prmLink.getDst().equals(prefs.getActiveMember().findDriP2(prmNode)))
	  secondMode = 100;
	else
	  secondMode = 101;
	break;
      case 6:
	prmLink = cp.findOriginatingPrimaryLink(prmNode);
	prmNextLink = cp.findTerminatingPrimaryLink(prmNode);
	// Mode 102 is chosen when the primary node is missing a link on either side, the rings differ,
	// or the ring name is empty. Mode 103 needs both links on the same named ring.
	if (prmLink == null || prmNextLink == null ||
	    !prmLink.originatingRingName().equals(prmNextLink.terminatingRingName()) 
	    || prmLink.originatingRingName().equals("") ){
	  // route the maintenance link
	  secondMode = 102;
	}
	else {
	  // primary enters and leaves on the same ring
	  secondMode = 103;
	}
	break;
      }
    
    return secondMode;
  }
  
  /**
   * Collects primary links from PrmNode up to dst. It returns early and partial if the chain
   * breaks, and returns empty for mode 102.
   */
  private LinkedList findPrimarySegment(CircuitPath cp,
					INetElement PrmNode,
					INetElement dst,
					int secondaryMode){
    
    LinkedList segment = new LinkedList();
    INetLink prmLink;
    
    prmLink = null;

    INetElement currNode = PrmNode;
    if (secondaryMode == 102) 
      return segment; // MT Link to be computed
    
    // If dst is null, equals returns false and the loop runs until a missing link ends it.
    while(currNode.equals(dst) == false){
      prmLink = cp.findOriginatingPrimaryLink(currNode);
      // Oops this may happen in case of UPSR-UPSR etc
      if (prmLink == null) {
	info("Warning! error while computing primary DRIsegment ");
	return segment;
      }
      // get next hop
      segment.add(prmLink);
      currNode = prmLink.getDst();
    }
    
    if (secondaryMode == 103){
      cp.findOriginatingPrimaryLink(dst);
    }
    
    return segment;
  }

  
  private INetElement findSecondaryDestination(CircuitPath cp,
					       INetElement PrmNode,
					       int secondaryMode){
    INetElement secondaryDestination = null;

    
    switch (secondaryMode)
      {
      case 101:
      case 100:
	secondaryDestination = prefs.getActiveMember().findDriP2(PrmNode);
	break;
	
      case 103:
	secondaryDestination = prefs.getActiveMember().findDriS(PrmNode);
	break;
       case 102:
	{
	  secondaryDestination =
	    prefs.getActiveMember().findDriS(PrmNode);
	}
	break;
      }
    
    return secondaryDestination;
  }

   /**
    * Returns true once the dual-source case is fully handled. It throws when the secondary source
    * is the primary, is not its DRI peer, or the DRI type is not 2.
    */
   private boolean handleDualSourceBlsr(CircuitPath cp,
				  INetElement prmNode,
				  int nodeType,
				  DriNodes dAssoc)
     throws xNoAlternatePath {

    if (prmNode.equals(prefs.getSecSrc()))
      throw new xNoAlternatePath("Primary DRI node cannot be secondary source");
    if ((prmNode.equals(prefs.getSrc()) &&
	 prefs.getSecSrc() != null)){
      info("handling Dual source BLSR-DRI case");
      // the alternate source has to be the DRI peer of the primary
      if (prefs.getActiveMember().findDriPeer(dAssoc,prmNode).equals(prefs.getSecSrc()) == false){
	throw new xNoAlternatePath("If Circuit source is DRI primary then Alt. source has to be corresponding secondary");
      }
      if (dAssoc.getDriType() != 2) {
	throw new xNoAlternatePath("Circuit source cannot be part of traditional DRI");
      }
      
      cp.findOriginatingPrimaryLink(prmNode);
      LinkedList segment = new LinkedList();

      // segment is empty

      cp.addBlsrDriSecondary(computeAlternatePath(cp,
						     segment,prefs.getSecSrc(),
						     prmNode, 104,this));
      return true;
      }
     return false;
  }

   /**
    * Mirrors handleDualSourceBlsr for the circuit destination and the secondary destination.
    */
   private boolean handleDualDestinationBlsr(CircuitPath cp,
				   INetElement prmNode,
				   int nodeType,
				   DriNodes dAssoc)
     throws xNoAlternatePath {

     if (prmNode.equals(prefs.getSecDst()))
       throw new xNoAlternatePath("Primary DRI node cannot be secondary destination");
     if ((prmNode.equals(prefs.getDst()) &&
	prefs.getSecDst() != null)){
       info("handling Dual destination BLSR-DRI case");

       // the alternate destination has to be the DRI peer of the primary
       if (prefs.getActiveMember().findDriPeer(dAssoc,prmNode).equals(prefs.getSecDst()) == false){
	 throw new xNoAlternatePath("If Circuit destination is DRI primary then Alt. destination has to be corresponding secondary");
       }
       if (dAssoc.getDriType() != 2) {
	 throw new xNoAlternatePath("Circuit source cannot be part of traditional DRI");
       }
       
       cp.findTerminatingPrimaryLink(prmNode);
       LinkedList segment = new LinkedList();
       // segment is empty
       
       cp.addBlsrDriSecondary(computeAlternatePath(cp,
						   segment,prmNode,
						   prefs.getSecDst(), 104,this));
       return true; // done
     }
     return false;
  }
  
   /**
    * Returns true when this association needs no further secondary work. That happens when the
    * peer is already on the primary path, or after one alternate path has been added. It returns
    * false for DRI type 1 or when both PAT rings are set.
    */
   private boolean handleUpsrBlsr(CircuitPath cp,
			 INetElement prmNode,
			 int nodeType,
			 DriNodes dAssoc) throws xNoAlternatePath
   {
     // Just compute a segment from the src to dst side opposite
     // to the current side - the exclude list will make sure that
     // it doesnt cross onto the same side

     // DUAL source is handled prior to this

     cp.findTerminatingPrimaryLink(prmNode);
     cp.findOriginatingPrimaryLink(prmNode);
     buildSrgListForCircuitPath(cp); 
     
     INetElement prmPeer =
       prefs.getActiveMember().findDriPeer(prmNode);

     if (dAssoc.getDriType() == 1)
       return false;

     // if both PAT rings are defined then omni calculated 
     // earlier
     if (!dAssoc.getFirstDriRing().equals("") &&
	 !dAssoc.getSecondDriRing().equals("") )
       return false;
     
     // the peer is already on the primary path
     if (cp.isNodeOnPrimaryPath(prefs.getActiveMember().findDriPeer(prmNode)) == true)
       return true;
     
     // The direction of the alternate follows which PAT ring is set: peer to primary when only the
     // second ring is set, otherwise primary to peer.
     if (dAssoc.getFirstDriRing().equals("")
	 && !dAssoc.getSecondDriRing().equals(""))
       {
	 // we are acting as UPSR-BLSR
	 info("Handling UPSR-BLSR DRI");
	 cp.addBlsrDriSecondary(computeAlternatePath(cp,
						     new LinkedList(),
						     prmPeer,prmNode,
						     104,this));
	 
       }
     else
       {
	 info("Handling BLSR-UPSR DRI");
	 cp.addBlsrDriSecondary(computeAlternatePath(cp,
						     new LinkedList(),
						     prmNode,
						     prmPeer,104,this));
       }
     info("done handling UPSR-BLSR/BLSR-UPSR");
     return true;
   }

 /**
  * Reads activeDriNodes, so it must only run after computeAlternatePaths has set the current
  * association.
  */
 private void setTsiRingConstraints(CircuitPath cp)
 {

   Iterator it2 = cp.getDropPath().getSpans().iterator();
   
   while (it2.hasNext() ==true) {
     ILabelSet rLabSet = null;
     ILabel    rLab = null;
     
     NetLinkSpan tempSpan = (NetLinkSpan)it2.next();
     info (" Setting RingCons. for Span = " + tempSpan.prettyString());
     INetLink tempLink = tempSpan.getLink();
     if (tempLink.inBLSR() == true){
       
       String ringName = tempLink.originatingRingName();
       rLab = tempSpan.getSrcLabel();
       
       // When the active DRI association uses PCA on the secondary, labels on links of protection
       // type 5 or 0 are moved by an offset of half the physical size. For example, a physical
       // size of 48 gives an index of 48 / 2 + 1 = 25, which is then stepped back by one.
       if (activeDriNodes.isSecPca() && 
	   (tempLink.getProtectionType() == 5 ||
	    tempLink.getProtectionType() == 0)) {
	 
	 // shift the label into the protection channel
	 INetElement theSrc = tempLink.getSrc();
	 int framingType = theSrc.getNodeModel().getFramingType();
	 
	 // Only a NetLink exposes its physical size. Any other link type ends the whole method here,
	 // and later spans get no constraint.
	 if (!(tempLink instanceof NetLink)) 
	   return;
	 
	 NetLink theLink = (NetLink)tempLink;
	 IHoNum theOffset =
	   HoLoFactory.idlSts2HoNum(framingType,
				    theLink.getPhysicalSize() / 2 + 1);
	 // The -1 keeps the result from overshooting by one. The +1 above is passed in first and this
	 // step takes it back off the converted value.
	 theOffset = HoLoFactory.addOffset(theOffset,-1);
	 // A high/low label keeps its low part and only has its high-order number shifted. A plain
	 // high-order label is shifted whole.
	 if (rLab instanceof IHoLoNum){
	   IHoNum stsInLabel = ((IHoLoNum)rLab).getHoNum();
	   
	   rLab = HoLoFactory.createHoLoNum(HoLoFactory.addHoNums(stsInLabel,theOffset),
					    ((IHoLoNum)rLab).getLoNum());
	 }
	 else if (rLab instanceof IHoNum){
	   IHoNum   stsLabel =
	     HoLoFactory.addHoNums((IHoNum)rLab, theOffset); 
	   info( " DRI secondary: Adding pcaOffset = " + theOffset.prettyString() + " with hoNum " + rLab.prettyString() + " gives : " + stsLabel.prettyString());
	   
	   rLab = stsLabel;
	 }
       }
       
       if (rLabSet == null)  
	 rLabSet = LabelSetFactory.create(rLab);
       
       rLabSet.addLabel(rLab);
       
       // record the labels used on this ring
       TsiRingConstraint trc = new TsiRingConstraint(ringName,rLabSet);
       activeDriNodes.addTsiRingConstraint(trc);
     }
   }
 }




  /**
   * Sets activeDriNodes for each association before anything that reads it. The three handlers run
   * in order, and the first that returns true ends that association.
   */
  protected boolean computeAlternatePaths(CircuitPath cp)
    throws xNoAlternatePath

  {
    // compute the secondary path for every DRI node association

    Iterator driNodeIt =
      prefs.getDriNodePrefs().iterator();

    info("DriPathFilter: computeAlternatePaths");
    info("Walking the DRI nodes");
    
    while (driNodeIt.hasNext() == true){
      DriNodes dAssoc = (DriNodes)driNodeIt.next();	
      
      activeDriNodes = dAssoc;
	
      info("Computing secondary for DRI Nodes " + activeDriNodes.prettyString());

      INetElement prmNode = dAssoc.getPrimary();
      if (prmNode == null)
	continue;

      int nodeType = prefs.getActiveMember().findDriNodeType(prmNode);

      // ALTERNATE SOURCE HANDLING BEGIN

      if (handleDualSourceBlsr(cp,prmNode,nodeType,dAssoc) == true)
	continue;
      if (handleDualDestinationBlsr(cp,prmNode,nodeType,dAssoc) == true)
	continue;
      if (handleUpsrBlsr(cp,prmNode,nodeType,dAssoc) == true)
	continue;

      // ALTERNATE SOURCE HANDLING END

      int secondaryMode =
      	findSecondaryFilterMode(cp,prmNode,nodeType);

      info("Identified secondary filter mode as " + secondaryMode);
      
      INetElement secondaryDestination = 
	findSecondaryDestination(cp,prmNode,secondaryMode);
      
      // Computed before the null check, so findPrimarySegment may be given a null destination.
      LinkedList segment = findPrimarySegment(cp,prmNode,
					      secondaryDestination,
					      secondaryMode);

      // Extremely special cases will not be covered.
      if (secondaryDestination == null)
	continue;

      CircuitPath secondPath =
	computeAlternatePath(cp,segment,prmNode,
			     secondaryDestination, 
			     secondaryMode,this);
      cp.addBlsrDriSecondary(secondPath);
      

      // In mode 102 a reverse route is also added. It runs from the secondary destination back to
      // the primary and avoids both the primary and the secondary links.
      if (secondaryMode == 102){

	// route back from the secondary destination to the primary,
	// excluding the primary and secondary links
	info("Secondary mode is Integ Same side- routing in reverse direction ");
	LinkedList prmExcluded1 = new LinkedList(cp.getPathLinks());
	prmExcluded1.addAll(secondPath.getPathLinks());
	  
	segment.addAll(secondPath.getPathLinks());
	
	CircuitPath reverseSec = null;

	cp.findOriginatingPrimaryLink(prmNode);
	
	reverseSec = super.computeAlternatePath(prmExcluded1,
					   segment,secondaryDestination,prmNode,
					   secondaryMode,this, null);

	cp.addBlsrDriSecondary(reverseSec);

      }

      
    }

    // just call the super's version 
    return super.computeAlternatePaths(cp);
  }

  /**
   * Refreshes the TSI ring constraints on the active DRI nodes from the primary's drop path, then
   * routes the alternate while excluding every link already on the primary.
   */
  protected CircuitPath computeAlternatePath(CircuitPath PrmPath,
					     LinkedList segment,
					     INetElement Primarysrc,
					     INetElement SecondaryDst,
					     int SecondaryMode,
					     IPathFilter filt)
    throws xNoAlternatePath{
    // extract the TSI ring constraints, then call the super method
    // excluding all links present on the primary

    setTsiRingConstraints(PrmPath);

    return super.computeAlternatePath(PrmPath.getPathLinks(),
				      segment,Primarysrc,SecondaryDst,
				      SecondaryMode,filt, null);
  }

  // used for debugging
  private void info(String s){
    prefs.getLog().getDebugLog().info(s);
  }

}
