package sellatix.cms.model;

/**
 * Model error: "oh max connections".
 */
public class OhMaxConnections extends CTCUserException {
    /**
     * Takes only a message; there is no constructor that wraps a node's CORBA UserException.
     */
    public OhMaxConnections(String message) {
        super(message);
    }
}
