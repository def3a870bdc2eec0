package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "lan ospf already run" error.
 */
public class LanOspfAlreadyRun extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public LanOspfAlreadyRun(UserException ue) {
        super(ue);
    }
}
