package sellatix.cms.model;

/**
 * Model error: "invalid next hop".
 */
public class InvalidNextHop extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidNextHop(String message) {
        super(message);
    }
}
