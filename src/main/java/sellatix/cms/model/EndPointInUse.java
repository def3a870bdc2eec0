package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "end point in use" error.
 */
public class EndPointInUse extends CTCUserException {
    /**
     * Passes the node's CORBA exception on to CTCUserException unchanged.
     */
    public EndPointInUse(UserException ue) {
        super(ue);
    }
}
