package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "internal comm error" error.
 */
public class InternalCommError extends CTCUserException {
    public InternalCommError(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InternalCommError(String message) {
        super(message);
    }
}
