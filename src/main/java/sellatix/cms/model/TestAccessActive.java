package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "test access active" error.
 */
public class TestAccessActive extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public TestAccessActive(UserException ue) {
        super(ue);
    }
}
