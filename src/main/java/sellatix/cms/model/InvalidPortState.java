package sellatix.cms.model;

/**
 * Model error: "invalid port state".
 */
public class InvalidPortState extends CTCUserException {
}
