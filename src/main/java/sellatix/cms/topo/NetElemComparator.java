package sellatix.cms.topo;

import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

import java.util.Comparator;

/**
 * Orders nulls first, then non INetElement objects, then INetElements by node id; elements
 * sharing a node id compare as equal.
 */
public class NetElemComparator implements Comparator
{

  public static final SDebug db = new SDebug("NetElemComparator");

  /**
   * Returns 1 if obj1 > obj2, -1 if obj1 < obj2, 0
   * otherwise.
   */
  public int compare(Object obj1, Object obj2) {

    if (obj1 == null && obj2 == null) {
      return 0;
    } else if (obj1 == null) {
      return -1;
    } else if (obj2 == null) {
      return 1;
    }

    if (!(obj1 instanceof INetElement)) {
      db.println("obj1 is : " + obj1.getClass().getName());
      return -1;
    }

    if (!(obj2 instanceof INetElement)) {
      db.println("obj2 is : " + obj2.getClass().getName());
      return 1;
    }

    // Ordered by node id alone.
    int ret =
      ComparisonUtil.compare(((INetElement) obj1).getNodeId(),
                             ((INetElement) obj2).getNodeId());

    return ret;
  }

}
