/*
 * Shows the node's test access points in a maintenance table with row selection turned off. The
 * superclass gets the shared column renderers, a data source built from the frame's node model,
 * and SmpTestAccessRowObject as the row class. Column preferences, keyed by this class's name, are
 * loaded on entering the page and saved on leaving or destroying it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.MaintTablePane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.row.ColumnRenderer;

public class SmpTestAccessPane extends MaintTablePane
{  
    /**
     * Built once and shared by every pane instance.
     */
    private static ColumnRenderer[] colRenderers = 
        SmpTestAccessColumnRenderer.createColumnRenderers();  
  
    // pass-through constructor
    public SmpTestAccessPane(String inTitle, TabbedView frame) {
        super(inTitle, frame, colRenderers, 
              new SmpTestAccessDataSource(frame.getUiModel().getNodeModel()), 
              SmpTestAccessRowObject.class);
        table.sizeColumnsToFit(-1);
        table.setRowSelectionAllowed(false);
    }
 
    public CSHelpID getHelpID() {
        return CSHelpConst.SmpTestAccessPane;
    }

    public void enteringPage() throws Exception {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }

    public void destroy() {
        // Saved before super.destroy() so the table still holds the user's column layout.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }

    public void leavingPage() throws Exception {
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.leavingPage();
    }
    protected static final SDebug db = 
        new SDebug(AbstractShelfMaintenancePane.db, "SmpTestAccessPane");
}
