package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "lan rip already run" error.
 */
public class LanRipAlreadyRun extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public LanRipAlreadyRun(UserException ue) {
        super(ue);
    }
}
