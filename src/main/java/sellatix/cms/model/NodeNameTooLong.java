package sellatix.cms.model;

/**
 * Model error: "node name too long".
 */
public class NodeNameTooLong extends CTCUserException {
    /**
     * Takes only a message; there is no constructor that wraps a node's CORBA UserException.
     */
    public NodeNameTooLong(String message) {
        super(message);
    }
}
