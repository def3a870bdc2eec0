/*
 * Builds the provisioning pane for a DS3XM module as a set of sub-tabs. The constructor fills a
 * sub-tab view with Line, any DS1 tabs, Line Thresholds, Elect Path Thresholds, SONET Thresholds
 * and Alarm Profiles, in that order, then adds the view to this pane. Every tab except Alarm
 * Profiles comes from a protected factory method, so a subclass can swap a tab by overriding it.
 * Each factory wraps its content pane in a ProtCardDualPane tied to the same module model. The
 * factories read the subTabs field, so they work only after the constructor has assigned it.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LinePmThresholdsPane;
import sellatix.cms.ui.sonet.TdmHoProvPane;
import sellatix.cms.ui.sonet.TdmLoProvPane;

public class Ds3xmProvPane extends NodeProvPane implements ITabName
{
  public Ds3xmProvPane(String name, TabbedView parentView,
      Ds123LineModel[] ds3s, Ds123LineModel[] ds1s)
  {
    super(name, parentView);
    // The cast assumes this pane's UI model is a ModuleModel; any other model type throws
    // ClassCastException here.
    ModuleModel model = (ModuleModel)getUiModel();

    // This must come before the factory calls below, because each factory passes subTabs to
    // ProtCardDualPane.
    subTabs = new SubTabbedView(model, parentView);
    subTabs.addTab("Line", getLineProvTab("Line", model, parentView, ds3s));
    // DS1 tabs go between Line and Line Thresholds; the base hook adds none.
    addDs1Tabs(model, parentView, ds1s);
    subTabs.addTab("Line Thresholds", getLineThreshold("Line Thresholds", model, parentView, ds3s));
    subTabs.addTab("Elect Path Thresholds", getElecPathThreshold("Elect Path Thresholds", model, parentView, ds3s));
    subTabs.addTab("SONET Thresholds", getSonetThreshold("SONET Thresholds", model, parentView, ds3s));
    subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));

    this.add(subTabs);
  }
  
  /**
   * Hook for subclasses to add tabs to subTabs. In this class it does nothing, so plain DS3XM
   * panes get no DS1 tabs.
   */
  protected void addDs1Tabs(ModuleModel model, TabbedView parent, Ds123LineModel[] ds1s)
  {
    // not required (see classes overriding this method) 
  }

  // Called from the constructor.  Makes it easier for derived classes to substitute their own tabs
  // for any of the above subtabs.
  protected Pane getLineProvTab(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] ds3s)
  {
      return new ProtCardDualPane(subTabs, model, new Ds3xmLineProvPane(name, parent, ds3s, CSHelpConst.Ds3xmLineProvPane));
  }

  protected Pane getLineThreshold(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] models)
  {
      return new ProtCardDualPane(subTabs, model, new Ds123LinePmThresholdsPane(name, parent, models, CSHelpConst.Ds3xmLineThresholdsPane));
  }

  
  protected Pane getSonetThreshold(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] ds3s)
  {
      return new ProtCardDualPane( 
          subTabs, 
          model, 
          new Ds3xmSonetPmThresholdsPane(name, parent, ds3s));
  }
  
  // Called from the constructor.  Makes it easier for derived classes to substitute their own tabs
  // for any of the above subtabs.
  protected Pane getElecPathThreshold(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] ds3s)
  {
       return new ProtCardDualPane(subTabs, model, new Ds3xmPathThresholdProvPane(name, parent, ds3s, CSHelpConst.Ds3xmElectPathThresholdsPane));
  }
  
  /**
   * The constructor does not call this method or getLoProvTab.
   */
  protected Pane getHoProvTab(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] ds3s)
  {
      return new ProtCardDualPane(subTabs, model, new TdmHoProvPane(name, parent, ds3s, 3));
  }
  
  protected Pane getLoProvTab(String name, ModuleModel model, TabbedView parent, Ds123LineModel[] ds3s)
  {
      return new ProtCardDualPane(subTabs, model, new TdmLoProvPane(name, parent, ds3s, 2));
  }
  
  /**
   * Always true for this class.
   */
  public boolean hasSubTabs() { return true; }

}
