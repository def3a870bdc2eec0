package sellatix.cms.route;

/**
 * Thrown when a drop path of a circuit path is set a second time.
 */
public class InvalidCircuitPath extends Exception {
    /**
     * No message is given; the type alone names the failure.
     */
    public InvalidCircuitPath() {
        super();
    }
}
