package sellatix.cms.model;

/**
 * Model error: "invalid static route to class b".
 */
public class InvalidStaticRouteToClassB extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToClassB(String message) {
        super(message);
    }
}
