package sellatix.cms.topo;

/**
 * Thrown when a phantom link cannot be created between two network elements; the message says why.
 */
public class PhantomLinkException extends Exception {
    /**
     * This exception has only a message, so kinds of failure differ only by its text.
     */
    public PhantomLinkException(String msg) {
        super(msg);
    }
}
