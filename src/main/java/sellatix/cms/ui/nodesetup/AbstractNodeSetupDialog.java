/*
 * Base dialog for the node-setup wizard windows. It holds the wizard and its wizard info for
 * subclasses and adds button-state helpers on top of WzDialog. Next and Finish are driven in
 * opposite states, and Back is forced on whenever a wizard is attached.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzDialog;

import java.awt.Frame;

public abstract class AbstractNodeSetupDialog extends WzDialog {
    public static final int VIGN_WIDTH = 200;
    public static final String WZPANE_ANS = "ANS Parameters";
    public static final String WZPANE_CARD_PARAMS = "Card Parameters";
    protected NodeSetupWizard wizard = null;
    protected NsdWizardInfo wizardInfo = null;
    
    public AbstractNodeSetupDialog(Frame owner, String title, WzDiagDebug diagDbg, 
                                   boolean modal) {
        this(owner, title, diagDbg, modal, true);
    }
    
    public AbstractNodeSetupDialog(Frame owner, String title, WzDiagDebug diagDbg, 
                                   boolean modal, boolean useMenu) {
        super(owner, title, diagDbg, modal, useMenu);
    }
    
    /**
     * Explicitly sets the state of the Finish button.
     */
    public void setFinishEnabled(boolean enabled) {
        // Passes the current Next state back unchanged, so only Finish changes; focus moves to
        // Finish only if it actually ended up enabled.
        setButtonsEnabled(nextButton.isEnabled(), enabled);
        if (finishButton.isEnabled()) { 
            finishButton.requestFocus();
        }
    }
  
    public void setNextEnabled(boolean enabled) {
        // Next and Finish are kept mutually exclusive: enabling Next disables Finish, and
        // disabling Next enables Finish.
        setButtonsEnabled(enabled, !enabled);
    }
    
    public void setApplyEnabled(boolean enabled) {
        applyButton.setEnabled(enabled);
    }
    
    public void setButtonsEnabled(boolean next, boolean finish) {
        super.setButtonsEnabled(next, finish);
        // After the base class sets the buttons, Back is turned back on when a wizard exists, so
        // the user can step back into it from the first pane; with no wizard, Back keeps whatever
        // state the base class left.
        if (!backButton.isEnabled()) {
            backButton.setEnabled(wizard != null);
        }
    }
    
}
