package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such lapd term" error.
 */
public class NoSuchLAPDTerm extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchLAPDTerm(UserException ue) {
        super(ue);
    }
}
