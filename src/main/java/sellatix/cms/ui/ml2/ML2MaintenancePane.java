/*
 * Builds a card's maintenance pane as a set of subtabs placed on the left. Path Trace is always
 * added, Loopback and AINS Soak only when the card is in mapper mode, and an allocation tab for
 * every card type except _CE1000_4_CARD.
 */
package sellatix.cms.ui.ml2;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ML2ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.JTabbedPane;


public class ML2MaintenancePane extends NodeProvPane
{

  private ML2ModuleModel eqpmtModel;


// Constructor

  public ML2MaintenancePane (String     label,
                             CardTabbedView parentView,
                             ML2ModuleModel eqpmtModel)
  {
    super (label, parentView);

    this.eqpmtModel = eqpmtModel;

    // Create the maintenance subtabs
    subTabs = new SubTabbedView (eqpmtModel, parentView);

    // Path Trace
    subTabs.addTab("Path Trace",
      CardTabbedView.getPathTracePane(eqpmtModel.getPosLineModels(), subTabs));
    if (eqpmtModel.isInMapperMode())
        subTabs.addTab("Loopback", getLoopbackTab());


        // The allocation tab title joins two general terms from the node's terminology, so terms A
        // and B give A/B Allocation.
        TDMTerminology term = eqpmtModel.getNodeModel().getTDMTerminology();
        String tab = term.getGeneralTerms(0) + "/" +
                     term.getGeneralTerms(1) +
                     " Allocation";
    // Allocation
    if (eqpmtModel.getEqType() != eEqType._CE1000_4_CARD)
        subTabs.addTab(tab, getPosPortUsageTab());

    // AINS Soak
        if (eqpmtModel.isInMapperMode())
            subTabs.addTab("AINS Soak", getSoakTab());

    // Place the subtabbed pane on the card view
    subTabs.setTabPlacement(JTabbedPane.LEFT);
    // Added only after every tab is built, so the pane shows the complete tab set.
    add(subTabs);

  } // constructor


  private Pane getPosPortUsageTab()
  {
    return (new ML2PosPortUsagePane( "ML2PosPortUsagePane", getParentView(),eqpmtModel));
  }


  protected Pane getSoakTab()
  {
    return (new SoakMaintenancePane( "AINS Soak", getParentView(), eqpmtModel.getEtherLineModels(),true));
  }

   private Pane getLoopbackTab()
  {
    return (new ML2LineMaintPane( "ML2LineMaintPane", getParentView(),eqpmtModel));
  }

/**
 * This pane has a subtabbed pane
 */

  public boolean hasSubTabs()
  {
    return true;
  }   // hasSubTabs


  private static final SDebug db = new SDebug("ML2MaintenancePane");



}   // class ML2MaintenancePane
