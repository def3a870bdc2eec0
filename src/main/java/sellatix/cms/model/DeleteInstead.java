package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "delete instead" error.
 */
public class DeleteInstead extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DeleteInstead(UserException ue) {
        super(ue);
    }
}
