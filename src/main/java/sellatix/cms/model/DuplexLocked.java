package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplex locked" error.
 */
public class DuplexLocked extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplexLocked(UserException ue) {
        super(ue);
    }
}
