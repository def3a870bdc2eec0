package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vlan in use" error.
 */
public class VlanInUse extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VlanInUse(UserException ue) {
        super(ue);
    }
}
