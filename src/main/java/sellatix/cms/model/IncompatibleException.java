/*
 * Model error that carries only a message, passed to CTCUserException.
 */
package sellatix.cms.model;

/**
 * Model error: "incompatible".
 */
public class IncompatibleException extends CTCUserException {
    public IncompatibleException(String message) {
        super(message);
    }
}
