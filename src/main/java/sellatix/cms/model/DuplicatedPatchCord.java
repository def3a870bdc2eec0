package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "duplicated patch cord" error.
 */
public class DuplicatedPatchCord extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public DuplicatedPatchCord(UserException ue) {
        super(ue);
    }
}
