package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid state" error.
 */
public class InvalidState extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidState(UserException ue) {
        super(ue);
    }
}
