/*
 * Performance-monitoring pane for FEC counters on DWDM trunk lines. It keeps the trunk models it
 * is given, and createDataModel builds a FECPmTableModel from them and the node model, with the
 * pane listening to its table changes.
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

public class FECPmPane extends PmPane {

  private DwdmTrkLineModel[] trunkModels;

  public FECPmPane(String name, TabbedView aParentView, DwdmTrkLineModel[] models) {
    super(name, aParentView);
    // Stored before init() runs.
    trunkModels = models;
    if ( db.on() ) db.println("<init>");
    init();
  }

  protected PmTableModel createDataModel() {
    if ( db.on() ) db.println("createDataModel");
     PmTableModel retVal = new FECPmTableModel(
                                  trunkModels,
                                  (NodeModelDelegate)
                                  getUiModel().getNodeModel()
                                );
    // The pane receives this table model's change events.
    retVal.addTableModelListener(this);
    return retVal;
  }

  private static final SDebug db = new SDebug("FECPmPane");
  public CSHelpID getHelpID() {
    return CSHelpConst.FECPmPane;
  }
}
