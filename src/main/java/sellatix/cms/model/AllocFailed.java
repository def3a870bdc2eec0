package sellatix.cms.model;

/**
 * Model error: "alloc failed".
 */
public class AllocFailed extends CTCUserException {
    public AllocFailed(String message) {
        super(message);
    }
}
