package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate area address" error.
 */
public class DuplicateAreaAddress extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateAreaAddress(UserException ue) {
        super(ue);
    }
}
