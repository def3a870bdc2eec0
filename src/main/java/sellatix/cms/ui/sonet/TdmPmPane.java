/*
 * PM statistics pane for TDM lines that supplies a TdmPmTableModel and swaps its line set when an
 * OcnLineUpdate or DwdmLineUpdate message arrives. After a swap the table model is reloaded and
 * the control bar is rebuilt.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

/**
 * TdmPmPane shows the PM stats on Lines/Ports for a node.
 */
public class TdmPmPane extends PmPane
{
  protected TdmLineModel[] lineModels;
  
  public TdmPmPane(String longname, TabbedView parent, TdmLineModel[] lineModel)
  {
    super(longname, parent);
    this.lineModels = lineModel;
    // init must follow the lineModels assignment because it reaches createDataModel, which reads
    // lineModels.
    init(); // hit overridden methods
    registerWithModel();
  }

  /** Overridden to use a TdmPmTableModel */
  protected PmTableModel createDataModel()
  {
    // The node model must be a NodeModelDelegate or this cast throws.
    PmTableModel dm = new TdmPmTableModel(lineModels, 
        (NodeModelDelegate)getUiModel().getNodeModel());
    dm.addTableModelListener(this);
    return dm;
  }

  protected void refreshMyLines(Object msg)
  {
    if (msg instanceof OcnLineUpdate)
    {
      lineModels = (TdmLineModel[])((OcnLineUpdate)msg).getModels();
      ((PmTableModel)model).refreshMyLines(lineModels);
      // The two message types yield lines through different getters, but both paths reload the
      // model and rebuild the control bar the same way.
      setupControlBar(0,0);
    }
    else if (msg instanceof DwdmLineUpdate) 
    {
      lineModels = ((DwdmLineUpdate)msg).getTdmLineModels();
      ((PmTableModel)model).refreshMyLines(lineModels);
      setupControlBar(0,0);
    }
  }
  
  protected String getAllPortsClearStatsTitle()
  {
    return helpGetAllPortsClearStatsTitle(lineModels, "All statistics for all optical ports on card");
  }
  
  protected static final SDebug db = new SDebug("TdmPmPane");

  public CSHelpID getHelpID()
  {
    return CSHelpConst.TdmPmPane;
  }
}
