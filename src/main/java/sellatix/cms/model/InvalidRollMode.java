package sellatix.cms.model;

/**
 * Model error: "invalid roll mode".
 */
public class InvalidRollMode extends CTCUserException {
    public InvalidRollMode(String message) {
        super(message);
    }
}
