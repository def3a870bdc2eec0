package sellatix.cms.model;

/**
 * Unchecked error thrown when the node or the model does not support the requested feature.
 */
public class FeatureNotSupported extends RuntimeException {
    /**
     * Unchecked, so callers need not declare or catch it.
     */
    public FeatureNotSupported(String message) {
        super(message);
    }
}
