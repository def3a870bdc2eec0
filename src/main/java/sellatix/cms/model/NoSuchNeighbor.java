package sellatix.cms.model;

/**
 * Model error: "no such neighbor".
 */
public class NoSuchNeighbor extends CTCUserException {
    /**
     * Carries only a message text; no CORBA exception is wrapped.
     */
    public NoSuchNeighbor(String message) {
        super(message);
    }
}
