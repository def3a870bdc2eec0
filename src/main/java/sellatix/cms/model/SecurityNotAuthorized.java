package sellatix.cms.model;

/**
 * Model error: "security not authorized".
 */
public class SecurityNotAuthorized extends CTCUserException {
}
