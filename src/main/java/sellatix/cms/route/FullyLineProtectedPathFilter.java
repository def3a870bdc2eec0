/*
 * Restricts route search to links that are fully line protected: isUsable throws xLinkNotUsable
 * for any other link and otherwise defers to the checks inherited from PathFilter.
 */
package sellatix.cms.route;

public class FullyLineProtectedPathFilter extends PathFilter
{
    public FullyLineProtectedPathFilter(RoutePrefs prefs, 
                                        IGranularityFilter filter)
    {
        super(prefs, filter);
        prefs.getLog().getDebugLog().info("FullyLineProtectedPathFilter: Created");
    }

    public boolean isUsable(SptLink link)
        throws xLinkNotUsable
    {
        if (! link.getLink().isFullyLineProtected())
            throw new xLinkNotUsable("FullyLineProtectedPathFilter: Link is not protected");
        return super.isUsable(link);
    }
}
