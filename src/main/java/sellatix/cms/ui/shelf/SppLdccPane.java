package sellatix.cms.ui.shelf;

import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.LdccTermConnectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.GridBagPanel;

import java.awt.GridLayout;

import javax.swing.JTable;

public class SppLdccPane extends AbstractPane {

    private LdccTermPane termPane;

    public SppLdccPane(String name, TabbedView parentTV) {
        super(name, parentTV);
    }
    
    private void init() {
        if ( db.on() ) {
            db.println("init");
        }
        
        EleNodeShelfModel modelTV = (EleNodeShelfModel)parentTV.getUiModel();
        LdccTermConnectionModel ltcm = 
          (LdccTermConnectionModel)modelTV.getLdccTermConnectionModel();
        // The terminology object supplies node-specific wording for the tab title.
        TDMTerminology terms = modelTV.getTDMTerminology();
        
        GridBagPanel gbc = new GridBagPanel();
        
        // Build the tab name from the node's terminology.
        String tabName = terms.getGeneralTerms(10);
        // With a general term "X", the tab reads "X Terminations".
        tabName = tabName + " Terminations";
        
        termPane = new LdccTermPane(tabName, ltcm, parentTV);
        gbc.fillBoth(25, 100);
        gbc.add(termPane, 0, 0);
        
        setLayout(new GridLayout(1, 1));
        add(gbc);
    }

    public void enteringPage() throws Exception {
        // The termination pane is built once, on the first entry into the page.
        if (termPane == null)
            init();

        termPane.enteringPage();
        
        refresh();
    }

    public void leavingPage() throws Exception {
	// nothing to do
    }

    /**
     * Update the UI by refreshing all of the necessary pieces of data.
     */
    public void refresh() throws Exception {
        // Assumes init() has run; termPane is otherwise null.
        termPane.refresh();
    }
    
    // Show an error dialog for the given pane.
    protected void displayErrorDialog(Pane parent, Exception e, String 
	titlePrefix) {
	SellatixDialog.errorDialog(parent, e, titlePrefix);
    }

    /**
     * Destroy the termination pane along with this pane.
     */
    public void destroy(){
        super.destroy();
        // termPane stays null if the page was never entered.
        if ( termPane != null ){
            termPane.destroy();
        }
    }
    
    /**
     * Returns the table of the termination pane, or null if it has not
     * been created yet.
     * 
     * @return JTable
     */
    public JTable getTable() {
        if (termPane != null) {
            return termPane.getTable();
        } else {
            return null;
        }
    }
    
    protected static final SDebug db = new SDebug(
        AbstractShelfProvPane.db, "SppLdccPane");
}
