package sellatix.cms.route;

/**
 * Filter for circuits without path protection: any link will do, save the protection channel
 * access links, whose traffic a protection switch would preempt.
 */
public class UnprotectedPathFilter extends PathFilter
{
    public UnprotectedPathFilter(RoutePrefs prefs, IGranularityFilter granularityFilter)
    {
        super(prefs, granularityFilter);
        prefs.getLog().getDebugLog().info("UnprotectedPathFilter: Created");
    }

    public boolean isUsable(SptLink sptLink) throws xLinkNotUsable
    {
        // This is checked before the base filter, so a PCA link is always refused with this
        // reason.
        if (sptLink.getLink().isPca())
            throw new xLinkNotUsable("UnprotectedPathFilter: PCA Link is not allowed for unprotected circuits");
        return super.isUsable(sptLink);
    }
}
