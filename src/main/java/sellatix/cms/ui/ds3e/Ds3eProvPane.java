package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LinePmThresholdsPane;
import sellatix.util.SDebug;

/**
 * This is the Top level provisioning tabbed view for DS3E.
 */
public class Ds3eProvPane extends AbstractSubTabbedPane implements ITabName
{
  Ds123LineModel[] lineModels = null;
  boolean needsAlarmingPane; // some cards don't.

  private static final SDebug db = new SDebug("Ds3eProvPane");

  /**
   * Constructor using the default value for needsAlarmingPane
   */
  public Ds3eProvPane(String name, TabbedView parent, Ds123LineModel[] ds3Lines)
  {
    this(name, parent, ds3Lines, true);
  }

  /**
   * Constructor with needsAlarmingPane specified (for cards w/o alarms)
   */
  public Ds3eProvPane(String name, TabbedView parent, Ds123LineModel[] ds3Lines,
      boolean needsAlarmingPane)
  {
    super(name, parent);
    lineModels = ds3Lines;
    this.needsAlarmingPane = needsAlarmingPane;
    // Registered last, after lineModels is set, so an update handler never sees the field before
    // it is filled.
    registerWithModel();
  }

  // Create each of the subpanes for this tabbed view.
  protected void createSubTabs()
  {
    db.info("Creating SubTabs");

    // add the tabs
    subTabs.addTab("Line", getLineProvTab());
    subTabs.addTab("Line Thresholds", getLineThreshold());
    subTabs.addTab("Elect Path Thresholds", getElecPathThreshold());
    subTabs.addTab("SONET Thresholds", getSonetThreshold());

    // the alarming tab is optional
    if ( needsAlarmingPane )
    {
      subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs,
          true));
    }
  }

  // helper method
  // create the line card provisioning tab
  private Pane getLineProvTab()
  {
    // Equipment types 157, 234 and 233 use the Ctx help ID; all other types keep the default. The
    // same list is repeated in the two threshold helpers below and must be kept in step.
    CSHelpID helpID = CSHelpConst.Ds3eLineProvPane;

    int eq_type = ((ModuleModel) getUiModel()).getEqType();
    switch (eq_type)
    {
    case 157:
    case 234:
    case 233:
      helpID = CSHelpConst.CtxDs3eLineProvPane;
      break;
    default:
      break;
    }

    return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
        new Ds3eLineProvPane("Line", getParentView(), lineModels, helpID));
  }

  /**
   * Returns the panel that contains all the table for DS3 Line thresholds
   */
  private Pane getLineThreshold()
  {
    CSHelpID helpID = CSHelpConst.Ds3eLineThresholdsPane;

    int eq_type = ((ModuleModel) getUiModel()).getEqType();
    switch (eq_type)
    {
    case 157:
    case 234:
    case 233:
      helpID = CSHelpConst.CtxDs3eLineThresholdsPane;
      break;
    default:
      break;
    }

    return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
        new Ds123LinePmThresholdsPane("Line Thresholds", getParentView(),
            lineModels, helpID));
  }

  private Pane getSonetThreshold()
  {
    return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
        new Ds3eSonetPmThresholdsPane("SONET Thresholds", getParentView(),
            lineModels));
  }

  private Pane getElecPathThreshold()
  {
    CSHelpID helpID = CSHelpConst.Ds3eElectPathThresholdsPane;

    int eq_type = ((ModuleModel) getUiModel()).getEqType();
    switch (eq_type)
    {
    case 157:
    case 234:
    case 233:
      helpID = CSHelpConst.CtxDs3eElectPathThresholdsPane;
      break;
    default:
      break;
    }

    return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
        new Ds3ePathPmThresholdsPane("Elect Path Thresholds", getParentView(),
            lineModels, helpID));
  }

  /**
   * Replaces our line models with the ones carried by a Ds3LineUpdate.
   */
  protected void refreshMyLines(Object update)
  {
    if ( update instanceof Ds3LineUpdate )
    {
      db.info("Received Ds3LineUpdate..");
      lineModels = (Ds123LineModel[]) (((Ds3LineUpdate) update).getModels());
    }
    else
      db.fine("refreshMyLines received " + update);
  }

}
