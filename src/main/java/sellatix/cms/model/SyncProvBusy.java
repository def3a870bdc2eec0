package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "sync prov busy" error.
 */
public class SyncProvBusy extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public SyncProvBusy(UserException ue) {
        super(ue);
    }
}
