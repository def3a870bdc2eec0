package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vlan name too long" error.
 */
public class VlanNameTooLong extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VlanNameTooLong(UserException ue) {
        super(ue);
    }
}
