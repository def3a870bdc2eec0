package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid alarm type" error.
 */
public class InvalidAlarmType extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidAlarmType(UserException ue) {
        super(ue);
    }
}
