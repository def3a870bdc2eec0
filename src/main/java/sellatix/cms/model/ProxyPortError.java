package sellatix.cms.model;

/**
 * Model error: "proxy port error".
 */
public class ProxyPortError extends CTCUserException {
    /**
     * Built from a message text, with no IDL exception behind it.
     */
    public ProxyPortError(String message) {
        super(message);
    }
}
