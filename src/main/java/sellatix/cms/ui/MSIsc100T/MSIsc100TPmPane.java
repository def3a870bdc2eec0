/*
 * Performance pane that gathers one RMON model per Ethernet line of the module and shows them all
 * in a single Ether Ports statistics sub-tab, placed on the left.
 */
package sellatix.cms.ui.MSIsc100T;

import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.L2scEtherLineModel;
import sellatix.cms.model.L2scModuleModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmStatPane;

public class MSIsc100TPmPane extends NodeProvPane
      implements ITabName
{
  public MSIsc100TPmPane(String name, TabbedView tabbedView)
  {
    super(name, tabbedView);
    // The parent view's model must be an L2scModuleModel; otherwise the cast two lines down throws
    // ClassCastException.
    ModuleModel moduleModel = (ModuleModel)getParentView().getUiModel();
    NodeModelDelegate nodeModelDelegate = (NodeModelDelegate)moduleModel.getNodeModel();
    L2scModuleModel l2scModuleModel = (L2scModuleModel)moduleModel;
    L2scEtherLineModel etherLines[] = l2scModuleModel.getL2scEtherLines();
    IRmonModel rmonModels[] = new IRmonModel[etherLines.length];
    for(int i = 0; i < etherLines.length; i++)
      rmonModels[i] = etherLines[i].getRmonModel();

    subTabs = new SubTabbedView(l2scModuleModel, tabbedView);
    subTabs.add(new RmonPmStatPane("Ether Ports", subTabs, rmonModels));
    subTabs.setTabPlacement(SubTabbedView.LEFT);
    add(subTabs);
  }

  public boolean hasSubTabs()
  {
    return true;
  }
}
