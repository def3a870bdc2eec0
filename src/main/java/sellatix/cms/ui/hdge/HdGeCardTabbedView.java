/*
 * Builds the tabbed card view for a module whose UI model is an HdGeModuleModel. It loads the
 * module's port and line arrays once in init and hands those same arrays to the maintenance,
 * provisioning and performance panes it creates, so all three see one set of model objects.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.model.HdGeLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.HdGePortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

public class HdGeCardTabbedView extends CardTabbedView
{

  HdGePortModel[] portModels = null;
  HdGeLineModel[] lineModels = null;

  public HdGeCardTabbedView(ModuleModel apiModule, IEventPanelController parent,
      IUiToolkit gui)
  {

    super(apiModule, parent, gui);
    // init runs after super returns and after the field initializers have set both arrays to null,
    // so the arrays it loads are the ones that are kept.
    init();
  }

  public void init()
  {
    HdGeModuleModel hdModMod = (HdGeModuleModel) this.getUiModel();
    portModels = hdModMod.getHdGeChildren();
    // The cast fails with ClassCastException if getLines returns an array whose runtime type is
    // not HdGeLineModel[].
    lineModels = (HdGeLineModel[]) hdModMod.getLines();
    showTabs();
  }

  public Pane getMaintenanceTab()
  {
    return new HdGeMaintenancePane("HdGeMaintPane", this, 
      (HdGeModuleModel) this.getUiModel(), portModels, lineModels);
  }

  public Pane getPerformanceTab()
  {
    return new HdGePmPane("Performance ", this, this.lineModels);

  }
  
  public Pane getProvTab()
  {
    return new HdGeProvPane("HdGeProvPane", this, 
    (HdGeModuleModel) this.getUiModel(), portModels, lineModels);
  }

  private static final SDebug db = new SDebug("HdGeCardTabbedView");
}
