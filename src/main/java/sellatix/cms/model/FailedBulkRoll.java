package sellatix.cms.model;

/**
 * Model error: "failed bulk roll".
 */
public class FailedBulkRoll extends CTCUserException {
    /**
     * Carries only a text message; there is no node exception behind it.
     */
    public FailedBulkRoll(String message) {
        super(message);
    }
}
