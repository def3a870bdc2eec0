package sellatix.cms.model;

/**
 * Model error: "external initialization required".
 */
public class ExternalInitializationRequired extends CTCUserException {
    /**
     * Carries only a text message; there is no node exception behind it.
     */
    public ExternalInitializationRequired(String message) {
        super(message);
    }
}
