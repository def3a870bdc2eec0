package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid card mode" error.
 */
public class InvalidCardMode extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidCardMode(UserException ue) {
        super(ue);
    }
}
