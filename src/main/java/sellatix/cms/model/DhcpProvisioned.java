package sellatix.cms.model;

/**
 * Model error: "dhcp provisioned".
 */
public class DhcpProvisioned extends CTCUserException {
}
