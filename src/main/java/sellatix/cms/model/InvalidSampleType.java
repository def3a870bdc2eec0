package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid sample type" error.
 */
public class InvalidSampleType extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidSampleType(UserException ue) {
        super(ue);
    }
}
