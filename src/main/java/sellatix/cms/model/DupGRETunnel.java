package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "dup gre tunnel" error.
 */
public class DupGRETunnel extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DupGRETunnel(UserException ue) {
        super(ue);
    }
}
