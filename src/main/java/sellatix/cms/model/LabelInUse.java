package sellatix.cms.model;

/**
 * Model error: "label in use".
 */
public class LabelInUse extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public LabelInUse(String message) {
        super(message);
    }
}
