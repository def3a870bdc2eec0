package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid circuit info parameters" error.
 */
public class InvalidCircuitInfoParameters extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidCircuitInfoParameters(UserException ue) {
        super(ue);
    }
}
