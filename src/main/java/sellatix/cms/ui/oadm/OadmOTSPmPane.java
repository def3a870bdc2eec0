/*
 * Performance-monitoring pane whose table model is built from the optics line models of the parent
 * view's UI model and from the node model. Construction runs the superclass constructor and then
 * init().
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class OadmOTSPmPane extends PmPane {

    /**
     * Create the OadmOTSPmPane and its components
     */
    public OadmOTSPmPane(String name, TabbedView parentView) {
		super(name, parentView);
		if (db.on())
			db.println("<init>");
		init();
    }


	/**
	 * Create the OadmPmTableModel
	 */
	protected PmTableModel createDataModel() {
		if (db.on())
			db.println("createDataModel");
		// getLineModels returns null when the parent view's model is not an OpticsModuleModel, and
		// that null goes straight into the table model.
		PmTableModel newDataModel = new OadmPmTableModel(getLineModels(),
						(NodeModelDelegate)getUiModel().getNodeModel());
			// Registering the pane as a listener lets it react to changes in the table model it
			// has just built.
			newDataModel.addTableModelListener(this);
		return newDataModel;
	}

	private OpticsLineModel[] getLineModels(){
		OpticsModuleModel pm = null;
		if (getParentView().getUiModel() instanceof
						OpticsModuleModel) {
			pm = (OpticsModuleModel)(getParentView()).getUiModel();
			return pm.getOpticsLineModels();
		}
		// This error is printed whether or not debugging is on.
		db.println("error in casting to OpticsModuleModel");
		return null;
	}


    private static final SDebug db =
        new SDebug("OadmOTSPmPane");

    public CSHelpID getHelpID(){
	return CSHelpConst.OadmOTSPmPane;
    }//public CSHelpID getHelpID()

}
