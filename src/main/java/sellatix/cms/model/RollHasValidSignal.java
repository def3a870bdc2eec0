package sellatix.cms.model;

/**
 * Model error: "roll has valid signal".
 */
public class RollHasValidSignal extends CTCUserException {
}
