/*
 * Holds one account-security configuration. Most settings are plain fields with a getter and a
 * setter each. Idle timeout, password expiration period and expiration warning period are kept per
 * security level instead. Per-level values live in a map from SecurityLevel to a small int array
 * that getAttributes creates on first touch, so every per-level accessor goes through that helper,
 * and the int-level overloads first convert with SecurityLevel.from_int. Nothing is checked on
 * set: unset fields read as 0 or false, and an unset level reads as 0 for all three values.
 */
package sellatix.cms.model;

import java.util.HashMap;

/**
 * The SecurityPolicy class holds security policy settings.
 *
 * Some settings are system wide and have a single value for all security
 * levels, for example:
 * - Max failed login attempts
 * - Use a manual unlock function
 * - Lockout (user account) duration
 * - Single session per user
 * - Password reuse threshold
 *
 * Other settings are kept separately for each security level:
 * - Idle timeout
 * - Password expiration and expiration warning periods
 */
public class SecurityPolicy implements ISecurityPolicy
{
    /**
     * Slot positions inside each per-level int array. LAST_IDX is not a slot but the array length,
     * so adding a value means giving it the index LAST_IDX and raising LAST_IDX by one.
     */
    private static final int IDLE_TIMEOUT_IDX = 0;
    private static final int PASSWD_EXPR_IDX = 1;
    private static final int WARNING_EXPR_IDX = 2;
    private static final int LAST_IDX = 3;

    /**
     * Maps a SecurityLevel to its int[LAST_IDX] array. getAttributes adds entries lazily, on reads
     * as well as writes.
     */
    private HashMap secAttributesMap = new HashMap();

    /**
     * System-wide settings that do not depend on security level, stored exactly as given with no
     * range checks.
     */
    private int lockoutThreshold;
    private boolean manualUnlock;
    private int lockoutDuration;
    private int passwordReuseThreshold;
    private int passwordDuration;
    private boolean singleSessionPerUser;
    private boolean forcePasswordChange;
    private boolean passwordFlippingPolicyEnforced;
    private int passwordFlippingPolicyThreshold;
    private boolean passwordExprPolicyEnabled;
    private boolean disableInactiveUserPolicyEnabled;
    private int maxInactiveDaysBeforeDisable;
    private short minChangedCharsInPwd;

    public void setLockoutThreshold(int lockoutThreshold)
    {
        this.lockoutThreshold = lockoutThreshold;
    }

    public int getLockoutThreshold()
    {
        return lockoutThreshold;
    }

    public void setManualUnlock(boolean manualUnlock)
    {
        this.manualUnlock = manualUnlock;
    }

    public boolean isManualUnlock()
    {
        return manualUnlock;
    }

    public void setLockoutDuration(int lockoutDuration)
    {
        this.lockoutDuration = lockoutDuration;
    }

    public int getLockoutDuration()
    {
        return lockoutDuration;
    }

    public void setPasswordReuseThreshold(int passwordReuseThreshold)
    {
        this.passwordReuseThreshold = passwordReuseThreshold;
    }

    public int getPasswordReuseThreshold()
    {
        return passwordReuseThreshold;
    }

    public void setPasswordDuration(int passwordDuration)
    {
        this.passwordDuration = passwordDuration;
    }

    public int getPasswordDuration()
    {
        return passwordDuration;
    }

    public void setSingleSessionPerUser(boolean singleSessionPerUser)
    {
        this.singleSessionPerUser = singleSessionPerUser;
    }

    public boolean isSingleSessionPerUser()
    {
        return singleSessionPerUser;
    }

    public void setIdleTimeout(int securityLevel, int idleTimeout)
    {
        // The int level is converted with SecurityLevel.from_int, so this writes to the same array
        // that the SecurityLevel overload of getIdleTimeout reads.
        getAttributes(SecurityLevel.from_int(securityLevel))[IDLE_TIMEOUT_IDX] =
        idleTimeout;
    }

