package sellatix.cms.ui.oscm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.PmPane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.oadm.OadmPmTableModel;
import sellatix.util.SDebug;

/**
 * This pane displays PM information for the OTS segment
 */
public class OscmOTSPerfPane extends PmPane
{
    public OscmOTSPerfPane(String name, TabbedView view)
    {
        super(name, view);
        if (db.on()) db.println("<init>");
        // The table is built during construction, so the parent view's UI model must already be in
        // place.
        init();
    }
    
    /**
     * Overriden to create a class specific
     * table model
     * 
     * override it for PmTableModel specific
     * 
     */
    protected PmTableModel createDataModel()
    {
    	if (db.on()) db.println("createDataModel");
        // Uses the OADM table model with the PM line models; if the view's model is not an
        // OpticsModuleModel, a null array is passed.
        PmTableModel model = new OadmPmTableModel(getOpticsPmLineModels(), (NodeModelDelegate)getUiModel().getNodeModel());
        model.addTableModelListener(this);
        return model;
    }
    
    
 
    /**
     * used to get UI Model from parent view, necessary
     * to get the OpticsPmLineModels
     **/
    private OpticsLineModel[] getOpticsPmLineModels()
    {
    	OpticsModuleModel uiOpticsModel = null;
    	// PM lines exist only on an OpticsModuleModel; any other model gives null after logging.
    	if (getParentView().getUiModel() instanceof OpticsModuleModel)
    	{
    		uiOpticsModel = (OpticsModuleModel)getParentView().getUiModel();
    		return uiOpticsModel.getOpticsPmLineModels();
    	}
    	db.println("error in casting to OpticsModuleModel");
    	return null;
    }
    
    private static final SDebug db = new SDebug("OadmOTSPmPane");

    /**
     * @return the HelpID of this object
     */

    public CSHelpID getHelpID() {
        return CSHelpConst.OscmOTSPerfPane;
    }
    
}
