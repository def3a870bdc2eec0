package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid parms" error.
 */
public class InvalidParms extends CTCUserException {
    public InvalidParms(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidParms(String message) {
        super(message);
    }
}
