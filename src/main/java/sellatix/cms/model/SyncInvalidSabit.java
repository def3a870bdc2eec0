package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid sabit" error. Unchecked.
 */
public class SyncInvalidSabit extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidSabit(UserException ue) {
        super(ue);
    }
}
