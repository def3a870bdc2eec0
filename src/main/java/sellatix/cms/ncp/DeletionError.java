package sellatix.cms.ncp;

/**
 * Thrown (or set as a job result) when deleting a circuit, drop or connection fails; the message holds the collected reasons.
 */
public class DeletionError extends Exception {
    /**
     * Only the message carries detail, so every reason must be put in it.
     */
    public DeletionError(String msg) {
        super(msg);
    }
}
