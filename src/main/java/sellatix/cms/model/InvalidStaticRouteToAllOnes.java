package sellatix.cms.model;

/**
 * Model error: "invalid static route to all ones".
 */
public class InvalidStaticRouteToAllOnes extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticRouteToAllOnes(String message) {
        super(message);
    }
}
