package sellatix.cms.model;

/**
 * Model error: "invalid static route to self".
 */
public class InvalidStaticRouteToSelf extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToSelf(String message) {
        super(message);
    }
}
