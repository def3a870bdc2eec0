package sellatix.cms.ncp;

/**
 * Thrown when circuits cannot be merged (spliced) into one.
 */
public class CircuitMergeError extends Exception {
    /**
     * Only the message tells why the merge failed; no circuits are attached.
     */
    public CircuitMergeError(String msg) {
        super(msg);
    }
}
