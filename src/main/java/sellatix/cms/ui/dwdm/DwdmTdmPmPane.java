/*
 * PM pane for DWDM TDM lines: it reuses the TDM PM pane but supplies a table model that picks DWDM
 * PM layers.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmPmPane;

public class DwdmTdmPmPane extends TdmPmPane
{
    //
    // Construction
    //
    public DwdmTdmPmPane (String title, TabbedView parentView, TdmLineModel[] modelInput) {
        super(title, parentView, modelInput);
    }

    protected PmTableModel createDataModel()
    {
        PmTableModel sonetPmTm = new DwdmTdmPmTableModel(lineModels, (NodeModelDelegate)getUiModel().getNodeModel());
        // The pane registers itself as a listener, so changes in the table model reach the pane.
        sonetPmTm.addTableModelListener(this);
        return sonetPmTm;
    }

    public CSHelpID getHelpID()
    {
        return CSHelpConst.DwdmTdmPmPane;
    }
}
