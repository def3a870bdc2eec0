package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "uni2 port autoneg prov error" error.
 */
public class Uni2PortAutonegProvError extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public Uni2PortAutonegProvError(UserException ue) {
        super(ue);
    }
}
