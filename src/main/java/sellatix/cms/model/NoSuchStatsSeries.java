package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such stats series" error.
 */
public class NoSuchStatsSeries extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchStatsSeries(UserException ue) {
        super(ue);
    }
}
