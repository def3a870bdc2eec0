package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "revertive not allowed" error.
 */
public class RevertiveNotAllowed extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public RevertiveNotAllowed(UserException ue) {
        super(ue);
    }
}
