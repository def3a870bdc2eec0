package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid clock source" error.
 */
public class InvalidClockSource extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidClockSource(UserException ue) {
        super(ue);
    }
}
