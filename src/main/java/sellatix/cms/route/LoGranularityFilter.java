package sellatix.cms.route;

/**
 * Restricts Paths through network to LO circuit capable links
 *
 */
public class LoGranularityFilter extends GranularityFilter {

	/**
	 * Installs this filter's prefs and VCAT filter before building the path filter, since
	 * PathFilterFactory.create receives both prefs and this filter.
	 */
	public LoGranularityFilter(RoutePrefs prefs,VcatFilter vcatFilter){
		super();
		this.prefs = prefs;
		this.vcatFilter = vcatFilter;
		pathFilter = PathFilterFactory.create(prefs,this);
		prefs.getLog().getDebugLog().info("LoGranularityFilter: Created");
	}
	
	/**
	 * Determines if link is LO circuit capable and changes exception message line
	 * to be more specific.
	 * 
	 * @param linkSpt the link to check
	 * @throws xLinkNotUsable
	 */
	public boolean isUsable(SptLink linkSpt) throws xLinkNotUsable{
		// With granularity checking off, only the log entry is made and the base class alone
		// decides usability.
		if (prefs.getCheckSwitchingGranularity()) {
			if (!linkSpt.getLink().isLOCapable()){
				throw new xLinkNotUsable("Link is not capable of LO circuits");
			} else if (linkSpt.getLink().isLAP() && !prefs.getRequiredLinks().contains(linkSpt.getLink())){
				throw new xLinkNotUsable("Link is not capable of LO circuits because this link is VAP but not in required links list");
			}
   		} else {
  			prefs.getLog().getDebugLog().info("LoGranularityFilter: Do not CheckSwitching Granularity");
  		}
		
		// Reached only when neither LO rule threw, so the base class checks still apply after
		// these.
		return super.isUsable(linkSpt);
	}
}
