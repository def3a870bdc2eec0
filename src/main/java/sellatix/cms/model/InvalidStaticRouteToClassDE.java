package sellatix.cms.model;

/**
 * Model error: "invalid static route to class de".
 */
public class InvalidStaticRouteToClassDE extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToClassDE(String message) {
        super(message);
    }
}
