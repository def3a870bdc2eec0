package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security bad password flipping" error.
 */
public class SecurityBadPasswordFlipping extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityBadPasswordFlipping(UserException ue) {
        super(ue);
    }
}
