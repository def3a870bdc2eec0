package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security not authenticated" error.
 */
public class SecurityNotAuthenticated extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityNotAuthenticated(UserException ue) {
        super(ue);
    }
}
