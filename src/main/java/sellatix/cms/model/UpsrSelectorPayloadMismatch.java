package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "upsr selector payload mismatch" error.
 */
public class UpsrSelectorPayloadMismatch extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UpsrSelectorPayloadMismatch(UserException ue) {
        super(ue);
    }
}
