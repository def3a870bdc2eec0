/*
 * Performance-monitoring pane for the optics channels of a module. The constructor runs init after
 * the superclass constructor. createDataModel builds an OadmPmTableModel from the channel models
 * of the parent view's module and the node delegate, and registers this pane as its listener. The
 * channel models come from the parent view's UI model; when that is not an OpticsModuleModel, an
 * error is logged and null is passed in their place.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

public class OadmOCHPmPane extends PmPane {

    /*===========================================
                  CONSTRUCTORS
    *==========================================*/


    public OadmOCHPmPane (String name, TabbedView tview) {
		super(name, tview);
        if (db.on()) db.println("<init>");
        init();
    }


    /*===========================================
                  RESOURCES
    *==========================================*/
	protected PmTableModel createDataModel() {
        if (db.on()) db.println("createDataModel");
        PmTableModel pmtm = 
          new OadmPmTableModel(getChannelModels(),
                               (NodeModelDelegate)
                                  getUiModel().getNodeModel());
		pmtm.addTableModelListener(this);
		return pmtm;
	}
	
	//==================================================
	private OpticsChannelModel[] getChannelModels() {
		OpticsModuleModel oadmModuleModel = null;
		OpticsChannelModel[] oadmChannelModels = null;
		TabbedView parent = this.getParentView();
		// Reads the parent view's model rather than this pane's own UI model.
		if (parent.getUiModel() instanceof OpticsModuleModel) {
			oadmModuleModel = (OpticsModuleModel) (parent.getUiModel());
			oadmChannelModels = oadmModuleModel.getOpticsChannelModels();
		} else {
			db.println("error in casting to OpticsModuleModel");
		}
		return oadmChannelModels;
	}

	/*============================================================
						DATA MEMEBERS
	 *============================================================*/
	private static final SDebug db = new SDebug("OadmOCHPmPane");

    public CSHelpID getHelpID() {
        return CSHelpConst.OadmOCHPmPane;
    }
}
