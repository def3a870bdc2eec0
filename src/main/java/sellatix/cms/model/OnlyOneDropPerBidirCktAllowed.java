package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "only one drop per bidir ckt allowed" error.
 */
public class OnlyOneDropPerBidirCktAllowed extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public OnlyOneDropPerBidirCktAllowed(UserException ue) {
        super(ue);
    }
}
