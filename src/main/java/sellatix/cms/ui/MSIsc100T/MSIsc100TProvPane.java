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
  public MSIsc100TProvPane(String name, TabbedView tabbedview, L2scModuleModel l2scmodulemodel)
  {
    super(name, tabbedview);
    subTabs = new SubTabbedView(l2scmodulemodel, tabbedview);
    // Port and line arrays are passed together; the info pane pairs them by position.
    subTabs.addTab("Ether Ports", new L2scEtherPortInfoPane("Ether Ports", subTabs, l2scmodulemodel.getL2scEtherPorts(), l2scmodulemodel.getL2scEtherLines()));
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
