package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid ref source" error. Unchecked.
 */
public class SyncInvalidRefSource extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidRefSource(UserException ue) {
        super(ue);
    }
}
