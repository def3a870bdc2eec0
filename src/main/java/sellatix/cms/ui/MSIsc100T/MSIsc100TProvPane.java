/*
 * Provisioning pane for the module: a left-placed SubTabbedView holding, in order, an Ether Ports
 * pane built from the module's ether ports and lines, the card alarm-profile pane from
 * CardTabbedView, and a Card pane.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.l2sc.L2scCardProvPane;
import sellatix.cms.ui.l2sc.L2scEtherPortInfoPane;

public class MSIsc100TProvPane extends NodeProvPane
{
  public MSIsc100TProvPane(String name, TabbedView tabbedView, L2scModuleModel l2scModuleModel)
  {
    super(name, tabbedView);
    // The SubTabbedView is created before the panes because each of them takes it as its parent.
    subTabs = new SubTabbedView(l2scModuleModel, tabbedView);
    subTabs.addTab("Ether Ports", new L2scEtherPortInfoPane("Ether Ports", subTabs, l2scModuleModel.getL2scEtherPorts(), l2scModuleModel.getL2scEtherLines()));
    subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    subTabs.addTab("Card", new L2scCardProvPane("Card", subTabs));
    subTabs.setTabPlacement(SubTabbedView.LEFT);
    add(subTabs);
  }

  public boolean hasSubTabs()
  {
    return true;
  }
}
