/*
 * Shows a table of line models in an editable Swing pane. Each column gets its editor from the
 * node's attribute map, and a column is hidden when its choices are missing. Table edits mark the
 * pane dirty. Applying changes asks for confirmation when needed, then writes only the dirty rows
 * back to their line models. Each line model is observed through an ObservableManager, so a change
 * to one model refreshes just that row through requestRefresh.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSignalMode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds1LineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.SoakTimeCellEditor;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class Ds123LineProvPane
  extends NodeProvPane
  implements TableModelListener, PropertyChangeListener
{
  /**
   * Node model taken from the tabbed view's UI model; it selects the attribute map for every
   * column lookup and supplies the framing type for the admin state choices.
   */
  protected INodeModel node;
  protected Ds123LineTableModel dataModel = null;
  protected Ds123LineModel[] lineModels = null;
  /**
   * Stays 0 when lineModels is null; it bounds the row loops in applyChangesToModel and
   * tableChanged.
   */
  protected int numLines = 0;

  /**
   * Created lazily by getObsMgr; dispose checks for null so it never creates one just to tear it
   * down.
   */
  private ObservableManager _obsMgr;

  private CSHelpID helpID = null;

  protected static final SDebug db = new SDebug("Ds123LineProv");

  /**
   * Builds the inherited table and then configures the columns in a fixed order. Each lookup
   * either installs an editor or removes the column, and the whole step for a column finishes
   * before the next column is fetched.
   */
  public Ds123LineProvPane(String name, TabbedView tabbedView,
    Ds123LineModel[] lineModels, CSHelpID helpID)
  {
    super(name, tabbedView);
    node = tabbedView.getUiModel().getNodeModel();
    this.helpID = helpID;
    TableColumn column;
    Attribute[] colEntArray = null;
    this.lineModels = lineModels;
    if (this.lineModels != null)
      numLines = this.lineModels.length;

    // Instantiate the Table model
    dataModel = getDataModel(this.lineModels);
    // Registered before any editing, so every cell change reaches tableChanged, which mirrors row
    // dirtiness into the pane's dirty state.
    dataModel.addTableModelListener(this);
    table = new UTable(dataModel);
    UScrollPane pane = new UScrollPane(table);
    // Columns are found by header name through JTable.getColumn, which throws
    // IllegalArgumentException for a name no longer in the column model, so each column is fetched
    // before any code removes it.
    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINENUMBER_INDEX]);
    column.setCellEditor(new DefaultCellEditor(new JTextField()));
    column.setPreferredWidth(90);
    column.setCellRenderer(PORT_CELL_RENDERER);

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.PORTNAME_INDEX]);
    // Port names are edited in a FixedLengthField created with 32.
    column.setCellEditor(new DefaultCellEditor(new FixedLengthField(32)));
    column.setPreferredWidth(150);


    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.CLOCKSOURCE_INDEX]);
    try
    {
      // colEntArray is shared by all the column blocks; each block sets it again, so a null from
      // an earlier column cannot leak into the next.
      colEntArray = getAttributeArray(eClockSource.class);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      // A missing "DS123." key in the node's attribute map throws NoSuchElementException, and the
      // column is then hidden. Otherwise this column gets a combo box editor of the
      // clock source choices.
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SDBERLEVEL_INDEX]);
    try
    {
      // 6 selects the "declareSdBerLevel" key. Any berType other than 5 or 6 returns null, which
      // would leave the column visible with its default editor.
      colEntArray = getBerLevelAttributeArray(6);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SFBERLEVEL_INDEX]);
    try
    {
      colEntArray = getBerLevelAttributeArray(5);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    // Line type column; may leave out AUTO PROVISION FMT
    setLineTypeColumn();

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.DETECTED_LINETYPE_INDEX]);   // DETECTED LINE TYPE
    try
    {
      // Whether an override asks for removal or the key is missing, the column disappears. When
      // the list exists, it is only tested for presence, and the column gets a plain text editor,
      // not a combo box.
      if (needToRemoveDetectedLineType())
      {
        colEntArray = null;
        table.removeColumn(column);
      }
      else
        colEntArray = getDetectedAttributeArray(eLineType.class);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(new JTextField()));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINECODING_INDEX]);
    try
    {
      colEntArray = getAttributeArray(eLineCoding.class);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SIGNALMODE_INDEX]);
    try
    {
      colEntArray = getAttributeArray(eSignalMode.class);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINELENGTH_INDEX]);
    try
    {
      colEntArray = getAttributeArray("Line Length");
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.ADMIN_STATE_INDEX]);

    // The admin state choices depend on AdminState.isANSI of the node's framing type. This column
    // has no attribute lookup and is never removed.
    AdminState[] adminStates =
      AdminState.getDefaultAdminStates(AdminState.isANSI(node.getFramingType()));
    JComboBox fullCBox = new JComboBox(adminStates);
    fullCBox.setEditable(false);
    column.setCellEditor(new DefaultCellEditor(fullCBox));
    column.sizeWidthToFit();

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.FDL_MODE_INDEX]);
    try
    {
      colEntArray = getAttributeArray("FdlModeMask");
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }

    ModuleModel moduleModel = (ModuleModel) tabbedView.getUiModel();
    // DS1-only columns are dropped for other line types
    if(lineModels!=null && lineModels.length>0 && !(lineModels[0] instanceof Ds1LineModel))
    {
          column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SNDAISVONDEFS_INDEX]);
          table.removeColumn(column);
    }

    if(lineModels!=null && lineModels.length>0 && !(lineModels[0] instanceof Ds1LineModel))
    {
          column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.TREATLOFASDEF_INDEX]);           // DS1 LOF
          table.removeColumn(column);
    }
    //Instantiate the Soak Cell Editor
    SoakTimeCellEditor soakTimeCellEditor = new SoakTimeCellEditor(this);

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.SOAK_TIME_INDEX]);
    column.setCellEditor(soakTimeCellEditor);
    // The minimum width is the editor's preferred width plus 10 pixels, so the soak editor is
    // never squeezed below its own size.
    column.setMinWidth(soakTimeCellEditor.getPreferredWidth() + 10);
    this.add(pane);
    // registerWithModel needs lineModels and dataModel already set, so it runs after the table is
    // built. Saved column preferences are applied last, over the widths set above.
    registerWithModel();
    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
  }
  /**
    * @return true when we need to remove AUTO_PROVISION_FMT from the Line Type list.
    */
  protected boolean needToRemoveAutoProvision()
  {
    // Returning false keeps every line type. It is read only once, during construction, through
    // setLineTypeColumn.
    return false;
  }

  /**
    * Override this to remove the detected line type column.
    */
  protected boolean needToRemoveDetectedLineType()
  {
    // Read once in the constructor, so a different answer later has no effect on the table.
    return false;
  }

  /**
   * Called from this class's constructor, so an override runs before any subclass field
   * initializers have run.
   */
  protected void setLineTypeColumn()
  {
    TableColumn column;
    Attribute[] colEntArray = null;

    column = table.getColumn(Ds123LineTableModel.columnNames[Ds123LineTableModel.LINETYPE_INDEX]);
    try
    {
      if (needToRemoveAutoProvision())
      {
        // Filters on an exact key match and keeps the order. For example, keys A, AUTO PROVISION
        // FMT, B become A, B.
        Attribute[] temp = getAttributeArray(eLineType.class);
        // The line types without "AUTO PROVISION FMT" (a card's list need not hold it).
        java.util.List kept = new java.util.ArrayList();
        for (int i1 = 0; i1 < temp.length; i1++)
          if (temp[i1].getKey().compareTo("AUTO PROVISION FMT") != 0)
            kept.add(temp[i1]);
        colEntArray = (Attribute[]) kept.toArray(new Attribute[kept.size()]);
      }
      else
        colEntArray = getAttributeArray(eLineType.class);
    }
    catch (java.util.NoSuchElementException ex)
    {
      colEntArray = null;
      table.removeColumn(column);
    }
    if (colEntArray != null)
    {
      column.setCellEditor(new DefaultCellEditor(getComboBoxFor(colEntArray)));
      column.sizeWidthToFit();
    }
  } //setLineTypeColumn

  // 6 selects the SD BER levels, 5 the SF BER levels
  Attribute[] getBerLevelAttributeArray(int berType)
  {
    // These keys are used as given, without the "DS123." prefix that the other lookup methods add.
    if (berType == 6)
      return getAttributeMap().getAttributeArray("declareSdBerLevel");
    else if (berType == 5)
      return getAttributeMap().getAttributeArray("declareSfBerLevel");
    else
      return null;
  }

  protected Ds123LineTableModel getDataModel(Ds123LineModel[] lineModels)
  {
    // Factory hook called from the constructor before dataModel is assigned; an override cannot
    // rely on subclass fields being initialized.
    return new Ds123LineTableModel(node, lineModels);
  }

  // This shouldn't be called before this.lineModels and the dataModel are
  // initialized, for now anyway, unless we decide we need to call this after
  // changing the lineModels.
  protected void registerWithModel()
  {
    super.registerWithModel();

      // The whole array is handed to the manager; dispose removes the same array.
      getObsMgr().addObservable(lineModels);

  }

  protected ObservableManager getObsMgr()
  {
    if (_obsMgr == null)
      _obsMgr = new ObservableManager(this, true);

    return _obsMgr;
  }

  public void dispose()
  {
    db.info("Called dispose");
    // Only a manager that already exists is unhooked; super.dispose runs in every case.
    if (_obsMgr != null)
      _obsMgr.removeObservable(lineModels);

    super.dispose();
  }

  protected void changeMessage(Observable subject, Object arg)
  {
    db.info("Got an Update Message for " + subject);
    // The refresh is deferred through requestRefresh with a Runnable that later calls refreshLine
    // for the same subject.
    requestRefresh(subject, getRefreshThread(subject));
  }

  private Runnable getRefreshThread(final Observable ob)
  {
    return new Runnable()
    {
      public void run()
      {
        refreshLine(ob);
      }
    };
  }


  protected void refreshLine( Observable subject)
  {
    // indexOf compares with equals over lineModels. For example, an update from the third model
    // gives index 2 and refreshes only that row; an unknown subject only logs.
    int index = java.util.Arrays.asList(lineModels).indexOf( subject );
    if(index!=-1)
    {
      db.info("Refreshing Line "+index);
      dataModel.refreshLineFromModel(index);
    }
    else
      db.info("In Ds123LineProvPane changeMessage cannot find Model "+subject);
  }



  protected JComboBox getComboBoxFor(Attribute[] array)
  {
    // Not editable, so a cell can only take one of the listed attributes.
    JComboBox returnMe = new JComboBox(array);
    returnMe.setEditable(false);
    return returnMe;
  }

  protected AttributeMaps getAttributeMap()
  {
    return ElementDefaults
      .getAttributeMap(node);
  }

  protected Attribute[] getAttributeArray(Class clazz)
  {
    // The key is "DS123." plus the fully qualified class name; a missing key throws
    // NoSuchElementException, which the constructor treats as "hide the column".
    return getAttributeMap().getAttributeArray(
      "DS123." + clazz.getName());
  }

  protected Attribute[] getDetectedAttributeArray(Class clazz)
  {
    // Same key as getAttributeArray with ".detected" appended.
    return getAttributeMap().getAttributeArray(
      "DS123." + clazz.getName() + ".detected");
  }

  protected Attribute[] getAttributeArray(String key)
  {
    // For example, "Line Length" becomes "DS123.Line Length".
    return getAttributeMap().getAttributeArray("DS123." + key);
  }

  protected Attribute[] getDetectedAttributeArray(String key)
  {
    return getAttributeMap().getAttributeArray("DS123." + key + ".detected");
  }


  protected boolean queryRemainDirty()
  {
    return true;
  }


  protected boolean autoProvisionFmtDestructive()
  {
    // Returning true makes applyChangesToModel warn when an in-service line is switched to
    // AUTO_PROVISION_FMT.
    return false;
  }

  public void applyChangesToModel() throws Exception
  {

    // All warnings build up in one buffer and are shown in a single confirmation dialog, before
    // any line model is touched.
    StringBuffer errorMsg = new StringBuffer();
    boolean needLbckRemoved = false;
    boolean needOosWarning = false;
    boolean needDSXChangesWarning = false;

    try
    {
      // The checks run in order: the OOS warning, then loopback removal, then the line type
      // warning. Each one only adds text and sets a flag.
      if (AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels))
      {
        errorMsg.append(AdminState.getBaseOosWarning(terms)).append('\n');
        needOosWarning = true;
      }

      if (AdminState.needRemoveLoopback(dataModel, lineModels))
      {
        errorMsg.append("Some lines will be removed from loopback since "
            + "their new state does not allow loopback.").append('\n');
        needLbckRemoved = true;
      }

      if( autoProvisionFmtDestructive() )
      {
        // The loop stops at the first matching line, so the message appears once. A line matches
        // only when its current and edited admin states are both forms of IS and its line type
        // changes from a non-AUTO value to AUTO_PROVISION_FMT. A line that is already AUTO does
        // not match.
        for (int i = 0; (!needDSXChangesWarning) && (i < numLines); ++i)
          if (AdminState.isFormOfIS(lineModels[i].getAdminStateEnum()) &&
              AdminState.isFormOfIS(dataModel.getAdminState(i).getAdminStateEnum()))
            if( (lineModels[i].getConfig().lineType != eLineType.AUTO_PROVISION_FMT) &&
                (dataModel.getConfig(i).lineType == eLineType.AUTO_PROVISION_FMT) )
            {
              errorMsg.append("Changing LineType to AUTO FRAME while a\nport is INSERVICE will cause a service disruption.\n\nAre you sure you want to continue?\n");
              needDSXChangesWarning = true;
            }
      }
    }
    catch (Exception e)
    {
      throw e;
    }
    if (needLbckRemoved || needOosWarning || needDSXChangesWarning)
    {
      // The OOS case adds the severity text, which is told about loopback removal, plus
      // getApplyString(false). The loopback-only case adds getApplyString(). The line type warning
      // alone adds neither.
      if (needOosWarning)
      {
        errorMsg.append(
            AdminState.getSevWarningMsg(dataModel, lineModels, needLbckRemoved))
          .append("\n\n").append(getApplyString(false));
      }
      else if (needLbckRemoved)
      {
        errorMsg.append(getApplyString());
      }

      // Answering no returns with nothing applied, and the rows stay dirty.
      if (!SellatixDialog.yesNoDialog(this, errorMsg.toString(),
        "Confirmation Dialog"))
        return; // Don't apply changes...
    }

    int i = 0;
    try
    {
      // i is declared outside the loop so the catch can name the failing row, counting from 1: a
      // failure at i = 0 reports "Row 1".
      for (i = 0; i < numLines; i++)
      {
        // only dirty rows are applied to their lines
        if (db.on())
          db.fine("setting at iteration " + i);
        if (dataModel.isRowDirty(i))
          applyToLine(i);
        else
          db.fine("Row " + i + " is not dirty: adminState is " +
            dataModel.getAdminState(i).toString());
      }
      // Dirty bits are cleared only after every row succeeds. If one row fails, the rows before it
      // are already applied, but all dirty bits remain set.
      dataModel.resetDirtyBits();

    }
    catch (Exception e)
    {
      throw new AnnotatedException(
        "Error applying changes to Row " + (i + 1) + ".", e);
    }
  }

  protected void applyToLine(int lineNum) throws Exception
  {
    if (db.on())
      printConfig(dataModel.getConfig(lineNum));
    // Writes follow this order: alias, configuration, BER levels, then soak time and admin state,
    // then the two per-line flags.
    lineModels[lineNum].setAlias(dataModel.getPortName(lineNum));
    lineModels[lineNum].setConfig(dataModel.getConfig(lineNum));
    if (db.on())
      db.fine("setting line adminState" + lineNum + " to " +
        dataModel.getAdminState(lineNum).toString());
    Attribute sdAttrib = dataModel.getSdBerLevelIndex(lineNum);
    Attribute sfAttrib = dataModel.getSfBerLevelIndex(lineNum);
    // Both BER levels are written together, and only when both are set; if either is null, both
    // are left unchanged.
    if ((sdAttrib != null) && (sfAttrib != null))
    {

      lineModels[lineNum].setSdBerLevel((short) sdAttrib.getValue().intValue());
      lineModels[lineNum].setSfBerLevel((short) sfAttrib.getValue().intValue());
    }

    // The base class returns true, so soak time and admin state are written. The admin state goes
    // through setAdminStateNoLpbk.
    if (topLevelLineModel())
    {
      lineModels[lineNum].setSoakTime(dataModel.getSoakTime(lineNum));
      lineModels[lineNum].setAdminStateNoLpbk(dataModel.getAdminStateFor(lineNum));
    }

    // When this column is dirty, the line model is cast to Ds1LineModel, so the column may only be
    // edited on rows whose model is a Ds1LineModel.
    if (dataModel.isDirty(lineNum, 14))
	((Ds1LineModel) lineModels[lineNum]).
            setSndAISVForDs1AISEnabled(dataModel.getSndAISVForDefects(lineNum));

    if (dataModel.isDirty(lineNum, 15))
	((Ds1LineModel) lineModels[lineNum]).
            setRaiseDs1AISForLOFEnabled(dataModel.getTreatLOFAsDefect(lineNum));

  }

  protected boolean topLevelLineModel()
  {
    return true;
  }

  public void tableChanged(TableModelEvent tableModelEvent)
  {
    // don't walk the list if we're in the process of initializing.
    if (lineModels == null)
    {
      return;
    }
    // One dirty row is enough to mark the pane dirty. If no row is dirty, the pane's dirty state
    // is cleared, which undoes an earlier setDirty.
    for (int i = 0; i < numLines; i++)
    {
      if (dataModel.isRowDirty(i))
      {
        setDirty();
        return;
      }
    }
    resetDirty();
  }

  public void refreshFromModel() throws Exception
  {
    db.info("refreshing ");
    // After every row is reloaded from its model, the pane's dirty state is cleared.
    dataModel.refreshFromModel();
    resetDirty();
  }

  public void destroy()
  {
    // Column preferences are stored under the runtime class name, so each subclass keeps its own
    // layout.
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    super.destroy();
  }

  public void enteringPage() throws Exception
  {
    super.enteringPage();
    // Passing is switched on here and off in leavingPage, so the observable setting follows
    // whether this page is entered.
    getObsMgr().setPassing(true);
    TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
  }

  public void leavingPage() throws Exception
  {
    getObsMgr().setPassing(false);
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    super.leavingPage();
  }

  public void propertyChange(PropertyChangeEvent e)
  {
      // Any property change marks the pane dirty without checking rows, unlike tableChanged.
      setDirty();
  }

  private void printConfig(sConfig _config)
  {
    if (db.on())
    {
      db.fine("===============================================");
      // Logs each configuration field on its own line, and only when debug output is on.
      db.fine("Clock Source " + _config.clockSource.value());
      db.fine("Line Type " + _config.lineType.value());
      db.fine("Line Coding " + _config.lineCoding.value());
      db.fine("Signal Mode " + _config.signalMode.value());
      db.fine("Signal Mode " + _config.lineLength);
      db.fine("Signal Mode " + _config.fdlModeMask);
      db.fine("===============================================");
    }
  }

  /**
   * @return the help id given at construction, or the introduction topic
   */
  public CSHelpID getHelpID()
  {
    // A pane built with a null help id falls back to the introduction topic.
    if (helpID == null)
      return CSHelpConst.Introduction;
    else
      return helpID;
  }
}
