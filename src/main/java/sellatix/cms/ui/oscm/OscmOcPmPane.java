/*
 * Line performance-monitoring pane that reuses TdmPmPane but builds OscmPmTableModel as its table
 * model.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.TdmPmPane;

public class OscmOcPmPane extends TdmPmPane
{
    OscmOcPmPane(String tabName, 
		     TabbedView parentTV, 
		     TdmLineModel[] linemodels) 
    {
	super(tabName, parentTV, linemodels);
    }

    /**
     * The node model must be a NodeModelDelegate, or the cast throws; the pane listens to the
     * model it creates.
     */
    protected PmTableModel createDataModel() {
        PmTableModel model = new OscmPmTableModel(lineModels, 
                                                  (NodeModelDelegate) getUiModel().
                                                  getNodeModel());
        model.addTableModelListener(this);
        return model;
    }

    public CSHelpID getHelpID(){
    	return CSHelpConst.OscmOcPmPane;
    }
}
