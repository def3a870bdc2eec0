package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "cannot remove paa" error.
 */
public class CannotRemovePAA extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public CannotRemovePAA(UserException ue) {
        super(ue);
    }
}
