package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid facility" error. Unchecked.
 */
public class SyncInvalidFacility extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidFacility(UserException ue) {
        super(ue);
    }
}
