package sellatix.cms.ui.oscm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 * Maintenance pane with the ALS sub-tab
 */
public class OscmMaintenanceforALSPane extends AbstractPane implements ITabName
{
	ModuleModel eqpmtModel=null;
	/**
	 * Cast during field initialisation; the pane's UI model must be an OpticsModuleModel.
	 */
	private OpticsModuleModel model =(OpticsModuleModel) this.getUiModel();
	
    private OpticsAmplifiedLineModel[] ampLineModels;
    private OpticsChannelModel[]       chModels;
    private OpticsMultiplexSectionModel[]       omsModels;
    private OpticsLineModel[]          otsModels;
   

    /**
     * Constructor for OscmMaintenanceforALSPane.
     * @param name String
     * @param view TabbedView
     * @param eqpmt ModuleModel
     */
    public OscmMaintenanceforALSPane(String name,TabbedView view,ModuleModel eqpmt) {
        super(name, view); 
        eqpmtModel=eqpmt;
        // These arrays are cached but not used again in this class.
        ampLineModels=model.getOpticsAmplifiedLineModels();
        chModels=model.getOpticsChannelModels();
        omsModels=model.getOpticsOMSModels();
        otsModels=model.getOpticsLineModels();
       
        NodeModelDelegate nd=(NodeModelDelegate)model.getNodeModel();       
        // Sub-tabs are keyed on the equipment model passed in, while the ALS tab receives the
        // optics model.
        subTabs = new SubTabbedView(eqpmt, view);
        // create the tabs
            subTabs.addTab("ALS", getAmpliAlsTab(model));
         subTabs.setTabPlacement(SwingConstants.LEFT);
        
        
        setLayout(new java.awt.GridLayout(1, 1));
        
        add(subTabs);
    }
    
    /**
     * Each call creates a new ALS pane for the given module model.
     */
    protected Pane getAmpliAlsTab(OpticsModuleModel model) {
        return new OscmAlsPane("ALS", getParentView(),model);
    }
   
    /** This property identifies the object as a tabbed view
     * @return boolean - indicates that there are sub tabs
     */
    public boolean hasSubTabs() {
        return true;
    }
    
    /** Refreshes the data in the UI component with what is in the model.
     */
    public void refresh() {
       
    }

    /**
     * Convenience method to perform refresh, init, and other
     * operations that need to transpire on page entrance.
     * Implementations of this method should call super
     */
    public void enteringPage() throws Exception {
    }
   
    /**
     * Convenience method to perform cleanup on page transfer.
     * Implementations of this method should call super and
     * deregister themselves from their models.
     */	
    public void leavingPage() throws Exception {
    }	 
       
    private static final SDebug db = new SDebug("AmpliMaintenancePane");
}
