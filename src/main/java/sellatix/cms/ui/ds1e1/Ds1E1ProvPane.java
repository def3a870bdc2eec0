package sellatix.cms.ui.ds1e1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1ProvPane;
import sellatix.util.SDebug;

/**
 * Provisioning panel for Ds1 Node with SubTabs
 */

public class Ds1E1ProvPane extends Ds1ProvPane implements ITabName
{
  private static final SDebug dbg = new SDebug("Ds1E1ProvPane"); // debugging

  // **********************
  // Constructor
  // **********************

  /**
   * Constructor.
   */
  public Ds1E1ProvPane(String name, TabbedView view, Ds123LineModel[] lineModels)
  {
    // The extra true argument is passed through to Ds1ProvPane.
    super(name, view, lineModels, true);
  }

  protected void createSubTabs()
  {
    super.createSubTabs();
    // The Card tab is added after all tabs made by the parent, so it is the last sub-tab.
    subTabs.addTab("Card", getCardProvTab());
  }

/**
   * This is called to create the Line threshold tab
   * @return The Pane that contains the Ds1 Line threshold table.
   */
  protected Pane getLineThreshold()
  {
    // The line threshold tab reuses the DS1 line help ID.
    CSHelpID helpID = CSHelpConst.Ds1LineThresholdsPane;
    return new ProtCardDualPane( subTabs, (ModuleModel)getUiModel(),new Ds1E1LinePmThresholdsPane("Line Thresholds", getParentView(),
                                            lineModels, helpID) );
  }

  protected Pane getLineProvTab()
  {
    return new ProtCardDualPane( subTabs, (ModuleModel)getUiModel(),new Ds1E1LineProvPane("DS1 Line",
                                          getParentView(), lineModels, CSHelpConst.Ds1LineProvPane) );
  }

  private Pane getCardProvTab()
  {
    return new ProtCardDualPane( subTabs, (ModuleModel)getUiModel(), new Ds1E1CardProvPane("DS1E1 Card Provisioning", getParentView()));
  }

  /**
   * This is called to create the Path threshold tab
   * @return The Pane that contains the Ds1 Path threshold tables.
   */
  protected Pane getPathThreshold()
  {
    // The path threshold pane switches between DS1 and E1 behaviour on its own, based on the card
    // operating mode.
    return new ProtCardDualPane( subTabs, (ModuleModel)getUiModel(), new Ds1E1PathPmThresholdsPane("Elect Path Thresholds",
                                              getParentView(), lineModels,
                                              CSHelpConst.Ds1ElectPathThresholdsPane) );
  }
}
