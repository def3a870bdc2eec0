package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "topology upgrade not allowed" error.
 */
public class TopologyUpgradeNotAllowed extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public TopologyUpgradeNotAllowed(UserException ue) {
        super(ue);
    }
}
