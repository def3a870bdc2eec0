/*
 * Describes a circuit's use of one network link: the link and its reverse, the LO number and the
 * HO number at each end, the state at each end, protection flags, and the protection operations
 * that act on it. getHoNum resolves the HO number for a given element, and getCircuit returns the
 * owning circuit.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.INodeModel;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.List;

public interface INetCircuitSpan
{
  INetLinkSpan getNetLinkSpan();
  INetLink getLink();
  INetLink getReverseLink();
  ILoNum getLoNum();
  IHoNum getSrcHoNum();
  IHoNum getDstHoNum();
  boolean preferred();
  int getSrcState();
  int getDstState();
  IHoNum getHoNum(INetElement ne);
  int getProtectionType();
  boolean isPca();
  boolean isNonRevertivePca();
  boolean isUpsr();
  boolean working();
  boolean active();
  boolean isForwarding();
  /**
   * Both protection actions throw InvalidSpanProtectionOp when they are refused.
   */
  void performProtectionOp(int op)
    throws InvalidSpanProtectionOp;
  void switchTrafficAway()
    throws InvalidSpanProtectionOp;
  int getProtectionOp();
  INetCircuit getCircuit();
  int getDirection();
  int getUpsrSpanState(INetCircuitNode node);
  int getUpsrSpanState(INodeModel node);
  int getSpanState(INodeModel node);
  List findSelectorNodeForNe(INetElement ne, int direction)
    throws IncorrectCircuitState, ConnectionPathNotFound;
  boolean getOmni();
  boolean getBlsrDriInterConnect();
}
