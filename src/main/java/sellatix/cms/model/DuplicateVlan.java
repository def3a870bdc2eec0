package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate vlan" error.
 */
public class DuplicateVlan extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateVlan(UserException ue) {
        super(ue);
    }

    /**
     * Message only, for when no node exception is at hand.
     */
    public DuplicateVlan(String message) {
        super(message);
    }
}
