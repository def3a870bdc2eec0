package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "lan ospf not configured" error.
 */
public class LanOspfNotConfigured extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public LanOspfNotConfigured(UserException ue) {
        super(ue);
    }
}
