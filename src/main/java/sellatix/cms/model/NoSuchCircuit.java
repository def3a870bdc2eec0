package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such circuit" error.
 */
public class NoSuchCircuit extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoSuchCircuit(UserException ue) {
        super(ue);
    }
}
