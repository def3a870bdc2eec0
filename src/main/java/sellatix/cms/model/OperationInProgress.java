package sellatix.cms.model;

/**
 * Model error: "operation in progress".
 */
public class OperationInProgress extends CTCUserException {
    /**
     * Built from a message text, with no IDL exception behind it.
     */
    public OperationInProgress(String message) {
        super(message);
    }
}
