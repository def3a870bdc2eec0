package sellatix.cms.model;

/**
 * Model error: "no such default".
 */
public class NoSuchDefault extends CTCUserException {
    public NoSuchDefault(String message) {
        super(message);
    }

    /**
     * The form with no message, for callers that have no text to give.
     */
    public NoSuchDefault() {
        super();
    }
}
