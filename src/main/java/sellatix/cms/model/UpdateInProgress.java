package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "update in progress" error.
 */
public class UpdateInProgress extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UpdateInProgress(UserException ue) {
        super(ue);
    }
}
