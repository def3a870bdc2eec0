/*
 * Shows one table row per port of an HdGe module so that admin state and loopback can be edited,
 * backed by HdGeLineMaintTableModel. The pane observes each line model, and on a CHANGED notice it
 * refreshes only that line's cached row. Table edits mark the pane dirty while any port row stays
 * dirty. On apply it first asks the user to confirm risky edits, then writes each dirty line in an
 * order set by its loopback transition, and then clears the row flags. destroy unhooks observers
 * and the table listener and saves the column preferences.
 */
package sellatix.cms.ui.hdge;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sGmacLineAdminInfo_4_01;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherLineModel;
import sellatix.cms.model.HdGeModuleModel;
import sellatix.cms.model.HdGePortModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class HdGeLineMaintPane extends NodeProvPane implements TableModelListener
{
  private HdGeLineMaintTableModel dataModel = null;
  private HdGePortModel[] portModels = null;
  private EtherLineModel[] lineModels = null;
  private int numLines = 0, numPorts = 0;
  private HdGeModuleModel eqpmtModel = null;

  public HdGeLineMaintPane(String name, TabbedView parent,
      HdGePortModel[] portModels, EtherLineModel[] lineModels)
  {
    super(name, parent);
    this.portModels = portModels;
    this.lineModels = lineModels;
    numPorts = portModels == null ? 0 : portModels.length;
    numLines = lineModels == null ? 0 : lineModels.length;
    // When the parent's model is another type, eqpmtModel stays null and only a debug line is
    // printed.
    if (this.getParentView().getUiModel() instanceof HdGeModuleModel)
        eqpmtModel = (HdGeModuleModel)this.getParentView().getUiModel();
      else
      {
        if (db.on()) db.println("Equipment Model is not HdGeModuleModel");
      }

    // The table model gets the same port and line arrays as the pane, so a row index here is also
    // an index into both arrays. Listening to it routes every cell edit into tableChanged.
    dataModel = new HdGeLineMaintTableModel(eqpmtModel, portModels, lineModels);
    dataModel.addTableModelListener(this);
    table = new UTable(dataModel);
    JScrollPane scrollPane = new JScrollPane(table);
    table.getSelectionModel().setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);
    // Columns are fetched by their header text, taken from the model's columnNames through the
    // index constants.
    TableColumn column = table.getColumn(dataModel.columnNames[dataModel.LINENUMBER_INDEX]);
    column.setCellEditor(new DefaultCellEditor(new JTextField()));
    column.setPreferredWidth(90);
    column.setCellRenderer(PORT_CELL_RENDERER);
    column = table.getColumn(dataModel.columnNames[dataModel.ADMIN_STATE_INDEX]);
    // The admin state choices depend on whether the node's framing type counts as ANSI.
    AdminState[] items = AdminState.getDefaultAdminStates(AdminState.isANSI(eqpmtModel.getNodeModel().getFramingType()));
    JComboBox cb = new JComboBox(items);
    cb.setEditable(false);
    column.setCellEditor(new DefaultCellEditor(cb));
    column.sizeWidthToFit();
    column = table.getColumn(dataModel.columnNames[dataModel.LOOPBACK_INDEX]);
    // The loopback choices come from the same "G1000 Loopback Type" attribute group that the table
    // model uses to turn loopback values into Attributes, so editor items and cell values share
    // one source.
    Attribute[] loopbackTypes = getAttributeArray("G1000 Loopback Type");
    column.setCellEditor(new DefaultCellEditor(getComboBoxFor(loopbackTypes)));
    column.sizeWidthToFit();
    table.sizeColumnsToFit(-1);
    registerForUpdates();
    add(scrollPane);
    // Column preferences are keyed by class name; they are saved again in leavingPage and destroy.
    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
  }

  private UComboBox getComboBoxFor(Attribute[] attrs)
  {
    UComboBox cbox = new UComboBox(attrs);
    cbox.setEditable(false);
    return cbox;
  }

  protected Attribute[] getAttributeArray(String attrGroup)
  {
    return ((ElementDefaults.getAttributeMap( getParentView().
      getUiModel().getNodeModel() )).getAttributeArray(attrGroup));
  }

  /**
   * Observes only the line models, not the port models, so changes that a port model announces do
   * not refresh this table.
   */
  private void registerForUpdates()
  {
    if (lineModels == null) return;
    for (int i = 0; i < numLines; i++)
      lineModels[i].addObserver(this);
  }

  /**
   * Only an Integer equal to ModelUpdateType.CHANGED triggers a refresh; any other notification is
   * ignored.
   */
  public void update(Observable observable, Object obj)
  {
    if ( (obj instanceof Integer) &&
        ((Integer)obj).equals(ModelUpdateType.CHANGED))
    {
      if (db.on()) db.println("Got an Update Message for " + observable);
      requestRefresh(observable, getRefreshThread( observable ) );
    }
  }

  private Runnable getRefreshThread(final Observable ob)
  {
    return new Runnable()
    {
      public void run() {refreshLine(ob);}
    };
  }

  /**
   * The line is located by equals in lineModels, and its position is used directly as the table
   * row. An unknown observable only produces a debug line.
   */
  protected void refreshLine(Observable ob)
  {
    int idx = Arrays.asList(lineModels).indexOf(ob);
    if (idx != -1)
    {
      if (db.on()) db.println("Refreshing Line " + idx);
      dataModel.refreshLineFromModel(idx);
    }
    else
      if (db.on())
        db.println("In HdGeLineMaintPane change Message cannot find Model " + ob);
  }

  /**
   * Observers are removed before lineModels is cleared, because the loop needs the array. Column
   * preferences are saved before super.destroy tears the pane down.
   */
  public void destroy()
  {
    if (lineModels != null)
    {
      for (int i = 0; i < numLines; i++)
        lineModels[i].deleteObserver(this);
      lineModels = null;
    }
    if (dataModel != null)
    {
      dataModel.removeTableModelListener(this);
      dataModel.destroy();
      dataModel = null;
    }
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    super.destroy();
  }

  /**
   * Scans every port row after each table event. For example, an edit to row 2 sets that row's
   * flag, so setDirty runs. With no ports the method returns without resetting the dirty state.
   */
  public void tableChanged(TableModelEvent tme)
  {
    // The pane goes clean only when no row in the table is dirty.
    if (numPorts == 0) return;
    for (int i = 0; i < numPorts; i++)
      if (dataModel.isRowDirty(i))
      {
        setDirty();
        return;
      }
    resetDirty();
  }

  /**
   * Always answers true, so the pane is kept dirty whenever the caller asks.
   */
  protected boolean queryRemainDirty()
  {
    return true;
  }

  /**
   * i is declared outside the try so the error can name the failing row, 1-based: a failure at
   * index 2 reports row 3. If the user declines the confirmation, nothing is written and the dirty
   * state is kept. An exception skips resetRowDirty, so the rows not yet written stay dirty.
   */
  public void applyChangesToModel() throws AnnotatedException
  {
    int i = 0;
    try
    {
      if (!verifyApplyChangesToModel()) return;

      for (i = 0; i < numLines; i++)
      {
        if (dataModel.isRowDirty(i))
          applyInterdependentChangesToModel(i);
      }
      dataModel.resetRowDirty();
      setDirty(false);
    }
    catch (Exception ex)
    {
      throw new AnnotatedException("Error applying changes to row " + 
        (i + 1), ex);
    }
  }

  public void refreshFromModel() throws Exception
  {
    dataModel.refresh();
    dataModel.resetRowDirty();
  }

  public void enteringPage() throws Exception
  {
    super.enteringPage();
    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
  }

  public void leavingPage() throws Exception
  {
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    super.leavingPage();
  }

  /**
   * Compares the line model's current values with the table's cached edits for one line. The order
   * of the setter calls depends on whether the boolean loopback flag turns on, turns off or stays
   * the same.
   */
  protected void applyInterdependentChangesToModel(int i) throws Exception
  {
    if (db.on())
      db.println("Setting Loopback for " + (i + 1) + " To " +
                 dataModel.getLoopbackFor(i));

    eAdminState origAdminState = lineModels[i].getAdminStateEnum();
    sGmacLineAdminInfo origLoopbackInfo =
      lineModels[i].getGmacLineAdminInfo();
    eAdminState newAdminState = dataModel.getAdminStateFor(i);
    sGmacLineAdminInfo newLoopbackInfo = dataModel.getLineAdminInfo(i);
    sGmacLineAdminInfo_4_01 newLoopbackInfo_4_01 = dataModel.getLineAdminInfo_4_01(i);

    // newLoopbackInfo comes from the table cache, which getLineAdminInfo forces to false when the
    // edited admin state does not admit loopback. So choosing such a state also counts here as
    // turning loopback off.
    if (origLoopbackInfo.loopback && !newLoopbackInfo.loopback)
    {
      // loopback being turned off: clear it before changing the admin state
      lineModels[i].setGmacLineAdminInfo(newLoopbackInfo);
      lineModels[i].setGmacLineAdminInfo_4_01(newLoopbackInfo_4_01);
      if (origAdminState.value() != newAdminState.value())
      {
        lineModels[i].setAdminState(newAdminState);
      }
    }
    else if (!origLoopbackInfo.loopback && newLoopbackInfo.loopback)
    {
      // transition to Loopback... change adminstate first
      if (origAdminState.value() != newAdminState.value())
      {
        lineModels[i].setAdminState(newAdminState);
      }
      lineModels[i].setGmacLineAdminInfo(newLoopbackInfo);
      lineModels[i].setGmacLineAdminInfo_4_01(newLoopbackInfo_4_01);
    }
    else // don't worry about loopbacks
    {
      // When the boolean loopback flag is unchanged, only the admin state is written; neither
      // admin info structure is sent.
      if (origAdminState.value() != newAdminState.value())
        lineModels[i].setAdminState(newAdminState);
    }
  }

  /**
   * Builds one confirmation message from three checks over the dirty rows: a move to out of
   * service, a line newly placed in loopback, and inward loopback on a transponder line. Returns
   * true with no dialog when none of them applies.
   */
  private boolean verifyApplyChangesToModel() throws Exception
  {
    StringBuffer buf = new StringBuffer();
    boolean adminStateChangeFlag = false,
            lpbkChangeFlag = false,
            conflictFlag = false; // transponder vs term lpbk conflict

    for (int i = 0; i < numLines; i++)
    {
      if (dataModel.isRowDirty(i))
      {
        if (!adminStateChangeFlag)
        {
          // check admin states....
          if (AdminState.isTransitionToOOS( dataModel.getAdminStateFor(i),
              lineModels[i].getAdminStateEnum())
            )
          {
            adminStateChangeFlag = true;
            // The loop stops once both the out-of-service and the loopback flags are set, so rows
            // after that point are not checked for the transponder conflict.
            if (lpbkChangeFlag) break;
          }
        }
        if (!lpbkChangeFlag)
        {
          if (dataModel.getLineAdminInfo(i).loopback &&
              !lineModels[i].getGmacLineAdminInfo().loopback)
          {
            lpbkChangeFlag = true;
            if (adminStateChangeFlag) break;
          }
        }
        if (!conflictFlag)
        {
          // Check for the conflict: where a terminal loopback will
          // have no effect if the line is in transponder mode
          if (portModels[i].getHdGeLineModel().isTransponder() &&
              dataModel.getLineAdminInfo_4_01(i).loopback == eLoopback.INWARD_LOOPBACK)
            conflictFlag = true;
        }
      }
    }

    if (!adminStateChangeFlag && !lpbkChangeFlag && !conflictFlag)
    {
      return true;
    }
    else
    {
      if (adminStateChangeFlag)
        buf.append(AdminState.getBaseOosWarning(terms)).append('\n');
      if (lpbkChangeFlag)
        buf.append("Some lines are being placed in Loopback.").append('\n');
      if (conflictFlag)
        buf.append("Terminal loopback has no effect if a line is\n" +
            "in transponder mode.").append("\n");
      // An out-of-service change or a conflict adds the severity warning; a loopback-only change
      // gets just the plain apply prompt.
      if (adminStateChangeFlag || conflictFlag)
        buf.append(getSeverityWarningMsg(true));
      else
        buf.append(getApplyString());
      // The user's Yes or No answer becomes the result, and so decides whether applyChangesToModel
      // goes on.
      return SellatixDialog.yesNoDialog(this, buf.toString(),
          "Confirmation Dialog");
    }
  }

  /**
   * If AdminState.getSevWarningMsg throws, the severity text is dropped and only the apply prompt
   * is returned, so the dialog still shows.
   */
  private String getSeverityWarningMsg(boolean append2BaseWarning)
  {
    String warningMsg;
    try
    {
      warningMsg = AdminState.getSevWarningMsg(dataModel, lineModels,
                                               append2BaseWarning, true);
      warningMsg = warningMsg + "\n" + "\n" + getApplyString(false);
    }
    catch (Exception e)
    {
      warningMsg = "\n" + getApplyString();
    }
    return warningMsg;
  }

  public CSHelpID getHelpID()
  {
    return CSHelpConst.HdGeLineMaintPane;
  }

  private static final SDebug db = new SDebug("HdLineMaintPane");
}
