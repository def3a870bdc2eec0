package sellatix.cms.model;

/**
 * Model error: "no such term".
 */
public class NoSuchTerm extends CTCUserException {
    /**
     * Carries only a message text; no CORBA exception is wrapped.
     */
    public NoSuchTerm(String message) {
        super(message);
    }
}
