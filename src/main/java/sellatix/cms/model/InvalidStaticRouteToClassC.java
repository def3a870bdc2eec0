package sellatix.cms.model;

/**
 * Model error: "invalid static route to class c".
 */
public class InvalidStaticRouteToClassC extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToClassC(String message) {
        super(message);
    }
}
