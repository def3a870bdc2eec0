package sellatix.cms.model;

/**
 * Model error: "not t1403 mode".
 */
public class NotT1403Mode extends CTCUserException {
}
