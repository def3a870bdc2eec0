package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such equipment" error.
 */
public class NoSuchEquipment extends CTCUserException {
    public NoSuchEquipment(UserException ue) {
        super(ue);
    }

    /**
     * Message-only form, with no node exception behind it.
     */
    public NoSuchEquipment(String message) {
        super(message);
    }
}
