package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "force to primary not allowed" error.
 */
public class ForceToPrimaryNotAllowed extends CTCUserException {
    /**
     * Built only from the node's UserException; there is no message-only constructor.
     */
    public ForceToPrimaryNotAllowed(UserException ue) {
        super(ue);
    }
}
