package sellatix.cms.route;

import sellatix.cms.topo.INetElement;

/**
 * The head of the chain of filters a route request goes through. It picks the granularity filter
 * for the kind of circuit asked for (which in turn picks the path filter for its protection), and
 * checks that each link offers a label for every member of the circuit routed together.
 */
public class VcatFilter
{
    private final RoutePrefs prefs;
    private final IRouteRequestor requestor;
    private final GranularityFilter granularityFilter;

    public VcatFilter(RoutePrefs prefs, IRouteRequestor requestor)
    {
        this.prefs = prefs;
        this.requestor = requestor;
        // The order of the tests matters. An overhead circuit wins over path-only, and path-only
        // wins over the optical kinds. Anything else that is not low order is treated as high
        // order.
        if (prefs.forOhCircuit())
            granularityFilter = new OhGranularityFilter(prefs, this);
        else if (prefs.getPathOnly())
            granularityFilter = new NullGranularityFilter(prefs, this);
        else if (prefs.isOchncCircuit() || prefs.isOchTrailCircuit() || prefs.isOchTrailTunnelCircuit())
            granularityFilter = new LambdaGranularityFilter(prefs, this);
        else if (prefs.isLoCircuit())
            granularityFilter = new LoGranularityFilter(prefs, this);
        else
            granularityFilter = new HoGranularityFilter(prefs, this);
        prefs.getLog().getDebugLog().info("VcatFilter: Created for " + requestor.getClass().getName());
    }

    public CircuitPath getCircuitPath() throws NoRoute
    {
        return granularityFilter.getCircuitPath();
    }

    public INetElement[] getReachableNodes()
    {
        return granularityFilter.getReachableNodes();
    }

    /**
     * True when both ends of the link have at least one label for each member.
     */
    public boolean isUsable(SptLink link)
    {
        int members = prefs.getMemberCount();
        ILabelSet src = link.getSrcLabelSet();
        ILabelSet dst = link.getDstLabelSet();
        // A null label set is not checked, so only an end that reports labels can refuse the link.
        // With 3 members, an end with 2 free labels refuses it.
        if ((src != null && src.size() < members) || (dst != null && dst.size() < members))
        {
            prefs.getLog().getDebugLog().info("VcatFilter: " + link.prettyString()
                + " has too few labels for " + members + " members");
            // The reason is stored on the link because this method returns false instead of
            // throwing.
            link.setUnusableException(new xLinkNotUsable("Link has too few free labels for "
                + members + " members"));
            return false;
        }
        return true;
    }
}
