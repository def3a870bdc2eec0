package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vcat exists" error.
 */
public class VcatExists extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VcatExists(UserException ue) {
        super(ue);
    }
}
