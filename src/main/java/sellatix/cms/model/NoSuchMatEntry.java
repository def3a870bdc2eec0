package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such mat entry" error.
 */
public class NoSuchMatEntry extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchMatEntry(UserException ue) {
        super(ue);
    }
}
