package sellatix.cms.model;

/**
 * Base of the errors raised when an entity (card, port, interface) does not exist.
 */
public abstract class AbstractCmsNoSuchEntityException extends CTCUserException {
    /**
     * Checked through CTCUserException; callers must catch or declare it.
     */
    protected AbstractCmsNoSuchEntityException() {
        super();
    }

    protected AbstractCmsNoSuchEntityException(String message) {
        super(message);
    }
}
