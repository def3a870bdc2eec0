package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such router" error.
 */
public class NoSuchRouter extends CTCUserException {
    /**
     * From the node's CORBA user exception; the other constructor takes text.
     */
    public NoSuchRouter(UserException ue) {
        super(ue);
    }

    public NoSuchRouter(String message) {
        super(message);
    }
}
