/*
 * Builds a card's provisioning view as a row of sub-tabs for a set of TDM lines, in a fixed order.
 * The threshold and HO tab titles follow the node's framing type, and the optional tabs depend on
 * the constructor flags and on what the module model supports. Each tab pane is created by an
 * overridable factory method that receives the same line array.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TraceMode;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.trace.GenericTraceProvPane;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class TdmProvPane extends NodeProvPane implements ITabName
{
  protected TdmLineModel[] lineModels;

  private String threshTab = "SONET Thresholds/SDH Thresholds";
  private String hoProvTab = "SONET STS/VC4";
  /**
   * Level passed to the VT pane.
   */
  private int LO_LEVEL = 1;
  
  public TdmProvPane(String longname, TabbedView parent, TdmLineModel[] lineModels)
  {
    // By default alarm profiles are shown and section trace is not.
    this(longname, parent, lineModels, true, false);
  }
  
  public TdmProvPane(String longname, TabbedView parent, TdmLineModel[] lineModels,
    boolean hasAlarmProfiles, boolean hasSectionTrace)
  {
    super(longname, parent);
    this.lineModels = lineModels;
   
    // if the framing type cannot be read, the combined tab names stay
    try {
      // The titles must be settled before the thresholds and HO tabs are built, because their
      // factories read them; if the framing type cannot be read, the combined titles remain.
      if (Model.getFramingType(getUiModel().getNodeModel()).isSonet()) {
        threshTab = "SONET Thresholds";
        hoProvTab = "SONET STS";
      } else{
        threshTab = "SDH Thresholds";
        hoProvTab = "VC4";
      }
    }
    catch (AnnotatedException ignore) {
    }
    
    subTabs = new SubTabbedView(getUiModel(), parent);
    subTabs.addTab("Line", getLineProvTab());
    if (hasSectionTrace)
      subTabs.add("Section Trace", getSectionTracePane());
    subTabs.addTab(threshTab, getThresholdsPane());
    if (supportsPhysicalPm())
      subTabs.addTab("Optics Thresholds", getPhysicalThresholdsPane()); 
    subTabs.addTab(hoProvTab, getHOProvTab(hoProvTab));
    // The UI model must be a ModuleModel for this cast and the one in supportsPhysicalPm to
    // succeed.
    if(((ModuleModel)getUiModel()).supportsVtIppm())
      subTabs.addTab("SONET VT", getLOProvTab());
    if (hasAlarmProfiles)
      subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, false));
    add(subTabs);       
  }
  
  protected Pane getThresholdsPane()
  {
    return new TdmThresholdProvPane(threshTab, getParentView(), lineModels);
  }

  protected Pane getPhysicalThresholdsPane()
  {
    return new TdmPhysicalAlarmThresholdProvPane(threshTab, getParentView(), lineModels);
  }

  
  protected Pane getLOProvTab()
  {
    return new TdmVtIppmProvPane("SONET VT", getParentView(), lineModels, LO_LEVEL);
  }
  
  protected Pane getHOProvTab(String tabText)
  {
    // The HO pane takes the framing-based title chosen in the constructor.
    return new TdmHoProvPane(tabText, getParentView(), lineModels, 1);
  }
  
  protected Pane getLineProvTab()
  {
    return new TdmLineProvPane("Line", getParentView(), 
      lineModels, new TdmLineTableModel((NodeModelDelegate)getUiModel().getNodeModel(),
      lineModels));
  }
  
  protected Pane getSectionTracePane()
  {
    return new GenericTraceProvPane("Section Trace", getParentView(), TraceMode.SECTION,
       lineModels, 3);
  }
  
  public boolean hasSubTabs()
  {
    return true;
  }
  
  protected boolean supportsPhysicalPm()
  {
    return ((ModuleModel)getUiModel()).supportsPhysicalPm();
  }

  //////////////////////////////////////////////////////////////
  // DEBUGGING

  private static final SDebug db = new SDebug("TdmProvPane");
}
