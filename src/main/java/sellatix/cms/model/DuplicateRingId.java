package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate ring id" error.
 */
public class DuplicateRingId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateRingId(UserException ue) {
        super(ue);
    }

    /**
     * Message only, for when no node exception is at hand.
     */
    public DuplicateRingId(String message) {
        super(message);
    }
}
