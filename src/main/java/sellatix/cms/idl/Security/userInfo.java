package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.sTime;

/** User information structure
 */
public final class userInfo implements org.omg.CORBA.portable.IDLEntity
{
  /** User name */
  public String name;

  /** Security level */
  public eSecurityLevel securityLevel;

  /** Is user account locked out? */
  public boolean lockedOut;

  /** Count of failed logins */
  public short failedLoginCount;

  /** time of last login */
  public sTime lastLoginTime;

  /** Is user account disabled? */
  public boolean disabled;

  /** Whether user is forced to change password */
  public boolean forcePasswordChange;

  /** Remaining days of current password */
  public short remainingPasswordDays;

  /** Days before password expires that user receives warnings */
  public short passwordWarningDays;

  /**
   * Leaves the reference fields null, so write would fail until they are set.
   */
  public userInfo () { }

  /**
   * Arguments are taken in the same order as the members of the wire struct.
   */
  public userInfo (String _name, eSecurityLevel _securityLevel, boolean _lockedOut, short _failedLoginCount, sTime _lastLoginTime, boolean _disabled, boolean _forcePasswordChange, short _remainingPasswordDays, short _passwordWarningDays)
  { name = _name; securityLevel = _securityLevel; lockedOut = _lockedOut; failedLoginCount = _failedLoginCount; lastLoginTime = _lastLoginTime; disabled = _disabled; forcePasswordChange = _forcePasswordChange; remainingPasswordDays = _remainingPasswordDays; passwordWarningDays = _passwordWarningDays; }
}
