/*
 * Wizard dialog for the selected node. It builds one pane per selected section: an NsdAnpPane for
 * each shelf entry, a card-parameters pane and an ANS pane. These are registered in wzPaneMap, and
 * the first and last pane names are recorded in the wizard info. The dialog opens on the earliest
 * selected section, in the order shelves, parameters, ANS. Going back past the first pane returns
 * to the NodeSetupWizard when one is attached. Finishing shows an info dialog and then closes the
 * wizard's log stream.
 */
package sellatix.cms.ui.nodesetup;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;

import java.awt.Dimension;
import java.awt.Frame;

public class NodeSetupDialog extends AbstractNodeSetupDialog {
	
	private static final SDebug db = new SDebug("NodeSetupDialog");

    private NodeModelDelegate nmd = null;
    
    public NodeSetupDialog(NodeSetupWizard ws, NsdWizardInfo wi, Frame parent, boolean modal) {
        super(parent, "Node Setup for " + wi.getNodeName(),
              new WzDiagDebug("NodeSetupDialog"), modal, true);
        
        wizard = ws;
        wizardInfo = wi;
        nmd = wizardInfo.getNmd();
        
        setSize(new Dimension(950, 450));
        
        statusPanel.removeMouseListener(statusPanel);
        // The divider sits at 200 - 40 = 160 pixels.
        splitter.setDividerLocation(VIGN_WIDTH - 40);
        
        applyButton.setVisible(true);
        
        createPanesAndSetCurrent();
        
        setLocationRelativeTo(parent);
    }

    /**
     * Sections are handled in the order shelves, parameters, ANS. The first pane is claimed by the
     * earliest selected section, and the last by the latest. Example: shelves and ANS selected
     * gives first "anp" and last "ans".
     */
    protected void createPanesAndSetCurrent() {
        String key;
        
        if (wizardInfo.isAnpSelected()) {
            for (int i = 0; i < wizardInfo.getAnp().size(); i++) {
                // Shelf keys are "Shelf0", "Shelf1", … following the ANP entry order; multishelf
                // nodes title each pane with its shelf number, and single-shelf nodes use one
                // layout title.
                key = "Shelf" + i;
                String title = nmd.isMultishelf() ? 
                		"Shelf # " + ( (NsdWizardInfo.NodeStructure) wizardInfo.getAnp().elementAt(i)).shelf
                		: "Node Layout";
                NsdAnpPane pane = new NsdAnpPane(this, makeChildDebug("Anp"), wizardInfo, i, title);
                wzPaneMap.put(key, pane);
            }
            wizardInfo.setFirstPane("anp");
            if (!wizardInfo.isParamSelected() && !wizardInfo.isAnsSelected())
                wizardInfo.setLastPane("anp");
        }
        if (wizardInfo.isParamSelected()) {
            key = WZPANE_CARD_PARAMS;
            NsdParamsPane pane = new NsdParamsPane(this, makeChildDebug("Params"), wizardInfo, key);
            wzPaneMap.put(key, pane);
            
            if (!wizardInfo.isAnpSelected()) {
            	wizardInfo.setFirstPane("param");
            }
            if (!wizardInfo.isAnsSelected()) {
            	wizardInfo.setLastPane("param");
            }
        }
        if (wizardInfo.isAnsSelected()) {
            key = WZPANE_ANS;
            NsdAnsPane pane = new NsdAnsPane(this, makeChildDebug("Ans"), wizardInfo, key);
            wzPaneMap.put(key, pane);
            if (!wizardInfo.isAnpSelected() && !wizardInfo.isParamSelected()) {
            	wizardInfo.setFirstPane("ans");
            }
            wizardInfo.setLastPane("ans");
        }
        // Start pane: Shelf0 when shelves are selected, else card parameters if selected, else
        // ANS. When nothing is selected, it falls through to the card-parameters key.
        if (wizardInfo.isAnpSelected()) {
            setCurrentPane("Shelf0");
        } else if(wizardInfo.isAnsSelected()) {
        	if(wizardInfo.isParamSelected())
        		setCurrentPane(WZPANE_CARD_PARAMS);
        	else
        		setCurrentPane(WZPANE_ANS);
        } else {
        	setCurrentPane(WZPANE_CARD_PARAMS);
        }
    }

    /**
     * With a wizard attached, this dialog is disposed and the wizard is made visible again;
     * otherwise base-class handling applies.
     */
    protected void backFromEmptyStack() throws Exception {
    	if (wizard != null) {
            close();
            dispose();
            wizard.setVisible(true);
    	} else {
    		super.backFromEmptyStack();
    	}
    }

    /**
     * No checks run when moving between panes.
     */
    protected void localValidation(int direction) {}

    protected void handleCancel() {
    	if (db.on) {
    		db.println("handleCancel: cleaning up");
    	}
        
        close();
    }

    protected String getCancelMessage() {
        return "Cancelling will not undo "
        					+ "any provisioning already made.\n"
            				+ "Ok to cancel " + getTitle() + "?";
    }
    
    private void close() {
    }
    
    /**
     * The dialog is cancelled without confirmation first, then the success message is shown, and
     * only then is the wizard's log stream closed.
     */
    private void terminate() {
        cancel(false);
        SellatixDialog.infoDialog(this, "Wizard successfully completed!", "Wizard End");
        wizardInfo.getLogPs().close();
    }
    
    public void finish() {
        terminate();
    }

    public void apply() {}

    protected void handleFinish() {
        super.handleFinish();
    }

}
