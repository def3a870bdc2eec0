package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid rip cost" error.
 */
public class InvalidRipCost extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidRipCost(UserException ue) {
        super(ue);
    }
}
