/*
 * Accepts a link for routing unless either of its ends matches one of the active member's excluded
 * SRGs, then gives both ends one dummy label set. The constructor builds its path filter through
 * PathFilterFactory and hands it this object; PathFilter.isUsable ends by calling the granularity
 * filter's isUsable, so every link the path filter accepts comes back through here.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetLink;
import sellatix.util.DummyLabel;

import java.util.Iterator;

public class NullGranularityFilter extends GranularityFilter
{
   public NullGranularityFilter(RoutePrefs prefs, VcatFilter vcatAlgorithm)
   {
      this.prefs = prefs;
      this.vcatFilter = vcatAlgorithm;
      prefs.getLog().getDebugLog().info("NullGranularityFilter: Created");
      this.pathFilter = PathFilterFactory.create(prefs, this);
   }

   public boolean isUsable(SptLink nextLink) throws xLinkNotUsable
   {
      prefs.getLog().getDebugLog().info("NullGranularityFilter: isUsable");
		// Check if the source or destination end of the link is in the excludeSrg list.
		// If yes, throw xLinkNotUsable exception.
		//
		Iterator iter = prefs.getActiveMember().getExcludeSrgs().iterator();
		// The link is fetched once, before the loop, and both of its ends are checked against
		// every excluded SRG in turn.
		INetLink linkElem = nextLink.getLink(); 
		while (iter.hasNext())
		{
			ISrg srg = (ISrg) iter.next();
			if (srg instanceof LabelSrg)
			{
				Object elem;
				Object revElem;
				// Label SRGs only carry HO labels for link type 2; otherwise compare ports
				if (linkElem.getLinkType() == 2)
				{
					elem = new LabelSrg(linkElem.getSrc(),
							 		linkElem.getSrcSlotNumber(),
									linkElem.getSrcPortNumber(),
									linkElem.getSrcHo());
			 		revElem = new LabelSrg(linkElem.getDst(),
							 		linkElem.getDstSlotNumber(),
									linkElem.getDstPortNumber(),
									linkElem.getDstHo());
				}
				else
				{
					elem = new PortSrg(linkElem.getSrc(),
							 		linkElem.getSrcSlotNumber(),
									linkElem.getSrcPortNumber());
			 		revElem = new PortSrg(linkElem.getDst(),
							 		linkElem.getDstSlotNumber(),
									linkElem.getDstPortNumber());
				}
		
				// The first excluded SRG that matches either end rejects the link, and the
				// remaining entries are not scanned.
				if (elem.equals( srg ) || revElem.equals( srg ))
					throw new xLinkNotUsable("Link is in Exclude SRG list"); 
			}
			else if (srg instanceof PortSrg)
			{
				// An excluded PortSrg is always compared by element, slot and port, whatever the
				// link type.
				PortSrg elem = new PortSrg(linkElem.getSrc(),
						 		linkElem.getSrcSlotNumber(),
								linkElem.getSrcPortNumber());
		 		PortSrg revElem = new PortSrg(linkElem.getDst(),
						 		linkElem.getDstSlotNumber(),
								linkElem.getDstPortNumber());
				if (elem.equals( srg ) || revElem.equals( srg ))
						throw new xLinkNotUsable("Link is in Exclude SRG list"); 
			}

			
		}  // end while (iter.hasNext())

      INetLink link = nextLink.getLink();
      // The link's own usability check runs only after the whole exclusion list has passed; its
      // return value is not used here.
      link.isUsable(prefs);

      // Both ends get the same set object, holding a single DummyLabel, so
      // PathFilter.computeCircuitPathSegments later reads its per-member source and destination
      // labels from that one set.
      ILabelSet srcLabelSet = new DummyLabelSet();
      srcLabelSet.addLabel(new DummyLabel());
      ILabelSet dstLabelSet = srcLabelSet;
      nextLink.setLabelSets(srcLabelSet, dstLabelSet, prefs);
      return true;
   }

}
