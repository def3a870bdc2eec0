package sellatix.cms.ui.ds1e1;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds1.Ds1BfdlPmPane;

import javax.swing.SwingConstants;

/**
 * Displays the Ds1 Pm Views on a SubTabbedView.  This has two tabs:
 * DSn/Sonet PM and BFDL PM. The BFDL PM tab is not added for some equipment types.
 */

public class Ds1E1PmPane extends NodeProvPane
{
  /**
   * Constructor
   * @param name name of pane
   * @param view the view to which this pane belongs
   * @param models the models of the Ds1 interfaces
   */

  public Ds1E1PmPane(String name, TabbedView view, Ds123LineModel[] models)
  {
    super(name, view);
    subTabs = new SubTabbedView(getUiModel(), view);
    ModuleModel mm = (ModuleModel)getUiModel();
    // The DSn/Sonet PM tab is always added first, so it is the first sub-tab.
    subTabs.addTab("DSn/Sonet PM", getStandardPmTab("DSn/Sonet PM",mm,view,models));

    // Equipment types 233 and 234 get no BFDL PM tab; every other type gets both tabs.
    switch(mm.getEqType())
    {
    case eEqType._DS1_28_DS3_EC1_3_LINE_CARD:
    case eEqType._DS1_84_DS3_EC1_3_LINE_CARD:
      break;
    default:
      subTabs.addTab("BFDL PM", getBfdlPmTab("BFDL PM",mm, view, models));
    }
    subTabs.setTabPlacement(SwingConstants.LEFT);
    add(subTabs);
  }

  /**
   * This method returns a pane that displays the DS1 PMs.
   */
  private Pane getStandardPmTab(String name, ModuleModel mm, TabbedView view, Ds123LineModel[] models)
  {
    // Each tab is wrapped in ProtCardDualPane together with the module model.
    return  new ProtCardDualPane( subTabs, mm,new Ds1E1PerformancePane(name, view, models));
  }

  /**
   * This method returns a pane that displays the BFDL PMs.
   */
  private Pane getBfdlPmTab(String name,ModuleModel mm, TabbedView view, Ds123LineModel[] models)
  {
    return  new ProtCardDualPane( subTabs, mm,new Ds1BfdlPmPane(name, view, models));
  }

  public boolean hasSubTabs()
  {
    return true;
  }

  public void enteringPage() throws Exception
  {
     // Entry and exit go only to the selected sub-tab, so hidden sub-tabs are not refreshed.
     subTabs.getCurrentPane().enteringPage();
  }

  public void leavingPage() throws Exception
  {
     subTabs.getCurrentPane().leavingPage();
  }

    protected PmTableModel getDataModel(Ds123LineModel[] models)
    {
        return new Ds1E1PmTableModel(models,
                                  ((NodeModelDelegate)getUiModel().getNodeModel()));
    }



}
