package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "protect failed or missing" error.
 */
public class ProtectFailedOrMissing extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public ProtectFailedOrMissing(UserException ue) {
        super(ue);
    }
}
