package sellatix.cms.ui;

/**
 * The requested view cannot be shown.
 */
public class InvalidViewException extends AbstractInvalidViewException {

    /**
     * The code is passed to the base exception together with the message.
     */
    public InvalidViewException(String message, int code) {
        super(message, code);
    }
}
