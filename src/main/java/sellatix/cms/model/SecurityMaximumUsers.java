package sellatix.cms.model;

/**
 * Model error: "security maximum users".
 */
public class SecurityMaximumUsers extends CTCUserException {
    /**
     * Takes only a message text; there is no CORBA-exception form.
     */
    public SecurityMaximumUsers(String message) {
        super(message);
    }
}
