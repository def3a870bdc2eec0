/*
 * Builds the provisioning view for one optics module. Field initializers fetch the module's line,
 * channel and multiplex-section arrays. The constructor then adds to a left-placed sub-tab view an
 * Optical Line tab, one Optical Chn or Optical Band tab chosen by equipment type, and an Alarm
 * Profiles tab. Each of the three inner panes holds a Parameters tab and an Optics Thresholds tab,
 * whose content comes from this class's protected factory methods through OadmProvPane.this. The
 * getOtsTabs, getOchTabs and getOmsTabs factories create those inner panes, and a subclass can
 * override any factory to change a tab's content.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import javax.swing.SwingConstants;

/**
 * Create OADM Provisioning Pane
 */
public class OadmProvPane extends NodeProvPane implements ITabName {
  ModuleModel eqpmtModel = null;
  /**
   * These initializers run after the NodeProvPane constructor returns and before the constructor
   * body, so getUiModel() is read only once the superclass is set up. The cast fails with
   * ClassCastException unless it yields an OpticsModuleModel.
   */
  private OpticsModuleModel model = (OpticsModuleModel)getUiModel();
  private OpticsAmplifiedLineModel[] ampLineModels = model.getOpticsAmplifiedLineModels();
  private OpticsChannelModel[] chModels = model.getOpticsChannelModels();
  private OpticsMultiplexSectionModel[] omsModels = model.getOpticsOMSModels();
  private OpticsLineModel[] otsModels = model.getOpticsLineModels();

  public OadmProvPane(String title, TabbedView parentView, ModuleModel equip) {
    super(title, parentView);
    NodeModelDelegate nmd = (NodeModelDelegate)model.getNodeModel();
    eqpmtModel = equip; 

    // Unlike OadmPerfPane, this sub-tab view is keyed on the module's UI model rather than on the
    // equipment passed in.
    subTabs = new SubTabbedView(model, parentView);
    // The sub-tab view itself is passed as the parent view, so each inner pane is built under it.
    subTabs.addTab("Optical Line", getOtsTabs(subTabs, otsModels));

    // equipment type 249 has no band or channel tab
    if (249 != equip.getEqType()) {
      // Example: type 134 gets Optical Line, Optical Chn and Alarm Profiles; type 249 gets Optical
      // Line and Alarm Profiles; any other type gets Optical Line, Optical Band and Alarm
      // Profiles.
      if (134 == equip.getEqType() ||
        135 == equip.getEqType() ||
        136 == equip.getEqType()) {

        subTabs.addTab("Optical Chn", getOchTabs(subTabs, chModels));
      } else {
        subTabs.addTab("Optical Band", getOmsTabs(subTabs, omsModels));
      } 
    }
    // Added for every equipment type, including 249, and always last in the tab order.
    subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));

    subTabs.setTabPlacement(SwingConstants.LEFT);
    add(subTabs);
  }

  /**
   * Inner pane for line models; both of its tabs are built from the same array, so parameters and
   * thresholds cover the same lines.
   */
  private class OadmOtsProvPane extends NodeProvPane {
    public OadmOtsProvPane(TabbedView parentView, OpticsLineModel[] abstractOtsModel) {
      super("OadmOtsProvPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      // The factories run on the enclosing pane, so they use its parent view rather than the one
      // given here.
      subTabs.addTab("Parameters", OadmProvPane.this.getOTSParametersProvTab(abstractOtsModel));
      subTabs.addTab("Optics Thresholds", OadmProvPane.this.getOptThresholdsTab(abstractOtsModel));
      add(subTabs);
    }
    public boolean hasSubTabs() {
      return true;
    }
  } 

  /**
   * Channel counterpart of the line pane, pairing channel parameters with the shared thresholds
   * pane.
   */
  private class OadmOchProvPane extends NodeProvPane {
    public OadmOchProvPane(TabbedView parentView, OpticsChannelModel[] abstractOchModel) {
      super("OadmOchProvPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      subTabs.addTab("Parameters", OadmProvPane.this.getOCHParametersProvTab(abstractOchModel));
      subTabs.addTab("Optics Thresholds", OadmProvPane.this.getOptThresholdsTab(abstractOchModel));
      add(subTabs);
    }
    public boolean hasSubTabs() {
      return true;
    }
  } 

  /**
   * Multiplex-section counterpart, built the same way as the channel pane.
   */
  private class OadmOmsProvPane extends NodeProvPane {
    public OadmOmsProvPane(TabbedView parentView, OpticsMultiplexSectionModel[] abstractOmsModel) {
      super("OadmOchProvPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      subTabs.addTab("Parameters", OadmProvPane.this.getOmsParametersProvTab(abstractOmsModel));
      subTabs.addTab("Optics Thresholds", OadmProvPane.this.getOptThresholdsTab(abstractOmsModel));
      add(subTabs);
    }
    public boolean hasSubTabs() {
      return true;
    }
  } 

  /**
   * These three factories create a new inner pane on each call; the constructor calls getOtsTabs
   * once and one of the other two at most once.
   */
  protected Pane getOtsTabs(TabbedView parentView, OpticsLineModel[] abstractOtsModel) {
    return new OadmOtsProvPane(parentView, abstractOtsModel);
  }

  protected Pane getOchTabs(TabbedView parentView, OpticsChannelModel[] abstractOchModel) {
    return new OadmOchProvPane(parentView, abstractOchModel);
  }

  protected Pane getOmsTabs(TabbedView parentView, OpticsMultiplexSectionModel[] abstractOmsModel) {
    return new OadmOmsProvPane(parentView, abstractOmsModel);
  }

  /**
   * The parameter factories pass their model array straight to the pane and title each tab
   * Parameters.
   */
  protected Pane getOCHParametersProvTab(OpticsChannelModel[] models) {
    return new OadmOCHParametersProvPane("Parameters", getParentView(), models);
  }

  protected Pane getOTSParametersProvTab(OpticsLineModel[] models) {
    return new OadmOTSParametersProvPane("Parameters", getParentView(), models);
  }

  protected Pane getOmsParametersProvTab(OpticsMultiplexSectionModel[] models) {
    return new OadmOMSParametersProvPane("Parameters", getParentView(), models);
  }

  /**
   * One thresholds factory serves all three model kinds, since line, channel and multiplex-section
   * arrays are all accepted where an AbstractOpticsLineModel array is expected.
   */
  protected Pane getOptThresholdsTab(AbstractOpticsLineModel[] models) {
    return new OadmOpticalThresholdPane("Optics Thresholds", getParentView(), models);
  }

  public boolean hasSubTabs() {
    return true;
  }

}
