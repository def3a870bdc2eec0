/*
 * Connects a servant implementation to the POA without the implementation having to extend a CORBA
 * class. Each operation method forwards its arguments to the held GeneralOperations delegate. It
 * returns the delegate's result or lets its declared exception propagate unchanged. The delegate
 * is set at construction and can be swapped later through _delegate(GeneralOperations). A POA
 * given at construction overrides the inherited default POA, and _this obtains a General reference
 * by narrowing the servant's object reference.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.xInvalidRange;

import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.PortableServer.POA;

public class GeneralPOATie
	extends GeneralPOA
{
	/**
	 * Target of every forwarded call; a tie built or reset with null throws NullPointerException
	 * on its first operation.
	 */
	private GeneralOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
	 * the inherited default.
	 */
	private POA _poa;
	public GeneralPOATie(GeneralOperations delegate)
	{
		_delegate = delegate;
	}
	public GeneralPOATie(GeneralOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	/**
	 * Narrowing turns the servant's object reference into the General type clients use;
	 * GeneralHelper.narrow throws BAD_PARAM if the reference does not support the General id.
	 */
	public General _this()
	{
		return GeneralHelper.narrow(_this_object());
	}
	/**
	 * Same as _this(), but hands the ORB to _this_object so the reference is obtained for that
	 * ORB.
	 */
	public General _this(ORB orb)
	{
		return GeneralHelper.narrow(_this_object(orb));
	}
	public GeneralOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Replacing the delegate redirects calls that start afterwards, keeping the same servant and
	 * object reference.
	 */
	public void _delegate(GeneralOperations delegate)
	{
		_delegate = delegate;
	}
	/**
	 * Returns the POA from the two-argument constructor when one was given, so activation through
	 * _this uses that POA.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	/**
	 * Each operation below is a one-line forward; the tie adds no checks, logging or exception
	 * translation, so behaviour comes entirely from the delegate.
	 */
	public sAuthOutput authenticate(sAuthInput inSpec) throws NotAuthenticated
	{
		return _delegate.authenticate(inSpec);
	}

	public void setUserSecurityLevel(String userID, eSecurityLevel newSecurityLevel) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser
	{
		_delegate.setUserSecurityLevel(userID, newSecurityLevel);
	}

	public boolean getSerialPortAccess(eSerialPortId portID) throws xSerialPortIdNotSupported
	{
		return _delegate.getSerialPortAccess(portID);
	}

	public String legalDisclaimer()
	{
		return _delegate.legalDisclaimer();
	}

	public void adminLockUsername(String userID) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser
	{
		_delegate.adminLockUsername(userID);
	}

	public boolean getFrontLanAccess()
	{
		return _delegate.getFrontLanAccess();
	}

	public boolean isPasswordChangeRequired(String userID) throws UnknownUser
	{
		return _delegate.isPasswordChangeRequired(userID);
	}

	public void setDisableInactiveUserPolicy(sDisableInactiveUserPolicy policy) throws xInvalidParms
	{
		_delegate.setDisableInactiveUserPolicy(policy);
	}

	public eSecurityLevel getUserSecurityLevel(String userID) throws UnknownUser
	{
		return _delegate.getUserSecurityLevel(userID);
	}

	public boolean getDefaultForcePasswordChange()
	{
		return _delegate.getDefaultForcePasswordChange();
	}

	public userInfo[] users()
	{
		return _delegate.users();
	}

	/**
	 * The password goes to the delegate as given; a wrong one surfaces as NotAuthenticated from
	 * it.
	 */
	public void setEnforceShellPasswordOff(String password) throws NotAuthenticated
	{
		_delegate.setEnforceShellPasswordOff(password);
	}

	public short getPasswordTogglingPolicy()
	{
		return _delegate.getPasswordTogglingPolicy();
	}

	public void setAlarmOnLostBackLanLink(boolean value) throws xOperationNotSupported
	{
		_delegate.setAlarmOnLostBackLanLink(value);
	}

	public void setPasswordExprPolicy(sPasswordExprPolicy policy) throws xInvalidParms
	{
		_delegate.setPasswordExprPolicy(policy);
	}

	/**
	 * Takes and returns nothing, so the tie cannot tell whether any alarm was active.
	 */
	public void clearSecurityIntrusionAlarm()
	{
		_delegate.clearSecurityIntrusionAlarm();
	}

	public void setLanAccessTimeout(short timeout) throws xInvalidParms
	{
		_delegate.setLanAccessTimeout(timeout);
	}

	public void setBackLanAccess(boolean allow) throws xOperationFailed, xDccNotConnected, xOperationNotSupported
	{
		_delegate.setBackLanAccess(allow);
	}

	public eAccessState getAccessMechanismState(eAccessMechanism accessMechanism)
	{
		return _delegate.getAccessMechanismState(accessMechanism);
	}

	public void setDisclaimer(String disclaimerText) throws xInvalidParms
	{
		_delegate.setDisclaimer(disclaimerText);
	}

	public sDisableInactiveUserPolicy getDisableInactiveUserPolicy()
	{
		return _delegate.getDisableInactiveUserPolicy();
	}

	public void setDefaultForcePasswordChange(boolean value)
	{
		_delegate.setDefaultForcePasswordChange(value);
	}

	/**
	 * Parameter names differ from GeneralOperations (userID and password versus name and
	 * newPassword), but the order is the same, so the values pass straight through.
	 */
	public void setUserPassword(String userID, String password) throws xBadPasswordSimple, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping
	{
		_delegate.setUserPassword(userID, password);
	}

	public void setOneActiveLogin(boolean value)
	{
		_delegate.setOneActiveLogin(value);
	}

	public void logoutSession(int sessionId, boolean disableSuperUser) throws xSessionNotFound
	{
		_delegate.logoutSession(sessionId, disableSuperUser);
	}

	public short getIdleUserTimeout(String userID) throws UnknownUser
	{
		return _delegate.getIdleUserTimeout(userID);
	}

	public short getDisableInactiveUserDays()
	{
		return _delegate.getDisableInactiveUserDays();
	}

	/**
	 * Returns whatever string the delegate holds; length limits such as MAX_DISCLAIMER_SIZE are
	 * not checked here.
	 */
	public String getDisclaimer()
	{
		return _delegate.getDisclaimer();
	}

	public void adminUnlockUsername(String userID) throws xActiveUserSession, UnknownUser
	{
		_delegate.adminUnlockUsername(userID);
	}

	public boolean getUserDisabled(String userID) throws UnknownUser
	{
		return _delegate.getUserDisabled(userID);
	}

	public void setAccessMechanismState(eAccessMechanism accessMechanism, eAccessState accessState) throws xOperationNotSupported
	{
		_delegate.setAccessMechanismState(accessMechanism, accessState);
	}

	public void setPasswordFlippingPolicy(sPasswordFlippingPolicy policy) throws xInvalidParms
	{
		_delegate.setPasswordFlippingPolicy(policy);
	}

	public sLockoutPolicy getLockoutPolicy()
	{
		return _delegate.getLockoutPolicy();
	}

	/**
	 * The same ShortHolder instance reaches the delegate, so the days it stores there are visible
	 * to the caller on return.
	 */
	public boolean isPasswordCloseToExpiring(String userID, ShortHolder daysToGo) throws UnknownUser
	{
		return _delegate.isPasswordCloseToExpiring(userID, daysToGo);
	}

	/**
	 * Passes no session information, so the delegate decides which session the logout applies to.
	 */
	public void logout() throws UnknownUser
	{
		_delegate.logout();
	}

	public short getTelnetPort()
	{
		return _delegate.getTelnetPort();
	}

	public void setLockoutPolicy(sLockoutPolicy policy) throws xInvalidParms
	{
		_delegate.setLockoutPolicy(policy);
	}

	public boolean isAlarmOnLostBackLanLinkEnabled()
	{
		return _delegate.isAlarmOnLostBackLanLinkEnabled();
	}

	public void setMinChangedCharsInPwd(short minChangedChars) throws xInvalidRange
	{
		_delegate.setMinChangedCharsInPwd(minChangedChars);
	}

	public boolean getEnforceShellPassword()
	{
		return _delegate.getEnforceShellPassword();
	}

	public sAccessMechanismState[] getAccessMechanismStateList()
	{
		return _delegate.getAccessMechanismStateList();
	}

	public boolean getOneActiveLogin()
	{
		return _delegate.getOneActiveLogin();
	}

	/**
	 * Exceptions from the delegate, such as ExistingUser, propagate unchanged to the inherited
	 * skeleton code, which marshals them back to the client.
	 */
	public void createUser(String name, String password, eSecurityLevel securityLevel) throws xBadPasswordSimple, ExistingUser, xMaximumUsers
	{
		_delegate.createUser(name, password, securityLevel);
	}

	/**
	 * Sets both interfaces in one delegate call rather than two separate forwards.
	 */
	public void setBothLanAccess(boolean frontAccess, boolean backAccess) throws xOperationFailed, xDccNotConnected, xOperationNotSupported
	{
		_delegate.setBothLanAccess(frontAccess, backAccess);
	}

	public void deleteUser(String name) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser
	{
		_delegate.deleteUser(name);
	}

	public void setPmClearingPrivilege(eSecurityLevel newSecurityLevel) throws xInvalidParms
	{
		_delegate.setPmClearingPrivilege(newSecurityLevel);
	}

	public eSecurityLevel getSessionSecurityLevel(int sessionID) throws xSessionNotFound
	{
		return _delegate.getSessionSecurityLevel(sessionID);
	}

	public sIdleUserTimeout[] getIdleUserTimeoutList()
	{
		return _delegate.getIdleUserTimeoutList();
	}

	public boolean getBackLanAccess()
	{
		return _delegate.getBackLanAccess();
	}

	public sPasswordFlippingPolicy getPasswordFlippingPolicy()
	{
		return _delegate.getPasswordFlippingPolicy();
	}

	public sActiveUserInfo[] loggedOnUsers()
	{
		return _delegate.loggedOnUsers();
	}

	public eSecurityLevel getPmClearingPrivilege()
	{
		return _delegate.getPmClearingPrivilege();
	}

	/**
	 * Forwards all three strings in order; checking oldPassword, and raising any NotAuthenticated,
	 * happen in the delegate.
	 */
	public void changePassword(String userID, String oldPassword, String newPassword) throws NotAuthenticated, xBadPasswordSimple, xBadMinPwdDiff, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping
	{
		_delegate.changePassword(userID, oldPassword, newPassword);
	}

	public void setUserForcePasswordChange(String userID, boolean value) throws xActiveUserSession, UnknownUser
	{
		_delegate.setUserForcePasswordChange(userID, value);
	}

	/**
	 * Name-based logout of every session; compare logoutSession, which forwards a numeric session
	 * id.
	 */
	public void logoutUserAllSessions(String userName, boolean disableSuperUser) throws UnknownUser, xKeepOneSuperUser, xUserNotLoggedIn
	{
		_delegate.logoutUserAllSessions(userName, disableSuperUser);
	}

	public void setSerialPortAccess(eSerialPortId portID, boolean allow) throws xSerialPortIdNotSupported
	{
		_delegate.setSerialPortAccess(portID, allow);
	}

	public void setOperationPrivilege(eOperation operation, eSecurityLevel newSecurityLevel) throws xInvalidParms
	{
		_delegate.setOperationPrivilege(operation, newSecurityLevel);
	}

	/**
	 * xPortInUse and xInvalidParms both come from the delegate; the tie does no range checking on
	 * portNum.
	 */
	public void setTelnetPort(short portNum) throws xInvalidParms, xPortInUse
	{
		_delegate.setTelnetPort(portNum);
	}

	public sPasswordExprPolicy getPasswordExprPolicy()
	{
		return _delegate.getPasswordExprPolicy();
	}

	public eSecurityLevel getOperationPrivilege(eOperation operation)
	{
		return _delegate.getOperationPrivilege(operation);
	}

	public short getLanAccessTimeout()
	{
		return _delegate.getLanAccessTimeout();
	}

	public void setIdleUserTimeOut(sIdleUserTimeout policy) throws xInvalidParms
	{
		_delegate.setIdleUserTimeOut(policy);
	}

	public void setUserDisabled(String userID, boolean disable) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser
	{
		_delegate.setUserDisabled(userID, disable);
	}

	public void setEnforceShellPasswordOn()
	{
		_delegate.setEnforceShellPasswordOn();
	}

	public short getMinChangedCharsInPwd()
	{
		return _delegate.getMinChangedCharsInPwd();
	}

	/**
	 * One sUserEdit carries every change, so all seven declared exceptions may come from this
	 * single call.
	 */
	public void editUser(sUserEdit userEdit) throws xBadPasswordSimple, ExistingUser, xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping, xKeepOneSuperUser
	{
		_delegate.editUser(userEdit);
	}

	public void setFrontLanAccess(boolean allow) throws xOperationFailed, xDccNotConnected, xOperationNotSupported
	{
		_delegate.setFrontLanAccess(allow);
	}

	public void setPasswordTogglingPolicy(short policy) throws xInvalidParms
	{
		_delegate.setPasswordTogglingPolicy(policy);
	}

	/**
	 * Declared with xInvalidRange from the Common package rather than xInvalidParms, matching
	 * setMinChangedCharsInPwd.
	 */
	public void setDisableInactiveUserDays(short days) throws xInvalidRange
	{
		_delegate.setDisableInactiveUserDays(days);
	}
}
