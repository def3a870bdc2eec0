package sellatix.cms.ncp;

/**
 * Thrown when a protection operation cannot be applied to a circuit span.
 */
public class InvalidSpanProtectionOp extends Exception {
    /**
     * Only a message is kept; the span and operation are not attached.
     */
    public InvalidSpanProtectionOp(String msg) {
        super(msg);
    }
}
