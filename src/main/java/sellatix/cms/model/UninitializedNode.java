package sellatix.cms.model;

/**
 * Model error: "uninitialized node".
 */
public class UninitializedNode extends CTCUserException {
    /**
     * Takes only a message text; there is no CORBA-exception form.
     */
    public UninitializedNode(String message) {
        super(message);
    }
}
