package sellatix.cms.model;

/**
 * Model error: "no more neighbors".
 */
public class NoMoreNeighbors extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoMoreNeighbors(String message) {
        super(message);
    }
}
