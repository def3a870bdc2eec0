package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid external ref source" error. Unchecked.
 */
public class SyncInvalidExternalRefSource extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidExternalRefSource(UserException ue) {
        super(ue);
    }
}
