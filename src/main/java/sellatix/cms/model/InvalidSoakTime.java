package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid soak time" error.
 */
public class InvalidSoakTime extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidSoakTime(UserException ue) {
        super(ue);
    }
}
