package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "unsupported alarm" error.
 */
public class UnsupportedAlarm extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UnsupportedAlarm(UserException ue) {
        super(ue);
    }
}
