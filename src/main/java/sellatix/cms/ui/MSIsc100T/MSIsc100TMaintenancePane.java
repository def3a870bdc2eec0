/*
 * Maintenance pane for the module: a left-placed SubTabbedView built on the module model, which
 * gets an Info tab only when pci reports TDM info support. Without that support the sub-tab view
 * is added with no tabs.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.sonet.TdmInfoMaintenancePane;
import sellatix.util.SDebug;

public class MSIsc100TMaintenancePane extends NodeProvPane
{
  private L2scModuleModel l2scModel;

  public MSIsc100TMaintenancePane(String name, CardTabbedView cardTabbedView, L2scModuleModel l2scModuleModel)
  {
    super(name, cardTabbedView);
    // Kept so the SubTabbedView created next is bound to this module's model.
    l2scModel = l2scModuleModel;
    subTabs = new SubTabbedView(l2scModel, cardTabbedView);
    if(pci.supportsTdmInfo())
      subTabs.addTab("Info", new TdmInfoMaintenancePane("Info", cardTabbedView));
    // The sub-tabs run down the left side, as in the other
    // panes here.
    subTabs.setTabPlacement(SubTabbedView.LEFT);
    add(subTabs);
  }

  public boolean hasSubTabs()
  {
    return true;
  }

  private static final String LOOPBACK_TAB = "Loopback";
  private static final String BANDWIDTH_TAB = "Bandwidth";
  private static final SDebug db = new SDebug("MSISC100TMaintenancePane");
}
