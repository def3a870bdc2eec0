package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "end point incompatible" error.
 */
public class EndPointIncompatible extends CTCUserException {
    /**
     * Passes the node's CORBA exception on to CTCUserException unchanged.
     */
    public EndPointIncompatible(UserException ue) {
        super(ue);
    }
}
