package sellatix.cms.model;

/**
 * Unchecked base of the failures met while talking to the node: the request could not reach it
 * or the object behind a model has gone away. Callers that can react catch it; the others let it
 * pass.
 */
public abstract class AbstractCmsIOException extends RuntimeException {
    /**
     * A RuntimeException, so methods may throw it without declaring it, and callers are not made
     * to catch it.
     */
    protected AbstractCmsIOException() {
        super();
    }

    protected AbstractCmsIOException(String message) {
        super(message);
    }
}
