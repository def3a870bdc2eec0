package sellatix.cms.model;

/**
 * Model error: "tarp request inited".
 */
public class TarpRequestInited extends CTCUserException {
    /**
     * Takes only a message text; there is no CORBA-exception form.
     */
    public TarpRequestInited(String message) {
        super(message);
    }
}
