/*
 * Builds the tabbed card view for an Ethernet module: on construction it pulls the module's line
 * and port models as Ethernet arrays and shows the tabs, whose factories hand those arrays to the
 * performance and provisioning panes.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.event.IEventPanelController;

public class EtherCardTabbedView extends CardTabbedView implements ITabName
{
    private EtherLineModel[] lineModels;
    private EtherPortModel[] portModels;

    public EtherCardTabbedView( ModuleModel module, 
            IEventPanelController eventPanelController, IUiToolkit uiToolkit )
    {
        super( module, eventPanelController, uiToolkit );
        init();
    }

    public void init()
    {
	ModuleModel mod         = (ModuleModel)(this.getUiModel());
	// These array casts need the module to return arrays whose runtime types are EtherLineModel[]
	// and EtherPortModel[]; otherwise a ClassCastException is thrown during construction.
	lineModels      = (EtherLineModel[])mod.getLineModels();
	portModels      = (EtherPortModel[])mod.getPortModels();
	showTabs();
    }


    public Pane getMaintenanceTab() { return new UnimplementedPane("Maintenance", this); }
    public Pane getPerformanceTab() { return new EtherPmPane( "Performance", this, lineModels ); }
    public Pane getProvTab() { return  new EtherProvPane( "Provisioning", this, lineModels, portModels ); }
}
