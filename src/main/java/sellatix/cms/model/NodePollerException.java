package sellatix.cms.model;

/**
 * Model error: "node poller".
 */
public class NodePollerException extends CTCUserException {
    /**
     * Takes only a message; there is no constructor that wraps a node's CORBA UserException.
     */
    public NodePollerException(String message) {
        super(message);
    }
}
