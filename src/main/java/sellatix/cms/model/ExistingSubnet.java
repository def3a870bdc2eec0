package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "existing subnet" error.
 */
public class ExistingSubnet extends CTCUserException {
    /**
     * Passes the node's CORBA exception on to CTCUserException unchanged.
     */
    public ExistingSubnet(UserException ue) {
        super(ue);
    }
}
