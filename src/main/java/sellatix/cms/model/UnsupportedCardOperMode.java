package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "unsupported card oper mode" error.
 */
public class UnsupportedCardOperMode extends CTCUserException {
    /**
     * Passes the node's CORBA exception unchanged to CTCUserException.
     */
    public UnsupportedCardOperMode(UserException ue) {
        super(ue);
    }
}
