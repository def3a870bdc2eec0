package sellatix.cms.model;

/**
 * Base of the failures to communicate with the node.
 */
public abstract class AbstractCmsCommFailException extends AbstractCmsIOException {
    /**
     * Unchecked through AbstractCmsIOException; can be built with or without a message.
     */
    protected AbstractCmsCommFailException() {
        super();
    }

    protected AbstractCmsCommFailException(String message) {
        super(message);
    }
}
