package sellatix.cms.model;

/**
 * Model error: "wrong circuit type".
 */
public class WrongCircuitType extends CTCUserException {
}
