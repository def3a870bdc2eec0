package sellatix.cms.ncp;

/**
 * Thrown when the admin state of a circuit or its connections cannot be set.
 */
public class AdminStateProvisioningError extends Exception {
    /**
     * Only the message is carried, so the reason must be put in it.
     */
    public AdminStateProvisioningError(String msg) {
        super(msg);
    }
}
