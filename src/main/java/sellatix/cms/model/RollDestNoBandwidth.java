package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "roll dest no bandwidth" error.
 */
public class RollDestNoBandwidth extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public RollDestNoBandwidth(UserException ue) {
        super(ue);
    }
}
