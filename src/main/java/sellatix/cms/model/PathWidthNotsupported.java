package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "path width notsupported" error.
 */
public class PathWidthNotsupported extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public PathWidthNotsupported(UserException ue) {
        super(ue);
    }
}
