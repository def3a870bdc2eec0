/*
 * Tabbed view for a mux/demux card that builds its tabs once, from the card's module model. The
 * constructor caches the module and its node delegate, then adds eight tabs, each pane made by a
 * getter. The module must be cached before showTabs runs, because the provisioning, performance
 * and maintenance getters read it.
 */
package sellatix.cms.ui.muxdemux;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class MuxDmuxCardTabbedView extends CardTabbedView 
	implements ITabName {
	
	/**
	 * Set by init from the UI model and read by getProvTab, getPerformanceTab and
	 * getMaintenanceTab.
	 */
	ModuleModel module = null;
	/**
	 * Node delegate of the module, also set in init.
	 */
	NodeModelDelegate node = null;

    /** Creates new MuxDmuxCardTabbedView 
     */
    public MuxDmuxCardTabbedView(ModuleModel model, IEventPanelController cardTabMonitor, IUiToolkit toolkit) {
        super(model, cardTabMonitor, toolkit);
        init();
    }

    /** Method that adds the panes to the tabbed view */
    public void showTabs() {
        addTab("Alarms", getAlarmTab());
	    addTab("Conditions", getConditionsTab());
        addTab("History", getEventTab());
        addTab("Circuits", getCircuitTab());
        addTab("Provisioning", getProvTab());
        addTab("Maintenance", getMaintenanceTab());
        addTab("Inventory", getInventoryTab());
	    addTab("Performance", getPerformanceTab());

    }

	private void init() {
		module = (ModuleModel)getUiModel();
		node = module.getNodeModelDelegate();
		showTabs();
	}

    
    /** Initialize the panel */
    public void initialize() {
        super.initialize();
    }

    /**
     * Only WSS_32_CARD and WSS32_L_CARD modules get a maintenance pane, built over their optics
     * channel models; any other type returns null.
     */
    public Pane getMaintenanceTab() {
		MuxDmuxMaintenancePane maintenance = null;
		// maintenance page only for WSS cards
		if (eEqType.WSS_32_CARD.equals(module.getEqTypeEnum()) ||
				eEqType.WSS32_L_CARD.equals(module.getEqTypeEnum())) {
			OpticsChannelModel[] olineModel = ((OpticsModuleModel)getUiModel()).getOpticsChannelModels();
			maintenance = new MuxDmuxMaintenancePane("Maintenance", this, olineModel);
		}        
        return maintenance;
    }

	public Pane getPerformanceTab() {
		return new MuxDmuxPerfPane("Performance", this, module);
	}
	
	public Pane getProvTab() {
		return new MuxDmuxProvPane("Provisioning", this, module);
	}

	public Pane getInventoryTab() {
		return new MuxDmuxInventoryPane("Inventory", this);
	}

    private static final SDebug db = new SDebug("MuxDmuxCardTabbedView");
}
