/*
 * Holds a shared-risk group made of a network element, a slot and a port array. Two groups are
 * equal when the elements are equal, the slots match and ComparisonUtil reports the arrays equal.
 * The hash sums the node id, slot and array hash, so equal groups land together in sets.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ComparisonUtil;

import java.util.Arrays;

public class PortSrg implements ISrg
{
  private INetElement ne;
  private int slot;
  private int[] port;

  public PortSrg(INetElement ne, int slot, int[] port)
  {
    this.ne = ne;
    this.slot = slot;
    // The array is kept by reference, so changing it afterwards changes equality and hash.
    this.port = port;
  }

  public INetElement getNe()
  {
    return ne;
  }

  public int getSlot()
  {
    return slot;
  }

  public int[] getPort()
  {
    return port;
  }

  public int hashCode()
  {
    return getNe().getNodeId() + getSlot() + Arrays.hashCode(getPort());
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof PortSrg))
      return false;

    PortSrg s = (PortSrg)o;
    return getNe().equals(s.getNe()) && getSlot() == s.getSlot() && ComparisonUtil.compare(getPort(), s.getPort()) == 0;
  }

  public String prettyString()
  {
    String str = "Port SRG: " + ne.prettyString() + " ";
    str += Integer.toHexString(slot) + " ";
    str += PortHelper.getConcatenatedString(port);
    return str;
  }
}
