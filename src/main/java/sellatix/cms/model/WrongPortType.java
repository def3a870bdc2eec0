package sellatix.cms.model;

/**
 * Model error: "wrong port type".
 */
public class WrongPortType extends CTCUserException {
    /**
     * Takes only a message text; there is no CORBA-exception form.
     */
    public WrongPortType(String message) {
        super(message);
    }
}
