package sellatix.cms.ncp;

/**
 * Thrown when a network link needed by a circuit path (or its reverse link) is missing.
 */
public class MissingLinks extends Exception {
    /**
     * Only a message is kept; the missing links themselves are not attached.
     */
    public MissingLinks(String msg) {
        super(msg);
    }
}
