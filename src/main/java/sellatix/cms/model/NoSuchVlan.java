package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such vlan" error.
 */
public class NoSuchVlan extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchVlan(UserException ue) {
        super(ue);
    }
}
