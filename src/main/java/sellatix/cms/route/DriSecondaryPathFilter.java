/*
 * Decides whether a link may be used on the secondary path of a DRI route. It sorts the link into
 * a DRI segment, then applies that segment's ring and termination rules. The constructor reads the
 * parent DriPathFilter's active DRI nodes to pick the end filter. isUsable calls findDriSegment,
 * which walks back through best links and leaves the DRI node it stops at in prevStop. The segment
 * checks then compare the link's destination against the DRI node paired with prevStop. A link
 * that passes them is finally judged by the end filter.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;

public class DriSecondaryPathFilter extends PathFilter {
	/**
	 * Segment codes double as indexes into segmentName, so code 0 stays "INVALID" and the codes
	 * must keep the same order as that array.
	 */
	private static final int P1_S1_SEGMENT = 1;
	private static final int S1_S2_SEGMENT = 2;
	private static final int S2_P2_SEGMENT = 3;
	private static final int P1_S2_SEGMENT = 4;
	private static final int P_S_SEGMENT = 5;
	private static final int S_P_SEGMENT = 6;
	
	static String[] segmentName = {
	    "INVALID", "P1->S1", "S1->S2", "S2->P2", 
		"P1->S2", "P->S", "S->P" };
	/**
	 * Written by findDriSegment and read by the segment checks in isUsable, so each isUsable call
	 * must run findDriSegment before those checks.
	 */
	private INetElement prevStop;
	/**
	 * Chosen once in the constructor; it makes the last decision in isUsable for links that pass
	 * the segment checks.
	 */
	IPathFilter endFilter;

	public DriSecondaryPathFilter (RoutePrefs routePrefs,
								   IGranularityFilter granularityFilter) {
		super(routePrefs, granularityFilter);
		routePrefs.getLog().getDebugLog().info("DriSecondaryPathFilter: Created." 
				+ " RouteProtection = " + routePrefs.getPathProtection());
		// secPca stays false when there is no parent filter, the parent is not a DriPathFilter, or
		// it has no active DRI nodes; all three cases fall back to UnprotectedPathFilter.
		boolean secPca = false;
		IPathFilter pf = routePrefs.getParentFilter();
		if (pf != null) {
			if (pf instanceof DriPathFilter) {
				DriNodes dn = ((DriPathFilter)pf).getActiveDriNodes();
				if (dn != null)   {
					secPca = dn.isSecPca();
					info("Invoking parent filter from DRISec for secPca" + 
						secPca);
				} else  
					info("ERROR : ActiveDriNodes not SET");
			}
		} else 
			info("ERROR : PARENT Filter not set in DriSec");

		if (secPca) 
			endFilter = new PreemptiblePathFilter(
				routePrefs, granularityFilter);
		else
			endFilter = new UnprotectedPathFilter(
				routePrefs, granularityFilter);
	}

	/*
	 * Walks back along the best links until a DRI node is found;
	 * its node type decides the segment the link belongs to.
	 */
	private int findDriSegment (SptLink sptLink)  
		throws xLinkNotUsable {
		SptLink sl = sptLink;
		info("findDriSegment");
		// Each step classifies the source node of the current link. A node type not handled by the
		// switch moves the walk on to that node's best link. Running out of links ends the loop
		// and throws. Example: a link whose source has type 4 returns S1_S2_SEGMENT on the first
		// step.
		while (sl != null) {
			info("link = " + sl.prettyString());
			INetElement nextNode = sl.getLink().getSrc();
			SptLink bestLink = sl.getSrcNode().getBestLink();
			
			int nodeType = prefs.getActiveMember().findDriNodeType(nextNode);
			prevStop = nextNode;

			int secondaryPathProtection = prefs.getPathProtection();
			info("Node type is " + nodeType);
			switch (nodeType) {
			// Type 2 depends on the configured path protection: 100 gives P1->S1, and any other
			// value gives P1->S2.
			case 2:
				if (secondaryPathProtection == 100) 
					return P1_S1_SEGMENT;
				else  
					return P1_S2_SEGMENT;

			case 4:   		return S1_S2_SEGMENT; 
			case 5:   		return S2_P2_SEGMENT; 
			case 6:    	return P_S_SEGMENT;
			case 7:    	return S_P_SEGMENT;

			}
			sl = bestLink;
		}
		throw new xLinkNotUsable("Unable to determine secondary path "
				+ "segment for link");
	}

	public boolean isUsable(SptLink sptLink) 
	throws xLinkNotUsable {
		IPathFilter pf = prefs.getParentFilter();
		// These defaults are kept when the parent filter or its DRI nodes are missing, and the
		// ring checks below compare against them.
		String driRing1 = "";
		String driRing2 = "";
		if (pf != null) {
			if (pf instanceof DriPathFilter) {
				DriNodes dn = ((DriPathFilter)pf).getActiveDriNodes();
				if (dn != null)  {
					 driRing1 = dn.getFirstDriRing();
					 driRing2 = dn.getSecondDriRing();
					info("Invoking parent filter from DRISec : Got " +
						"driRing1 = " + driRing1 + " driRing2 = " + driRing2);
        			
				} else 
					info("ERROR : ActiveDriNodes not SET - isUsable");
			}
		} else 
				info ("ERROR : PARENT Filter not set in DriSec - isUsable");

		// The main test.
		int dsSegment = findDriSegment(sptLink);
		// Safe to index because findDriSegment either returns one of the six codes or throws.
		info("Dri Segment is " + segmentName[dsSegment]);
        INetLink netLink = sptLink.getLink();
        String ringName = netLink.originatingRingName();
        INetElement srcNode = sptLink.getLink().getSrc();
        INetElement dstNode = sptLink.getLink().getDst();
        // The destination's DRI type decides whether the destination is itself a DRI node. If it
        // is, it must be the node paired with prevStop.
        int dstNodeType = 
            prefs.getActiveMember().findDriNodeType(
                sptLink.getLink().getDst());
        prefs.getActiveMember().findDriNodeType(
                sptLink.getLink().getSrc());
                
        switch (dsSegment) {
		case P1_S1_SEGMENT:
            if (!netLink.terminatingInRing()) 
                throw new xLinkNotUsable(
                        "P1->S1 must be in BLSR segment ");

			if (! ringName.equals(driRing1)) {
				throw new xLinkNotUsable(
						"Ring " + ringName +
						" not allowed in P1-S1");
			}
			// Only a destination of type 4 is checked here, against the S1 found for prevStop;
			// destinations of other types pass this test.
			if ((dstNodeType == 4) &&
					(! dstNode.equals(
							prefs.getActiveMember().findDriS1(prevStop)))) {
				throw new xLinkNotUsable(
				"P1->S1 segment has to terminate on S1");
			}
			break;
		case S1_S2_SEGMENT:
			if (! sptLink.getLink().isFullyUnprotected()) 
				throw new  xLinkNotUsable("only unprot links "
						+ "allowed in S1->S2 segment");
			
			// The link must lead straight from its source to the S2 paired with that source, which
			// allows only one hop in this segment.
			if (!(dstNode.equals(
				prefs.getActiveMember().
					findDriS2givenS1(srcNode))))
				throw new  xLinkNotUsable("only single link "
						+ "allowed between S1 and S2");
            
			break;
		case S2_P2_SEGMENT:
            if (!netLink.terminatingInRing()) 
                throw new xLinkNotUsable(
                        "only BLSR links allowed in S2->P2 segment");
            
			if (! ringName.equals(driRing2)) {
				throw new xLinkNotUsable(
						"Ring " + ringName +
						" not valid for S2->P2 segment ");
			}
			if ((dstNodeType == 3) &&
					(! dstNode.equals(
						prefs.getActiveMember().
							findDriS2givenP2(prevStop))))
				throw new xLinkNotUsable("S2->P2 does not "
						+ "terminate at the correct P2");
			break;
		
		case P1_S2_SEGMENT:
			if (! sptLink.getLink().isFullyUnprotected())
				throw new xLinkNotUsable("only unprot links "
						+ "allowed in P1->S2 segment");
			
			if (! ((dstNode).equals(
				prefs.getActiveMember().
					findDriS2(srcNode))))
				throw new xLinkNotUsable("only single link "
						+ "allowed between P1 and S2");
            
			break;
		case P_S_SEGMENT:
            if (!netLink.terminatingInRing()) 
                throw new xLinkNotUsable(
                        "only BLSR links allowed in P->S segment");

            // Protection 102 requires the first DRI ring and 103 the second; any other value skips
            // the ring test.
            if (prefs.getPathProtection() == 102) { //SAME-SIDE
                if (! ringName.equals(driRing1)) 
                    throw new xLinkNotUsable("Ring " + ringName +
                            " not allowed for SameSide P->S segment");
            } else if (prefs.getPathProtection() == 103) { //OPP-SIDE
                if (! ringName.equals(driRing2)) 
                    throw new xLinkNotUsable("Ring " + ringName +
                            " not allowed for Opp-Side P->S segment");
            }
            
            // A type-7 destination must be the S node found for prevStop.
            if ((dstNodeType == 7) &&
					(! dstNode.equals(
						prefs.getActiveMember().findDriS(prevStop)))) {
				throw new xLinkNotUsable("P->S segment does not "
						+ "terminate at the right S");
			}
			
			break;

		case S_P_SEGMENT:
            if (!netLink.terminatingInRing()) 
                throw new xLinkNotUsable(
                        "only BLSR links allowed in S->P segment");
            
			if (! ringName.equals(driRing2)) {
				throw new xLinkNotUsable("Ring " + ringName +
						" not allowed in S-P segment ");
			}

			if ((dstNodeType == 6) &&
					(! dstNode.equals(
						prefs.getActiveMember().findDriPgivenS(prevStop)))) {
				throw new xLinkNotUsable("S->P segment does not "
						+ "terminate at the right P");
			}

		}

		// Reached only when no segment rule threw.
		return endFilter.isUsable(sptLink);
	}				
		
	private void info(String s) {
		this.prefs.getLog().getDebugLog().info(s);
	}


}
