/*
 * Declares the int codes of a circuit's state.
 */
package sellatix.cms.ncp;

// This interface defines the state constants used for circuit.getState().
//
public interface INetCircuitState
{
  static final int CREATING = 0;
  static final int DISCOVERED = 1;
  static final int DELETING = 2;
  static final int DROP_PENDING = 3;
  static final int PARTIAL = 4;
  static final int DISCOVERED_TL1 = 5;
  static final int PARTIAL_TL1 = 6;
  static final int ERRORED = 7;
  static final int ROLL_PENDING = 8;
  /**
   * The codes are not contiguous: 9 and 10 are not declared here, so code that indexes arrays by
   * state must allow for the gap.
   */
  static final int CONVERSION_PENDING = 11;
}
