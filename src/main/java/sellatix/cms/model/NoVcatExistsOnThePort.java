package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no vcat exists on the port" error.
 */
public class NoVcatExistsOnThePort extends CTCUserException {
    /**
     * Built from the CORBA user exception the node raised for this.
     */
    public NoVcatExistsOnThePort(UserException ue) {
        super(ue);
    }
}
