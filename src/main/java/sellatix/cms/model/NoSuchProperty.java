package sellatix.cms.model;

/**
 * Model error: "no such property".
 */
public class NoSuchProperty extends CTCUserException {
    /**
     * getProperty and removeProperty pass the node's xNoSuchProperty text as message.
     */
    public NoSuchProperty(String message) {
        super(message);
    }
}
