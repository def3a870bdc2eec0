package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "id already present" error.
 */
public class IdAlreadyPresent extends CTCUserException {
    /**
     * Built only from a CORBA UserException; there is no message-only constructor.
     */
    public IdAlreadyPresent(UserException ue) {
        super(ue);
    }
}
