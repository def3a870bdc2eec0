/*
 * Groups four sub-tabs, in this order: provisioning, internal patchcords, port status and node
 * setup. They sit in a top-placed SubTabbedView that fills the pane. Each factory method reads the
 * node model. All of them except the port-status one return an UnimplementedPane when the model
 * they depend on is absent. Refresh, entering and leaving the page do nothing at this level.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

/**
 * This pane contains subpanes for maintaining the service
 * provisioning parameters
 */
public class SppAnsPane extends AbstractPane
  implements ITabName {
  private static final SDebug db=new SDebug(ShelfTabbedView.db,
                                            "SppOnsPane");

  /** Create a pane for maintaining service provisioning parameters */
  public SppAnsPane(String name,TabbedView tv) {
    super(name,tv);
    NodeModelDelegate nm=
        (NodeModelDelegate)getUiModel().getNodeModel();

    // subTabs has to exist before the factory calls below, because each of them passes it as the
    // parent view of the pane it creates.
    subTabs=new SubTabbedView(tv.getUiModel(),tv);
    subTabs.setTabPlacement(SwingConstants.TOP);
    // Insertion order sets the tab order.
    subTabs.add(getAnsParamsPane(
                        "Provisioning"));
    subTabs.add(getSpConnPane("Internal Patchcords"));
    subTabs.add(getSpPathPane("Port Status"));
    subTabs.add(getNodeSetupPane("Node Setup"));

    setLayout(new GridLayout(1,1));
    add(subTabs);
  }

  /**
   * Hands the optical setup model straight to the port-status pane, without the null fallback used
   * by the other factories; being protected, a subclass can override it to supply a different
   * pane.
   */
  protected Pane getSpPathPane(String paneName) {
    NodeModelDelegate nm=
        (NodeModelDelegate)getUiModel().getNodeModel();
    return new ProvSpPathPane(paneName,subTabs,
        nm.getDwdmOpticalSetupModel());
  }

  private Pane getSpConnPane(String paneName) {
    NodeModelDelegate nm=
        (NodeModelDelegate)getUiModel().getNodeModel();
    
    // The patchcord tab is only real when the node model provides a patchcord model.
    if (nm.getOpticalPatchCordModel()==null) {
      return new UnimplementedPane(paneName,subTabs);
    } else {
      return new SppAnsConnPane(paneName,subTabs,
                nm.getOpticalPatchCordModel());
    }
  }
  
  private Pane getAnsParamsPane(String paneName) {
  NodeModelDelegate nodeModel=
    (NodeModelDelegate)getUiModel().getNodeModel();
    // The provisioning tab is an SppAnsNeUpdatePane, shown only when the node has an optical setup
    // model.
    if (nodeModel.getDwdmOpticalSetupModel()==null) return new UnimplementedPane(paneName,subTabs);
    else
      return new SppAnsNeUpdatePane(paneName,subTabs);
    
  }
  
  private Pane getAnsNeUpdatePane(String paneName) {
    NodeModelDelegate nodeModel=
      (NodeModelDelegate)getUiModel().getNodeModel();
      if (nodeModel.getDwdmOpticalSetupModel()==null) return new UnimplementedPane(paneName,subTabs);
      else
        return new SppAnsNeUpdatePane(paneName,subTabs);
      
    }
  
  private Pane getNodeSetupPane(String paneName) {
    NodeModelDelegate nodeModel=
      (NodeModelDelegate)getUiModel().getNodeModel();
      // The node setup tab is gated on the same optical setup model as provisioning.
      if (nodeModel.getDwdmOpticalSetupModel()==null) return new UnimplementedPane(paneName,subTabs);
      else
        return new SppNodeSetupPane(paneName,subTabs);
      
    }

  public void refresh() {
  }
  public void enteringPage() {}
  public void leavingPage() {}
}
