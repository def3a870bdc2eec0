/*
 * Switches between a 15-minute and a 1-day PM threshold table for the same DS123 line models,
 * using a CardLayout with a radio-button panel above it. The constructor fills the two-entry panes
 * array while it builds the layout and shows the 15-minute card first. The radio selection takes
 * effect only when Show Thresholds is pressed, which calls showPanel. Each table's column
 * preferences are saved and restored under the runtime class name plus the pane's name, on
 * switching, leaving, entering and destroying.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Ds123Media.eThresholdType;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3LineUpdate;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

public class Ds123LinePmThresholdsPane extends AbstractPane
{
  /**
   * Line models passed to each threshold pane when it is created; refreshMyLines replaces this
   * reference.
   */
  Ds123LineModel[] models = null;

  protected Ds123LineThresholdButtonPanel buttonPanel = null;

  protected JPanel tablePanel = null;

  /**
   * Indexed by MIN_15 (0) and ONE_DAY (1).
   */
  protected Pane[] panes = null;

  /**
   * The pane whose card is visible; it is first set in getTablePanel.
   */
  protected Pane currentPane = null;

  protected CardLayout cl = null;

  public final static int ONE_DAY = 1;

  public final static int MIN_15 = 0;

  public final static String ONE_DAY_PANEL = "1Day";

  public final static String MIN_15_PANEL = "MIN_15";

  private CSHelpID helpID = null;

  public Ds123LinePmThresholdsPane(String title, TabbedView tv,
                                   Ds123LineModel[] models, CSHelpID helpID) {
    super(title, tv);

    this.models = models;
    this.helpID = helpID;

    // The array must exist before initializeLayout, which fills it; currentPane is also set there,
    // before the preference lookup below uses it.
    panes = new Pane[2];

    initializeLayout();

    // Initialize the column preferences.
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName()
                                    + currentPane.getName());
  }

  protected void initializeLayout() {
    setLayout(new BorderLayout());

    add(getButtonPanel(), BorderLayout.NORTH);
    add(getTablePanel(), BorderLayout.CENTER);
  }

  protected Ds123LineThresholdButtonPanel getButtonPanel() {
    buttonPanel = new Ds123LineThresholdButtonPanel();
    return buttonPanel;
  }

  protected JPanel getTablePanel() {
    tablePanel = new JPanel();

    cl = new CardLayout();
    tablePanel.setLayout(cl);
    tablePanel.setPreferredSize(TabbedView.TABBED_VIEW_DIM);

    panes[ONE_DAY] = getDs123PmThresholdsPane(ONE_DAY_PANEL,
                                              eThresholdType.THRESHOLD_1_DAY);
    tablePanel.add(panes[ONE_DAY], ONE_DAY_PANEL);

    panes[MIN_15] = getDs123PmThresholdsPane(MIN_15_PANEL,
                                             eThresholdType.THRESHOLD_15_MIN);
    tablePanel.add(panes[MIN_15], MIN_15_PANEL);

    // The 15-minute card starts visible, matching the radio button that is selected by default.
    cl.show(tablePanel, MIN_15_PANEL);
    currentPane = panes[MIN_15];

    return tablePanel;
  }

  protected Ds123PmThresholdsPane getDs123PmThresholdsPane(String title,
      eThresholdType thresholdType) {
    return new Ds123PmThresholdsPane(title, getParentView(), models,
                                     thresholdType, helpID);
  }

  // This is also called by Ds123LineThresholdButtonPanel
  protected void showPanel(Pane newPaneToShow) {
    // Write the column index information for the current pane
    try {
      // Saves the outgoing table's preferences and tells that pane it is being left. Failures are
      // logged only when debugging is on and do not stop the switch.
      TablePropertyMgr.setColumnPrefs(currentPane.getTable(),
                                      getClass().getName()
                                      + currentPane.getName());
      currentPane.leavingPage();
    } catch (Exception e) {
      if (db.on()) {
        db.println("Error in leaving page");
        SDebug.printStackTrace(e);
      }
    }

    // Reset the column preferences for the new pane and tell it to refresh
    // as well.
    try {
      newPaneToShow.enteringPage();
      TablePropertyMgr.getColumnPrefs(newPaneToShow.getTable(),
                                      getClass().getName()
                                      + newPaneToShow.getName());
    } catch (Exception e) {
      db.finer("Exception in showPanel() " + e);
    }

    // The card is chosen by newPaneToShow.getName(), which must equal the constraint the pane was
    // added under (ONE_DAY_PANEL or MIN_15_PANEL). Choosing the current pane again still runs
    // leavingPage and enteringPage on it.
    cl.show(tablePanel, newPaneToShow.getName());

    currentPane = newPaneToShow;
  }

  public JTable getTable() {
    // Returns null only when no pane is current.
    JTable t = null;
    if (currentPane != null) {
      t = currentPane.getTable();
    }
    return t;
  }

  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(currentPane.getTable(), getClass().getName()
                                    + currentPane.getName());
    if (currentPane != null) {
      currentPane.leavingPage();
    }
  }

  public void enteringPage() throws Exception {
    if (currentPane != null) {
      currentPane.enteringPage();
    }
    TablePropertyMgr.getColumnPrefs(currentPane.getTable(), getClass().getName()
                                    + currentPane.getName());
  }

  /**
   * Takes the line models out of a Ds3LineUpdate or Ds3xmLineUpdate so
   * that the rest of this component can be agnostic of the update type.
   */
  protected void refreshMyLines(Object arg) {
    if (db.on()) {
      db.println("Received Ds3LineUpdate...");
    }

    // Get the Ds3 Models out of the Update
    if (arg instanceof Ds3LineUpdate) {
      models = (Ds123LineModel[]) ( (Ds3LineUpdate) arg).getModels();
    }
    else if (arg instanceof Ds3xmLineUpdate) {
      models = ( (Ds3xmLineUpdate) arg).getFilteredDs3s();
    }
  }

  public void refresh() throws Exception {
    // Only the visible pane is refreshed.
    if (currentPane != null) {
      currentPane.refresh();
    }
  }

  public void destroy() {
    // Saves the preferences of both panes, destroys them and drops the references, so this pane
    // cannot switch cards afterwards.
    for (int i = 0; i < panes.length; i++) {

      // Write the column index information for the current pane
      TablePropertyMgr.setColumnPrefs(panes[i].getTable(), getClass().getName()
                                      + panes[i].getName());
      panes[i].destroy();
      panes[i] = null;
    }

    cl = null;
    buttonPanel = null;
    super.destroy();
  }

  protected class Ds123LineThresholdButtonPanel extends JPanel {
    /**
     * 15 Min starts selected, and the button group keeps at most one of the two selected.
     */
    public JRadioButton button15Min = null, button1Day = null;

    public JButton showButton = new JButton("Show Thresholds");

    public ButtonGroup periodButtonGroup = null;

    public Ds123LineThresholdButtonPanel() {
      super();

      initialize();
    }

    protected void initialize() {
      button15Min = new JRadioButton("15 Min", true);
      button1Day = new JRadioButton("1 Day");
      periodButtonGroup = new ButtonGroup();
      periodButtonGroup.add(button15Min);
      periodButtonGroup.add(button1Day);

      showButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          refreshAction();
        }
      });

      JPanel periodPanel = new JPanel(new BorderLayout());
      periodPanel.add(button15Min, BorderLayout.NORTH);
      periodPanel.add(button1Day, BorderLayout.SOUTH);

      // Do the layout
      this.setLayout(new FlowLayout(FlowLayout.LEFT));
      this.add(periodPanel);
      this.add(showButton);

      this.setPreferredSize(new Dimension(800, 50));
    }

    protected void refreshAction() {
      // Any selection other than 1 Day shows the 15-minute pane.
      if (periodButtonGroup.getSelection()
          == button1Day.getModel()) {
        showPanel(panes[ONE_DAY]);
      }
      else {
        showPanel(panes[MIN_15]);
      }
    }
  }

  /**
   * Logger named "Pane." plus the simple class name; showPanel and refreshMyLines write to it.
   */
  private static final SDebug db = new SDebug("Pane."
                                              + Ds123LinePmThresholdsPane.class.
                                              getSimpleName());
}
