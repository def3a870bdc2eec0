package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate dcc num" error.
 */
public class DuplicateDccNum extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateDccNum(UserException ue) {
        super(ue);
    }
}
