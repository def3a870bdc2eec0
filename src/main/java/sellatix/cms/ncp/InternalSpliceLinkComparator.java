/*
 * Orders InternalSpliceLink objects for sorting: by element hash code when node IDs differ,
 * otherwise by source index and then destination index.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;

import java.util.Comparator;

// Comparator for InternalSpliceLink objects
public class InternalSpliceLinkComparator implements Comparator {
  public int compare(Object o1, Object o2) {
    if (o1 != null && o2 != null) {
      InternalSpliceLink l1 = (InternalSpliceLink)o1;
      InternalSpliceLink l2 = (InternalSpliceLink)o2;
      int nodeId1 = l1.ne.getNodeId();
      int nodeId2 = l2.ne.getNodeId();
      int hashCode1 = l1.ne.hashCode();
      int hashCode2 = l2.ne.hashCode();
      // When node IDs differ, links are ordered by ne.hashCode(), not by the IDs themselves.
      if (nodeId1 != nodeId2) {
        return ComparisonUtil.compare(hashCode1, hashCode2);
      } else {
        int s1 = l1.srcEntityIndex;
        int s2 = l2.srcEntityIndex;
        if (s1 != s2) {
          return ComparisonUtil.compare(s1, s2);
        } else {
          int d1 = l1.dstEntityIndex;
          int d2 = l2.dstEntityIndex;
          if (d1 != d2) {
            return ComparisonUtil.compare(d1, d2);
          } else {
            // Returns zero only when the node IDs and both indexes match.
            return 0;
          }
        }
      }
    } else {
      // A null on either side, or on both, yields -1.
      return -1;
    }
  }
}
