/*
 * Restricts route search to fully unprotected links, throwing xLinkNotUsable for any other link
 * before applying the checks inherited from PathFilter.
 */
package sellatix.cms.route;

public class FullyUnprotectedPathFilter extends PathFilter
{
    public FullyUnprotectedPathFilter(RoutePrefs prefs, 
                                      IGranularityFilter filter)
    {
        super(prefs, filter);
        prefs.getLog().getDebugLog().info("FullyUnprotectedPathFilter: Created");
    }

    public boolean isUsable(SptLink link)
        throws xLinkNotUsable
    {
        if (! link.getLink().isFullyUnprotected())
            throw new xLinkNotUsable("FullyUnprotectedPathFilter: Link is not unprotected");
        return super.isUsable(link);
    }
}
