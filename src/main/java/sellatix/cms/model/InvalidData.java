package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid data" error.
 */
public class InvalidData extends CTCUserException {
    public InvalidData(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidData(String message) {
        super(message);
    }
}
