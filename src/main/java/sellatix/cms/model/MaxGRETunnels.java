package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max gre tunnels" error.
 */
public class MaxGRETunnels extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxGRETunnels(UserException ue) {
        super(ue);
    }
}
