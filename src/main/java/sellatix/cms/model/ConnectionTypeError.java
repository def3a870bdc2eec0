package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "connection type error" error.
 */
public class ConnectionTypeError extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConnectionTypeError(UserException ue) {
        super(ue);
    }

    /**
     * Message only, for when no node exception is at hand.
     */
    public ConnectionTypeError(String message) {
        super(message);
    }
}
