package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such adv" error.
 */
public class NoSuchAdv extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoSuchAdv(UserException ue) {
        super(ue);
    }
}
