package sellatix.cms.topo;

/**
 * Thrown when a server trail link cannot be created, discovered or deleted; the message says why.
 */
public class ServerTrailException extends Exception {
    /**
     * Without a message, getMessage returns null.
     */
    public ServerTrailException() {
        super();
    }

    public ServerTrailException(String msg) {
        super(msg);
    }
}
