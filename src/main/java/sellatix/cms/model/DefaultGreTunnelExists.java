package sellatix.cms.model;

/**
 * Model error: "default gre tunnel exists".
 */
public class DefaultGreTunnelExists extends CTCUserException {
    /**
     * Carries only a message; no node exception lies behind this error.
     */
    public DefaultGreTunnelExists(String message) {
        super(message);
    }
}
