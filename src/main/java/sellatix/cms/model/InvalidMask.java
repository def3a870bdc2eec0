package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid mask" error.
 */
public class InvalidMask extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidMask(UserException ue) {
        super(ue);
    }
}
