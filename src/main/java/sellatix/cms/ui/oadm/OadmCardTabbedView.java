/*
 * Card view for an optics module that adds eight tabs in a fixed order, from Alarms to
 * Performance, each pane taken from a tab getter. The constructor calls init after the superclass
 * constructor; init caches the module model and its node delegate before showTabs, so getProvTab
 * and getPerformanceTab receive a set module. The Provisioning, Performance and Inventory tabs get
 * OADM-specific panes built here, and getMaintenanceTab returns null.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class OadmCardTabbedView 
    extends CardTabbedView
    implements ITabName {
    ModuleModel module = null;
    NodeModelDelegate node = null;

    public OadmCardTabbedView(ModuleModel e, 
                                  IEventPanelController cont, 
                                  IUiToolkit toolkit) {
        super(e, cont, toolkit);
        init();
    }

    public void showTabs() {
      addTab("Alarms",getAlarmTab());
      addTab("Conditions", getConditionsTab());
      addTab("History", getEventTab());
      addTab("Circuits",getCircuitTab());
      addTab("Provisioning",getProvTab());
      addTab("Maintenance", getMaintenanceTab());
      addTab("Inventory",getInventoryTab());
      addTab("Performance", getPerformanceTab());
    }
   

    private void init() {
        module = (ModuleModel)getUiModel();
        // Both casts assume this view's UI model is a ModuleModel, and this must run before
        // showTabs because the tab getters read module.
        node = ((ModuleModel)getUiModel()).getNodeModelDelegate();
        showTabs();
    }

    public void initialize() {
        super.initialize();
    }


    public Pane getMaintenanceTab() {
      Pane p = null;
      return p;
    }
    
    public Pane getPerformanceTab() {
        Pane p = new OadmPerfPane("Performance", this, module);
        return p;
    }

	public Pane getProvTab() {
      Pane p = new OadmProvPane("Provisioning", this, module);
      return p;
	}

    
    public Pane getInventoryTab() {
      Pane p = new OadmInventoryPane("Inventory", this);
      return p;
	}
   
    private static final SDebug db = 
        new SDebug("OadmCardTabbedView");
}
