package sellatix.cms.model;

/**
 * Model error: "no such ucp interface".
 */
public class NoSuchUcpInterface extends CTCUserException {
    /**
     * Carries only a message text; no CORBA exception is wrapped.
     */
    public NoSuchUcpInterface(String message) {
        super(message);
    }
}
