package sellatix.cms.model;

/**
 * Model error: "invalid static route to self subnet".
 */
public class InvalidStaticRouteToSelfSubnet extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToSelfSubnet(String message) {
        super(message);
    }
}
