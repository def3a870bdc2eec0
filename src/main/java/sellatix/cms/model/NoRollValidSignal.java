package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no roll valid signal" error.
 */
public class NoRollValidSignal extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoRollValidSignal(UserException ue) {
        super(ue);
    }
}
