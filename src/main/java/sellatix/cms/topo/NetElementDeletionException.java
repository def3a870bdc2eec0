package sellatix.cms.topo;

/**
 * Thrown when a network element cannot be deleted from the network, e.g. while links still connect it to other elements.
 */
public class NetElementDeletionException extends Exception {
    /**
     * This exception has only a message, so kinds of failure differ only by its text.
     */
    public NetElementDeletionException(String msg) {
        super(msg);
    }
}
