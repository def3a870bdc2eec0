package sellatix.cms.model;

/**
 * Model error: "ospf metric zero".
 */
public class OspfMetricZero extends CTCUserException {
    /**
     * Built from a message text, with no IDL exception behind it.
     */
    public OspfMetricZero(String message) {
        super(message);
    }
}
