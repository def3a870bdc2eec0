package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid protection op" error.
 */
public class InvalidProtectionOp extends CTCUserException {
    public InvalidProtectionOp(UserException ue) {
        super(ue);
    }

    /**
     * Raised from a message when no node exception is at hand.
     */
    public InvalidProtectionOp(String message) {
        super(message);
    }
}
