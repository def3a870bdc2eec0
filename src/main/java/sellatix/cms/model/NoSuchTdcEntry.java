package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such tdc entry" error.
 */
public class NoSuchTdcEntry extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchTdcEntry(UserException ue) {
        super(ue);
    }
}
