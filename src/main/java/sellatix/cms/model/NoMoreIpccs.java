package sellatix.cms.model;

/**
 * Model error: "no more ipccs".
 */
public class NoMoreIpccs extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public NoMoreIpccs(String message) {
        super(message);
    }
}
