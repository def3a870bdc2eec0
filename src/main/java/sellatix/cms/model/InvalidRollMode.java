package sellatix.cms.model;

/**
 * Model error: "invalid roll mode".
 */
public class InvalidRollMode extends CTCUserException {
}
