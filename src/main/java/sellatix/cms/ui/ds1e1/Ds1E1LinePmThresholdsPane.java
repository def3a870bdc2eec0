/*
 * Shows DS1/E1 line PM thresholds and ties the near and far end buttons to the card operating
 * mode, with far end enabled only in all DS1 mode. initializeLayout stores the card's mode in
 * operMode, getButtonPanel builds the buttons from it, and enteringPage compares it with the
 * current mode on each entry.
 */
package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1LinePmThresholdsPane;
import sellatix.util.SDebug;

/**
 * Presentation/control class defining panel which permit viewing/editing PM thresholds 
 * of DS1/E1 lines
 */
public class Ds1E1LinePmThresholdsPane extends Ds1LinePmThresholdsPane {
    /**
     * Default until initializeLayout reads the card's actual mode.
     */
    protected eCardOperMode operMode = eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY;
    public Ds1E1LinePmThresholdsPane(String title, TabbedView parentView, Ds123LineModel lineModels[], CSHelpID helpID) {
        super(title, parentView, lineModels, helpID);
    }

    @Override
    public void enteringPage() throws Exception {
        eCardOperMode nowOperMode = ((ModuleModel)getUiModel()).getCardOperMode();
        boolean isDs1OperMode = nowOperMode == eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY;
        // Buttons and panel are reset only when the mode changed since the last check; for
        // example, a switch to all E1 selects near end, disables far end, selects 15 minutes and
        // shows the first pane.
        if (nowOperMode != operMode) {
            operMode = nowOperMode;
            buttonPanel.buttonNE.setSelected(!isDs1OperMode);
            buttonPanel.buttonFE.setEnabled(isDs1OperMode);
            buttonPanel.button15Min.setSelected(true);
            currentPane = panes[0];
            
            showPanel(currentPane);
        }
        
        super.enteringPage();
    }

    
    protected Ds1LineThresholdButtonPanel getButtonPanel() {
        // Kept in buttonPanel because enteringPage later changes these buttons through that field.
        buttonPanel = new Ds1E1LineThresholdButtonPanel(operMode == eCardOperMode.OPER_MODE_DS1E1_DS1_ONLY);
        return buttonPanel;
    }
    
    protected class Ds1E1LineThresholdButtonPanel extends Ds1LineThresholdButtonPanel {
        public Ds1E1LineThresholdButtonPanel(boolean dS1ModeOper) { 
            super();
        
            buttonFE.setEnabled(dS1ModeOper);
        }
    }
    
    /**
     * Place holder to handle pane initialization after pane instatiation
     * Must be redefined by subclass to perform layout and other initialization tasks 
     * not handled by super class constructor
     * */
    @Override
    protected void initializeLayout() {
        // Read before the parent layout runs, so operMode already holds the card's mode during
        // layout.
        operMode = ((ModuleModel)getUiModel()).getCardOperMode();
        super.initializeLayout();
    }
    
    
    private static final SDebug db = new SDebug("Pane.Ds1E1LinePmThresholdsPane");
}
