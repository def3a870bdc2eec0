package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid range" error.
 */
public class InvalidRange extends CTCUserException {
    public InvalidRange(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidRange(String message) {
        super(message);
    }
}
