/*
 * Manages the users and security policy of a node: creating, deleting, locking and disabling
 * users, changing their passwords and levels, and ending sessions. Each user operation names its
 * own refusals, such as an unknown user, an active session, missing authorisation or the rule to
 * keep one super user. It also reports active users, password expiry and the SecurityLevel tied to
 * an Operation.
 */
package sellatix.cms.model;

import sellatix.cms.model.vf.AbstractVersionedFeature;

/**
 * The users and security settings of a node.
 */
public interface ISecurityModel extends IModel
{
    /**
     * Locking declares SecurityKeepOneSuperUser, which adminUnlockUsername does not.
     */
    public void adminLockUsername(String username) throws SecurityUnknownUser, SecurityKeepOneSuperUser, SecurityActiveUserSession;
    public void adminUnlockUsername(String username) throws SecurityUnknownUser, SecurityActiveUserSession;
    /**
     * Unlike setUserPassword, it takes the old password and also declares SecurityNotAuthenticated
     * and SecurityBadMinPwdDiff.
     */
    public void changePassword(String username, String oldPassword, String newPassword) throws SecurityNotAuthorized, SecurityUnknownUser, SecurityBadPassword, SecurityBadPasswordToggling, SecurityBadPasswordFlipping, SecurityNotAuthenticated, SecurityBadMinPwdDiff, SecurityActiveUserSession;
    public void clearSecurityViolationAlarm();
    public void createUser(String newName, String newPassword, int newSecurityLevel) throws SecurityNotAuthorized, SecurityExistingUser, SecurityMaximumUsers, SecurityBadPassword;
    public void deleteUser(String username) throws SecurityNotAuthorized, SecurityUnknownUser, SecurityActiveUserSession, SecurityKeepOneSuperUser;
    public IActiveUserInfoModel[] getActiveUsers();
    public SecurityLevel getOperationPrivilege(Operation operation);
    public int getRemainingPasswordDays(String username) throws SecurityUnknownUser;
    public ISecurityPolicy getSecurityPolicy();
    public AbstractVersionedFeature getSecurityVersion();
    public IUserInfoModel[] getUsers();
    public boolean isPasswordChangeRequired(String username) throws SecurityUnknownUser;
    /**
     * Ends one session by id and can save its settings. logoutUser instead selects by user name
     * and host, and can be limited to idle timeouts.
     */
    public void logoutSession(int sessionId, boolean saveSettings) throws SessionNotFound;
    public void logoutUser(String username, IIpAddr userHost, boolean onlyIfIdleTimeout) throws SecurityUnknownUser, SecurityUserNotLoggedIn, SecurityKeepOneSuperUser;
    /**
     * Replaces the policy with the given object, which may be refused with InvalidParams or
     * InvalidRange.
     */
    public void setSecurityPolicy(ISecurityPolicy securityPolicy) throws InvalidParams, InvalidRange;
    public void setUserDisabled(String username, boolean disable) throws SecurityUnknownUser, SecurityActiveUserSession;
    public void setUserForcePasswordChange(String username, boolean enable) throws SecurityUnknownUser, SecurityActiveUserSession;
    public void setUserPassword(String username, String newPassword) throws SecurityNotAuthorized, SecurityUnknownUser, SecurityBadPassword, SecurityBadPasswordToggling, SecurityBadPasswordFlipping, SecurityActiveUserSession;
    /**
     * Changing a level also declares SecurityKeepOneSuperUser, as deleting and locking a user do.
     */
    public void setUserSecurityLevel(String username, int newSecurityLevel) throws SecurityNotAuthorized, SecurityUnknownUser, SecurityKeepOneSuperUser, SecurityActiveUserSession;
}
