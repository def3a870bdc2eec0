package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "path in use" error.
 */
public class PathInUse extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public PathInUse(UserException ue) {
        super(ue);
    }
}
