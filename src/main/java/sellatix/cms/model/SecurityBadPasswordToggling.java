package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security bad password toggling" error.
 */
public class SecurityBadPasswordToggling extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityBadPasswordToggling(UserException ue) {
        super(ue);
    }
}
