package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid alarm interval" error.
 */
public class InvalidAlarmInterval extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidAlarmInterval(UserException ue) {
        super(ue);
    }
}
