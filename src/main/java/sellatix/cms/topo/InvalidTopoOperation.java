package sellatix.cms.topo;

/**
 * Thrown when an operation on a topology is not valid for it (wrong topology, element or link).
 */
public class InvalidTopoOperation extends Exception {
    /**
     * This exception has only a message, so kinds of failure differ only by its text.
     */
    public InvalidTopoOperation(String msg) {
        super(msg);
    }
}
