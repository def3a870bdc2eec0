package sellatix.cms.model;

/**
 * Model error: "invalid static route to broadcast".
 */
public class InvalidStaticRouteToBroadcast extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToBroadcast(String message) {
        super(message);
    }
}
