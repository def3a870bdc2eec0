package sellatix.cms.ui;

import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JTabbedPane;

/***********************************************************************************
 * Maintenance pane containing sub-tabs for each of its functions.
 **********************************************************************************/
public class MaintenancePane extends AbstractPane implements ITabName {
  /**
   * Constructor for the MaintenancePane object
   *
   * @param name     Name of the pane.
   * @param tabs     The tabs this pane shall belong to.
   */
  public MaintenancePane(String name, TabbedView tabs) {
    // The parent constructor must run first so the name and owning tabs are in place before the
    // sub-tabs are built.
    super(name, tabs);
    if (db.on()) db.println("<init>");
    init(tabs);
  }

 /**
  * Initialize the pane
  */
  protected void init(TabbedView tabs) {
    // The sub-tab view is built against the parent's UI model, so both views share the same model.
    subTabs = new SubTabbedView(tabs.getUiModel(), tabs);
    // With the sub-tabs placed on the left, they do not stack a second row of tabs under the outer
    // tab strip.
    subTabs.setTabPlacement(JTabbedPane.LEFT);
    subTabs.add(new SoftMaintPane("Software", null, subTabs));
    subTabs.add(new DiagMaintPane("Diagnostic", null, subTabs));

    // A one-by-one grid makes the single sub-tab view fill the whole pane and resize with it.
    setLayout(new GridLayout(1, 1));
    this.add(subTabs);
  }

  /**
   * Refresh the tab
   */
  public void refresh() {
  }

  /**
   * Perform common operations when entering page
   */
  public void enteringPage() {
  }

  /**
   * Perform common operations when leaving page
   */
  public void leavingPage() {
  }

  private static final SDebug db = new SDebug("MaintenancePane");
}
