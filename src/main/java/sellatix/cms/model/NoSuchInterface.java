package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such interface" error. Unchecked.
 */
public class NoSuchInterface extends CTCRuntimeException {
    public NoSuchInterface(UserException ue) {
        // Reuses ue's message and keeps ue as the cause.
        super(ue.getMessage(), ue);
    }

    public NoSuchInterface(String message) {
        super(message);
    }
}
