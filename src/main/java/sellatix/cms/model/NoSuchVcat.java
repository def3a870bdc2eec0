package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such vcat" error.
 */
public class NoSuchVcat extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoSuchVcat(UserException ue) {
        super(ue);
    }
}
