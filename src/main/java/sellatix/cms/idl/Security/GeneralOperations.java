/*
 * Declares the operations the security service offers, separate from the CORBA plumbing:
 * authentication and logout, user accounts and their security levels, password rules, session
 * control, LAN, serial-port and access-mechanism settings, disclaimers and operation privileges.
 * The remote General type and the POA tie both build on it, and the tie forwards each call to an
 * object that implements this interface. Business failures surface as the checked exceptions each
 * method declares, which callers must handle or pass on.
 */
package sellatix.cms.idl.Security;

import sellatix.cms.idl.Common.xInvalidRange;

import org.omg.CORBA.ShortHolder;

public interface GeneralOperations {
    /**
     * Interface fields are implicitly public, static and final, so implementations and callers
     * share this single value.
     */
    static final short MAX_DISCLAIMER_SIZE = 1600;

    /**
     * Takes and returns structured values rather than separate name and password strings; a
     * rejected login surfaces as NotAuthenticated.
     */
    sAuthOutput authenticate(sAuthInput input) throws NotAuthenticated;

    /**
     * Takes no session or user argument, so the implementation decides which session ends.
     */
    void logout() throws UnknownUser;

    userInfo[] users();

    sActiveUserInfo[] loggedOnUsers();

    /**
     * Creation can fail in one of three declared ways: xBadPasswordSimple, ExistingUser or
     * xMaximumUsers.
     */
    void createUser(String name, String password, eSecurityLevel securityLevel) throws xBadPasswordSimple, ExistingUser, xMaximumUsers;

    void deleteUser(String name) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser;

    void setUserPassword(String name, String newPassword) throws xBadPasswordSimple, xBadPasswordToggling, xActiveUserSession, UnknownUser,
            xBadPasswordFlipping;

    void setDisableInactiveUserPolicy(sDisableInactiveUserPolicy policy) throws xInvalidParms;

    sDisableInactiveUserPolicy getDisableInactiveUserPolicy();

    void setDisableInactiveUserDays(short days) throws xInvalidRange;

    short getDisableInactiveUserDays();

    void setPasswordExprPolicy(sPasswordExprPolicy policy) throws xInvalidParms;

    sPasswordExprPolicy getPasswordExprPolicy();

    void setUserDisabled(String userID, boolean disable) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser;

    boolean getUserDisabled(String userID) throws UnknownUser;

    void setUserForcePasswordChange(String userID, boolean value) throws xActiveUserSession, UnknownUser;

    void setDefaultForcePasswordChange(boolean value);

    boolean getDefaultForcePasswordChange();

    boolean isPasswordChangeRequired(String userID) throws UnknownUser;

    /**
     * The second result comes back through daysToGo: the caller passes a ShortHolder and reads its
     * value after the call, alongside the boolean.
     */
    boolean isPasswordCloseToExpiring(String userID, ShortHolder daysToGo) throws UnknownUser;

    void setBackLanAccess(boolean allow) throws xOperationFailed, xDccNotConnected, xOperationNotSupported;

    void setFrontLanAccess(boolean allow) throws xOperationFailed, xDccNotConnected, xOperationNotSupported;

    void setBothLanAccess(boolean frontAccess, boolean backAccess) throws xOperationFailed, xDccNotConnected, xOperationNotSupported;

    boolean getBackLanAccess();

    boolean getFrontLanAccess();

    void setSerialPortAccess(eSerialPortId portID, boolean allow) throws xSerialPortIdNotSupported;

    boolean getSerialPortAccess(eSerialPortId portID) throws xSerialPortIdNotSupported;

    void setLanAccessTimeout(short timeout) throws xInvalidParms;

    short getLanAccessTimeout();

    void setTelnetPort(short portNum) throws xInvalidParms, xPortInUse;

    short getTelnetPort();

    void setUserSecurityLevel(String userID, eSecurityLevel newSecurityLevel) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser;

    /**
     * Unlike setUserPassword, this also takes the old password and can raise NotAuthenticated and
     * xBadMinPwdDiff.
     */
    void changePassword(String userID, String oldPassword, String newPassword) throws NotAuthenticated, xBadPasswordSimple, xBadMinPwdDiff,
            xBadPasswordToggling, xActiveUserSession, UnknownUser, xBadPasswordFlipping;

    eSecurityLevel getUserSecurityLevel(String userID) throws UnknownUser;

    eSecurityLevel getSessionSecurityLevel(int sessionID) throws xSessionNotFound;

    void setIdleUserTimeOut(sIdleUserTimeout policy) throws xInvalidParms;

    /**
     * Returns an array of the same structure that setIdleUserTimeOut accepts one at a time.
     */
    sIdleUserTimeout[] getIdleUserTimeoutList();

    short getIdleUserTimeout(String userID) throws UnknownUser;

    void setPasswordTogglingPolicy(short policy) throws xInvalidParms;

    short getPasswordTogglingPolicy();

    void setMinChangedCharsInPwd(short minChangedChars) throws xInvalidRange;

    short getMinChangedCharsInPwd();

    void setPasswordFlippingPolicy(sPasswordFlippingPolicy policy) throws xInvalidParms;

    sPasswordFlippingPolicy getPasswordFlippingPolicy();

    void setLockoutPolicy(sLockoutPolicy policy) throws xInvalidParms;

    sLockoutPolicy getLockoutPolicy();

    void setOneActiveLogin(boolean value);

    boolean getOneActiveLogin();

    /**
     * Acts on a user name and can also fail with xUserNotLoggedIn; logoutSession instead targets
     * one numeric session id.
     */
    void logoutUserAllSessions(String userName, boolean disableSuperUser) throws UnknownUser, xKeepOneSuperUser, xUserNotLoggedIn;

    void logoutSession(int sessionId, boolean disableSuperUser) throws xSessionNotFound;

    void adminLockUsername(String userID) throws xActiveUserSession, UnknownUser, xKeepOneSuperUser;

    void adminUnlockUsername(String userID) throws xActiveUserSession, UnknownUser;

    String getDisclaimer();

    void setDisclaimer(String disclaimerText) throws xInvalidParms;

    void clearSecurityIntrusionAlarm();

    String legalDisclaimer();

    eSecurityLevel getPmClearingPrivilege();

    void setPmClearingPrivilege(eSecurityLevel newSecurityLevel) throws xInvalidParms;

    void setOperationPrivilege(eOperation operation, eSecurityLevel newSecurityLevel) throws xInvalidParms;

    eSecurityLevel getOperationPrivilege(eOperation operation);

    /**
     * Declares ExistingUser together with the password and super-user exceptions, so one edit may
     * fail for any of those reasons.
     */
    void editUser(sUserEdit userEdit) throws xBadPasswordSimple, ExistingUser, xBadPasswordToggling, xActiveUserSession, UnknownUser,
            xBadPasswordFlipping, xKeepOneSuperUser;

    void setEnforceShellPasswordOn();

    /**
     * Turning enforcement off needs a password and can raise NotAuthenticated, while
     * setEnforceShellPasswordOn takes no argument.
     */
    void setEnforceShellPasswordOff(String password) throws NotAuthenticated;

    boolean getEnforceShellPassword();

    boolean isAlarmOnLostBackLanLinkEnabled();

    void setAlarmOnLostBackLanLink(boolean value) throws xOperationNotSupported;

    void setAccessMechanismState(eAccessMechanism accessMechanism, eAccessState accessState) throws xOperationNotSupported;

    eAccessState getAccessMechanismState(eAccessMechanism accessMechanism);

    sAccessMechanismState[] getAccessMechanismStateList();
}
