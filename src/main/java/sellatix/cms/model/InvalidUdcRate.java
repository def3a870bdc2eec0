package sellatix.cms.model;

/**
 * Model error: "invalid udc rate".
 */
public class InvalidUdcRate extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public InvalidUdcRate(String message) {
        super(message);
    }
}
