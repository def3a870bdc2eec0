package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "standby tcc not ready" error.
 */
public class StandbyTccNotReady extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public StandbyTccNotReady(UserException ue) {
        super(ue);
    }
}
