package sellatix.cms.model;

/**
 * Model error: "neighbor in use".
 */
public class NeighborInUse extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NeighborInUse(String message) {
        super(message);
    }
}
