package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security existing user" error.
 */
public class SecurityExistingUser extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityExistingUser(UserException ue) {
        super(ue);
    }
}
