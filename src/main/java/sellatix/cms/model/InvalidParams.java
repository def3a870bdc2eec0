package sellatix.cms.model;

/**
 * Model error: "invalid params".
 */
public class InvalidParams extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidParams(String message) {
        super(message);
    }
}
