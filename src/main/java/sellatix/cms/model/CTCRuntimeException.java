package sellatix.cms.model;

/**
 * Unchecked model error; it keeps the exception that caused it as its target.
 */
public class CTCRuntimeException extends RuntimeException implements ICTCException {
    /**
     * Null only for the message constructor; otherwise it is the same object as getCause().
     */
    private Throwable targetException;

    public CTCRuntimeException(String message) {
        super(message);
    }

    public CTCRuntimeException(String message, Throwable target) {
        super(message, target);
        targetException = target;
    }

    public CTCRuntimeException(Throwable target) {
        super(target);
        targetException = target;
    }

    /** Returns the exception that caused this one, or null. */
    public Throwable getTargetException() {
        return targetException;
    }
}
