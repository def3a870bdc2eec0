package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "blsr timeslot mismatch" error.
 */
public class BlsrTimeslotMismatch extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public BlsrTimeslotMismatch(UserException ue) {
        super(ue);
    }
}
