package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "insufficient bandwidth" error.
 */
public class InsufficientBandwidth extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InsufficientBandwidth(UserException ue) {
        super(ue);
    }
}
