package sellatix.cms.model;

/**
 * Base of the errors raised when the object behind a model has gone away.
 */
public abstract class AbstractCmsObjectNotExistException extends AbstractCmsIOException {
    /**
     * There is only a message constructor, so every subclass must pass one.
     */
    protected AbstractCmsObjectNotExistException(String message) {
        super(message);
    }
}
