/*
 * Shows PM data for a set of DWDM trunk lines inside a tabbed view. Its table is backed by an
 * OtnPmTableModel built over those lines and the UI model's node model.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class OtnPmPane extends PmPane 
{   private DwdmTrkLineModel[] trunkLines;

    public OtnPmPane( String helpCode, TabbedView tabbedView, DwdmTrkLineModel lines[]  ) {
        super(helpCode, tabbedView);
        // Stored before init() runs, so the field already holds the lines whenever createDataModel
        // reads it.
        trunkLines = lines;
        if (db.on()) {
            db.println("<init>");
        }
        init();
    }


    /**
     * Return the PmTableModel specific to this class.
     *
     * @return A PmTableModel specific to this class.
     */
    protected PmTableModel createDataModel() {
        if (db.on()) {
            db.println("createDataModel");
        }
        PmTableModel dataModel = new OtnPmTableModel(trunkLines, (NodeModelDelegate) getUiModel().getNodeModel());
        // The pane listens to its own model, so it hears each data or structure change that the
        // model fires.
        dataModel.addTableModelListener( this );
        return dataModel;
    }

    private static final SDebug db = new SDebug("OtnPmPane");


    public CSHelpID getHelpID() {
        return CSHelpConst.OtnPmPane;
    }
}
