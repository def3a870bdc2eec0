/*
 * Read-only security policy of a node: the idle timeout and the password expiry and warning
 * periods for each security level, lockout threshold and duration, password reuse and flipping
 * rules, disabling of inactive users, and the single session rule.
 */
package sellatix.cms.model;

/**
 * The security policy of a node.
 */
public interface ISecurityPolicy
{
    public boolean getDisableInactiveUserPolicyEnabled();
    public boolean getForcePasswordChange();
    /**
     * Takes a security level, as the two password expiry getters do; every other setting here
     * takes no level.
     */
    public int getIdleTimeout(int securityLevel);
    public int getLockoutDuration();
    public int getLockoutThreshold();
    public int getMaxInactiveDaysBeforeDisable();
    public short getMinChangedCharsInPwd();
    public int getPasswordDuration();
    public int getPasswordExprPeriod(int securityLevel);
    public int getPasswordExprWarningPeriod(int securityLevel);
    public boolean getPasswordFlippingPolicyEnabled();
    public int getPasswordFlippingPolicyThreshold();
    public int getPasswordReuseThreshold();
    public boolean isManualUnlock();
    public boolean isPasswordExprPolicyEnabled();
    public boolean isSingleSessionPerUser();
}
