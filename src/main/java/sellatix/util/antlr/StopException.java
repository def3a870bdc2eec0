package sellatix.util.antlr;

/**
 * Thrown from a binder callback to stop parsing the current file.
 */
public class StopException extends RuntimeException {

    /**
     * Unchecked, so it can pass out of binder callbacks that declare no exceptions.
     */
    public StopException(String message) {
        super(message);
    }
}
