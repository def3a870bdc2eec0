package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "operation failed" error.
 */
public class OperationFailed extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public OperationFailed(UserException ue) {
        super(ue);
    }
}
