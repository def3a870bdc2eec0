package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "cannot perform" error.
 */
public class CannotPerform extends CTCUserException {
    /**
     * Two forms: wrap the node's IDL exception, or give a plain message.
     */
    public CannotPerform(UserException ue) {
        super(ue);
    }

    public CannotPerform(String message) {
        super(message);
    }
}
