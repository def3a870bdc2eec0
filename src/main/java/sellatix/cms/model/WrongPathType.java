package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "wrong path type" error.
 */
public class WrongPathType extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public WrongPathType(UserException ue) {
        super(ue);
    }
}
