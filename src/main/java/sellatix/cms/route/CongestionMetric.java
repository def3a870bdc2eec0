package sellatix.cms.route;

/**
	@label CongestionMetric.java
 */
public class CongestionMetric implements IMetric {
  /**
   * Kept but never read: this metric ranks all routes as equal.
   */
  private RoutePrefs prefs;

  /** Constructor.
   @param prefs RoutePrefs to use
   */
  public CongestionMetric(RoutePrefs prefs)
  {
    this.prefs = prefs;
  }

  /** Overridden compareTo method.
   @param mt Metric to compare
   @return Always 0
   */
  public int compareTo(Object mt)
  {
    // Every metric compares equal, so route ordering is never influenced by congestion.
    return 0;
  }

  /** Overridden betterThan method.
   @param mt Metric to compare
   @return Always true
   */
  public boolean betterThan(Object mt)
  {
    // Because compareTo is always 0, this is always true.
    if (this.compareTo(mt) <= 0)
      return true;
    else
      return false;
  }

  /** Overriden accumulate method. No operation.
   @param mt unused
   @param l unused
   @param prefs unused
   */
  public void accumulate(IMetric mt, SptLink l, RoutePrefs prefs)
  {
  }


  /** Pretty-print a congestion metric.
   @return String with congestion metric.
   */
  public String prettyString()
  {
    String dbg = "";
		
    // Load balance is always reported as zero, matching the constant comparison.
    dbg = " LB: " + "0 ";
    return dbg;
  }

}
