package sellatix.cms.ncp;

/**
 * Thrown (or set as a job result) when a protection switch request on circuit spans fails.
 */
public class ProtectionSwitchError extends Exception {
    public ProtectionSwitchError(String msg) {
        super(msg);
    }
}
