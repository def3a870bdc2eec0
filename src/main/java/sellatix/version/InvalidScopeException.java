package sellatix.version;

/**
 * Thrown when two interface versions of different scopes are compared.
 */
public class InvalidScopeException extends Exception {

    /**
     * Checked, so every caller that orders versions must handle a version from another scope.
     */
    public InvalidScopeException(String message) {
        super(message);
    }
}
