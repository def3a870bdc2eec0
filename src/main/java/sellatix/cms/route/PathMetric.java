package sellatix.cms.route;

// Represents the metric associated with a particular branch of a tree
public class PathMetric implements IMetric {
    private RoutePrefs prefs;
    private int cost;

    public PathMetric(RoutePrefs prefs) {
        this.prefs = prefs;
        cost = 0;
    }

    public int getCost() {
        return cost;
    }

    public void accumulate(IMetric existingMetric, SptLink nextLink, RoutePrefs prefs) {
        // A preferred link always costs 1; other links use their own cost.
        int linkCost = 1; // if the link is preferred, cost is 1

        if (!prefs.getPreferredLinks().contains(nextLink.getLink()))
            linkCost = nextLink.getLink().getCost();

        // Cost is cumulative: a branch costing 4 plus a link costing 3 gives 7.
        cost = ((PathMetric) existingMetric).getCost() + linkCost;
    }

    // Compares the cost of this metric with the metric passed in
    //
    public int compareTo(Object obj) {
        PathMetric metricObj = (PathMetric) obj;
        // Plain subtraction; very large costs could overflow and reverse the sign.
        return (getCost() - metricObj.getCost());
    }

    public boolean betterThan(Object metricObj) {
        // Ties count as better, so an equal-cost branch is accepted.
        if (compareTo(metricObj) <= 0) {
            return true;
        }
        return false;
    }

    public String prettyString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" Path : ").append(getCost());
        return sb.toString();
    }
}// EOF
