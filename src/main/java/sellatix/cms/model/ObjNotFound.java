package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "obj not found" error.
 */
public class ObjNotFound extends CTCUserException {
    /**
     * One constructor wraps the node's CORBA UserException, the other takes a plain message.
     */
    public ObjNotFound(UserException ue) {
        super(ue);
    }

    public ObjNotFound(String message) {
        super(message);
    }
}
