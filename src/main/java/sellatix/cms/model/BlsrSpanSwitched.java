package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "blsr span switched" error.
 */
public class BlsrSpanSwitched extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public BlsrSpanSwitched(UserException ue) {
        super(ue);
    }
}
