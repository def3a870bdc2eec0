package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid max frame size" error.
 */
public class InvalidMaxFrameSize extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidMaxFrameSize(UserException ue) {
        super(ue);
    }
}
