package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "ios config too big" error.
 */
public class IosConfigTooBig extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public IosConfigTooBig(UserException ue) {
        super(ue);
    }
}
