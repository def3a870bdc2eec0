package sellatix.cms.model;

/**
 * Base of the errors raised when a network element is not known.
 */
public abstract class AbstractCmsNoSuchElementException extends CTCUserException {
    /**
     * Checked through CTCUserException; callers must catch or declare it.
     */
    protected AbstractCmsNoSuchElementException() {
        super();
    }

    protected AbstractCmsNoSuchElementException(String message) {
        super(message);
    }
}
