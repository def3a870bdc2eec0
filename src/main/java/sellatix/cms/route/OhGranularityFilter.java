/*
 * Rejects tunnels and LAP links, composite links, DWDM links, links that OhCircuitManager reports
 * unavailable for the circuit type, and server trails, checked in that order with the first match
 * throwing. Surviving links go on to NullGranularityFilter's SRG exclusion and dummy labels.
 */
package sellatix.cms.route;

import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.DwdmNetLink;
import sellatix.cms.topo.INetLink;

public class OhGranularityFilter extends NullGranularityFilter
{
   public OhGranularityFilter(RoutePrefs prefs, VcatFilter vcatAlgorithm)
   {
      // The super constructor logs its own creation and builds the path filter before this line
      // runs.
      super(prefs, vcatAlgorithm);
      prefs.getLog().getDebugLog().info("OhGranularityFilter: Created");
   }

   public boolean isUsable(SptLink nextLink) throws xLinkNotUsable
   {
      prefs.getLog().getDebugLog().info("OhGranularityFilter: isUsable");
      INetLink link = nextLink.getLink();

      
      if (link.isLOTunnel() || link.isLAP())
          throw new xLinkNotUsable("Link is a tunnel");
      
      else if (link instanceof CompositeNetLink) 
	  throw new xLinkNotUsable("Link is a composite link");
      else if (link instanceof DwdmNetLink) 
	  throw new xLinkNotUsable("Link is a DWDM link");
      else if (!OhCircuitManager.instance().isLinkAvailable(link, prefs.getCircuitType()))
	  throw new xLinkNotUsable("Link is unavailable");
      else if (link.isServerTrail()) 
	  throw new xLinkNotUsable("Link is ServerTrail (non-DCC)");


      //now check for the labels.
      return super.isUsable(nextLink);

   }

}
