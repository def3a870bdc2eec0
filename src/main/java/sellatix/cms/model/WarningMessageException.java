package sellatix.cms.model;

/**
 * Carries a warning for the user: the operation may go on, but the message should be shown.
 */
public class WarningMessageException extends CTCUserException {
    /**
     * Carries only the warning text; no CORBA exception is wrapped.
     */
    public WarningMessageException(String message) {
        super(message);
    }
}
