package sellatix.cms.model;

/**
 * Model error: "cannot complete roll".
 */
public class CannotCompleteRoll extends CTCUserException {
    /**
     * The message comes from the caller; nothing here wraps an IDL exception.
     */
    public CannotCompleteRoll(String message) {
        super(message);
    }
}
