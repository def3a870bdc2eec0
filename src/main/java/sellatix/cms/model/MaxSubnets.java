package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "max subnets" error.
 */
public class MaxSubnets extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MaxSubnets(UserException ue) {
        super(ue);
    }
}
