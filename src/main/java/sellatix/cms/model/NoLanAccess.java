package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no lan access" error.
 */
public class NoLanAccess extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoLanAccess(UserException ue) {
        super(ue);
    }
}
