package sellatix.cms.model;

/**
 * Model error: "invalid oh xcon".
 */
public class InvalidOhXcon extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidOhXcon(String message) {
        super(message);
    }
}
