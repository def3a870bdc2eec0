/*
 * Granularity filter for wavelength routing: it runs the shared label-set trimming, then adds the
 * circuit's optical channel to both ends of the link.
 */
package sellatix.cms.route;

import sellatix.util.LambdaLabel;

public class LambdaGranularityFilter extends GranularityFilter
{
    
    public LambdaGranularityFilter(RoutePrefs prefs, VcatFilter filter)
    {
        super();
        this.prefs = prefs;
        this.vcatFilter = filter;
        prefs.getLog().getDebugLog().info("LambdaGranularityFilter: Created");
        // Built last, so the path filter receives this filter with prefs and the vcat filter
        // already set.
        pathFilter = PathFilterFactory.create(prefs, this);
    }

    /**
     * Unlike the base version, the vcat check is skipped and true is returned; rejection comes
     * only as xLinkNotUsable from the shared check.
     */
    public boolean isUsable(SptLink source) throws xLinkNotUsable
    {
        /* Start check for valid granularity */
        isUsableGranularityCheck(source);
        
            
        /* Set the appropriate label sets */
        ILabelSet tmpSourceLabelSet = source.getSrcLabelSet();
        ILabelSet tmpSinkLabelSet = source.getDstLabelSet();
        tmpSourceLabelSet.addLabel(new LambdaLabel(prefs.getcktOptChannel()));
        tmpSinkLabelSet.addLabel(new LambdaLabel(prefs.getcktOptChannel()));

        return (true);
    }
}
