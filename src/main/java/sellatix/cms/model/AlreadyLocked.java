package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "already locked" error.
 */
public class AlreadyLocked extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public AlreadyLocked(UserException ue) {
        super(ue);
    }
}
