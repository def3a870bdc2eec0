package sellatix.cms.ncp;

/**
 * Thrown when a network element or entity passed to the circuit manager is not valid.
 */
public class InvalidArgument extends Exception {
    /**
     * Only a message is kept; the offending object is not attached.
     */
    public InvalidArgument(String msg) {
        super(msg);
    }
}
