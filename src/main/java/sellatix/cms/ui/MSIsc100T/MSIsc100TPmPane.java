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
  public MSIsc100TPmPane(String name, TabbedView tabbedview)
  {
    super(name, tabbedview);
    // The module comes from the parent view's UI model, not a parameter, so the cast to
    // L2scModuleModel fails for any other module type.
    ModuleModel modulemodel = (ModuleModel)getParentView().getUiModel();
    NodeModelDelegate nodemodeldelegate = (NodeModelDelegate)modulemodel.getNodeModel();
    L2scModuleModel l2scmodulemodel = (L2scModuleModel)modulemodel;
    L2scEtherLineModel al2scetherlinemodel[] = l2scmodulemodel.getL2scEtherLines();
    // There is one RMON model per Ethernet line, in the same order as the lines, and the stats
    // pane shows them in that order.
    IRmonModel airmonmodel[] = new IRmonModel[al2scetherlinemodel.length];
    for(int i = 0; i < al2scetherlinemodel.length; i++)
      airmonmodel[i] = al2scetherlinemodel[i].getRmonModel();

    subTabs = new SubTabbedView(l2scmodulemodel, tabbedview);
    subTabs.add(new RmonPmStatPane("Ether Ports", subTabs, airmonmodel));
    subTabs.setTabPlacement(SubTabbedView.LEFT);
    add(subTabs);
  }

  public boolean hasSubTabs()
  {
    return true;
  }
}
