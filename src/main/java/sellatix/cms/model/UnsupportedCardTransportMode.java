package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "unsupported card transport mode" error.
 */
public class UnsupportedCardTransportMode extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UnsupportedCardTransportMode(UserException ue) {
        super(ue);
    }
}
