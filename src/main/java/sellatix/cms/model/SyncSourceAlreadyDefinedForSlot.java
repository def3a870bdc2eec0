package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync source already defined for slot" error. Unchecked.
 */
public class SyncSourceAlreadyDefinedForSlot extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncSourceAlreadyDefinedForSlot(UserException ue) {
        super(ue);
    }
}
