package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "bad reference" error.
 */
public class BadReference extends CTCUserException {
    /**
     * The message is the IDL reason text, and the IDL exception becomes the cause.
     */
    public BadReference(UserException ue) {
        super(ue);
    }
}
