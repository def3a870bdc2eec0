package sellatix.cms.model;

/**
 * Model error: "no more ucp interfaces".
 */
public class NoMoreUcpInterfaces extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoMoreUcpInterfaces(String message) {
        super(message);
    }
}
