package sellatix.cms.model;

/**
 * Model error: "dhcp provisioned".
 */
public class DhcpProvisioned extends CTCUserException {
    public DhcpProvisioned(String message) {
        super(message);
    }
}
