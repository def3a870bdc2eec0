package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "connection in roll" error.
 */
public class ConnectionInRoll extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConnectionInRoll(UserException ue) {
        super(ue);
    }
}
