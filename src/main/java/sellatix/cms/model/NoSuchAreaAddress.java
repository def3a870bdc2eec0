package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such area address" error.
 */
public class NoSuchAreaAddress extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoSuchAreaAddress(UserException ue) {
        super(ue);
    }
}
