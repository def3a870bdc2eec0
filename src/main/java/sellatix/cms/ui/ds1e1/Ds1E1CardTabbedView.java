package sellatix.cms.ui.ds1e1;

import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.ds1.Ds1CardTabbedView;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

/**
 * Class to handle tabbed view of a DS1/E1 card
 */
public class Ds1E1CardTabbedView extends Ds1CardTabbedView implements ITabName {
    /**
     * Constructor. Creates a tabbed view for a DS1/E1 card
     */
    public Ds1E1CardTabbedView(Ds123ModuleModel model, IEventPanelController evCtlr, IUiToolkit uiToolKit) {
        super(model, evCtlr, uiToolKit); 
    }

    /**
     * Retrieves the performance tab of this tabbed view
     */
    @Override
    public Pane getPerformanceTab() {
        // Performance and loopback panes are wrapped in a dual pane that also receives the module
        // model, while provisioning uses its pane directly.
        return new ProtCardDualPane(this, (ModuleModel)getUiModel(), new Ds1E1PmPane("Performance", this, lineModels)); 
    }

    /**
     * Retrieves the provisioning tab of this tabbed view
     */
    @Override
    public Pane getProvTab() {
        return new Ds1E1ProvPane("Provisioning", this, lineModels);
    }

    /**
     * Retrieves the maintenance tab of this tabbed view
     */
    @Override
    public Pane getMaintenanceTab() {
        ProtCardDualPane loopbacks = 
              new ProtCardDualPane(this, (ModuleModel)getUiModel(), new Ds1E1LineMaintenancePane("Loopback", this, lineModels)); 
    
        CardMaintenancePane maintenance =
            new CardMaintenancePane( "Maintenance", this, lineModels );
        // The loopback dual pane is shown as a sub-tab of the card maintenance pane rather than as
        // its own tab.
        maintenance.addSubTab("Loopback", loopbacks);
        
        return maintenance;
    }

    private static final SDebug db = new SDebug("Ds1E1CardTabbedView");
}
