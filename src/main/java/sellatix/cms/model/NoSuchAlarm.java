package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such alarm" error.
 */
public class NoSuchAlarm extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoSuchAlarm(UserException ue) {
        super(ue);
    }
}
