package sellatix.cms.model;

/**
 * Model error: "roll has valid signal".
 */
public class RollHasValidSignal extends CTCUserException {
    public RollHasValidSignal(String message) {
        super(message);
    }
}
