/*
 * A tab pane that builds its provisioning sub-tabs the first time it is shown. On that first
 * setShowing(true) it reads the ring terminology from the node model and passes it to init. init
 * creates a left-placed sub-tabbed view holding six provisioning panes and fills this pane with
 * it. The inited flag keeps later calls from rebuilding the view.
 */
package sellatix.cms.ui;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.blsr.BlsrRingsPane;
import sellatix.cms.ui.ohcircuits.OhCircuitsPane;
import sellatix.cms.ui.provalarms.ProvAlarmsPane;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

/**
 * Pane that shows the provisioning panes in a sub tabbed view.
 */
public class ProvisionPane extends AbstractPane implements ITabName {  

  protected INodeModel[] models;

  /**
   * Set after the first build so init runs at most once.
   */
  private boolean inited;

  public ProvisionPane(String title, TabbedView parentView,
                       INodeModel[] models) {
    super(title, parentView);
    this.models = models;
    inited = false;
  }
  
  protected void init(String ringTerms) {    
    // set up the panes in the tabbed view, then add the tabbed view into
    // this class
    subTabs = new SubTabbedView(getUiModel(), getParentView());
    subTabs.setTabPlacement(JTabbedPane.LEFT);
    
    subTabs.add(new SecurityProvPane("Security", subTabs));    
    subTabs.add(new ProvAlarmsPane("Alarm Profiles", subTabs,
        models, false));
    subTabs.add(new BlsrRingsPane(ringTerms, null, subTabs));    
    subTabs.add(new OhCircuitsPane("Overhead Circuits",
        null, subTabs));    
    subTabs.add(new VirtualLinkPane("Provisionable Patchcords (PPC)", subTabs));
    subTabs.add(new ServerTrailPane("Server Trails",
        subTabs));

    // A 1x1 grid makes the sub-tabbed view fill the whole pane.
    setLayout(new GridLayout(1, 1));
    add(subTabs);
  }
  
  public void setShowing(boolean show) throws Exception {    
    if (db.on()) {
      db.println("NPP: showing=" + showing + " isShowing=" + show);
    }
    // Builds before delegating to super.setShowing, so the sub-tabs are in place by then; showing
    // with false never triggers a build.
    if (show && !inited) {      
      init(getUiModel().getNodeModel().getTDMTerminology().getRingTerms(
          1));
      inited = true;
    }    
    super.setShowing(show);
  }

  /**
   * These page hooks are empty, so nothing is passed on to the sub-panes from here.
   */
  public void enteringPage() {    
  }
  public void leavingPage() {    
  }
  public void refresh() {    
  }
}
