package sellatix.cms.ui.shelf;

import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.GccTermConnectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.GridBagPanel;

import java.awt.GridLayout;

import javax.swing.JTable;

public class SppGccPane extends AbstractPane {

    public static final String GCC_TERM_TAB = "OTN GCC Termination ";
    
    private GccTermPane gccTermPane;

    public SppGccPane(String name, TabbedView parentTV) {
        super(name, parentTV);
    }
    
    private void init() {
        if ( db.on() ) {
            db.println("init");
        }
        
        // The parent view's model must be an EleNodeShelfModel or this cast throws.
        EleNodeShelfModel modelTV = (EleNodeShelfModel)parentTV.getUiModel();
        GccTermConnectionModel gtcm = 
            (GccTermConnectionModel)modelTV.getGccTermConnectionModel();

	GridBagPanel gbc = new GridBagPanel();

        gccTermPane = new GccTermPane(GCC_TERM_TAB,
                                    gtcm, 
                                    parentTV);
        // Lets the termination pane stretch to fill the grid cell.
        gbc.fillBoth(25,100);
        gbc.add(gccTermPane, 0, 0);
        
        setLayout(new GridLayout(1, 1));
        add(gbc);

    }

    public void enteringPage() throws Exception {
        // The termination pane is built once, on the first entry into the page.
        if (gccTermPane == null)
            init();

        gccTermPane.enteringPage();
        
        // refresh() dereferences gccTermPane, so it is valid only after init() has run.
        refresh();

    }

    public void leavingPage() throws Exception {
	// nothing to do
    }

    /**
     * Update the UI by refreshing all of the necessary pieces of data.
     */
    public void refresh() throws Exception {
        gccTermPane.refresh();
    }
    
    /**
     * Destroy the termination pane along with this pane.
     */
    public void destroy(){
        // gccTermPane stays null if the page was never entered, hence the check.
        super.destroy();
        if ( gccTermPane != null ){
            gccTermPane.destroy();
        }
    }

    /**
     * Returns the table of the termination pane, or null if it has not
     * been created yet.
     * 
     * @return JTable
     */
    public JTable getTable() {
        if (gccTermPane != null) {
            return gccTermPane.getTable();
        } else {
            return null;
        }
    }
    
    protected static final SDebug db = new SDebug(
        AbstractShelfProvPane.db, "SppGccPane");
}
