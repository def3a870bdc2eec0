package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no such gre tunnel" error.
 */
public class NoSuchGRETunnel extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoSuchGRETunnel(UserException ue) {
        super(ue);
    }
}
