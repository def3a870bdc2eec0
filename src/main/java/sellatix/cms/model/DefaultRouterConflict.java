package sellatix.cms.model;

/**
 * Model error: "default router conflict".
 */
public class DefaultRouterConflict extends CTCUserException {
    /**
     * Carries only a message; no node exception lies behind this error.
     */
    public DefaultRouterConflict(String message) {
        super(message);
    }
}
