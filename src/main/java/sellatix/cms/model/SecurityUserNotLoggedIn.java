package sellatix.cms.model;

/**
 * Model error: "security user not logged in".
 */
public class SecurityUserNotLoggedIn extends CTCUserException {
}
