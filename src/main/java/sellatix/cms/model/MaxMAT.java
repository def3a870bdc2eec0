package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max mat" error.
 */
public class MaxMAT extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxMAT(UserException ue) {
        super(ue);
    }
}
