package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more ether circuit" error.
 */
public class NoMoreEtherCircuit extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoMoreEtherCircuit(UserException ue) {
        super(ue);
    }
}
