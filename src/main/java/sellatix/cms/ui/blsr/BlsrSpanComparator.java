/*
 * Orders spans by east node id, then by east port index, using the east protect port for protect
 * spans and the east side's east port otherwise; equal spans compare as 0.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.util.ComparisonUtil;

import java.util.Comparator;

/**
 * Compares BlsrSpans based off their east node and east port.
 */
public class BlsrSpanComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        BlsrSpan s1 = (BlsrSpan) o1;
        BlsrSpan s2 = (BlsrSpan) o2;
        
        int result = 0;
        int index1, index2;

        if (s1.equals(s2)) return 0;
        // First check east node
        result = ComparisonUtil.compare(s1.getEastSide().getNodeId(), s2.getEastSide().getNodeId());
        if (result == 0) {
            // Then check east port.
            index1 = s1.isProtectSpan() ? s1.getEastProtectPort().getEntityIndex() : s1.getEastSide().getEastPort().getEntityIndex();
            index2 = s2.isProtectSpan() ? s2.getEastProtectPort().getEntityIndex() : s2.getEastSide().getEastPort().getEntityIndex();
            // Ports 3 and 5 give -2, so s1 sorts first.
            result = index1 - index2;
        }

        return result;
    }
}
