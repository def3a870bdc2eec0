package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "missing equipment" error.
 */
public class MissingEquipment extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public MissingEquipment(UserException ue) {
        super(ue);
    }
}
