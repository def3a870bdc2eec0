/*
 * Shows one table row per DWDM line so the user can edit admin state and loopback, then confirms
 * risky edits before writing them back to the line models. The table is built lazily the first
 * time the page is entered. An ObservableManager holds the line and payload models and is switched
 * on only while the page is showing; change notices reaching changeMessage are queued as refreshes
 * of single rows. Applying first runs a confirmation pass over dirty rows and only then pushes the
 * table model's values into the line models. setLineModels can swap the whole line set at any time
 * and re-registers the observables once the table exists.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DetailedConfigError;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public class DwdmLineMaintenancePane extends NodeProvPane implements TableModelListener {
  private DwdmLineMaintTableModel dataModel = null;
  /**
   * lineModels and payloadModels are parallel arrays: index i in each belongs to table row i, and
   * refreshLine relies on this to map a changed payload model back to its line row.
   */
  private AbstractDwdmLineModel[] lineModels;
  private InterfaceModel[] payloadModels;

  private DwdmModuleModel eqpmtModel = null;
  protected Runnable updateThread = null;
  /**
   * Mirrors lineModels.length and bounds the loop in verifyApplyChangesToModel.
   */
  protected int numLines = 0;

  private static final SDebug db = new SDebug("DwdmLineMaintenancePane");
  /**
   * Stays false until the first enteringPage builds dataModel and the table; setLineModels checks
   * it because neither exists before then.
   */
  private boolean _inited;
  private ObservableManager _obsMgr;
  private boolean bNonTdmPayload;

  /**
   * Passing null for the interface models makes setLineModels derive them from each line's
   * getPayloadModel.
   */
  public DwdmLineMaintenancePane(String name, TabbedView tabbedView, AbstractDwdmLineModel[] dwdmLineModels) {
    super(name, tabbedView);
    eqpmtModel = (DwdmModuleModel)getUiModel();
    setLineModels(dwdmLineModels, null);
    registerWithModel();
  }

  /**
   * Runs once, from the first enteringPage. Registering this pane as listener on the new data
   * model routes every cell edit into tableChanged. The column lookups by header text depend on
   * the columnNames entries matching the table headers.
   */
  private void init() {
    numLines = lineModels.length;
    dataModel = new DwdmLineMaintTableModel(lineModels);
    dataModel.addTableModelListener(this);
    table = new UTableExt(dataModel);
    UScrollPane scrollPane = new UScrollPane(table);
    scrollPane.setPreferredSize(new Dimension(200, 150));
    TableColumn portColumn = table.getColumn(DwdmLineMaintTableModel.columnNames[DwdmLineMaintTableModel.LINENUMBER_INDEX]);
    portColumn.setPreferredWidth(90);
    portColumn.setCellRenderer(PORT_CELL_RENDERER);
    Object[] loopbackChoices = getAttributeList(eLoopback.class).toArray();
    TableColumn loopbackColumn = table.getColumn(DwdmLineMaintTableModel.columnNames[DwdmLineMaintTableModel.LOOPBACK_INDEX]);
    loopbackColumn.setCellEditor(new DefaultCellEditor(getComboBoxFor(loopbackChoices)));
    loopbackColumn.sizeWidthToFit();
    getObsMgr().addObservable(lineModels);
    getObsMgr().addObservable(payloadModels);
    add(scrollPane);
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    _inited = true;
  }

  private JComboBox getComboBoxFor(Object choices[]) {
    JComboBox comboBox = new JComboBox(choices);
    comboBox.setEditable(false);
    return comboBox;
  }

  /**
   * The key is "DWDM." followed by the enum class's fully qualified name, looked up in the
   * attribute map of this pane's equipment.
   */
  protected List getAttributeList(Class enumClass) {
    return ElementDefaults
        .getAttributeMap(eqpmtModel)
        .getAttributeList((new StringBuffer()).append("DWDM.").append(enumClass.getName()).toString());
  }

  /**
   * Uses the same key as getAttributeList and returns the attribute whose value matches the given
   * number.
   */
  protected Attribute getAttribute(Class enumClass, int value) {
    return ElementDefaults
        .getAttributeMap(eqpmtModel)
        .getAttributeForVal((new StringBuffer()).append("DWDM.").append(enumClass.getName()).toString(), value);
  }

  protected boolean queryRemainDirty() {
    return true;
  }

  /**
   * Only dirty rows are checked, and each pending table value is compared with the model's current
   * value. For example, a model in terminal loopback edited to line loopback sets the line
   * warning, while a model in line loopback edited to terminal loopback sets nothing, because the
   * terminal warning needs the model at NO_LOOPBACK. Returns false if the user declines either
   * dialog.
   */
  private boolean verifyApplyChangesToModel() throws Exception {
    boolean bWarnOOS = false;
    boolean bWarnLine = false;
    boolean bWarnTerminal = false;
    boolean bWarnProInhibit = false;
    boolean bInform = true;
    // Stops early once the OOS, line, terminal and inhibit-switch warnings are all set, since later
    // rows can add nothing to either dialog.
    for (int i = 0; i < numLines; i++) {
      if (!dataModel.isRowDirty(i)) {
        continue;
      }
      if (!bWarnOOS
          && AdminState.isTransitionToOOS(dataModel.getAdminStateFor(i), lineModels[i].getAdminStateEnum())) {
        bWarnOOS = true;
        if (bWarnLine && bWarnTerminal && bWarnProInhibit) {
          break;
        }
      }
      if (dataModel.getLoopbackValFor(i) == eLoopback.LINE_LOOPBACK) {
        if (lineModels[i].getLoopback() != eLoopback.LINE_LOOPBACK) {
          bWarnLine = true;
          if (bWarnOOS && bWarnTerminal && bWarnProInhibit) {
            break;
          }
        }
      } else if (dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK) {
        if (lineModels[i].getLoopback().equals(eLoopback.NO_LOOPBACK)) {
          bWarnTerminal = true;
          if (bWarnOOS && bWarnLine && bWarnProInhibit) {
            break;
          }
        }
      }
      // Any loopback other than none on a dirty, splitter-protected trunk line triggers the
      // inhibit prompt, even when the loopback value itself is unchanged.
      if ((lineModels[i] instanceof DwdmTrkLineModel)
          && dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK
          && lineModels[i].isSplitterProtectedLine()) {
        bWarnProInhibit = true;
      }
    }

    // The inhibit warning is left out of this combined dialog; the severity text is built from the
    // pending rows and the current line models.
    if (bWarnOOS || bWarnLine || bWarnTerminal) {
      String oosWarning = AdminState.getBaseOosWarning(terms);
      String lineLoopbackWarning = "Some lines are being placed in Facility (Line) loopback.\nChanging to Facility (Line) loopback may cause a timing loop\nif line is used as timing reference by far-end node\n";
      String terminalLoopbackWarning = "Some lines are being placed in Terminal (Inward) loopback.\n";
      String severityWarning = AdminState.getSevWarningMsg(dataModel, lineModels, false, true) + "\n\n";
      bInform = SellatixDialog.yesNoDialog(this, ((bWarnOOS ? oosWarning : "") + (bWarnLine ? lineLoopbackWarning : "") + (bWarnTerminal ? terminalLoopbackWarning
          : "")) + "\n" + severityWarning + getApplyString(false), "Confirmation Dialog");
    }

    // bInform starts true, so the inhibit prompt still appears when no first dialog was needed. It
    // is skipped if the first dialog was declined.
    if (bInform && bWarnProInhibit) {
      bInform = SellatixDialog
          .yesNoDialog(
              this,
              "Applying loopback on the protected trunk ports\nwill trigger an Inhibit Switch command to prevent\nthe line from switching away.\n"
                  + getApplyString(), "Confirmation Dialog");
    }
    return bInform;
  }

  /**
   * A declined confirmation returns quietly and leaves the pane dirty. The dirty flag is cleared
   * only after applyToModel succeeds. A DetailedConfigError is reduced to a ConfigError carrying
   * its message, and any other failure is wrapped in an AnnotatedException.
   */
  public void applyChangesToModel() throws Exception {
    if (!verifyApplyChangesToModel()) {
      return;
    }
    try {
      dataModel.applyToModel();
      setDirty(false);
    } catch (DetailedConfigError detailedError) {
      throw new ConfigError(detailedError.getMessage());
    } catch (Exception exception) {
      throw new AnnotatedException("", exception);
    }

  }

  /**
   * The flag follows the dirty state of the whole table model, not the changed cell, so reverting
   * every edit clears the pane's dirty state.
   */
  public void tableChanged(TableModelEvent e) {
    if (dataModel.isDirty()) {
      setDirty();
    } else {
      resetDirty();
    }
  }

  /**
   * Later entries only reload the saved column layout. Observers are switched on last, after the
   * superclass has handled the page entry.
   */
  public void enteringPage() throws Exception {
    if (!_inited) {
      init();
    } else {
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());
    }
    super.enteringPage();
    getObsMgr().setActive(true);
  }

  /**
   * Observers are switched off first, so no row refreshes are queued while the page is hidden; the
   * column layout is then saved.
   */
  public void leavingPage() throws Exception {
    getObsMgr().setActive(false);
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
  }

  /**
   * The observable manager is read directly rather than through getObsMgr, so disposing never
   * creates one.
   */
  public void dispose() {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    if (_obsMgr != null) {
      _obsMgr.removeObservable(lineModels);
    }
    super.dispose();
  }

  /**
   * Each notice queues a Runnable bound to the observable that changed, and refreshLine later
   * resolves it to a row.
   */
  protected void changeMessage(Observable observable, Object obj) {
    requestRefresh(observable, getRefreshThread(observable));
  }

  private Runnable getRefreshThread(final Observable ob) {
    return new Runnable() {
      public void run() {
        refreshLine(ob);
      }

    };
  }

  /**
   * The line models are searched first, then the payload models. Because the arrays are parallel,
   * a payload model at index 3 refreshes line row 3. An observable found in neither array is only
   * logged.
   */
  protected void refreshLine(Observable ob) {
    int i = Arrays.asList(lineModels).indexOf(ob);
    if (i == -1) {
      i = Arrays.asList(payloadModels).indexOf(ob);
    }
    if (i != -1) {
      if (db.on()) {
        db.println((new StringBuffer()).append("Refreshing Line ").append(i).toString());
      }
      dataModel.refreshLineFromModel(i);
    } else if (db.on()) {
      db.println((new StringBuffer()).append("changeMessage cannot find Model ").append(ob).toString());
    }
  }

  /**
   * Reloads every row from the models and clears the dirty state, discarding any edits not yet
   * applied.
   */
  public void refreshFromModel() throws Exception {
    if (db.on()) {
      db.println("refreshing ");
    }
    if (lineModels == null) {
      return;
    } else {
      dataModel.refreshFromModel();
      resetDirty();
      return;
    }
  }

  /**
   * When interfaceModels is null, the payload array is rebuilt entry by entry from the lines,
   * which keeps the index alignment. After init, setObservable replaces the registered set with
   * the new lines before the payloads are added.
   */
  public void setLineModels(AbstractDwdmLineModel dwdmLineModels[], InterfaceModel interfaceModels[]) {
    lineModels = dwdmLineModels;
    numLines = lineModels.length;
    payloadModels = interfaceModels;
    if (payloadModels == null) {
      payloadModels = new InterfaceModel[dwdmLineModels.length];
      for (int i = 0; i < dwdmLineModels.length; i++) {
        payloadModels[i] = dwdmLineModels[i].getPayloadModel();
      }

    }
    if (_inited) {
      getObsMgr().setObservable(lineModels);
      getObsMgr().addObservable(payloadModels);
      dataModel.refreshMyLines(lineModels);
    }
  }

  /**
   * Only a DwdmLineUpdate swaps the line set; any other object is logged and ignored.
   */
  protected void refreshMyLines(Object obj) {
    if (obj instanceof DwdmLineUpdate) {
      if (db.on()) {
        db.println("Received DwdmLineUpdate...");
      }
      setLineModels(((DwdmLineUpdate)obj).getDwdmLineModels(), ((DwdmLineUpdate)obj).getPayloadLineModels());
    } else {
      if (db.on()) {
        db.println((new StringBuffer()).append("refreshMyLines received ").append(obj).toString());
      }
      return;
    }
  }

  /**
   * Created on first use and reused by every later call.
   */
  private ObservableManager getObsMgr() {
    if (_obsMgr == null) {
      _obsMgr = new ObservableManager(this, true);
      _obsMgr.setPassing(true);
    }
    return _obsMgr;
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.DwdmLineMaintenancePane;
  }

  /**
   * Gives the admin-state column a per-row editor. Lines with a SONET/SDH payload get the default
   * admin-state list, while other lines and null entries get the list without AINS. Both editors
   * are built once, from the node's framing type.
   */
  private class UTableExt extends UTable {
    private DefaultCellEditor tdmStateEditor;
    private DefaultCellEditor nonTdmStateEditor;

    public TableCellEditor getCellEditor(int row, int column) {
      // Converting to the model index keeps the admin-state check correct after the user reorders
      // columns.
      if (convertColumnIndexToModel(column) != DwdmLineMaintTableModel.ADMIN_STATE_INDEX) {
        return super.getCellEditor(row, column);
      }
      return (DwdmLineMaintenancePane.this.lineModels[row] != null && DwdmLineMaintenancePane.this.lineModels[row]
          .isSonetSdhPayload()) ? (TableCellEditor) (tdmStateEditor) : (TableCellEditor) (nonTdmStateEditor);
    }

    private int getFramingType() {
      return DwdmLineMaintenancePane.this.eqpmtModel.getNodeModel().getFramingType();
    }

    public UTableExt(DwdmLineMaintTableModel model) {
      super(model);
      boolean ansi = AdminState.isANSI(getFramingType());
      tdmStateEditor = new DefaultCellEditor(DwdmLineMaintenancePane.this.getComboBoxFor(AdminState.getDefaultAdminStates(ansi)));
      nonTdmStateEditor = new DefaultCellEditor(DwdmLineMaintenancePane.this
          .getComboBoxFor(AdminState.getAdminStatesNoAINS(ansi)));
    }
  }

}
