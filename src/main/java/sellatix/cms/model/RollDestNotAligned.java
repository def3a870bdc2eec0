package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "roll dest not aligned" error.
 */
public class RollDestNotAligned extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public RollDestNotAligned(UserException ue) {
        super(ue);
    }
}