    public int getIdleTimeout(int securityLevel)
    {
        return getIdleTimeout(SecurityLevel.from_int(securityLevel));
    }

    public int getIdleTimeout(SecurityLevel securityLevel)
    {
        return getAttributes(securityLevel)[IDLE_TIMEOUT_IDX];
    }

    public boolean getForcePasswordChange()
    {
        return forcePasswordChange;
    }

    public void setForcePasswordChange(boolean forcePasswordChange)
    {
        this.forcePasswordChange = forcePasswordChange;
    }


    public boolean getPasswordFlippingPolicyEnabled()
    {
        return passwordFlippingPolicyEnforced;
    }

    public void setPasswordFlippingPolicyEnabled(boolean passwordFlippingPolicyEnforced)
    {
        this.passwordFlippingPolicyEnforced = passwordFlippingPolicyEnforced;
    }


    public int getPasswordFlippingPolicyThreshold()
    {
        return passwordFlippingPolicyThreshold;
    }

    public void setPasswordFlippingPolicyThreshold(int passwordFlippingPolicyThreshold)
    {
        this.passwordFlippingPolicyThreshold = passwordFlippingPolicyThreshold;
    }


    public boolean isPasswordExprPolicyEnabled()
    {
        return passwordExprPolicyEnabled;
    }

    public void setPasswordExprPolicyEnabled(boolean passwordExprPolicyEnabled)
    {
        this.passwordExprPolicyEnabled = passwordExprPolicyEnabled;
    }

    public int getPasswordExprPeriod(int securityLevel) {
        return getAttributes(SecurityLevel.from_int(securityLevel))[PASSWD_EXPR_IDX];
    }

    public int getPasswordExprWarningPeriod(int securityLevel) {
        return getAttributes(SecurityLevel.from_int(securityLevel))[WARNING_EXPR_IDX];
    }

    /**
     * Writes only the two expiration slots of the level's array and leaves its idle timeout alone;
     * for example setPasswordExprPolicy(2, 90, 14) on a new level gives the array {0, 90, 14}, so
     * getIdleTimeout(2) still returns 0.
     */
    public void setPasswordExprPolicy(int securityLevel, int passwordExprPeriod, int passwordExprWarningPeriod) {
        int[] attributes = getAttributes(SecurityLevel.from_int(securityLevel));
        attributes[PASSWD_EXPR_IDX] = passwordExprPeriod;
        attributes[WARNING_EXPR_IDX] = passwordExprWarningPeriod;
    }

    public void setDisableInactiveUserPolicyEnabled(boolean disableInactiveUserPolicyEnabled) {
        this.disableInactiveUserPolicyEnabled = disableInactiveUserPolicyEnabled;

    }

    public boolean getDisableInactiveUserPolicyEnabled() {
        return this.disableInactiveUserPolicyEnabled;
    }

    public int getMaxInactiveDaysBeforeDisable() {
        return maxInactiveDaysBeforeDisable;
    }

    public void setMaxInactiveDaysBeforeDisable(int maxInactiveDaysBeforeDisable) {
        this.maxInactiveDaysBeforeDisable = maxInactiveDaysBeforeDisable;
    }

    /**
     * Returns the live array for the level, so callers write into it in place. A missing entry is
     * created zero-filled and stored before it is returned, which means a get on an unseen level
     * also adds that level to the map.
     */
    private int[] getAttributes(SecurityLevel securityLevel)
    {
        int[] attributes = (int[]) secAttributesMap.get(securityLevel);
        if (attributes == null) {
            attributes = new int[LAST_IDX];
            secAttributesMap.put(securityLevel, attributes);
        }
        return attributes;
    }

    public short getMinChangedCharsInPwd() {
        return minChangedCharsInPwd;
    }

    public void setMinChangedCharsInPwd(short minChangedCharsInPwd) {
        this.minChangedCharsInPwd = minChangedCharsInPwd;
    }

}
