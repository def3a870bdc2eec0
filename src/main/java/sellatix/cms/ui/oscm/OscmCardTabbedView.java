/*
 * Builds the tab set for an OSCM card: the constructor stores the module model and then adds eight
 * tabs in a fixed order, with the Provisioning, Performance, Inventory and Maintenance tabs
 * supplied by OSCM pane classes.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;

/**
 * the tabbed pane that shows the provisioning, alarms, and history tabs
 *
 */

public class OscmCardTabbedView extends CardTabbedView implements ITabName
{
   ModuleModel module=null;
   
   public OscmCardTabbedView(Object moduleuimodel,
							   IEventPanelController epc,
							   IUiToolkit uiToolkit)
   {
		super(moduleuimodel,epc,uiToolkit);
	   	init();
   }

   public void showTabs()
   {
	addTab("Alarms", getAlarmTab());
   	addTab("Conditions", getConditionsTab());
	addTab("History", getEventTab());
	addTab("Circuits", getCircuitTab());
	addTab("Provisioning",getProvTab());
	addTab("Inventory", getInventoryTab());
	addTab("Maintenance", getALSMaintenanceTab());
	addTab("Performance", getPerformanceTab());
   }

	private void init()
	{
	   	 // module must be set before showTabs runs, because getALSMaintenanceTab passes it to the
	   	 // maintenance pane.
	   	 module = (ModuleModel)getUiModel();
	   	 showTabs();
   	}

	
	public Pane getProvTab()
	{
		return new OscmProvPane("Provisioning", this);
	}

	public Pane getPerformanceTab()
	{
		return new OscmPmPane("Performance", this);
	}

	/**
	 * Returns null; the Maintenance tab that showTabs adds comes from getALSMaintenanceTab
	 * instead.
	 */
	public Pane getMaintenanceTab()
	{
		return null;
	}

	public Pane getInventoryTab()
	{
		return new OscmMaintenancePane("Inventory",this);
	}
	
	 public Pane getALSMaintenanceTab()
    {
		 return new OscmMaintenanceforALSPane("Maintenance",this,module);	
    }
}
