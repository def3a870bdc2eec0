package sellatix.cms.ncp;

/**
 * Thrown when a circuit, node, span or end fails a consistency check before or during provisioning; the message names what failed.
 */
public class SanityCheckFailed extends Exception {
    /**
     * Only a message is kept; the failing object is not attached.
     */
    public SanityCheckFailed(String msg) {
        super(msg);
    }
}
