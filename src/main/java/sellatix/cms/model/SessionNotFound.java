package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "session not found" error.
 */
public class SessionNotFound extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SessionNotFound(UserException ue) {
        super(ue);
    }
}
