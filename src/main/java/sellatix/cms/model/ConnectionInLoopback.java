package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "connection in loopback" error.
 */
public class ConnectionInLoopback extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConnectionInLoopback(UserException ue) {
        super(ue);
    }

    /**
     * Message only, for when no node exception is at hand.
     */
    public ConnectionInLoopback(String message) {
        super(message);
    }
}
