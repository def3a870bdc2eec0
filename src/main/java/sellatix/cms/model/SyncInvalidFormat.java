package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid format" error. Unchecked.
 */
public class SyncInvalidFormat extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidFormat(UserException ue) {
        super(ue);
    }
}
