package sellatix.cms.ui;

/**
 * Thrown when a named menu or toolbar item does not exist.
 */
public class NoSuchItemException extends Exception {

    /**
     * The message is kept as the detail message of the exception.
     */
    public NoSuchItemException(String message) {
        super(message);
    }
}
