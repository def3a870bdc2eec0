package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "vcat not supported" error.
 */
public class VcatNotSupported extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public VcatNotSupported(UserException ue) {
        super(ue);
    }
}
