package sellatix.cms.model;

/**
 * Model error: "unable switch mode".
 */
public class UnableSwitchMode extends CTCUserException {
    /**
     * Takes only a message text; there is no CORBA-exception form.
     */
    public UnableSwitchMode(String message) {
        super(message);
    }
}
