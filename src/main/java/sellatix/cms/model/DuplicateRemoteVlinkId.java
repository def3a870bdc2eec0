package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate remote vlink id" error.
 */
public class DuplicateRemoteVlinkId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateRemoteVlinkId(UserException ue) {
        super(ue);
    }
}
