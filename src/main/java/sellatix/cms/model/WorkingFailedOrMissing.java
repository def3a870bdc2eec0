package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "working failed or missing" error.
 */
public class WorkingFailedOrMissing extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public WorkingFailedOrMissing(UserException ue) {
        super(ue);
    }
}
