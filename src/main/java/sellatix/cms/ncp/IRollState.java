package sellatix.cms.ncp;

// This interface defines the state constants of a roll (NetRoll.getState()).
//
public interface IRollState
{
  /**
   * ROLL_PENDING is 0 here but 8 in INetCircuitState.
   */
  static final int ROLL_PENDING = 0;
  static final int ROLL_COMPLETED = 1;
  static final int ROLL_CANCELLED = 2;
  static final int INCOMPLETE = 3;
  static final int TL1_ROLL = 4;
}
