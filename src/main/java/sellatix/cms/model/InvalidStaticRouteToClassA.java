package sellatix.cms.model;

/**
 * Model error: "invalid static route to class a".
 */
public class InvalidStaticRouteToClassA extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToClassA(String message) {
        super(message);
    }
}
