package sellatix.cms.model;

/**
 * Model error: "no more circuit terminations".
 */
public class NoMoreCircuitTerminations extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoMoreCircuitTerminations(String message) {
        super(message);
    }
}
