package sellatix.cms.model;

/**
 * Model error: "ip config error".
 */
public class IpConfigError extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public IpConfigError(String message) {
        super(message);
    }
}
