package sellatix.cms.model;

/**
 * Model error: "circuit id still in use".
 */
public class CircuitIdStillInUse extends CTCUserException {
    /**
     * The message comes from the caller; nothing here wraps an IDL exception.
     */
    public CircuitIdStillInUse(String message) {
        super(message);
    }
}
