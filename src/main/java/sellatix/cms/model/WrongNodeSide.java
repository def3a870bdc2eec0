package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "wrong node side" error.
 */
public class WrongNodeSide extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public WrongNodeSide(UserException ue) {
        super(ue);
    }
}
