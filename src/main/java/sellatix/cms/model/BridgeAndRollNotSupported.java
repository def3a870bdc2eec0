package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "bridge and roll not supported" error.
 */
public class BridgeAndRollNotSupported extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public BridgeAndRollNotSupported(UserException ue) {
        super(ue);
    }
}
