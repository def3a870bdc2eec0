package sellatix.cms.model;

/**
 * Model error: "invalid static default route mask".
 */
public class InvalidStaticDefaultRouteMask extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidStaticDefaultRouteMask(String message) {
        super(message);
    }
}
