package sellatix.cms.route;

import sellatix.util.ILabel;

import java.util.Iterator;

/**
 * The labels (time slots) a DRI route has used on a ring, so the other paths on that ring can be
 * kept to the same labels.
 */
public class TsiRingConstraint {
    private String ringName;
    private ILabelSet labelSet;

    public TsiRingConstraint(String ringName, ILabelSet labelSet) {
        this.ringName = ringName;
        this.labelSet = labelSet;
    }

    public String getRingName() {
        return ringName;
    }

    public ILabelSet getLabelSet() {
        return labelSet;
    }

    public boolean equals(Object o) {
        if (!(o instanceof TsiRingConstraint)) {
            return false;
        }
        TsiRingConstraint other = (TsiRingConstraint) o;
        // Labels are compared through the equals of the collections getLabelSet returns.
        return ringName.equals(other.ringName)
            && labelSet.getLabelSet().equals(other.labelSet.getLabelSet());
    }

    public int hashCode() {
        // Only the ring name is hashed. Equal constraints always share a ring, so they hash alike
        // even though the labels are left out.
        return ringName.hashCode();
    }

    public String prettyString() {
        StringBuffer sb = new StringBuffer(" Ring: ").append(ringName).append(" Labels:");
        // Labels are listed in the iteration order of the label set.
        for (Iterator it = labelSet.getLabelSet().iterator(); it.hasNext(); ) {
            sb.append(' ').append(((ILabel) it.next()).prettyString());
        }
        return sb.toString();
    }
}
