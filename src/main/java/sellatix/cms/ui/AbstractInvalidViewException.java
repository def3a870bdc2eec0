package sellatix.cms.ui;

/**
 * Thrown when a view cannot be shown. The code says why (1 the element is not ready or the view
 * is unknown, 3 no view exists for it, 6 the requested tab does not exist).
 */
public abstract class AbstractInvalidViewException extends Exception {

    private final int code;

    /**
     * The code is kept as given; nothing limits it to the values listed above.
     */
    public AbstractInvalidViewException(String message, int code) {
        super(message);
        this.code = code;
    }

    /** @return why the view is invalid */
    public int getCode() {
        return code;
    }
}
