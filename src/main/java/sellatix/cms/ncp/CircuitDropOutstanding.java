package sellatix.cms.ncp;

/**
 * Thrown when a drop cannot be changed because another drop operation on the circuit is still outstanding.
 */
public class CircuitDropOutstanding extends Exception {
    /**
     * Only the message is carried; the outstanding drop is not attached.
     */
    public CircuitDropOutstanding(String msg) {
        super(msg);
    }
}
