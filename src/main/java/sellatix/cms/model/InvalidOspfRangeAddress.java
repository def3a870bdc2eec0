package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid ospf range address" error.
 */
public class InvalidOspfRangeAddress extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidOspfRangeAddress(UserException ue) {
        super(ue);
    }
}
