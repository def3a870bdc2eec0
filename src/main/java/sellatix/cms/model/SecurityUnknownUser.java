package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security unknown user" error.
 */
public class SecurityUnknownUser extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityUnknownUser(UserException ue) {
        super(ue);
    }
}
