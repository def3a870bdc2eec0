package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid path" error.
 */
public class InvalidPath extends CTCUserException {
    public InvalidPath(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidPath(String message) {
        super(message);
    }
}
