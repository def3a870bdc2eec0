package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "resource in use" error.
 */
public class ResourceInUse extends CTCUserException {
    /**
     * Built from the IDL exception the node raised, handed to the superclass.
     */
    public ResourceInUse(UserException ue) {
        super(ue);
    }

    /**
     * Built from a message text, with no IDL exception behind it.
     */
    public ResourceInUse(String message) {
        super(message);
    }
}
