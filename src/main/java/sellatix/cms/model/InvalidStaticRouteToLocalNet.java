package sellatix.cms.model;

/**
 * Model error: "invalid static route to local net".
 */
public class InvalidStaticRouteToLocalNet extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToLocalNet(String message) {
        super(message);
    }
}
