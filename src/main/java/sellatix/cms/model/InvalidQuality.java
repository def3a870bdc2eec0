package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid quality" error.
 */
public class InvalidQuality extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidQuality(UserException ue) {
        super(ue);
    }
}
