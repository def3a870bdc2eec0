package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "unsupported operation" error.
 */
public class UnsupportedOperation extends CTCUserException {
    /**
     * Two forms: one wraps a CORBA exception, the other takes a message text.
     */
    public UnsupportedOperation(UserException ue) {
        super(ue);
    }

    public UnsupportedOperation(String message) {
        super(message);
    }
}
