package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync ref source combination maximum exceeded" error. Unchecked.
 */
public class SyncRefSourceCombinationMaximumExceeded extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncRefSourceCombinationMaximumExceeded(UserException ue) {
        super(ue);
    }
}
