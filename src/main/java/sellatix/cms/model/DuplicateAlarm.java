package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate alarm" error.
 */
public class DuplicateAlarm extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateAlarm(UserException ue) {
        super(ue);
    }

    /**
     * Message only, for when no node exception is at hand.
     */
    public DuplicateAlarm(String message) {
        super(message);
    }
}
