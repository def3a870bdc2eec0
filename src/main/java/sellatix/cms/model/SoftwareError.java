package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "software error" error.
 */
public class SoftwareError extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SoftwareError(UserException ue) {
        super(ue);
    }
}
