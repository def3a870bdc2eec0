/*
 * Declares paired getters and setters for the forward and reverse path selector, with separate
 * checked failures for each, so implementations signal errors by exception rather than return
 * codes.
 */
package sellatix.cms.ncp;

import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidProtectionOp;

/**
 * The UPSR operations of a circuit node: the protection operation on the path selector in each
 * direction, and the selector's reversion, SF/SD BER levels and PDI-P switching.
 */
public interface IUpsrOps
{
  int getProtectionOp();
  /**
   * Only the forward setter declares failures for a connection in loopback, in test access or of
   * the wrong type.
   */
  void setProtectionOp(int op)
    throws InvalidProtectionOp, InternalCommError, ConnectionInLoopback, ConnectionTypeError,
           ConnectionInTestAccess;
  int getReverseProtectionOp();
  /**
   * Declares fewer failures than setProtectionOp.
   */
  void setReverseProtectionOp(int op) throws InvalidProtectionOp, InternalCommError;

  /**
   * The forward reversion and BER-level setters declare no checked exceptions.
   */
  IRevertiveBehavior getUpsrReversion();
  void setUpsrReversion(IRevertiveBehavior upsrReversion);
  short getUpsrSfBerLevel();
  void setUpsrSfBerLevel(short upsrSfBerLevel);
  short getUpsrSdBerLevel();
  void setUpsrSdBerLevel(short upsrSdBerLevel);
  boolean getUpsrSwitchOnPdiP();
  void setUpsrSwitchOnPdiP(boolean upsrSwitchOnPdiP) throws ConnectionTypeError;

  /**
   * The reverse side has setters only; each may throw FeatureNotSupported.
   */
  void setReverseUpsrReversion(IRevertiveBehavior reverseUpsrReversion)
    throws ConnectionTypeError, FeatureNotSupported;
  void setReverseUpsrSfBerLevel(short reverseUpsrSfBerLevel)
    throws ConnectionTypeError, FeatureNotSupported;
  void setReverseUpsrSdBerLevel(short reverseUpsrSdBerLevel)
    throws ConnectionTypeError, FeatureNotSupported;
  /**
   * Alone among the reverse setters, this one may also throw InvalidPath.
   */
  void setReverseUpsrSwitchOnPdiP(boolean reverseUpsrSwitchOnPdiP)
    throws ConnectionTypeError, InvalidPath, FeatureNotSupported;
}
