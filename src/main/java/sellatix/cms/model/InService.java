package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "in service" error.
 */
public class InService extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InService(UserException ue) {
        super(ue);
    }
}
