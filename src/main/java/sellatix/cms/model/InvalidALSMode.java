package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid als mode" error.
 */
public class InvalidALSMode extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidALSMode(UserException ue) {
        super(ue);
    }
}
