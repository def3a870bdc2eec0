package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid operation" error.
 */
public class InvalidOperation extends CTCUserException {
    public InvalidOperation(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidOperation(String message) {
        super(message);
    }
}
