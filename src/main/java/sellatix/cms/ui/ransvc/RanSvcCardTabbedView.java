/*
 * Tabbed view for a card module model, whose constructor runs showTabs to add an IOS tab after the
 * inherited tabs. Its tab getters supply no performance pane, a RanSvcProvPane for provisioning
 * and a CardMaintenancePane for maintenance.
 */
package sellatix.cms.ui.ransvc;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.l2sc.IosPane;
import sellatix.util.SDebug;

public class RanSvcCardTabbedView extends CardTabbedView implements ITabName
{
    public RanSvcCardTabbedView( ModuleModel card,
                                 IEventPanelController eventPanel,
                                 IUiToolkit toolkit )
    {
        super(card, eventPanel, toolkit);
        showTabs();
    }

    public void showTabs()
    {
        super.showTabs();

        // The call to super.showTabs() comes first, so the IOS tab is added after the inherited
        // tabs.
        addTab("IOS", new IosPane("IOS", this));
    }

    public Pane getPerformanceTab()
    {
        // A null return stands for no performance pane on this card.
        return null;
    }

    public Pane getProvTab()
    {
        return new RanSvcProvPane("Provisioning", this);
    }

    public Pane getMaintenanceTab()
    {
        return new CardMaintenancePane("Maintenance",
                                       this,
                                       null);
    }


    private static final SDebug db = new SDebug( "RanSvcCardTabbedView" );
}
