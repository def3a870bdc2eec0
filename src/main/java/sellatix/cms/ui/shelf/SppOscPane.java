/*
 * Shows OSC terminations and DWDM ring IDs side by side in a one-row, two-column grid, using child
 * panes built from models held by the parent view's EleNodeShelfModel. The children are created
 * lazily on the first enteringPage. Each later entry forwards enteringPage to both children and
 * then refreshes both. destroy and getTable allow for the children never having been built.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.DwdmRingModelDelegate;
import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.OscTermConnectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

public class SppOscPane extends AbstractPane {

    public static final String OSC_TERM_TAB = "OSC Terminations";
    public static final String DWDM_RING_ID_TAB = "DWDM Ring ID";
    
    private OscTermPane oscPane;
    private DwdmRingPane dwdmRingPane;
    
    public SppOscPane(String label, TabbedView parentTV)  {
	super(label, parentTV);
    }

    private void init() {
	if (db.on()) db.println("init");
	
	// The cast requires the parent view's UI model to be an EleNodeShelfModel, otherwise a
	// ClassCastException is thrown when the page is first entered.
	EleNodeShelfModel uiModel = (EleNodeShelfModel) parentTV.getUiModel();
	
	OscTermConnectionModel oscTermModel = (OscTermConnectionModel) uiModel.getOscTermConnectionModel();
	DwdmRingModelDelegate dwdmRingModel = uiModel.getDwdmRingModelDelegate();
	
	JPanel panel = new JPanel(new GridLayout(1,2,5,5));
	panel.setPreferredSize(new Dimension(750, 250));
	
	oscPane = new OscTermPane(OSC_TERM_TAB, oscTermModel, parentTV);
	panel.add(oscPane);
	
	dwdmRingPane = new DwdmRingPane(DWDM_RING_ID_TAB, dwdmRingModel);
	panel.add(dwdmRingPane);
	
	setLayout(new BorderLayout(5,5));
	add(panel);
    }
    
    public void enteringPage() throws Exception {
        // Child panes are built only on the first entry; refresh and enteringPage below assume
        // they exist after this check.
        if (oscPane == null || dwdmRingPane == null) {
                init();
        }
	oscPane.enteringPage();
	dwdmRingPane.enteringPage();
	refresh();
    }

    public void leavingPage() throws Exception {
    }
    
    public void refresh() throws Exception {
	oscPane.refresh();
	dwdmRingPane.refresh();
    }
    
    public void destroy() {
	super.destroy();
	// The null checks let destroy run even if the page was never entered and init never ran.
	if (oscPane != null) {
	    oscPane.destroy();
	}
	if (dwdmRingPane != null) {
	    dwdmRingPane.destroy();
	}
    }
    
    /**
     * Returns null until the page has been entered once and the OSC pane exists.
     */
    public JTable getTable() {
	if (oscPane != null) {
	    return oscPane.getTable();
	}
	return null;
    }
    
    protected static final SDebug db = new SDebug(AbstractShelfProvPane.db,"SppOscPane");
}
