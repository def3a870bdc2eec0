/*
 * Builds the performance-monitoring view for one optics module. The constructor reads the module's
 * line, channel and multiplex-section model arrays from the UI model. It then fills a left-placed
 * sub-tab view with an Optical Line tab and, depending on the equipment type, one Optical Chn or
 * Optical Band tab. Each tab's content comes from the protected getOpt...PMTab factories, which
 * subclasses may override. The three inner panes each wrap one of those factory results in a
 * sub-tab view of their own, and the getPm...Tabs methods hand them out.
 */
package sellatix.cms.ui.oadm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsAmplifiedLineModel;
import sellatix.cms.model.OpticsChannelModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsMultiplexSectionModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

public class OadmPerfPane extends AbstractPane implements ITabName {
  ModuleModel eqpmtModel = null;
  private OpticsModuleModel model;
  private OpticsAmplifiedLineModel[] ampLineModels;
  private OpticsChannelModel[] chModels;
  private OpticsMultiplexSectionModel[] omsModels;
  private OpticsLineModel[] otsModels;

  public OadmPerfPane(String title, TabbedView parentView, ModuleModel equip) {
    super(title, parentView);
    eqpmtModel = equip; 
    // The cast throws ClassCastException unless the inherited UI model is an OpticsModuleModel.
    // The four arrays below are read once here and never reassigned afterwards.
    model = (OpticsModuleModel)getUiModel();
    ampLineModels = model.getOpticsAmplifiedLineModels();
    chModels = model.getOpticsChannelModels();
    omsModels = model.getOpticsOMSModels();
    otsModels = model.getOpticsLineModels();
    NodeModelDelegate nmd = (NodeModelDelegate)model.getNodeModel();
    // The top-level sub-tab view is keyed on the equipment model passed in, while the inner panes
    // key theirs on getUiModel().
    subTabs =  new SubTabbedView (equip, parentView);
    subTabs.addTab("Optical Line", getOptOtsPMTab(otsModels));
    // equipment type 249 has no band or channel tab
    if (249 != equip.getEqType()) {
     // Example: type 135 gives Optical Line plus Optical Chn; type 249 gives Optical Line only;
     // any other type, say 100, gives Optical Line plus Optical Band.
     if ( 134 == equip.getEqType() ||
         135 == equip.getEqType() ||
         136 == equip.getEqType()) {
        subTabs.addTab("Optical Chn", getOptOchPMTab(chModels));
     } else {
        subTabs.addTab("Optical Band", getOptOmsPMTab(omsModels));
     } 
    }

    // GridLayout(1,1) makes the single sub-tab view fill the whole pane.
    subTabs.setTabPlacement(SwingConstants.LEFT);
    setLayout(new GridLayout(1,1));
    add(subTabs);
  }

  /**
   * Wraps the line PM content in a one-tab sub-view titled Optics PM; hasSubTabs reports true and
   * the page hooks do no work.
   */
  private class OadmOtsPmPane extends AbstractPane {
    public OadmOtsPmPane(TabbedView parentView, OpticsLineModel[] abstractOtsModels) {
      super("OadmOTSPmPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      // The factory runs on the enclosing pane, so the content is built with the enclosing pane's
      // parent view, not the one passed to this constructor.
      subTabs.addTab("Optics PM", OadmPerfPane.this.getOptOtsPMTab(abstractOtsModels));
      setLayout(new GridLayout(1,1));
      add(subTabs);
    }

    public boolean hasSubTabs() {
      return true;
    }

    public void refresh() {
    }
    public void enteringPage() throws Exception{
    }
    public void leavingPage() throws Exception{
    }
  } 

  /**
   * Same one-tab wrapper as the line pane, for channel models.
   */
  private class OadmOchPmPane extends AbstractPane {
    public OadmOchPmPane(TabbedView parentView, OpticsChannelModel[] abstractOchModels) {
      super("OadmOCHPmPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      subTabs.addTab("Optics PM", OadmPerfPane.this.getOptOchPMTab(abstractOchModels));
      setLayout(new GridLayout(1,1));
      add(subTabs);
    }

    public boolean hasSubTabs() {
      return true;
    }

    public void refresh() {
    }
    public void enteringPage() throws Exception{
    }
    public void leavingPage() throws Exception{
    }
  } 

  /**
   * Same one-tab wrapper, for multiplex-section models.
   */
  private class OadmOmsPmPane extends AbstractPane {
    public OadmOmsPmPane(TabbedView parentView, OpticsMultiplexSectionModel[] abstractOmsModels) {
      super("OadmOMSPmPane", parentView);
      subTabs = new SubTabbedView(getUiModel(), parentView);
      subTabs.addTab("Optics PM", OadmPerfPane.this.getOptOmsPMTab(abstractOmsModels));
      setLayout(new GridLayout(1,1));
      add(subTabs);
    }

    public boolean hasSubTabs() {
      return true;
    }

    public void refresh() {
    }
    public void enteringPage() throws Exception{
    }
    public void leavingPage() throws Exception{
    }
  } 

  /**
   * Each getPm...Tabs method returns a fresh wrapper pane on every call; none caches its result.
   */
  protected Pane getPmOtsTabs(TabbedView parentView, OpticsLineModel[] abstractOtsModels) {
    return new OadmOtsPmPane(parentView, abstractOtsModels);
  }

  protected Pane getPmOchTabs(TabbedView parentView, OpticsChannelModel[] abstractOchModels) {
    return new OadmOchPmPane(parentView, abstractOchModels);
  }

  protected Pane getPmOmsTabs(TabbedView parentView, OpticsMultiplexSectionModel[] abstractOmsModels) {
    return new OadmOmsPmPane(parentView, abstractOmsModels);
  }

  /**
   * Each getOpt...PMTab builds a new pane titled Optics PM under this pane's parent view, so
   * calling it twice gives two separate panes.
   */
  protected Pane getOptOtsPMTab(OpticsLineModel[] models)  { 
    return new OadmOTSPmPane("Optics PM", getParentView());
  }

  protected Pane getOptOchPMTab(OpticsChannelModel[] models)  { 
    return new OadmOCHPmPane("Optics PM", getParentView());
  }

  protected Pane getOptOmsPMTab(OpticsMultiplexSectionModel[] models)  { 
    return new OadmOMSPmPane("Optics PM", getParentView());
  }

  public boolean hasSubTabs() {
    return true;
  }

  /**
   * Refresh and the page enter and leave hooks are empty, so switching to or from this page
   * triggers no reload at this level.
   */
  public void refresh() {
  }
  public void enteringPage() throws Exception{
  }
  public void leavingPage() throws Exception{
  }

  private static final SDebug db = new SDebug("OadmPerfPane");
}
