package sellatix.cms.ui;

/**
 * Thrown when a menu or toolbar item is added under a name already in use.
 */
public class DuplicateItemException extends Exception {

    /**
     * The message is kept as the detail message of the exception.
     */
    public DuplicateItemException(String message) {
        super(message);
    }
}
