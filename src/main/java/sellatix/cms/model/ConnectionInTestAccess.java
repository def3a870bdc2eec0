package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "connection in test access" error.
 */
public class ConnectionInTestAccess extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConnectionInTestAccess(UserException ue) {
        super(ue);
    }
}
