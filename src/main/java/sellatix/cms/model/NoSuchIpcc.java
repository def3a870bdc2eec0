package sellatix.cms.model;

/**
 * Model error: "no such ipcc".
 */
public class NoSuchIpcc extends CTCUserException {
    /**
     * Carries only a message text; no CORBA exception is wrapped.
     */
    public NoSuchIpcc(String message) {
        super(message);
    }
}
