package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplex unlocked" error.
 */
public class DuplexUnlocked extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplexUnlocked(UserException ue) {
        super(ue);
    }
}
