package sellatix.cms.model;

/**
 * Model error: "invalid loopback provision".
 */
public class InvalidLoopbackProvision extends CTCUserException {
    public InvalidLoopbackProvision(String message) {
        super(message);
    }
}
