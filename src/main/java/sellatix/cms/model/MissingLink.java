/*
 * Model error for a missing link, built from a message or by wrapping a Throwable.
 */
package sellatix.cms.model;

/**
 * Model error: "missing link".
 */
public class MissingLink extends CTCUserException {
    public MissingLink(String message) {
        super(message);
    }

    public MissingLink(Throwable target) {
        super(target.getMessage(), target);
    }
}
