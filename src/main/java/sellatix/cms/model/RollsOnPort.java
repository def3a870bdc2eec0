package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "rolls on port" error.
 */
public class RollsOnPort extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public RollsOnPort(UserException ue) {
        super(ue);
    }
}
