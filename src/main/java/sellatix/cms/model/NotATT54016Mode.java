package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "not att54016 mode" error.
 */
public class NotATT54016Mode extends CTCUserException {
    /**
     * Only wraps the node's CORBA UserException; there is no message-only constructor.
     */
    public NotATT54016Mode(UserException ue) {
        super(ue);
    }
}
