/*
 * Builds the Ethernet provisioning tab. When both the line and port model arrays are non-null, the
 * constructor fills a sub-tab view with Port, VLAN, RMON Thresholds, Alarm Profiles and Card
 * panes, in that order, and adds it to this pane; otherwise it returns right after the parent
 * constructor and adds nothing.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;

public class EtherProvPane extends NodeProvPane implements ITabName {

  // model objects
  EtherLineModel[] lineModels = null;
  EtherPortModel[] portModels = null;

  /**
   * Constructor
   * 
   * @param tabName the name of this tab, passing the name along to the parent
   *          class
   * @param parentView the parent view, passing this along to the parent class
   *          in construction.
   */
  public EtherProvPane(String tabName, TabbedView parentView,
                       EtherLineModel[] lineModels,
                       EtherPortModel[] portModels) {
    super(tabName, parentView);
    if (portModels == null || lineModels == null) { return; }
    this.lineModels = lineModels;
    this.portModels = portModels;
    // The sub-tab view must exist before the VLAN and Alarm Profiles panes are built, since both
    // receive it as their parent.
    subTabs = new SubTabbedView(getUiModel(), parentView);
    subTabs.addTab("Port", getPortTab());
    subTabs.addTab("VLAN", getVlanTab());
    ModuleModel m = (ModuleModel) this.uiModel;
    // RMON threshold models are derived from the line models alone, not from the port models.
    subTabs.addTab("RMON Thresholds", new RmonThresholdPane("RMON Thresholds", getParentView(), RmonModel.getRmonModels(lineModels)));
    subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    subTabs.addTab("Card", getCardTab());

    add(subTabs);
    
  }


  private Pane getPortTab() {
    return new EtherPortProvPane("Port", getParentView(),
        this.lineModels, this.portModels);
  }
  
  
  private Pane getVlanTab() {
    // The cast requires the pane's UI model to be an EtherModuleModel; any other type throws
    // ClassCastException while the VLAN tab is built.
    return new DualEtherVlanProvPane(
        subTabs, 
        (EtherModuleModel)getUiModel(), 
        new EtherVlanProvPane("VLAN", getParentView(), this.portModels));
  }
  
  
  private Pane getCardTab() {
    return new EtherCardProvPane("Card", getParentView());
  }


  public boolean hasSubTabs() {
    return true;
  }
}
