package sellatix.cms.model;

/**
 * Unchecked error thrown by a model method that is kept only for older callers and must not be called any more.
 */
public class DeprecatedMethodCalled extends RuntimeException {
    /**
     * Unchecked, so callers of the old method need neither declare nor catch it.
     */
    public DeprecatedMethodCalled(String message) {
        super(message);
    }
}
