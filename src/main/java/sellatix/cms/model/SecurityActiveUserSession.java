package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security active user session" error.
 */
public class SecurityActiveUserSession extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityActiveUserSession(UserException ue) {
        super(ue);
    }
}
