package sellatix.cms.ncp;

// This interface defines the provisioning state constants of a circuit node.
//
public interface INetCircuitProvState
{
  /**
   * NO_CONNECTION: no connection on the node yet. CREATING: the connection is being created.
   * PROVISIONED: the connection exists and matches the circuit. MODIFYING: drops or routed spans
   * are being added to the connection. CONVERTING: the connection is being converted.
   */
  static final int NO_CONNECTION = 0;
  /**
   * CREATING here is 1, but 0 in INetCircuitState; keep the two sets of constants apart.
   */
  static final int CREATING = 1;
  static final int PROVISIONED = 2;
  static final int MODIFYING = 3;
  static final int CONVERTING = 4;
}
