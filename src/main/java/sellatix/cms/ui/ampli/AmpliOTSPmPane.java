/*
 * Builds a performance monitoring pane whose AmpliPmTableModel is made from the PM line models of
 * the OpticsModuleModel, rather than its amplified line models, plus the node model of this pane's
 * UI model. The pane is registered as a listener on that model.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class AmpliOTSPmPane extends PmPane {
    public AmpliOTSPmPane(String label, TabbedView parentView) {
        super(label, parentView);
        if (db.on()) {
            db.println("<init>");
        }
        init();
    }
    
    protected PmTableModel createDataModel() {
        if (db.on()) {
            db.println("createDataModel");
        }
        PmTableModel dataModel = new AmpliPmTableModel(getLineModels(), (NodeModelDelegate)getUiModel().getNodeModel());
        // Registers this pane so it receives change events from the model it has just built.
        dataModel.addTableModelListener(this);
        return dataModel;
    }
   
    private OpticsLineModel[] getLineModels(){
        OpticsLineModel lineModels[] = null;
        // If the parent view's model is of any other type, an error is logged and null is returned
        // to createDataModel.
        if(getParentView().getUiModel() instanceof OpticsModuleModel ) {
            return ((OpticsModuleModel)getParentView().getUiModel()).getOpticsPmLineModels();
        } else {
             db.println("error in casting to AmpliModuleModel");
             return null;
        }
    }

    private static final SDebug db = new SDebug("AmpliOTSPmPane");
    public CSHelpID getHelpID() {
        return CSHelpConst.AmpliOTSPmPane;
    }

}
