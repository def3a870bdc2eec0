/*
 * Container for the circuits tab. It holds either the circuits pane alone or, while rolls are
 * enabled on the network, a left-placed sub-tab view with the circuits pane and a rolls pane.
 * Between enteringPage and leavingPage it observes RollManager. Each change runs refresh, which
 * records the wanted layout in mountTab under the object lock and schedules runUpdate on the Swing
 * event thread. runUpdate then compares mountTab with whether subTabs exists and swaps the
 * components. The circuits pane is created lazily. It starts as a disabled placeholder and is
 * replaced by a full pane once circuit management mode is on.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.IPreselectCircuits;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import com.cisco.ctc.CtcApplication;

import java.awt.GridLayout;
import java.util.List;
import java.util.Observable;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class CircuitsTabbedView extends AbstractPane
                                implements IPreselectCircuits
{
  /**
   * Debug logger whose mount and unmount calls drive the same sub-tab switching as a roll change.
   */
  public class CktDebug extends SDebug
  {
    public CktDebug(String wanderer)
    {
      super("CktTab:" + wanderer);
    }
    public final void mountTab()
    {
      addSubTab();
    }
    public final void unmountTab()
    {
      removeSubTab();
    }
  }
  private CktDebug dbg;

  /**
   * The wanted layout. subTabs being non-null is the actual layout; runUpdate reconciles the two.
   */
  private boolean mountTab = false;
  private CircuitsPane circuitsPane = null;    // NO rolls tab
  private Pane rollsPane = null;
  
  public CircuitsTabbedView(String name, IModel uiModel, TabbedView parentView)
  {
    super(name, uiModel, parentView);
    setLayout(new GridLayout(1,1));
    String wanderer;
    // Picks the debug label: "node" for a node model, "card" for any other node model, and
    // "network" when there is none.
    if (uiModel != null && uiModel.getNodeModel() != null)
      wanderer = (uiModel.getNodeModel() instanceof INodeModel) ? "node" : "card";
    else
      wanderer = "network";
    dbg = new CktDebug(wanderer);
  }

  public void refresh()
  {
     if(RollManager.instance().isRollEnabledNetwork()) {
        addSubTab();
     }
     else {
        removeSubTab();
     }
  }

  public void enteringPage()
    throws Exception
  {
    // Also called when the mode is on, so a placeholder pane is replaced with the full one.
    if(circuitsPane==null || CtcApplication.instance().getCktMgtMode())
       getCircuitsPane();


    RollManager.instance().addObserver(this);
    refresh();

    // Only the bare circuits pane is entered directly here.
    if(subTabs == null) {
       circuitsPane.enteringPage();
    }
  }

  public void destroy() {
    synchronized(this) {
       // destroy children
       if(subTabs == null) {
          if(circuitsPane!=null)
             circuitsPane.destroy();
          if(rollsPane!=null)
             rollsPane.destroy();
       }
    }
    super.destroy();
    // disconnect dbg
    dbg.dispose();
  }

  private synchronized void addSubTab() {
    // Does nothing if sub-tabs already exist. The rolls pane is built once and reused across
    // mounts.
    if(subTabs==null) {
       mountTab = true;

       if(rollsPane == null)
          rollsPane = new RollsPane("Rolls", getUiModel(), getParentView());
       
       // Component-tree changes are deferred to the event thread; runUpdate re-checks the state
       // there.
       SwingUtilities.invokeLater(new Runnable() {
             public void run() {
                runUpdate();
             }
       });
    }
  }

  private synchronized void removeSubTab() {
    if(subTabs!=null) {
       mountTab = false;
       SwingUtilities.invokeLater(new Runnable() {
          public void run() {
             runUpdate();
          }
       });
    }
  }

  public void leavingPage()
    throws Exception
  {
    RollManager.instance().deleteObserver(this);

    // The bare circuits pane is told it is being left only when no sub-tab view is mounted.
    if(subTabs == null)
       circuitsPane.leavingPage();
  }

  // Return the table of whichever view is being used.
  public JTable getTable()
  {
    // When sub-tabs are mounted, the superclass decides which table to return.
    if (subTabs == null)
      return circuitsPane.getTable();
    else
      return super.getTable();
  }

  public void update(Observable o, Object param) {
    refresh();
  }

  /**
   * Swaps components while holding the lock. Making the result showing, revalidating and
   * repainting happen after the lock is released, driven by the two flags.
   */
  private void runUpdate() {
    boolean refreshCircuitsPane=false;
    boolean refreshSubTabs=false;
    synchronized(this) {
       // must be careful here to avoid setting the circuitsPane as showing
       // when it shouldn't be...
       if(subTabs!=null && !mountTab) {
          // Unmount: hide the sub-tab view, detach both children, and put the circuits pane back
          // as the only child.
          remove(subTabs);
          try {
            subTabs.setShowing(false);
          }
          catch(Exception e) { dbg.printStackTrace(e); }
          subTabs.remove(circuitsPane);
          subTabs.remove(rollsPane);
          subTabs = null;
          add(circuitsPane);
          refreshCircuitsPane = true;
       }
       else if(subTabs==null && mountTab) {
          // Mount: hide the bare pane, then wrap it with the rolls pane in a new sub-tab view
          // placed on the left.
          remove(circuitsPane);
          try {
             circuitsPane.setShowing(false);
          }
          catch(Exception e) { dbg.printStackTrace(e); }
          subTabs = new SubTabbedView(getUiModel(), getParentView());
          subTabs.setTabPlacement(SwingConstants.LEFT);
          subTabs.add(circuitsPane);
          subTabs.add(rollsPane);
          add(subTabs);
          refreshSubTabs = true;
        }
    }
    if(refreshCircuitsPane) {
       try {
          circuitsPane.setShowing(true);
       }
       catch(Exception e) { dbg.printStackTrace(e); }
       circuitsPane.revalidate();
       circuitsPane.repaint();
    }
    if(refreshSubTabs) {
       try {
         subTabs.setShowing(true);
       }
       catch(Exception e) { dbg.printStackTrace(e); }
       subTabs.revalidate();
       subTabs.repaint();
    }
  }

  public void setShowing(boolean showing)
    throws Exception
  {
    super.setShowing(showing);
  }

  public synchronized CircuitsPane getCircuitsPane() {
    if(circuitsPane==null) {
       if(!CtcApplication.instance().getCktMgtMode()) {
          if(dbg.on())
             dbg.println("get CircuitsDisabledPane");
          circuitsPane = new CircuitsDisabledPane("Circuits", getUiModel(), getParentView());
       }
       else {
          if(dbg.on())
             dbg.println("get CircuitsPane");
          circuitsPane = new CircuitsPane("Circuits", getUiModel(), getParentView());
       }
       add(circuitsPane);
    }
    else
    if(circuitsPane instanceof CircuitsDisabledPane && CtcApplication.instance().getCktMgtMode()) {
       if(dbg.on())
          dbg.println("get CircuitsPane after circuits mgmt enabled");
       removeAll();
       circuitsPane = new CircuitsPane("Circuits", getUiModel(), getParentView());
       add(circuitsPane);
       circuitsPane.revalidate();

       if(subTabs != null && !subTabs.isShowing()) {  // this was not removed or disabled yet
          subTabs.removeAll();
          subTabs = null;
       }

    }

    return circuitsPane;
  }

  public void setPreselectedCircuitIds(List icktList){
    // Creating or replacing the pane first means the preselection always reaches the pane that
    // will be displayed.
    CircuitsPane cPane = getCircuitsPane();
    cPane.setPreselectedCircuitIds(icktList);
  }
}
