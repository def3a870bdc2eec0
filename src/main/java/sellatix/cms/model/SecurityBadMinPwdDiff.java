package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "security bad min pwd diff" error.
 */
public class SecurityBadMinPwdDiff extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SecurityBadMinPwdDiff(UserException ue) {
        super(ue);
    }
}
