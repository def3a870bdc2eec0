package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid water mark value" error.
 */
public class InvalidWaterMarkValue extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidWaterMarkValue(UserException ue) {
        super(ue);
    }
}
