package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vlan id out of range" error.
 */
public class VlanIdOutOfRange extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VlanIdOutOfRange(UserException ue) {
        super(ue);
    }
}
