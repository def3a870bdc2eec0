package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such virtual link" error.
 */
public class NoSuchVirtualLink extends CTCUserException {
    /**
     * From the node's CORBA user exception; the other constructor takes text.
     */
    public NoSuchVirtualLink(UserException ue) {
        super(ue);
    }

    public NoSuchVirtualLink(String message) {
        super(message);
    }
}
