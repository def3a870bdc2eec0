package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "connection in topology upgrade" error.
 */
public class ConnectionInTopologyUpgrade extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public ConnectionInTopologyUpgrade(UserException ue) {
        super(ue);
    }
}
