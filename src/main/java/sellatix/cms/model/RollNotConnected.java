package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "roll not connected" error.
 */
public class RollNotConnected extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public RollNotConnected(UserException ue) {
        super(ue);
    }
}
