package sellatix.cms.ncp;

// This interface defines the admin state constants used for
// circuit.getAdminState() and circuit.setAdminState().
//
public interface INetCircuitAdminState
{
  static final int IS = 0;
  static final int OOS_DSBLD = 1;
  static final int OOS_MT = 2;
  /**
   * The codes are not ordered by state; compare them only for equality.
   */
  static final int IS_AINS = 3;
  static final int OOS_OOG = 4;
}
