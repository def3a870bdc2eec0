package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security bad password" error.
 */
public class SecurityBadPassword extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityBadPassword(UserException ue) {
        super(ue);
    }
}
