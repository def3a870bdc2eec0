/*
 * Model error built from a message string alone, handed to CTCUserException.
 */
package sellatix.cms.model;

/**
 * Model error: "invalid bandwidth".
 */
public class InvalidBandwidthException extends CTCUserException {
    public InvalidBandwidthException(String message) {
        super(message);
    }
}
