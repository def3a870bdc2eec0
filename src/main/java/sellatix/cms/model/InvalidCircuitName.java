package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid circuit name" error.
 */
public class InvalidCircuitName extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidCircuitName(UserException ue) {
        super(ue);
    }
}
