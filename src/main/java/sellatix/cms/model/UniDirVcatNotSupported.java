package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "uni dir vcat not supported" error.
 */
public class UniDirVcatNotSupported extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UniDirVcatNotSupported(UserException ue) {
        super(ue);
    }
}
