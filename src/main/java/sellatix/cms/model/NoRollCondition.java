package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no roll condition" error.
 */
public class NoRollCondition extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoRollCondition(UserException ue) {
        super(ue);
    }
}
