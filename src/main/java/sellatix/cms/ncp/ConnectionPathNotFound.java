package sellatix.cms.ncp;

/**
 * Thrown when the connection path for a span or end cannot be found in a node's connection.
 */
public class ConnectionPathNotFound extends Exception {
    /**
     * Only the message says which span or end lacked a path.
     */
    public ConnectionPathNotFound(String msg) {
        super(msg);
    }
}
