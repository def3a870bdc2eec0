package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "protect locked" error.
 */
public class ProtectLocked extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public ProtectLocked(UserException ue) {
        super(ue);
    }
}
