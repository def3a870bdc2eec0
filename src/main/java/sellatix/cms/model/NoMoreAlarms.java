package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more alarms" error.
 */
public class NoMoreAlarms extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoMoreAlarms(UserException ue) {
        super(ue);
    }
}
