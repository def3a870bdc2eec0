package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "invalid alarm thresholds" error.
 */
public class InvalidAlarmThresholds extends CTCUserException {
    /**
     * Built from the user exception the node raised for this error.
     */
    public InvalidAlarmThresholds(UserException ue) {
        super(ue);
    }
}
