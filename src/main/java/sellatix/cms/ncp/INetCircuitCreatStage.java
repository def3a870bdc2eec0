package sellatix.cms.ncp;

// This interface defines the creation stage constants of a circuit end
// (NetCircuitEnd.getStage()) and of each half of a circuit span.
//
public interface INetCircuitCreatStage
{
  /**
   * INIT: nothing done yet. ROUTED: the route is known but not yet in a connection. TENTATIVE:
   * added to a connection, not yet confirmed. ACTIVE: provisioned on the node.
   */
  static final int INIT = 0;
  /**
   * No stage has value 1; the values rise in the order the stages are reached.
   */
  static final int ROUTED = 2;
  static final int TENTATIVE = 3;
  static final int ACTIVE = 4;
}
