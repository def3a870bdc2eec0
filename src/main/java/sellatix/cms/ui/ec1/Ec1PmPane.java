/*
 * Shows EC1 performance monitoring in a TdmPmPane whose table model is an Ec1PmTableModel, and
 * keeps the table's column layout in TablePropertyMgr under this class's name. Column preferences
 * are loaded after construction and on entering the page. They are saved on leaving the page and
 * on destroy, before the superclass call. An Ec1LineUpdate replaces the line models, refreshes the
 * table model and resets the control bar.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.sonet.TdmPmPane;
import sellatix.util.SDebug;

//**************************************************************************
// Ec1PmPane
//**************************************************************************

/**
*
* Handle ec1 performance monitoring pane.
*/
public class Ec1PmPane extends TdmPmPane {

    //=========================================================================
    // Constructor block
    //=========================================================================
    public Ec1PmPane(String nameArg, TabbedView topViewArg, TdmLineModel[] lineModels) {
        super(nameArg, topViewArg, lineModels);
        // Runs after super() has built the table; the key is getClass().getName(), so a subclass
        // keeps its own preferences.
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }
    //=========================================================================
    // Method block
    //=========================================================================
    //<editor-fold defaultstate="collapsed" desc=" Public Methods ">
    protected PmTableModel createDataModel(){
        PmTableModel pmTableModel = new Ec1PmTableModel(lineModels,
                (NodeModelDelegate)getUiModel().getNodeModel()
                );
        // This pane listens on the new model so it hears table changes.
        pmTableModel.addTableModelListener(this);
        return pmTableModel;
    }
    public void enteringPage() throws Exception
    {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }
    public void leavingPage() throws Exception {
        // Saved before super.leavingPage() so the layout is captured first.
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.leavingPage();
    }
    public void destroy(){
        // Save this so the preferences manager creates elements in the
        // preferences file
        TablePropertyMgr.setColumnPrefs(table, getClass().getName());
        super.destroy();
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="- Protected Methods --">
    protected void refreshMyLines(Object lineUpdate)
    {
        if(lineUpdate instanceof Ec1LineUpdate)
        {
            if (db.on()) db.info("Received Ec1LineUpdate..");
            lineModels = (TdmLineModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
            ((PmTableModel)model).refreshMyLines(lineModels);
            setupControlBar(0,0);
        }
    }
    //--------------------------------------------------------------------------
    // Override about PmTableModel
    //--------------------------------------------------------------------------
    protected String getAllPortsClearStatsTitle(){ 
        // The helper builds the clear-all-statistics title from the current lineModels and this
        // EC1 wording.
        return super.helpGetAllPortsClearStatsTitle(lineModels, "All statistics for all EC1 ports on card"); 
    }
    //</editor-fold>

    //=========================================================================
    // Constant Block
    //=========================================================================
    private static final SDebug db = new SDebug("Ec1PmPane"); 
}
