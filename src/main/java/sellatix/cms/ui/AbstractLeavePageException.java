package sellatix.cms.ui;

/**
 * Thrown when the displayed page refuses to be left, for instance because it holds changes not
 * applied.
 */
public abstract class AbstractLeavePageException extends Exception {

    /**
     * tryJumpView only logs this message, and no error is shown to the user.
     */
    public AbstractLeavePageException(String message) {
        super(message);
    }
}
