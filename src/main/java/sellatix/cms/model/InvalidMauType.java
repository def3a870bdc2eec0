package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid mau type" error.
 */
public class InvalidMauType extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidMauType(UserException ue) {
        super(ue);
    }
}
