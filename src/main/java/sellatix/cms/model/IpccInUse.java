package sellatix.cms.model;

/**
 * Model error: "ipcc in use".
 */
public class IpccInUse extends CTCUserException {
    /**
     * Built from a message text, with no node exception behind it.
     */
    public IpccInUse(String message) {
        super(message);
    }
}
