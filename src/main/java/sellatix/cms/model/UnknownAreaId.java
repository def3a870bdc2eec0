package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "unknown area id" error.
 */
public class UnknownAreaId extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UnknownAreaId(UserException ue) {
        super(ue);
    }
}
