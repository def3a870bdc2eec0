package sellatix.cms.model;

/**
 * Model error: "cms object not exist".
 */
public class CmsObjectNotExistException extends AbstractCmsObjectNotExistException {
    /**
     * Carries only a message; no node exception lies behind this error.
     */
    public CmsObjectNotExistException(String message) {
        super(message);
    }
}
