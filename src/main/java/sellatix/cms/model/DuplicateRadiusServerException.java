package sellatix.cms.model;

/** Thrown when a radius server being added is already in the list.
 */
public class DuplicateRadiusServerException extends Exception {
    /**
     * Wraps the lower-level cause of a failed add.
     */
    public DuplicateRadiusServerException(Throwable cause) {
        super(cause);
    }

    public DuplicateRadiusServerException(String message, Throwable
    cause) {
        super(message, cause);
    }
}
