package sellatix.cms.model;

/**
 * Model error: "cannot force complete roll".
 */
public class CannotForceCompleteRoll extends CTCUserException {
    /**
     * The message comes from the caller; nothing here wraps an IDL exception.
     */
    public CannotForceCompleteRoll(String message) {
        super(message);
    }
}
