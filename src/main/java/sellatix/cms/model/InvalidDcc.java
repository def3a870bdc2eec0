package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid dcc" error.
 */
public class InvalidDcc extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidDcc(UserException ue) {
        super(ue);
    }
}
