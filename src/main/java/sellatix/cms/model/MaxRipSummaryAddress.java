package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max rip summary address" error.
 */
public class MaxRipSummaryAddress extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxRipSummaryAddress(UserException ue) {
        super(ue);
    }
}
