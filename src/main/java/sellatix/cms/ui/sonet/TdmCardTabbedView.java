/*
 * Builds the tabbed view for a TDM module card and supplies its maintenance, performance and
 * provisioning tabs, each built over the same array of TDM line models. The constructor stores the
 * speed label and replaces the line array with the one from the model it was given, then calls
 * showTabs. The maintenance tab is a CardMaintenancePane that reacts only to OcnLineUpdate
 * messages. Its Info, ALS and Transceiver sub-tabs are added only when the platform or module
 * supports them, and Loopback is always added last.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.IPlatform;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.ui.AlsPane;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ILineModelUpdater;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.event.IEventPanelController;

/** A base class that applies the concept of a CardTabbedView to Tdm Modules */
public class TdmCardTabbedView extends CardTabbedView {

	/**
	 * Runs once the superclass constructor returns and reads lines from the UI model; the
	 * constructor body then overwrites it with model.getLineModels().
	 */
	protected TdmLineModel[] lineModels =
		((TdmModuleModel) getUiModel()).getTdmLineModels();

	private final String speedLabel;

	public TdmCardTabbedView(
		TdmModuleModel model,
		IEventPanelController eventPanelConsumer,
		IUiToolkit uiToolkit,
		String speedLabel) {
		super(model, eventPanelConsumer, uiToolkit);

		this.speedLabel = speedLabel;
		lineModels = (TdmLineModel[]) model.getLineModels();
		showTabs();
	}
	
	// override
	public Pane getMaintenanceTab() {
		return getTdmMaintPane("Maintenance", this, lineModels);
	}
	/**
	 * Static so any TabbedView can reuse it; the view's UI model must be a ModuleModel whose node
	 * model is a NodeModelDelegate, or the casts throw ClassCastException.
	 */
	public static Pane getTdmMaintPane(String name, TabbedView view, TdmLineModel[] lineModels) {
        ILineModelUpdater updater = new ILineModelUpdater() {
            public boolean updateIsForMe(ModuleModelUpdate modelUpdate) {
                return (modelUpdate instanceof OcnLineUpdate);
            }
        };
        
        CardMaintenancePane maintPane = new CardMaintenancePane(name, view, lineModels, updater);
        ModuleModel module = (ModuleModel)view.getUiModel();
        NodeModelDelegate delegate = (NodeModelDelegate)module.getNodeModel();
        IPlatform platform = delegate.getPlatform();
        if (platform.supportsTdmInfo()) {
            maintPane.addSubTab("Info", new TdmInfoMaintenancePane("Info", view));
        }
        if (module.supportsAls()) {
            maintPane.addSubTab("ALS", new AlsPane("ALS", view, (InterfaceModel[]) lineModels));
        }
        
        // The transceiver check uses the view's equipment type, and old-style OC192 LR modules are
        // kept off this tab even when the platform supports it.
        if (platform.supportsTdmTransceiver(((EntityModel) view.getUiModel()).getEqType()) && !isOldOC192LR(module)) {
        	maintPane.addSubTab("Transceiver", new TdmTransceiverPane("Transceiver", view, lineModels));
        }
        maintPane.addSubTab("Loopback", new TdmLoopbackPane("Loopback", view, lineModels));
        return maintPane;
    }
	
	// Identifies old style OC192LR modules by name and firmware version
	private static boolean isOldOC192LR(ModuleModel module) {
       // Only the OC192 line card type is examined; every other type falls through to false, as
       // does a null name or firmware version. A card named OC192 LR whose firmware version
       // contains the fixed substring below yields true.
       switch(module.getEqType()) {
       case eEqType._OC192_LINE_CARD:
    	   String name = module.getMfgData().name;
		   if (name != null && name.indexOf("OC192") != -1 && name.indexOf("LR") != -1) {
			   String version = module.getMfgData().firmwareVersion;
			   if (version != null && version.indexOf("57-4363-") != -1) 
				   return true;
		   }
           break;
       }
       return false;
    }
	
	public Pane getPerformanceTab() {
		return new TdmPmPane("Performance", this, lineModels);
	}


	/** 
	 * Override to customize the prov pane.  
	 * @return the provisioning tab used on TdmCard modules
	 */
	public Pane getProvTab() {		
		return new TdmProvPane("Provisioning", this, lineModels);
	}
}
