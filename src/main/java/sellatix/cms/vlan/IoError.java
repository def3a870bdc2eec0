package sellatix.cms.vlan;

/**
 * Thrown when the VLANs of a node cannot be read, created or deleted because the node could not
 * be reached (or has no bridge model).
 */
public class IoError extends Exception {
    public IoError(String msg) {
        // The message is kept as given; no cause is attached.
        super(msg);
    }
}
