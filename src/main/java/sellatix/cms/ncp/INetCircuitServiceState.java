package sellatix.cms.ncp;

// This interface defines service state constants used for
// circuit.getServiceState() and circuitNode.getServiceState().
//
public interface INetCircuitServiceState
{
  /**
   * NOT_VALID is the negative value returned when there is no service state. OOS_PARTIAL means
   * only part of the circuit is out of service.
   */
  static final int NOT_VALID = -1;
  static final int IS = 0;
  static final int OOS = 1;
  static final int OOS_PARTIAL = 2;
}
