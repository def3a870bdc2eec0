package sellatix.cms.model;

/**
 * Model error: "cannot finish roll".
 */
public class CannotFinishRoll extends CTCUserException {
    /**
     * The message comes from the caller; nothing here wraps an IDL exception.
     */
    public CannotFinishRoll(String message) {
        super(message);
    }
}
