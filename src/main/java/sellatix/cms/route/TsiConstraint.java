package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.util.ComparisonUtil;
import sellatix.util.ILabel;

/**
 * A time slot (label) a route must use at a node on a ring; the ring name is empty when the
 * constraint is not tied to a ring. Constraints are kept in sorted sets, ordered by node id,
 * ring name and label.
 */
public class TsiConstraint implements Comparable {
    private INetElement ne;
    private String ringName;
    private ILabel label;

    public TsiConstraint(INetElement ne, String ringName, ILabel label) {
        this.ne = ne;
        // A null ring name becomes empty, so compareTo and hashCode can use it without a null
        // check.
        this.ringName = (ringName == null) ? "" : ringName;
        this.label = label;
    }

    public INetElement getNetElement() {
        return ne;
    }

    public String getRingName() {
        return ringName;
    }

    public ILabel getLabel() {
        return label;
    }

    public int compareTo(Object o) {
        TsiConstraint other = (TsiConstraint) o;
        // Node id is compared first, then ring name, then label. This order is the iteration order
        // of the sorted sets that hold constraints.
        int diff = ComparisonUtil.compare(ne.getNodeId(), other.ne.getNodeId());
        if (diff != 0) {
            return diff;
        }
        diff = ringName.compareTo(other.ringName);
        if (diff != 0) {
            return diff;
        }
        return label.compareTo(other.label);
    }

    public boolean equals(Object o) {
        if (!(o instanceof TsiConstraint)) {
            return false;
        }
        // Two constraints are equal exactly when compareTo gives 0, which keeps equals consistent
        // with the sorted sets.
        return compareTo(o) == 0;
    }

    public int hashCode() {
        // The hash uses only the fields compareTo uses, so it relies on labels that compare equal
        // also hashing alike.
        return ne.getNodeId() ^ ringName.hashCode() ^ label.hashCode();
    }

    public String prettyString() {
        return "Node: " + ne.prettyString() + " Ring: " + ringName + " Label: "
            + label.prettyString();
    }
}
