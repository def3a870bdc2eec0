package sellatix.cms.model;

/**
 * Model error: "invalid loopback provision".
 */
public class InvalidLoopbackProvision extends CTCUserException {
}
