package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate circuit" error.
 */
public class DuplicateCircuit extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateCircuit(UserException ue) {
        super(ue);
    }
}
