package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid ether transponder provisioning" error.
 */
public class InvalidEtherTransponderProvisioning extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidEtherTransponderProvisioning(UserException ue) {
        super(ue);
    }
}
