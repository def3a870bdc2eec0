/*
 * Builds a sub-tabbed view of communication-channel panes, chosen by what the node's platform
 * supports. A DCC tab is always present, LDCC is added when supported, GCC and OSC are added with
 * DWDM, and a guest pane comes from the factory with PPC. The DCC and LDCC tab names come from the
 * model's TDM terminology. An LMP tab is added or removed on every page entry, depending on DWDM
 * support and a node default.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.model.EleNodeShelfModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.lmp.SppLmpPane;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.GridLayout;

/**
 * Communication Channel panel for all entities.
 */
public class SppCommChannelsPane extends AbstractPane
  implements ITabName {
  
  private static final SDebug db=new SDebug(ShelfTabbedView.db,"SppCommChannelsPane");

  protected IGuestPaneFactory gpf;

  public SppCommChannelsPane(String name, TabbedView tv, IGuestPaneFactory gpf) {
    super(name,tv);
    this.gpf=gpf;

    // The view's UI model must be an EleNodeShelfModel, or this cast throws.
    EleNodeShelfModel eleNodeShelfModel = (EleNodeShelfModel) tv.getUiModel();

    this.subTabs=new SubTabbedView(eleNodeShelfModel,tv);

    TDMTerminology terms = eleNodeShelfModel.getTDMTerminology();
    // Terminology entry 8 is also the one SppDccPane uses for its termination title.
    String dccTab = terms.getGeneralTerms(8);
    String ldccTab = terms.getGeneralTerms(10);

    subTabs.add(new SppDccPane(dccTab, subTabs));

    IPlatform platform = eleNodeShelfModel.getPlatform();

    if (platform.supportsLDCC())
      subTabs.add(new SppLdccPane(ldccTab, subTabs));

    if (platform.supportsDWDM()) {
      subTabs.add(new SppGccPane("GCC", subTabs));
      subTabs.add(new SppOscPane("OSC", subTabs));
    }

    if (platform.supportsPPC()) {
      subTabs.add(gpf.getGuestPane(12, subTabs));
    }

    setLayout(new GridLayout(1,1));
    add(subTabs);
  }


  /**
   * Returns false without DWDM. With DWDM the value starts as "1" and is replaced by the node
   * default NODE.lmp.general.Allowed, unless that default is null, "UNKNOWN" or missing. Only the
   * exact string "1" counts as allowed, so any other stored value hides the tab.
   */
  private boolean supportsLMP() {
    EleNodeShelfModel eleNodeShelfModel =
      (EleNodeShelfModel) getUiModel();
    
    NodeModelDelegate nodeModel =
      (NodeModelDelegate) eleNodeShelfModel.getNodeModel();

    IPlatform platform = eleNodeShelfModel.getPlatform();

    String allowed = "0";

    if (platform.supportsDWDM()) {
      allowed = "1";

      try {
        String value = nodeModel.getDefaultValue("NODE.lmp.general.Allowed");

        if (value != null && !value.equals("UNKNOWN"))
          allowed = value;
      } catch (NoSuchDefault ex) {
        // Ignored
      }
    }

    return "1".equals(allowed);
  }


  public void refresh() {
  }

  public void enteringPage() {
    boolean show = supportsLMP();

    // -1 means no LMP tab is present yet.
    int index = subTabs.indexOfTab("LMP");

    // Leaves exactly one LMP tab, appended at the end, when it is allowed and none when it is not;
    // no change is made when the tab already matches.
    if (show && index == -1)
      subTabs.add(new SppLmpPane("LMP", subTabs));
    else if (!show && index != -1)
      subTabs.removeTabAt(index);
  }
  
  public void leavingPage() {}
}
