package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dcc not connected" error.
 */
public class DccNotConnected extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DccNotConnected(UserException ue) {
        super(ue);
    }
}
