/*
 * Provisioning pane for node alarm profiles. It pairs a table, whose profile column (index 2) is
 * edited through a combo box of every profile name, with a row below it holding a node-level
 * profile combo box and a suppress-alarms checkbox. Setup is lazy: the first enteringPage runs
 * init, which initializes the table model, fills both combo boxes, configures columns and
 * registers a table model listener. Each model change then reselects the node profile and rebuilds
 * both combo boxes. Item listeners are detached during the rebuild, and a user edit reaches the
 * model only when it differs from the model's current value.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractProvTablePane;
import sellatix.cms.ui.AlarmProfileListCellRenderer;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class SppProvAlarmsPane
   extends AbstractProvTablePane {

  //debugging support
  private static SDebug db = new SDebug("SppProvAlarmsPane");

  /**
   * Shared cell editor for the table's profile column; it holds every profile name.
   */
  protected JComboBox profileComboBox = new JComboBox();
  /**
   * Node-level chooser; it holds the same names except "None" and "Inherited".
   */
  protected JComboBox shelfProfileComboBox = new JComboBox();

  protected String[] profileNames;
  protected JCheckBox shelfSuppressBox = new JCheckBox("Suppress Alarms");
  /**
   * Separate instances of the same class, which checks the event source itself; removeListeners
   * needs both references to detach them.
   */
  protected ShelfProfileItemListener shelfListener;
  protected ShelfProfileItemListener suppressListener;
  protected ShelfComboBoxListener comboBoxListener;
  /**
   * Set after the first init so enteringPage builds components and registers listeners only once.
   */
  private boolean inited = false;

  /**
   * Registered on the table model at the end of init. At the point it calls setSelectedItem the
   * item listener is still attached, but it sees the model's own value and so triggers nothing.
   */
  class ShelfComboBoxListener
     implements TableModelListener {
    public void tableChanged(TableModelEvent tme) {
      if (db.on()) {
        db.println("ShelfComboBoxListener.tableChanged");
      }
      shelfProfileComboBox.setSelectedItem(
         ((ShelfProvAlarmsTableModel)dataModel).getShelfProfileName());
      initializeCombobox();
    }
  }

  /**
   * Rebuilds both combo boxes from the model's profile names and restores the node selections from
   * the model. If any required object is null it logs which ones and returns with nothing changed.
   */
  protected synchronized void initializeCombobox() {

    if (dataModel == null || table == null || profileComboBox == null ||
        shelfProfileComboBox == null) {
      //something got messed up, bail
      db.println("NPE/s in initializeCombobox; the following are null:");
      db.println("\tdataModel? " + (dataModel == null) + "\t" +
                 "table? " + (table == null));
      db.println("\tprofileCB? " + (profileComboBox == null) + "\t" +
                 "shelfProfileCB? " + (shelfProfileComboBox == null));
      return;
    }

    profileNames = ( (ShelfProvAlarmsTableModel)dataModel).
        getProfileNames();

    // Ends any open cell edit before the editor's combo box is emptied, so no edit is left running
    // on a list being rebuilt.
    table.editingCanceled(new ChangeEvent(table));
    profileComboBox.removeAllItems();
    // Listeners come off before the node combo box is emptied and refilled, because item changes
    // during the refill fire item events that would otherwise look like user edits.
    removeListeners();

    shelfProfileComboBox.removeAllItems();
    //insert all the profiles into the combo box
    for (int i = 0; i < profileNames.length; i++) {
      profileComboBox.addItem(profileNames[i]);
      //don't want none or inherited in shelf combo box
      if (!profileNames[i].equals("None") &&
          !profileNames[i].equals("Inherited")) {
        shelfProfileComboBox.addItem(profileNames[i]);
      }
    }

    //add a custom renderer
    IChassisModel cs = (IChassisModel)getUiModel();
    AlarmProfileListCellRenderer acr =
        new AlarmProfileListCellRenderer("Node");
    profileComboBox.setRenderer(acr);
    String profile =
        ( (ShelfProvAlarmsTableModel)dataModel).getShelfProfileName();
    if (db.on()) {
      db.println("setting selected profile to " + profile);
    }
    // A null name leaves whatever selection the refill produced.
    if (profile != null) {
      shelfProfileComboBox.setSelectedItem(profile);
    }

    updateSuppressFlag();

    // Fresh listeners are attached only once the selection and checkbox already match the model.
    initializeListeners();
  }

  protected void removeListeners() {
    if (shelfListener != null) {
      shelfProfileComboBox.removeItemListener(shelfListener);
    }
    if (suppressListener != null) {
      shelfSuppressBox.removeItemListener(suppressListener);
    }
  }

  protected void initializeListeners() {
    shelfListener = new ShelfProfileItemListener();
    suppressListener = new ShelfProfileItemListener();
    shelfProfileComboBox.addItemListener(shelfListener);
    shelfSuppressBox.addItemListener(suppressListener);
  }

  /**
   * A null model flag leaves the checkbox as it is. If this runs with listeners attached, any
   * resulting event matches the model and triggers nothing.
   */
  public void updateSuppressFlag() {
    Boolean flag = ( (ShelfProvAlarmsTableModel)dataModel).
        getShelfSuppressFlag();
    if (db.on()) {
      db.println("updateSuppressFlag: " + flag);
    }
    if (flag != null) {
      shelfSuppressBox.setSelected(flag.booleanValue());
    }
  }

  /**
   * Looks up the attribute array for the named table in the element defaults of this pane's node
   * model.
   */
  protected Attribute[] getAttributes(String tablename) {
    return ElementDefaults.getAttributeMap(getUiModel().getNodeModel()).
        getAttributeArray(tablename);
  }

  //pushes shelf profile and suppress flag edits into the table model
  class ShelfProfileItemListener
     implements ItemListener {
    /**
     * The model's current values are read first, so an event caused by loading the model's own
     * value into a control is ignored. A null combo selection is ignored. A null model flag never
     * equals a Boolean, so any checkbox toggle then counts as a change.
     */
    public void itemStateChanged(ItemEvent ie) {
      if (db.on()) {
        db.println("ShelfProfileItemListener.itemStateChanged");
      }
      String oldprofile =
          ( (ShelfProvAlarmsTableModel)dataModel).getShelfProfileName();
      Boolean oldflag = ( (ShelfProvAlarmsTableModel)dataModel).
          getShelfSuppressFlag();
      //see if an edit actually happened
      if (ie.getSource() == shelfProfileComboBox) {
        String newprofile = (String)shelfProfileComboBox.getSelectedItem();
        if (newprofile != null && !newprofile.equals(oldprofile)) {
          setDirty(true);
          //only triggering if there's a real change
          ( (ShelfProvAlarmsTableModel)dataModel).triggerShelfProfileChanged(
              shelfProfileComboBox.getSelectedItem());
        }
      }
      else if (ie.getSource() == shelfSuppressBox) {
        Boolean newflagBool = new Boolean(shelfSuppressBox.isSelected());
        if (!newflagBool.equals(oldflag)) {
          setDirty(true);
          //only triggering if there's a real change
          ( (ShelfProvAlarmsTableModel)dataModel).triggerSuppressChanged(
              newflagBool);
        }
      }
    }
  }

  /**
   * Lays the node controls out left-aligned with 5-pixel gaps and places them at the pane's south
   * edge.
   */
  private void initShelfProfileEditor() {

    JPanel shelfEditorPanel = new JPanel(new FlowLayout(FlowLayout.LEFT,
        5, 5));
    shelfEditorPanel.add(new JLabel("Node Profile:"));
    shelfEditorPanel.add(shelfProfileComboBox);
    shelfEditorPanel.add(shelfSuppressBox);

    add(shelfEditorPanel, BorderLayout.SOUTH);
  }

  /**
   * Package-private; the pane always builds its own alarms table model from the view's chassis
   * model.
   */
  SppProvAlarmsPane(String name, TabbedView view) {
    super(name, view, new ShelfProvAlarmsTableModel(true, (IChassisModel)view.getUiModel()), true);

  }

  /**
   * The model is initialized before initializeCombobox because the profile names come from it. The
   * combo boxes are filled before column 2 receives its editor.
   */
  private void init() {

    IChassisModel cs = (IChassisModel)getUiModel();
    ( (ShelfProvAlarmsTableModel)dataModel).init();

    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

    enableComponent(shelfProfileComboBox);
    enableComponent(shelfSuppressBox);

    initializeCombobox();
    //initialize column defaults for all columns
    for (int i = 0; i < dataModel.getColumnCount(); i++) {
      TableColumn tc = table.getColumnModel().getColumn(i);

      // Column 3 is only widened. Column 2 gets the profile renderer and the shared
      // profileComboBox editor. Other columns keep their defaults.
      if (i == 3) {
        tc.setPreferredWidth(120);
      }

      else if (i == 2) {
        tc.setCellRenderer(new ShelfAlarmProfileTableCellRenderer("Node"));
        tc.setCellEditor(new DefaultCellEditor(profileComboBox));

        tc.setPreferredWidth(175);
      }
    } //each column

    initShelfProfileEditor();

    // The model listener is registered last, once the combo boxes exist and are filled.
    comboBoxListener = new ShelfComboBoxListener();
    dataModel.addTableModelListener(comboBoxListener);

  }

  public void enteringPage() throws Exception {

    try {

      // The wait cursor is reset in the finally block even if init or the superclass call throws.
      if (uiToolkit != null) {
        uiToolkit.setCursor(Frame.WAIT_CURSOR);
      }

      if (!inited) {
        if (db.on()) {
          db.println("enteringPage for the first time, calling init");
        }
        init();
        inited = true;
      }

      // Runs after init so the superclass works on a fully built pane.
      super.enteringPage();

      // Debug output lists each column's editor class for row 0, before and after saved column
      // preferences are applied.
      if (db.on()) {
        for (int i = 0; i < table.getColumnCount(); i++) {
          String name = table.getColumnName(i);
          TableCellEditor tce = table.getCellEditor(0, i);
          db.println("before " + i + "\t" + name + "\t" +
                     tce.getClass().getName());
        }
      }

      // Saved column layout is keyed by this class's name; it is written back in leavingPage and
      // destroy.
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());

      if (db.on()) {
        for (int i = 0; i < table.getColumnCount(); i++) {
          String name = table.getColumnName(i);
          TableCellEditor tce = table.getCellEditor(0, i);
          db.println("after " + i + "\t" + name + "\t" +
                     tce.getClass().getName());
        }
      }
    }
    finally {
      if (uiToolkit != null) {
        uiToolkit.setCursor(Frame.DEFAULT_CURSOR);
      }
    }
  }

  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
  }

  /**
   * Detaches the item and model listeners and saves column preferences before the superclass tears
   * down.
   */
  public void destroy() {
    removeListeners();
    if (dataModel != null) {
      dataModel.removeTableModelListener(comboBoxListener);
    }

    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.destroy();
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.SppProvAlarmsPane;
  }

}
