package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "transponder invalid with circuits" error.
 */
public class TransponderInvalidWithCircuits extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public TransponderInvalidWithCircuits(UserException ue) {
        super(ue);
    }
}
