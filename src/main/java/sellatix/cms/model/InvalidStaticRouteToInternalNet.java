package sellatix.cms.model;

/**
 * Model error: "invalid static route to internal net".
 */
public class InvalidStaticRouteToInternalNet extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToInternalNet(String message) {
        super(message);
    }
}
