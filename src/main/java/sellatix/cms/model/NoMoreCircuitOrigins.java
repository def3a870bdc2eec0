package sellatix.cms.model;

/**
 * Model error: "no more circuit origins".
 */
public class NoMoreCircuitOrigins extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoMoreCircuitOrigins(String message) {
        super(message);
    }
}
