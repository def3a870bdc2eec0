package sellatix.cms.model;

/**
 * Model error: "invalid user or password".
 */
public class InvalidUserOrPasswordException extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidUserOrPasswordException(String message) {
        super(message);
    }
}
