package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security keep one super user" error.
 */
public class SecurityKeepOneSuperUser extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityKeepOneSuperUser(UserException ue) {
        super(ue);
    }
}
