/*
 * Tabbed view for the module's card. The base CardTabbedView gets its provisioning, maintenance
 * and performance panes from the get*Tab overrides, and each call builds a new pane. The view
 * model is cast to L2scModuleModel for two of these panes, so any other model type throws
 * ClassCastException. showTabs runs the base tab setup and then adds an IOS tab.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.l2sc.IosPane;

public class MSIsc100TCardTabbedView extends CardTabbedView
      implements ITabName
{
  private void init()
  {
    L2scModuleModel l2scModuleModel = (L2scModuleModel)getUiModel();
  }

  public MSIsc100TCardTabbedView(ModuleModel model, IEventPanelController controller, IUiToolkit toolkit)
  {
    super(model, controller, toolkit);
    init();
    showTabs();
  }

  public void showTabs()
  {
    super.showTabs();
    // The IOS tab is added after super.showTabs, so it follows every tab the base class adds.
    addTab("IOS", new IosPane("General", this));
  }

  public Pane getProvTab()
  {
    return new MSIsc100TProvPane("Provisioning", this, (L2scModuleModel)getUiModel());
  }

  public Pane getMaintenanceTab()
  {
    return new MSIsc100TMaintenancePane("Maintenance", this, (L2scModuleModel)getUiModel());
  }

  public Pane getPerformanceTab()
  {
    return new MSIsc100TPmPane("Performance", this);
  }
}
