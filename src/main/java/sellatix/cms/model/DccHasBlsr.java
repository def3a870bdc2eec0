package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dcc has blsr" error.
 */
public class DccHasBlsr extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DccHasBlsr(UserException ue) {
        super(ue);
    }
}
