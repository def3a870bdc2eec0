package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max maa" error.
 */
public class MaxMAA extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxMAA(UserException ue) {
        super(ue);
    }
}
