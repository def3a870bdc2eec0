/*
 * Builds a performance monitoring pane for amplified optical lines. Its data model is an
 * AmpliPmTableModel made from the amplified line models of the parent view's OpticsModuleModel
 * together with the node model of this pane's own UI model. The pane registers itself as a
 * listener on the model it creates.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class AmpliOTSAmpliPmPane extends PmPane {
    public AmpliOTSAmpliPmPane(String label, TabbedView parentView) {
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
        // The node model comes from this pane's UI model, while the line models come from the
        // parent view's UI model.
        PmTableModel dataModel = new AmpliPmTableModel(getLineModels(), (NodeModelDelegate)getUiModel().getNodeModel());
        dataModel.addTableModelListener(this);
        return dataModel;
    }

   private AbstractOpticsLineModel[] getLineModels(){
        OpticsLineModel lineModels[] = null;
        // When the parent view's model is not an OpticsModuleModel, an error is logged and null is
        // returned, and that null is what AmpliPmTableModel receives.
        if(getParentView().getUiModel() instanceof OpticsModuleModel ) {
            return ((OpticsModuleModel)getParentView().getUiModel()).getOpticsAmplifiedLineModels();
        } else {
             db.println("error in casting to OpticsModuleModel");
             return null;
        }
    }

    private static final SDebug db = new SDebug("AmpliOTSAmpliPmPane");
    public CSHelpID getHelpID() {
        return CSHelpConst.AmpliOTSAmpliPmPane;
    }
}
