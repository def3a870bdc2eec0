package sellatix.cms.model;

/**
 * Model error: "no such dcc".
 */
public class NoSuchDcc extends CTCUserException {
    public NoSuchDcc(String message) {
        super(message);
    }
}
