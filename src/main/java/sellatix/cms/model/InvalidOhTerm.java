package sellatix.cms.model;

/**
 * Model error: "invalid oh term".
 */
public class InvalidOhTerm extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidOhTerm(String message) {
        super(message);
    }
}
