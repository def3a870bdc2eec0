package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dcc num out of range" error.
 */
public class DccNumOutOfRange extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DccNumOutOfRange(UserException ue) {
        super(ue);
    }
}
