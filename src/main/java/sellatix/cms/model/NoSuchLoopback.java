package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such loopback" error.
 */
public class NoSuchLoopback extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchLoopback(UserException ue) {
        super(ue);
    }
}
