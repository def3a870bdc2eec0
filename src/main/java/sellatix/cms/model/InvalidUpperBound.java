package sellatix.cms.model;

/**
 * Model error: "invalid upper bound".
 */
public class InvalidUpperBound extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidUpperBound(String message) {
        super(message);
    }
}
