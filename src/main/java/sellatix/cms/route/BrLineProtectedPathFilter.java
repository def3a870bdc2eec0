/*
 * Protected path filter that also rejects any link leaving the route source or entering the route
 * destination unless that link is fully protected.
 */
package sellatix.cms.route;

public class BrLineProtectedPathFilter extends ProtectedPathFilter {
    
    public BrLineProtectedPathFilter(RoutePrefs prefs, IGranularityFilter granularityFilter) {
        super(prefs, granularityFilter);

        prefs.getLog().getDebugLog().info("FullyLineProtectedPathFilter: Created");
    }

    public boolean isUsable (SptLink sptLink) 
    	throws xLinkNotUsable 
	{
        // Such a link throws xLinkNotUsable; every other link gets the parent filter's check.
        if ( ( prefs.getSrc().equals(sptLink.getLink().getSrc()) || 
                prefs.getDst().equals(sptLink.getLink().getDst())) 
    			 && !sptLink.getLink().isFullyProtected()) 
        {
            throw new xLinkNotUsable("BrLineProtectedPathFilter: " +
            		"Src/Dst link is not fully line protected"); 
        }

        //In any other case do a regular super check
        return super.isUsable(sptLink);
    }

    
    
}
