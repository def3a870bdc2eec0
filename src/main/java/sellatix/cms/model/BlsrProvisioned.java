package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "blsr provisioned" error.
 */
public class BlsrProvisioned extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public BlsrProvisioned(UserException ue) {
        super(ue);
    }
}
