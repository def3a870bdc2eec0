package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "protect active" error.
 */
public class ProtectActive extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public ProtectActive(UserException ue) {
        super(ue);
    }
}
