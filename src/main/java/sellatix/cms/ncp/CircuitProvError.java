package sellatix.cms.ncp;

/**
 * Thrown when provisioning a circuit or one of its connections on the network elements fails.
 */
public class CircuitProvError extends Exception {
    /**
     * Only the message names the failure; no node or connection is attached.
     */
    public CircuitProvError(String msg) {
        super(msg);
    }
}
