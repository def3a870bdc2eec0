package sellatix.cms.model;

/**
 * Model error: "interface in use".
 */
public class InterfaceInUse extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InterfaceInUse(String message) {
        super(message);
    }
}
