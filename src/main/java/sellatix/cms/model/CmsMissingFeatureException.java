package sellatix.cms.model;

/**
 * Model error: "cms missing feature".
 */
public class CmsMissingFeatureException extends CTCUserException {
    /**
     * Carries only a message; no node exception lies behind this error.
     */
    public CmsMissingFeatureException(String message) {
        super(message);
    }
}
