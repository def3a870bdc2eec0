package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "cannot delete last drop" error.
 */
public class CannotDeleteLastDrop extends CTCUserException {
    /**
     * Two forms: wrap the node's IDL exception, or give a plain message.
     */
    public CannotDeleteLastDrop(UserException ue) {
        super(ue);
    }

    public CannotDeleteLastDrop(String message) {
        super(message);
    }
}
