package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid ais threshold" error. Unchecked.
 */
public class SyncInvalidAisThreshold extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidAisThreshold(UserException ue) {
        super(ue);
    }
}
