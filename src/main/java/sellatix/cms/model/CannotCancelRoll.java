package sellatix.cms.model;

/**
 * Model error: "cannot cancel roll".
 */
public class CannotCancelRoll extends CTCUserException {
    /**
     * The message comes from the caller; nothing here wraps an IDL exception.
     */
    public CannotCancelRoll(String message) {
        super(message);
    }
}
