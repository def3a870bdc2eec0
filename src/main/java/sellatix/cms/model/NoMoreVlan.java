package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more vlan" error.
 */
public class NoMoreVlan extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoMoreVlan(UserException ue) {
        super(ue);
    }
}
