package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max outstanding tarp requests" error.
 */
public class MaxOutstandingTarpRequests extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxOutstandingTarpRequests(UserException ue) {
        super(ue);
    }
}
