package sellatix.cms.ui;

/**
 * The page refuses to be left; the message says why.
 */
public class LeavePageException extends AbstractLeavePageException {

    /**
     * The message gives the reason the page cannot be left.
     */
    public LeavePageException(String message) {
        super(message);
    }
}
