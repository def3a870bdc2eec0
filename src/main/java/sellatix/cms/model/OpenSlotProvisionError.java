package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "open slot provision error" error. Unchecked.
 */
public class OpenSlotProvisionError extends CTCRuntimeException {
    /**
     * Passes ue's message and ue itself on; callers need not declare it.
     */
    public OpenSlotProvisionError(UserException ue) {
        super(ue.getMessage(), ue);
    }
}
