package sellatix.cms.model;

import org.omg.CORBA.UserException;

/**
 * Model form of the node's "no more spanning tree" error.
 */
public class NoMoreSpanningTree extends CTCUserException {
    /**
     * Wraps the node's UserException and passes it to CTCUserException.
     */
    public NoMoreSpanningTree(UserException ue) {
        super(ue);
    }
}
