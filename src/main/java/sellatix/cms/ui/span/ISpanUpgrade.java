package sellatix.cms.ui.span;

/**
 * A page of the span upgrade wizard that the dialog asks for the next step and tells of a cancel.
 */
public interface ISpanUpgrade {
    /** Number of the wizard step that follows this page. */
    int getNextStepNum() throws Exception;

    /** Called when the user cancels the upgrade while this page is registered. */
    void handleCancel();
}
