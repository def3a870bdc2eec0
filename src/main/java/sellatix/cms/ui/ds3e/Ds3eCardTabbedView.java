/*
 * Builds the tabs for a DS3E card from its module model, handing one line-model array, read from
 * the module at construction, to the maintenance, performance and provisioning panes. The
 * maintenance tab is a CardMaintenancePane whose updater accepts only Ds3LineUpdate instances. It
 * holds a single loopback subtab wrapped in a ProtCardDualPane, and the performance pane is
 * wrapped the same way.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ILineModelUpdater;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.event.IEventPanelController;

public class Ds3eCardTabbedView extends CardTabbedView implements ITabName {
    /**
     * Line models of the card; each tab getter here passes this same array on to its pane.
     */
    Ds123LineModel[] lineModels = null;
    public Ds3eCardTabbedView(Ds123ModuleModel model,
                              IEventPanelController controller,
                              IUiToolkit toolkit) {
        super(model,controller, toolkit);
        // Assigned before showTabs(), since every tab getter in this class reads this array.
        lineModels = (Ds123LineModel[])model.getLineModels();
        showTabs();
    }
    public Pane getMaintenanceTab() {
        // Uses the same "Loopback" subtab label as the public static overload.
        return getDs3eMaintPane("Loopback", this, (ModuleModel)getUiModel(), lineModels);
    }

    public Pane getPerformanceTab() {
        return new ProtCardDualPane(this,
            (ModuleModel)getUiModel(),
            new Ds3ePerformancePane("Performance", this,
                lineModels));
    }

    public Pane getProvTab() {
        return new Ds3eProvPane("Provisioning", this, lineModels);
    }

    public static Pane getDs3eMaintPane(TabbedView tab,
                                        ModuleModel model,
                                        Ds123LineModel[] lines) {
        return getDs3eMaintPane("Loopback", tab, model, lines);
    }
    private static Pane getDs3eMaintPane(String loopbackName,
                                     TabbedView tab,
                                     ModuleModel model,
                                     Ds123LineModel[] lines) {
        ProtCardDualPane protectedPane =
            new ProtCardDualPane(tab,
            model,
            new Ds3eLineMaintenancePane(loopbackName, tab, lines));
        // The anonymous updater's updateIsForMe answers true only for Ds3LineUpdate instances.
        Pane aPane =
            new CardMaintenancePane("Maintenance",
            tab,
            lines,
            new ILineModelUpdater() {
                 public boolean updateIsForMe(ModuleModelUpdate update) {
                     return (update instanceof Ds3LineUpdate);
                 }
            });
       ((CardMaintenancePane)aPane).addSubTab(loopbackName, protectedPane);
       return aPane;
    }
}
