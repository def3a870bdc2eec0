package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid vlink neighbor address" error.
 */
public class InvalidVlinkNeighborAddress extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidVlinkNeighborAddress(UserException ue) {
        super(ue);
    }
}
