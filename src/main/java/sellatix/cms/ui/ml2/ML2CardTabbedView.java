/*
 * Tabbed detail view for an ML2 card that adds card-specific tabs to the standard set and supplies
 * the ML2 maintenance, performance and provisioning panes.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardInventoryPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.l2sc.IosPane;
import sellatix.util.SDebug;

public class ML2CardTabbedView extends CardTabbedView
{


    public ML2CardTabbedView( ModuleModel eqpmtModel,
                              IEventPanelController eventPanelCtrl,
                              IUiToolkit rootUiToolkit )
    {
        super( eqpmtModel, eventPanelCtrl, rootUiToolkit );
        showTabs();
    }

    public void showTabs()
    {
        super.showTabs();

        ML2ModuleModel eqpmtModel = (ML2ModuleModel)getUiModel();

        // The IOS tab is added only when the card is not in mapper mode, and the CE1000_4 card
        // type also gets an Inventory tab inserted at index 5.
        if ( !eqpmtModel.isInMapperMode() ) {
            addTab( "IOS", new IosPane("General", this) );
        }

        if ( eqpmtModel.getEqType() == eEqType._CE1000_4_CARD ) {
            insertTab( "Inventory", null, new CardInventoryPane("Inventory", this), null, 5 );
        }
    }

    /**
     * Each tab factory casts the view's UI model to ML2ModuleModel, so this view must be built
     * with an ML2 module model.
     */
    public Pane getMaintenanceTab()
    {
        return new ML2MaintenancePane( "Maintenance", this, (ML2ModuleModel)getUiModel() );
    }

    public Pane getPerformanceTab()
    {
        return new ML2PmPane( "Performance", this, (ML2ModuleModel)getUiModel() );
    }

    public Pane getProvTab()
    {
        return new ML2ProvPane( "Provisioning", this, (ML2ModuleModel)getUiModel() );
    }

    private static final SDebug db = new SDebug( "ML2CardTabbedView" );
}
