package sellatix.cms.model;

/**
 * Model error: "wrong circuit type".
 */
public class WrongCircuitType extends CTCUserException {
    public WrongCircuitType(String message) {
        super(message);
    }
}
