package sellatix.cms.ncp;

// This interface defines the constants of the operation a circuit is
// currently going through (NetCircuit.getCktOperation()).
//
public interface INetCircuitOperation
{
  static final int NONE = 0;
  /**
   * No operation has value 2 or 3.
   */
  static final int CREATE = 1;
  static final int ROLL = 4;
  static final int UPGRADE = 5;
  static final int ADD_MEMBERS = 6;
  static final int DELETE_MEMBERS = 7;
}
