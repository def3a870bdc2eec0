package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "could not generate unique id" error.
 */
public class CouldNotGenerateUniqueId extends CTCUserException {
    /**
     * Keeps the node's CORBA exception with this model error.
     */
    public CouldNotGenerateUniqueId(UserException ue) {
        super(ue);
    }
}
