package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "working locked" error.
 */
public class WorkingLocked extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public WorkingLocked(UserException ue) {
        super(ue);
    }
}
