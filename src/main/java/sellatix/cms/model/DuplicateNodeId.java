package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate node id" error.
 */
public class DuplicateNodeId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateNodeId(UserException ue) {
        super(ue);
    }
}
