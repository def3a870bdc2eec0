package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dri not supported" error.
 */
public class DriNotSupported extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DriNotSupported(UserException ue) {
        super(ue);
    }
}
