package sellatix.cms.model;

/**
 * Model error: "sibling roll not complete".
 */
public class SiblingRollNotComplete extends CTCUserException {
}
