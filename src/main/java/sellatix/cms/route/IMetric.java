package sellatix.cms.route;

/**
 * A route cost. The router builds the cost of a path by accumulating, link by link, onto the cost
 * of the path so far, and keeps the candidate whose cost is better.
 */
public interface IMetric {
    /** Sets this metric to baseMetric plus the cost of taking link. */
    void accumulate(IMetric baseMetric, SptLink link, RoutePrefs prefs);

    /** True if this metric is strictly better (cheaper) than the given one. */
    boolean betterThan(Object metric);

    /** Negative, zero or positive as this metric is cheaper, equal or dearer than the given one. */
    int compareTo(Object metric);

    /**
     * Readable form of the cost, for logs and debug output.
     */
    String prettyString();
}
