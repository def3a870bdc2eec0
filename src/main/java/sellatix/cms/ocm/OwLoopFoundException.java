package sellatix.cms.ocm;

/**
 * Thrown when adding the nodes of an orderwire circuit would close a loop of orderwire circuits.
 */
public class OwLoopFoundException extends Exception {
    /**
     * Only a message is kept; the loop's circuits are not attached.
     */
    public OwLoopFoundException(String msg) {
        super(msg);
    }
}
