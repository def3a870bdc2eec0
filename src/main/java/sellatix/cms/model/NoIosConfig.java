package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no ios config" error.
 */
public class NoIosConfig extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoIosConfig(UserException ue) {
        super(ue);
    }
}
