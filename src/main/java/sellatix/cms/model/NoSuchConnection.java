package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such connection" error.
 */
public class NoSuchConnection extends CTCUserException {
    public NoSuchConnection(UserException ue) {
        super(ue);
    }

    /**
     * Message-only form, with no node exception behind it.
     */
    public NoSuchConnection(String message) {
        super(message);
    }
}
