package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "uni directional not supported" error.
 */
public class UniDirectionalNotSupported extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UniDirectionalNotSupported(UserException ue) {
        super(ue);
    }
}
