package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid num of members" error.
 */
public class InvalidNumOfMembers extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidNumOfMembers(UserException ue) {
        super(ue);
    }
}
