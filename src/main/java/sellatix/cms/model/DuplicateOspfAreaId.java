package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicate ospf area id" error.
 */
public class DuplicateOspfAreaId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicateOspfAreaId(UserException ue) {
        super(ue);
    }
}
