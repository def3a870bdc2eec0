package sellatix.cms.model;

/**
 * Model error: "destination exists".
 */
public class DestinationExists extends CTCUserException {
    public DestinationExists(String message) {
        super(message);
    }
}
