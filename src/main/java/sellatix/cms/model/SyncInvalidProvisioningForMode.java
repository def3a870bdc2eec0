package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync invalid provisioning for mode" error. Unchecked.
 */
public class SyncInvalidProvisioningForMode extends SyncProvError {
    /**
     * SyncProvError takes its message from ue, so a null ue throws.
     */
    public SyncInvalidProvisioningForMode(UserException ue) {
        super(ue);
    }
}
