package sellatix.cms.model;

/**
 * Model error: "no such circuit termination".
 */
public class NoSuchCircuitTermination extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoSuchCircuitTermination(String message) {
        super(message);
    }
}
