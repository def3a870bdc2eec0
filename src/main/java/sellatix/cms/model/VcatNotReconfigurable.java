package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vcat not reconfigurable" error.
 */
public class VcatNotReconfigurable extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VcatNotReconfigurable(UserException ue) {
        super(ue);
    }
}
