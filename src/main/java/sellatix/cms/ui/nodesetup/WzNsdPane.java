package sellatix.cms.ui.nodesetup;

import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.WzDialog;
import sellatix.cms.ui.WzPane;

import java.awt.event.ActionEvent;

public abstract class WzNsdPane extends WzPane {
    
    /**
     * Creates a new instance of WzNsdPane
     */
    public WzNsdPane(WzDialog parent, WzDiagDebug db, String paneName) {
        super(parent, db, paneName);
    }
    
    public void actionPerformed(ActionEvent ev) {
    }
    
    void handleFinish() {
    }
    
    protected void handleNextException(Exception e) {
    }
    
    /**
     * Returns null to stay on this pane when validation fails or throws; otherwise returns the
     * name of the next pane.
     */
    public String handleNext() {        
        try {
            // Reset flag
            resetOkToPostValidate();

            // validate this pane
            validatePage();

            // Check if validation was OK
            if (! isOkToPostValidate())
            {           
                return null;
            }

            // Handle any post validation work that needs to be done
            handlePostValidate();     

        } catch (Exception e) {
            handleNextException(e);
            return null;
        }

        return getNextPaneName();
    }
}
