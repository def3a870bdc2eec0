/*
 * Orders NetCircuitEnd objects by node id, then port number, then HO number, then LO number,
 * returning the first non-zero difference.
 */
package sellatix.cms.ncp;

import sellatix.util.ComparisonUtil;
import sellatix.util.HoLoComparator;

import java.util.Comparator;

public class NetCircuitEndComparator implements Comparator
{
  protected static final HoLoComparator holoComp = HoLoComparator.instance();

  public int compare(Object o1, Object o2)
  {
    // Stays -1 when either argument is null, whichever side it is on.
    int rc = -1;
    if ((o1 != null) && (o2 != null))
    {
      NetCircuitEnd ce1 = (NetCircuitEnd)o1;
      NetCircuitEnd ce2 = (NetCircuitEnd)o2;

      // getNodeId goes through the network's node model and gives 0 for an unknown node, so ends
      // on two unknown nodes tie here.
      if (ce1.getNodeId() != ce2.getNodeId())
      {
        // Different nodes are ordered by node id.
        return ComparisonUtil.compare(ce1.getNodeId(), ce2.getNodeId());
      }
      else

      if (ce1.getCircuitEnd().getPortNum() != ce2.getCircuitEnd().getPortNum())
      {
        return ComparisonUtil.compare(ce1.getCircuitEnd().getPortNum(),
                                      ce2.getCircuitEnd().getPortNum());
      }
      else

      if ((rc = holoComp.compare(ce1.getHoNum(), ce2.getHoNum())) != 0)
      {
        return rc;
      }
      else

      if ((rc = holoComp.compare(ce1.getLoNum(), ce2.getLoNum())) != 0)
      {
        return rc;
      }
      else
      {
        // The path identifier is not compared, so ends differing only in it give 0 even though
        // equals treats them as different.
        rc = 0;
      } //end of else
    } //end of big-if

    return rc;
  } //end of method
}
