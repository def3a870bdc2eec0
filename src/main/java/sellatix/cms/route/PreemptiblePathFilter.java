/*
 * Narrows the base PathFilter by refusing any link that lies in a working BLSR, throwing
 * xLinkNotUsable before the inherited checks run.
 */
package sellatix.cms.route;

public class PreemptiblePathFilter extends PathFilter 
{
    public PreemptiblePathFilter(RoutePrefs prefs, IGranularityFilter granularityFilter)
    {
        super(prefs, granularityFilter);
        prefs.getLog().getDebugLog().info("PCAPathFilter: Created");
    }
    
    public boolean isUsable(SptLink sptLink) throws xLinkNotUsable
    {    
        if(sptLink.getLink().inWorkingBLSR())
        {
            throw new xLinkNotUsable(" BLSR Link is not allowed  for PCA circuits");
        }
        
        return super.isUsable(sptLink);
    }
}
