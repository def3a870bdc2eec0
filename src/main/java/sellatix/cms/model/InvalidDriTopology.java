package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid dri topology" error.
 */
public class InvalidDriTopology extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidDriTopology(UserException ue) {
        super(ue);
    }
}
