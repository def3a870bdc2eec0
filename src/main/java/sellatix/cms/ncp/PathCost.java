/*
 * Holds a cost and a hop count for a primary path and for an alternate path, tagged with a member
 * number. The setters are protected, so only classes in this package or subclasses can fill it in,
 * while anyone can read it through the public getters. equals compares the four cost and hop
 * fields, and prettyString renders all five fields on one line for display.
 */
package sellatix.cms.ncp;

public class PathCost {

    /**
     * Stays at DEFAULT_MEMBER_ID (1) until setMemberNumber is called, so an unset instance reports
     * member 1, not 0.
     */
    private int memberId = DEFAULT_MEMBER_ID;
    private int primaryCost = 0;
    private int primaryHops = 0;
    private int alternateCost = 0;
    private int alternateHops = 0;
    public static final int DEFAULT_MEMBER_ID = 1;

    protected void setMemberNumber(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberNumber() {
        return memberId;
    }

    protected void setPrimaryCost(int primaryCost) {
        this.primaryCost = primaryCost;
    }

    public int getPrimaryCost() {
        return primaryCost;
    }

    protected void setAlternateCost(int alternativeCost) {
        this.alternateCost = alternativeCost;
    }

    public int getAlternateCost() {
        return alternateCost;
    }

    protected void setPrimaryHops(int primaryHops) {
        this.primaryHops = primaryHops;
    }

    public int getPrimaryHops() {
        return primaryHops;
    }

    protected void setAlternateHops(int alternativeNumHops) {
        this.alternateHops = alternativeNumHops;
    }

    public int getAlternateHops() {
        return alternateHops;
    }

    @Override
    public boolean equals(Object o) {
        // The result stays false for null or for any object that is not a PathCost, since
        // instanceof fails on both.
        boolean result = false;
        if(o instanceof PathCost){
            PathCost pc = (PathCost)o;
            // The member number is not compared, so costs for member 1 and member 2 with identical
            // costs and hops are equal.
            if(this.getPrimaryCost() == pc.getPrimaryCost()&&
                this.getAlternateCost() == pc.getAlternateCost()&&
                this.getPrimaryHops() == pc.getPrimaryHops()&&
                this.getAlternateHops() == pc.getAlternateHops()){
                result = true;
            }
        }
        return result;
    }

    public String prettyString() {

        StringBuffer buf = new StringBuffer();
        buf.append("Path Cost : ");
        buf.append("Member #").append(memberId);
        buf.append(" PrimaryCost = ").append(primaryCost);
        buf.append(" PrimaryHops = ").append(primaryHops);
        buf.append(" alternateCost = ").append(alternateCost);
        buf.append(" alternateHops = ").append(alternateHops);
        
        return buf.toString();
    }
}
