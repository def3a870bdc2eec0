package sellatix.cms.model;

/**
 * Model error: "invalid area id".
 */
public class InvalidAreaId extends CTCUserException {
}
