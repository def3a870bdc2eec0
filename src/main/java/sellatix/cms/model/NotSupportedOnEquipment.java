package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "not supported on equipment" error.
 */
public class NotSupportedOnEquipment extends CTCUserException {
    /**
     * One constructor wraps the node's CORBA UserException, the other takes a plain message.
     */
    public NotSupportedOnEquipment(UserException ue) {
        super(ue);
    }

    public NotSupportedOnEquipment(String message) {
        super(message);
    }
}
