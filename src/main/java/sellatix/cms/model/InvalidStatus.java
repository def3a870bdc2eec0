package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid status" error.
 */
public class InvalidStatus extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidStatus(UserException ue) {
        super(ue);
    }
}
