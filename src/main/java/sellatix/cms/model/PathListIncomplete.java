package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "path list incomplete" error.
 */
public class PathListIncomplete extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public PathListIncomplete(UserException ue) {
        super(ue);
    }
}
