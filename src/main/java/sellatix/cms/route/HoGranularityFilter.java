package sellatix.cms.route;

import sellatix.cms.topo.INetLink;

/**
 * High-order filter that also rejects links which cross protection domains at a node without
 * low-order cross-connect capability.
 */
public class HoGranularityFilter extends GranularityFilter
{
    public HoGranularityFilter(RoutePrefs prefs, VcatFilter filter)
    {
        super();
        this.prefs = prefs;
        this.vcatFilter = filter;

        prefs.getLog().getDebugLog().info("HoGranularityFilter: Created");

        // Must come after prefs and vcatFilter are set, because the path filter is given this
        // object.
        pathFilter = PathFilterFactory.create(prefs, this);
    }

    /**
     * Checks for protected tunnels
     */
    public boolean isUsable(SptLink source) throws xLinkNotUsable
    {
        /**
         * If tunnelling with a protected tunnel preference,
         * the link straddling nodes must be LO capable
         */      
        if (prefs.getTunnel() && !prefs.isUnprotected())
        {
            boolean nodeStraddlesDomainsCheck = false; 
            INetLink link = source.getLink();
            INetLink parentlink = source.getParentLink();
            // A protection change between the parent and this link means the circuit crosses
            // domains at the link's source node.
            if (parentlink != null && (parentlink.isProtected() != link.isProtected()))
            {
                boolean loDomainCheck = !link.getSrc().loXCon();
                nodeStraddlesDomainsCheck = loDomainCheck;
            }
            if (nodeStraddlesDomainsCheck)
            {
                // this link straddles protection doamins so check if we are capable of LOT
                // in this case if the node is not lo capable ( lack of switch )
                // we are going to end up with bad ioa config. so the link is rejected here
                throw new xLinkNotUsable("Not Usable: Node Straddles protection domains. LOT required. Not Capable");
            }
        }

        // The domain check runs first, so a rejected link never reaches the label-set work.
        return (super.isUsable(source));
    }
}
