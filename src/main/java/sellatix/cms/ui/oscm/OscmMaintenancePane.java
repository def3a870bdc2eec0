package sellatix.cms.ui.oscm;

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
import sellatix.cms.ui.ampli.AmpliModeMaintenancePane;
import sellatix.cms.ui.ampli.AmplifierInfoPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 * Maintenance pane with sub-tabs
 */
public class OscmMaintenancePane extends AbstractPane implements ITabName
{
	/**
	 * Evaluated during field initialisation, so it uses whatever UI model the superclass
	 * constructor set up.
	 */
	private OpticsModuleModel model = (OpticsModuleModel) this.getUiModel();
    private OpticsAmplifiedLineModel[] ampLineModels;
    private OpticsChannelModel[]       chModels;
    private OpticsMultiplexSectionModel[]       omsModels;
    private OpticsLineModel[]          otsModels;

    /**
     * Constructor for OscmMaintenancePane.
     * @param name String
     * @param view TabbedView
     */
    public OscmMaintenancePane(String name, TabbedView view) {
        super(name, view);
        // The result is not used.
        NodeModelDelegate nd=(NodeModelDelegate)model.getNodeModel();       
        subTabs = new SubTabbedView(model, view);
        // create the tabs
            subTabs.addTab("Info", getAmpliInfoTab());
         subTabs.setTabPlacement(SwingConstants.LEFT);
        
        
        setLayout(new java.awt.GridLayout(1, 1));
        
        add(subTabs);
    }

    /**
     * Wrapper pane that holds just the Info sub-tab; its refresh and page hooks do nothing.
     */
    private class AmpliInfoPane extends AbstractPane {
    	public AmpliInfoPane(TabbedView view) {
    		super("AmpliInfoPane", view);
    		// Built on this inner pane's own UI model rather than the outer pane's model.
    		subTabs = new SubTabbedView(getUiModel(), view);
    		subTabs.addTab("Info", getAmpliInfoTab());
    		setLayout(new GridLayout(1, 1));
    		add(subTabs);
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
    }

    /**
     * Wrapper pane that holds just the Mode sub-tab; its lifecycle hooks do nothing.
     */
    private class AmpliModePane extends AbstractPane {
    	public AmpliModePane(TabbedView view) {
    		super("AmpliModePane", view);
    		subTabs = new SubTabbedView(getUiModel(), view);
    		subTabs.addTab("Mode", getAmpliModeTab());
    		setLayout(new GridLayout(1, 1));
    		add(subTabs);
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
    }
    
    /**
     * Wrapper pane that holds just the Loopback sub-tab; its lifecycle hooks do nothing.
     */
    private class LoopbackPane extends AbstractPane {
    	public LoopbackPane(TabbedView view) {
    		super("LoopbackPane", view);
    		subTabs = new SubTabbedView(getUiModel(), view);
    		subTabs.addTab("Loopback", getLoopbackTab());
    		setLayout(new GridLayout(1, 1));
    		add(subTabs);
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
    }

    /**
     * @return Pane with the Info sub-tab
     */
    protected Pane getInfoTabs(TabbedView view) {
        // Each call builds a new wrapper, so callers get a separate instance every time.
        return new AmpliInfoPane(view);
    }

    /**
     * @return Pane with the Mode sub-tab
     */
    protected Pane getModeTabs(TabbedView view) {
        return new AmpliModePane(view);
    }

    /**
     * @return Pane with the Loopback sub-tab
     */
    protected Pane getLoopbackTabs(TabbedView view) {
        return new LoopbackPane(view);
    }
  
    protected Pane getAmpliInfoTab() {
        // Sub-tab panes are created with the outer pane's parent view, not the view handed to the
        // wrapper.
        return new AmplifierInfoPane("Info", getParentView());
    }
    protected Pane getAmpliModeTab() {
        return new AmpliModeMaintenancePane("Mode", getParentView());
    }
 
    protected Pane getLoopbackTab() {
        return new LoopBackPane("Loopback", getParentView());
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
