package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "path not supported" error.
 */
public class PathNotSupported extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public PathNotSupported(UserException ue) {
        super(ue);
    }
}
