package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "asym vcat not supported" error.
 */
public class AsymVcatNotSupported extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public AsymVcatNotSupported(UserException ue) {
        super(ue);
    }
}
