package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid coding" error. Unchecked.
 */
public class SyncInvalidCoding extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidCoding(UserException ue) {
        super(ue);
    }
}
