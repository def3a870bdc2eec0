/*
 * Orders circuit nodes by their node model names using case-sensitive String.compareTo, and casts
 * both arguments to INetCircuitNode.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuitNode;

import java.util.Comparator;

class NetCircuitNodeComparator implements Comparator
{
  public int compare(Object lhs, Object rhs)
  {
    INetCircuitNode lhsNode = (INetCircuitNode) lhs;
    INetCircuitNode rhsNode = (INetCircuitNode) rhs;

    return lhsNode.getNodeModel().getName().compareTo(
      rhsNode.getNodeModel().getName());
  }
}
