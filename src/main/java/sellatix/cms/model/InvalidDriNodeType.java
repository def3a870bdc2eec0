package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid dri node type" error.
 */
public class InvalidDriNodeType extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidDriNodeType(UserException ue) {
        super(ue);
    }
}
