/*
 * Tabbed view for a DS3 card that supplies its maintenance, performance and provisioning tabs,
 * each built over the same line models read from the card's module model. The constructor runs
 * init, which stores the line models before calling showTabs, so the tab getters receive them.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class Ds3CardTabbedView extends CardTabbedView implements ITabName {
  /**
   * Filled by init from the module model and null until then.
   */
  Ds123LineModel lineModels[] = null;

  public Ds3CardTabbedView(Ds123ModuleModel uiModel, IEventPanelController epc, IUiToolkit toolkit) {
    super(uiModel, epc, toolkit);
    init();
  }

  private void init() {
    ModuleModel um = (ModuleModel) getUiModel();
    // The cast needs the module model to return an array whose runtime type is Ds123LineModel[],
    // otherwise it throws ClassCastException.
    lineModels = (Ds123LineModel[]) um.getLineModels();
    showTabs();
  }

  public Pane getMaintenanceTab() {   // OVERRIDE
    return getDs3MaintPane(this, (ModuleModel) getUiModel(), lineModels);
  }

  /**
   * Static, so it builds only from its arguments: a CardMaintenancePane with a Loopback subtab
   * that wraps the DS3 line maintenance pane in a ProtCardDualPane.
   */
  public static Pane getDs3MaintPane(CardTabbedView parent,
    ModuleModel um, Ds123LineModel[] lineModels) {

    ProtCardDualPane loopPane = new ProtCardDualPane(parent, um,
      new Ds3LineMaintenancePane("Maintenance", parent, lineModels));
    CardMaintenancePane maintPane = new CardMaintenancePane("Maintenance",
      parent, lineModels);
    maintPane.addSubTab("Loopback", loopPane);

    return maintPane;
  }


  public Pane getPerformanceTab() {
    // The performance and provisioning panes get the same line model array as the maintenance
    // pane.
    return new ProtCardDualPane(this, (ModuleModel) getUiModel(),
      new Ds3PerformancePane("Performance", this, lineModels));
  }

  public Pane getProvTab() {   // OVERRIDE
    return new Ds3ProvPane("Provisioning", this, lineModels);
  }

  private static final SDebug db = new SDebug("Ds3CardTabbedView");
}
