package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such patch cord" error.
 */
public class NoSuchPatchCord extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchPatchCord(UserException ue) {
        super(ue);
    }
}
