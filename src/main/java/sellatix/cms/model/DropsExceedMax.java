package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "drops exceed max" error.
 */
public class DropsExceedMax extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DropsExceedMax(UserException ue) {
        super(ue);
    }
}
