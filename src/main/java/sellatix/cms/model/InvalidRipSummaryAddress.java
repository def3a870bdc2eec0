package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid rip summary address" error.
 */
public class InvalidRipSummaryAddress extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidRipSummaryAddress(UserException ue) {
        super(ue);
    }
}
