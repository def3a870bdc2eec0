package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate mat" error.
 */
public class DuplicateMAT extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateMAT(UserException ue) {
        super(ue);
    }
}
