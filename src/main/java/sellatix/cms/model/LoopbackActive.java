package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "loopback active" error.
 */
public class LoopbackActive extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public LoopbackActive(UserException ue) {
        super(ue);
    }
}
