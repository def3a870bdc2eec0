package sellatix.cms.model;

/**
 * Base of the errors raised when the node refuses a request for security reasons.
 */
public abstract class AbstractCmsSecurityException extends CTCUserException {
    /**
     * Checked through CTCUserException; callers must catch or declare it.
     */
    protected AbstractCmsSecurityException() {
        super();
    }

    protected AbstractCmsSecurityException(String message) {
        super(message);
    }
}
