package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "circuit exists" error.
 */
public class CircuitExists extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public CircuitExists(UserException ue) {
        super(ue);
    }
}
