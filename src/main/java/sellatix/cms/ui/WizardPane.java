package sellatix.cms.ui;

/** 
 * Monolithic WizardPane class: use this is your pane has enough complexity not requiring
 * multiple panels within a pane. 
 */
public abstract class WizardPane extends AbstractWizardPane
{

    /** Creates a new wizard pane.
     * @param name Name of the pane*/
    public WizardPane(String name)
    {
        // Passes the name straight to AbstractWizardPane.
        super(name);
    }

    public WizardPane(String name, WizardDialog wzDiag)
    {
        super(name, wzDiag);
    }

    public WizardPane(String name, WizardPane wzPaneParent)
    {
        super(name, wzPaneParent);
    }

    /** This method should be overridden if you wish to carry out some
      * action (like shutting down a thread) upon the leaving of a page. */
    public void leavingPage() throws Exception
    {
    }

    /** This method can be overridden if you wish to carry out some
      * action (like re-refreshing UI upon entering this page). */
    public void enteringPage() throws Exception
    {
    }

    /** Do actions specific to this page. If successful, the instance variable 
      * "okToPostValidate" MUST be set to true. The value 
      * of the variable can be set using the method "resetOkToPostValidate()" */
    public abstract void validatePage() throws Exception;

    /** Provide text to comprise the status bar (lower left-hand side of cms dialog).
     * Selections made on a wizard pane determine the text to display.
     * By default, no text is displayed.
     * @return Status bar text
     */
    protected String getStatusText()
    {
        // return the null string so it's not interpreted as an error.
        return null;
    }

    /** Called on cancel at any point in the wizard.  The wizard panel
      * can perform any cleanup needed at this point. Called after cancel
      * is confirmed, but before the wizard has exited. */
    public void handleCancel()
    {
    }
}
