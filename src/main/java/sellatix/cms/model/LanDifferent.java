package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "lan different" error.
 */
public class LanDifferent extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public LanDifferent(UserException ue) {
        super(ue);
    }
}
