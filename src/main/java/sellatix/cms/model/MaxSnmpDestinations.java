package sellatix.cms.model;

/**
 * Model error: "max snmp destinations".
 */
public class MaxSnmpDestinations extends CTCUserException {
    /**
     * Message-only form; there is no constructor that takes a UserException.
     */
    public MaxSnmpDestinations(String message) {
        super(message);
    }
}
