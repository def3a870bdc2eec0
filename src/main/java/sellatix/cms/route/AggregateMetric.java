/*
 * Route cost made of three component metrics compared in priority order. The primary optimization
 * criterion sets the order: 1 puts path first, 2 protection first, 3 congestion first, and the
 * other two follow. accumulate extends each component from the matching component of a base
 * metric. betterThan compares the components lexicographically and falls back to the owning SPT
 * node's tie breaker.
 */
package sellatix.cms.route;

public class AggregateMetric implements IMetric {

    private IMetric primary;

    private IMetric secondary;

    private IMetric tertiary;

    private RoutePrefs prefs;

    private SptNode sptNode;

    public AggregateMetric(RoutePrefs prefs, SptNode sptNode) {
        this.prefs = prefs;
        this.sptNode = sptNode;
        if (prefs.getPrimaryOptimizationCriterion() == 1) {
            primary = new PathMetric(prefs);
            secondary = new ProtectionMetric(prefs);
            tertiary = new CongestionMetric(prefs);
        } else if (prefs.getPrimaryOptimizationCriterion() == 2) {
            primary = new ProtectionMetric(prefs);
            secondary = new PathMetric(prefs);            
            tertiary = new CongestionMetric(prefs);
        } else if (prefs.getPrimaryOptimizationCriterion() == 3) {
            primary = new CongestionMetric(prefs);
            secondary = new PathMetric(prefs);            
            tertiary = new ProtectionMetric(prefs);
        }
    }

    private IMetric getPrimaryMetric() {
        return primary;
    }

    private IMetric getSecondaryMetric() {
        return secondary;
    }
    
    private IMetric getTertiaryMetric() {
        return tertiary;
    }    
    
    /**
     * baseMetric must be an AggregateMetric built with the same criterion, so each component
     * accumulates from one of its own kind.
     */
    public void accumulate(IMetric baseMetric, SptLink link, RoutePrefs prefs) {
        AggregateMetric baseAggrMetric = (AggregateMetric) baseMetric;

        primary.accumulate(baseAggrMetric.getPrimaryMetric(), link, prefs);
        secondary.accumulate(baseAggrMetric.getSecondaryMetric(), link, prefs);
        tertiary.accumulate(baseAggrMetric.getTertiaryMetric(), link, prefs);
        
    }

    /**
     * A negative component comparison means this metric is better. For example, an equal primary
     * and a secondary of -1 give true without consulting the tertiary.
     */
    public boolean betterThan(Object metric) {
        AggregateMetric aggrMetric = (AggregateMetric) metric;

        int compare = primary.compareTo(aggrMetric.getPrimaryMetric());
        if (compare == 0) {
            compare = secondary.compareTo(aggrMetric.getSecondaryMetric());
            if (compare == 0) {
                compare = tertiary.compareTo(aggrMetric.getTertiaryMetric());                
            }
        } 

        if (compare < 0) {
            return true;
        } else if (compare > 0) {
            return false;
        }

        //Metric tie: let the SPT nodes break it
        int nRet = sptNode.tieBreaker(((AggregateMetric) metric).sptNode);
        if (nRet >= 0)
            return true; //mine is expected to be better than the metric, 
        else if (nRet < 0)
            return false; //metric is better than mine

        return false; //Do not disturb the previous route
    }

    /**
     * Never returns 0: the result is -1 when betterThan holds and 1 otherwise, so a tie is still
     * ordered by the tie breaker.
     */
    public int compareTo(Object metric) {
        if (betterThan(metric))
            return -1;
        else
            return 1; 
    }

    /**
     * Only the primary and secondary components appear; the tertiary is left out.
     */
    public String prettyString() {
        String s = "Metric: " + getPrimaryMetric().prettyString();
        s += getSecondaryMetric().prettyString();
        return s;
    }
}
