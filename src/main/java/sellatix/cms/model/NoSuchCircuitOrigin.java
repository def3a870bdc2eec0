package sellatix.cms.model;

/**
 * Model error: "no such circuit origin".
 */
public class NoSuchCircuitOrigin extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoSuchCircuitOrigin(String message) {
        super(message);
    }
}
