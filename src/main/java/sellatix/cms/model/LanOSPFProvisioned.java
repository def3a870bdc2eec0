package sellatix.cms.model;

/**
 * Model error: "lan ospf provisioned".
 */
public class LanOSPFProvisioned extends CTCUserException {
}
