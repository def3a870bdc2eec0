package sellatix.cms.model;

/**
 * Model error: "ios console disabled".
 */
public class IOSConsoleDisabledException extends CTCUserException {
    /**
     * Only carries a message; as a CTCUserException it is caught by handlers of that type.
     */
    public IOSConsoleDisabledException(String message) {
        super(message);
    }
}
