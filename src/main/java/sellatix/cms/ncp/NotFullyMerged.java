package sellatix.cms.ncp;

/**
 * Thrown when circuits were merged only in part; the message tells what is left.
 */
public class NotFullyMerged extends CircuitMergeError {
    public NotFullyMerged(String msg) {
        super(msg);
    }
}
