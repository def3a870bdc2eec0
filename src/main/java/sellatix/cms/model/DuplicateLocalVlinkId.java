package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate local vlink id" error.
 */
public class DuplicateLocalVlinkId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateLocalVlinkId(UserException ue) {
        super(ue);
    }
}
