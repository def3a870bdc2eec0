package sellatix.cms.model;

/**
 * Model error: "max static routes".
 */
public class MaxStaticRoutes extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public MaxStaticRoutes(String message) {
        super(message);
    }
}
