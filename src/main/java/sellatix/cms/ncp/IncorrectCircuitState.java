package sellatix.cms.ncp;

/**
 * Thrown when an operation is not allowed in the circuit's (or node's) current state, e.g. a circuit already destroyed.
 */
public class IncorrectCircuitState extends Exception {
    /**
     * Only a message is kept; no cause or circuit is attached.
     */
    public IncorrectCircuitState(String msg) {
        super(msg);
    }
}
