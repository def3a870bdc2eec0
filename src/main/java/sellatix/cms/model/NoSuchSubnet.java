package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such subnet" error.
 */
public class NoSuchSubnet extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchSubnet(UserException ue) {
        super(ue);
    }
}
