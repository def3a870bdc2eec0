package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync prov error" error. Unchecked.
 */
public class SyncProvError extends CTCRuntimeException {
    public SyncProvError(UserException ue) {
        // Passes the CORBA message and the exception up. A null ue throws NullPointerException.
        super(ue.getMessage(), ue);
    }

    public SyncProvError(String message) {
        super(message);
    }
}
