package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid vcat mode" error.
 */
public class InvalidVcatMode extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidVcatMode(UserException ue) {
        super(ue);
    }
}
