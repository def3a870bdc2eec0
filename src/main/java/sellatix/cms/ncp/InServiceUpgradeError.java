package sellatix.cms.ncp;

/**
 * Thrown when an in-service upgrade of circuits (e.g. unprotected to UPSR, UPSR to BLSR) cannot
 * proceed or fails; it may wrap the exception that stopped the upgrade.
 */
public class InServiceUpgradeError extends Exception {
    public InServiceUpgradeError(String msg) {
        super(msg);
    }

    public InServiceUpgradeError(Exception cause) {
        // The cause's message becomes this error's message, so getMessage() shows the reason that
        // stopped the upgrade.
        super(cause.getMessage(), cause);
    }
}
