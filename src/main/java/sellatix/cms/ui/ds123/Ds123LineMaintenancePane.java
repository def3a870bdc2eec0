/*
 * Shows one table row per DS123 line for maintenance edits (admin state, loopback, send code and
 * the two loopback AIS columns) and writes dirty rows back to the line models. The constructor
 * builds the table model, installs combo-box editors, hides columns whose choices cannot be found
 * or are not supported, and then observes every line model. A model notification comes in through
 * changeMessage and refreshes only the row of the line that sent it. Table edits come in through
 * tableChanged, which keeps the pane's dirty flag in step with the table's dirty rows.
 * applyChangesToModel first asks for confirmation when lines change admin state toward OOS or
 * start a loopback, then applies each dirty row in an order set by which admin state admits
 * loopback.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Ds123Media.eSendCode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Busy;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds123ModuleModel;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidState;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SyncProvError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class Ds123LineMaintenancePane
    extends sellatix.cms.ui.NodeProvPane
    implements TableModelListener {
  /**
   * Node model taken from the view's UI model; it supplies the framing type and the attribute
   * defaults.
   */
  protected INodeModel node;
  protected Ds123LineMaintTableModel dataModel = null;
  /**
   * May be null; numLines is then 0, so every per-row loop here does nothing.
   */
  protected Ds123LineModel[] lineModels = null;
  protected Ds123ModuleModel eqpmtModel = null;
  protected Runnable updateThread = null;
  /**
   * Row count used by every loop here; it equals lineModels.length, or 0 when lineModels is null.
   */
  protected int numLines = 0;

  /**
   * Suffix added to the error dialogs shown when doSetLoopback fails.
   */
  private final static String cantSetLpbk =
      "\nCannot apply requested loopback.";

  private static final SDebug db = new SDebug("Ds123LineMaintenancePane");

  public Ds123LineMaintenancePane(String title,
                                  TabbedView tv,
                                  Ds123LineModel[] lineModels) {
    super(title, tv);

    node = tv.getUiModel().getNodeModel();

    eqpmtModel = null;

    this.lineModels = lineModels;

    eqpmtModel = null;

    if (lineModels == null) {
      db.severe("<constructor> Ds123 Lines are null");
      numLines = 0;
    }
    else {
      numLines = lineModels.length;
    }

    // The table model must exist before createTable, because the table is built on it and every
    // column is looked up by the model's column names.
    dataModel = getDataModel();
    dataModel.addTableModelListener(this);
    createTable();

    UScrollPane sp = new UScrollPane(table);
    sp.setPreferredSize(new Dimension(200, 150));

    //
    // Setup Port column.
    //
    TableColumn portCol = table.getColumn(dataModel.getColumnName(0));
    portCol.setPreferredWidth(90);
    portCol.setCellRenderer(PORT_CELL_RENDERER);

    //
    // Setup Admin State column.
    //
    TableColumn adminStateCol = table.getColumn(dataModel.getColumnName(1));
    // The admin-state choices depend on whether AdminState.isANSI accepts the node's framing type.
    AdminState[] adminStates = AdminState.getDefaultAdminStates
                               (AdminState.isANSI(node.getFramingType()));
    JComboBox cb = new JComboBox(adminStates);
    cb.setEditable(false);
    adminStateCol.setCellEditor(new DefaultCellEditor(cb));

    //
    // Setup Loopback column.
    //
    TableColumn loopbackCol = table.getColumn(dataModel.getColumnName(3));
    // If the loopback choices cannot be found (NoSuchElementException), the column is removed from
    // the view instead of being left without an editor; the model still holds the column's data.
    try {
      Attribute[] loopbacks = getSelectableLoopbackAttributes();
      loopbackCol.setCellEditor(new DefaultCellEditor(getComboBoxFor(
          loopbacks)));
    } catch (NoSuchElementException fqp) {
      table.removeColumn(loopbackCol);
    }

    //
    // Setup Send Code column.
    //
    setSendCodeColumnEditor();
    loopbackCol.sizeWidthToFit();

    //
    // Setup min column widths
    //
    (table.getColumn(dataModel.getColumnName(5))).setMinWidth(125);
    (table.getColumn(dataModel.getColumnName(6))).setMinWidth(125);

    //
    // Determine if we need to remove the Loopback AIS columns
    //
    maybeRemoveLoopbackAisColumn();

    // Observers are added only after the table and its columns are fully set up.
    registerWithModel();
    add(sp);
    // Saved column preferences are keyed by the runtime class name, so a subclass keeps its own
    // preferences.
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  protected void createTable() {
    table = new UTable(dataModel);
  }

  /**
   * Column 4 holds the send code; its choices come from the DS123 eSendCode attribute array, and
   * the column is hidden if that lookup throws NoSuchElementException.
   */
  protected void setSendCodeColumnEditor() {
    TableColumn sendCodeCol = table.getColumn(dataModel.getColumnName(4));
    try {
      Attribute[] sendCodes = getAttributeArray(eSendCode.class);
      sendCodeCol.setCellEditor(new DefaultCellEditor(getComboBoxFor(
          sendCodes)));
    } catch (NoSuchElementException fqp) {
      table.removeColumn(sendCodeCol);
    }
  }

  /**
   * Columns 5 and 6 hold the facility and terminal loopback AIS values; both are hidden when the
   * UI model reports no loopback AIS support. The cast requires getUiModel to return a
   * ModuleModel.
   */
  protected void maybeRemoveLoopbackAisColumn() {
    if (!((ModuleModel) getUiModel()).supportsLoopbackAis()) {
      TableColumn col = table.getColumn(dataModel.getColumnName(5));
      table.removeColumn(col);

      col = table.getColumn(dataModel.getColumnName(6));
      table.removeColumn(col);
    }
  }

  /** For inheriting classes to override.
   *  @return the data model that is associated with this pane.
   */
  protected Ds123LineMaintTableModel getDataModel() {
    // A null lineModels is only logged; the table model is still created with the null array.
    if (lineModels == null) {
      db.severe("getDataModel(): Ds123 Lines are null");
    }

    return new Ds123LineMaintTableModel(node, lineModels);
  }

  protected JComboBox getComboBoxFor(Attribute[] atts) {
    JComboBox cb = new JComboBox(atts);
    cb.setEditable(false);
    return cb;
  }

  /**
   * Each line model notifies this pane when it changes; the superclass registration runs after
   * that.
   */
  protected void registerWithModel() {
    for (int i = 0; i < numLines; i++) {
      lineModels[i].addObserver(this);
    }
    super.registerWithModel();
  }

  /**
   * Mirrors registerWithModel; dispose calls it so that the line models drop this pane from their
   * observer lists.
   */
  protected void unregisterWithModel() {
    for (int i = 0; i < numLines; i++) {
      lineModels[i].deleteObserver(this);
    }
  }

  /**
   *  Stops observing the line models before disposing of the pane.
   */
  public void dispose() {
    unregisterWithModel();
    super.dispose();
  }

  /**
   * The notification argument is ignored; only the source decides which row is refreshed.
   */
  public void changeMessage(Observable src, Object arg) {
    requestRefresh(src, getRefreshThread(src));
  }

  /**
   * Captures src so that the deferred refresh knows which line to reload.
   */
  private Runnable getRefreshThread(final Observable src) {
    return new Runnable() {
      public void run() {
        refreshLine(src);
      }
    };
  }

  protected void refreshLine(Observable src) {
    // Finds the row with an equals-based search over lineModels. For example, a notification from
    // lineModels[2] refreshes table row 2, and a source that is not one of these lines gives -1
    // and is only logged.
    int ind = (Arrays.asList(lineModels)).indexOf(src);
    if (ind != -1) {
      db.info("Refreshing Line " + ind);
      dataModel.refreshLineFromModel(ind);
    }
    else {
      db.info("In Ds123LineMaintenancePane changeMessage cannot find Model " +
              src);
    }
  }

//
// Model-specific configuration methods:
//

  protected AttributeMaps getAttributeMap() {
    return ElementDefaults.getAttributeMap(node);
  }

  protected Attribute[] getAttributeArray(Class c) {
    // The key is "DS123." followed by the Class.getName() value of the given class.
    return getAttributeArray("DS123." + c.getName());
  }

  /**
   * Copies the DS123 eLoopback attributes in their original order, leaving out each one whose
   * equals reports a match with Integer 5; the result may be empty.
   */
  protected Attribute[] getSelectableLoopbackAttributes() {
    ArrayList at = new ArrayList();
    Attribute[] atts = getAttributeArray(eLoopback.class);
    Integer lbToExclude = new Integer(5);
    for (int i = 0; i < atts.length; i++) {
      Attribute att = atts[i];
      if (!att.equals(lbToExclude)) {
        at.add(att);
      }
    }
    return(Attribute[]) at.toArray(new Attribute[0]);
  }

  protected Attribute[] getAttributeArray(String key) {
    // The key is looked up in the node's default attribute maps from ElementDefaults.
    AttributeMaps attributeMaps = getAttributeMap();
    return attributeMaps.getAttributeArray(key);
  }

  protected String[] getLoopbackStrings() {
    return EnumStrings.getStrings(eLoopback.class);
  }

//
// Methods for applying changes to model.
//

  protected boolean verifyApplyChangesToModel() throws NoSuchInterface,
      WrongInterfaceType {

    // The loop checks dirty rows for two things: a new admin state that
    // AdminState.isTransitionToOOS flags against the line's current state, and a loopback set on a
    // line whose current loopback is NO_LOOPBACK. It stops as soon as both are found. If neither
    // is found, the method returns true with no dialog; otherwise it returns the user's answer to
    // the yes/no dialog.
    StringBuffer sb = new StringBuffer();

    boolean hasOOSChanges = false;
    boolean hasLoopbackChanges = false;
    boolean isOK = true;

    for (int i = 0; i < numLines; i++) {
      if (dataModel.isRowDirty(i)) {
        if (!hasOOSChanges &&
            AdminState.isTransitionToOOS(dataModel.getAdminStateFor(i),
                                         lineModels[i].getAdminStateEnum())) {
          hasOOSChanges = true;
          if (hasLoopbackChanges) {
            break;
          }
        }

        // Only starting a loopback counts; changing or clearing an existing loopback raises no
        // warning.
        if (!hasLoopbackChanges &&
            dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK &&
            lineModels[i].getLoopback().equals(eLoopback.NO_LOOPBACK)) {
          hasLoopbackChanges = true;
          if (hasOOSChanges) {
            break;
          }
        }
      }
    }

    if (hasOOSChanges || hasLoopbackChanges) {

      if (hasOOSChanges) {
        sb.append(AdminState.getBaseOosWarning(terms)).append('\n');
      }
      if (hasLoopbackChanges) {
        sb.append("Some lines are being placed in Loopback.").append('\n');
      }

      // With an OOS change, the severity text (which also gets the loopback flag) ends the
      // message; otherwise the plain apply prompt does.
      if (hasOOSChanges) {
        sb.append(getSeverityWarningMsg(hasLoopbackChanges));
      }
      else {
        sb.append(getApplyString());
      }

      isOK = SellatixDialog.yesNoDialog(this, sb.toString(),
                                      "Confirmation Dialog");
    }

    return isOK;
  }

  protected String getSeverityWarningMsg(boolean hasLoopbackChanges) {

    String msg = null;
    String addMsg = null;

    // Any exception while building the severity text falls back to the plain apply prompt.
    try {
      addMsg = AdminState.getSevWarningMsg(dataModel, lineModels,
                                           hasLoopbackChanges);
      msg = addMsg + "\n\n" + getApplyString(false);
    } catch (Exception ex) {
      msg = "\n" + getApplyString();
    }
    return msg;
  }

  /**
   * Orders the admin state and loopback writes so that the loopback is set while the line is in a
   * state that AdminState.admitsLoopback accepts. For example, when moving from a state that
   * admits loopback to one that does not, loopback and AIS are applied first and the admin state
   * second. When neither state admits loopback, only the admin state and the AIS values are
   * written, and the table's loopback value is not applied.
   */
  protected void applyInterdependentChangesToModel(int row) throws
      NoSuchInterface,
      WrongInterfaceType, UnsupportedOperation, SyncProvError, InvalidState,
      Busy, LoopbackActive {
    db.info("Setting Loopback for " + (row + 1) + " To " +
            dataModel.getLoopbackValFor(row).value());
    eAdminState dataModelAdminState = dataModel.getAdminStateFor(row);
    if (AdminState.admitsLoopback(dataModelAdminState)) {
      db.fine("Apply adminState first");
      lineModels[row].setAdminState(dataModelAdminState);
      applyLoopbackAisChanges(row);
    }
    else if (AdminState.admitsLoopback(lineModels[row].getAdminStateEnum())) {
      db.fine("Apply adminState second");
      applyLoopbackAisChanges(row);
      lineModels[row].setAdminState(dataModelAdminState);
    }
    else {
      db.fine("Apply adminState only");
      lineModels[row].setAdminState(dataModelAdminState);
      applyAisChanges(row);
    }
  }

  protected void applyLoopbackAisChanges(int row) throws NoSuchInterface,
      WrongInterfaceType, UnsupportedOperation, LoopbackActive {
    eLoopback loopback = dataModel.getLoopbackValFor(row);

    if (! (dataModel.isDirty(row, 5) ||
           dataModel.isDirty(row, 6))) {
      // if both facLoopbackAis and termLoopbackAis cols are clean
      // then just go ahead and set the loopback value and return
      doSetLoopback(row, loopback);
    }
    else if (loopback == eLoopback.NO_LOOPBACK) {
      // if setting loopback to none, proceed by:
      // first resetting the loopback,
      // then resetting the facLoopbackAis and termLoopbackAis values
      doSetLoopback(row, loopback);
      applyAisChanges(row);
    }
    else {
      // if beginning a loopback, proceed by:
      // first setting any dirty facLoopbackAis and termLoopbackAis values
      // then setting the loopback value
      applyAisChanges(row);
      doSetLoopback(row, loopback);
    }
  }

  /**
   * Writes only the AIS columns that are dirty for this row; clean values are left untouched.
   */
  protected void applyAisChanges(int row) throws NoSuchInterface,
      LoopbackActive, UnsupportedOperation, WrongInterfaceType {
    if (dataModel.isDirty(row, 5)) {
      lineModels[row].setFacLoopbackAis(dataModel.getFacLoopbackAis(row));
    }
    if (dataModel.isDirty(row, 6)) {
      lineModels[row].setTermLoopbackAis(dataModel.getTermLoopbackAis(row));
    }
  }

  /**
   * The send code (column 4) is written after the interdependent changes, and only when it is
   * dirty.
   */
  protected void applyDerivativeChangesToModel(int row) throws
      NoSuchInterface,
      WrongInterfaceType, UnsupportedOperation, InvalidState, Busy,
      EMCProvisionError {
    if (dataModel.isDirty(row, 4)) {
      lineModels[row].setSendCode(dataModel.getSendCodeValFor(row));
    }
  }

  /**
   * The failing row is reported 1-based; a failure during confirmation reports row 1 because row
   * is still 0. Rows applied before a failure stay applied, and the dirty bits are cleared only
   * after every dirty row succeeds. Declining the dialog changes nothing and leaves the pane
   * dirty.
   */
  public void applyChangesToModel() throws AnnotatedException {
    int row = 0;
    try {
      if (verifyApplyChangesToModel()) {
        for (row = 0; row < numLines; row++) {
          if (dataModel.isRowDirty(row)) {
            applyInterdependentChangesToModel(row);
            applyDerivativeChangesToModel(row);
          }
        }
        dataModel.resetDirtyBits();
        setDirty(false);
      }
    } catch (Exception e) {
      throw new AnnotatedException("Error applying changes to row " + (row + 1),
                                   e);
    }
  }

  // Specify in this subclass that the tab remains dirty.
  protected boolean queryRemainDirty() {
    return true;
  }

  public void tableChanged(TableModelEvent tme) {

    if (lineModels == null) {
      db.severe("getDataModel(): Ds123 Lines are null");
      return;
    }

    //
    // Look for any dirty rows; if so set dirty flag
    //
    int firstRow = 0;
    // These first and last row bounds are only logged; the dirty check below scans every row
    // whatever range the event covers.
    int lastRow = numLines - 1;
    if (firstRow != -1) {
      firstRow = tme.getFirstRow();
      if (firstRow < 0) {
        firstRow = 0;
      }
      lastRow = tme.getLastRow();
      if (lastRow > numLines) {
        lastRow = numLines - 1;
      }
    }

    db.info("tableChanged: first/last row are " + firstRow + "/" + lastRow);

    // A single dirty row in the table marks the pane dirty; if no row is dirty, the dirty
    // state is cleared.
    for (int i = 0; i < numLines; i++) {
      if (dataModel.isRowDirty(i)) {
        db.info(" rows are dirty");
        setDirty();
        return;
      }
    }
    db.info("No rows are dirty");
    resetDirty();
  }

  /**
   * Column preferences are reloaded each time the page is shown; leavingPage and destroy save them
   * under the same key.
   */
  public void enteringPage() throws Exception {
    super.enteringPage();
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  /**
   *  Reloads the table data from the line models and clears the dirty state.
   *  @throws Exception
   */
  public void refreshFromModel() throws Exception {
    if (db.isInfoEnabled()) {
      db.info("refreshing " + getClass().getName());
    }
    if (lineModels == null) {
      db.severe("getDataModel(): Ds123 Lines are null");
      return;
    }
    // Unapplied table edits are dropped because all rows are reloaded, and then the dirty state is
    // cleared.
    dataModel.refreshFromModel();
    resetDirty();
  }

  public void destroy() {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.destroy();
  }

  public void leavingPage() throws Exception {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
  }

  /**
   * Failures are shown to the user and swallowed, so a failed loopback does not stop
   * applyChangesToModel. Busy shows its own message, without the cantSetLpbk suffix.
   */
  protected void doSetLoopback(int row, eLoopback lpbkValue) {
    try {
      lineModels[row].setLoopback(lpbkValue);
    } catch (NoSuchInterface nsi) {
      ErrorMsg.displayError(this, EMC.EID_NO_SUCH_INTERFACE_PARAM_1,
                            cantSetLpbk);
    } catch (WrongInterfaceType wit) {
      ErrorMsg.displayError(this, EMC.EID_WRONG_INTERFACE_TYPE_PARAM_1,
                            cantSetLpbk);
    } catch (InvalidState invst) {
      ErrorMsg.displayError(this, EMC.EID_INVALID_STATE_PARAM_1, cantSetLpbk);
    } catch (UnsupportedOperation uso) {
      ErrorMsg.displayError(this, EMC.EID_UNSUPPORTED_OPERATION_PARAM_1,
                            cantSetLpbk);
    } catch (Busy dsnbusy) {
      ErrorMsg.displayError(this, EMC.EID_DSN_BUSY_NO_LPBK);
    }
  }
}
