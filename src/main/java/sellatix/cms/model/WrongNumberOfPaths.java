package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "wrong number of paths" error.
 */
public class WrongNumberOfPaths extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public WrongNumberOfPaths(UserException ue) {
        super(ue);
    }
}
