/*
 * Shows admin state, loopback and loopback-AIS settings for an array of TDM line models in an
 * editable table, holding edits in a TdmLineMaintTableModel that keeps per-row dirty bits until
 * they are applied. Each table change marks the pane dirty when any row is dirty, and
 * applyChangesToModel first asks the user to confirm out-of-service transitions and new loopbacks,
 * then writes each dirty row into its line model in an order that depends on which admin states
 * admit loopback. Line-model notifications reach changeMessage through an ObservableManager, which
 * schedules a refresh of just the matching row. Passing of those notifications is switched on in
 * enteringPage and off in leavingPage, and dispose detaches the line models from the manager.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.AnnotatedException;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.CustomComboBoxModel;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class TdmLineMaintenancePane extends NodeProvPane implements
    TableModelListener
{
  /**
   * Holds the pending edits and dirty bits for every row; row i corresponds to lineModels[i].
   */
  protected TdmLineMaintTableModel dataModel = null;
  /**
   * Row order of the table follows this array; it is replaced wholesale when an OcnLineUpdate
   * arrives in refreshMyLines.
   */
  protected TdmLineModel[] lineModels = null;
  protected Runnable updateThread = null;
  /**
   * Kept so the loopback column reuses one editor whose choices are re-filtered each time editing
   * starts.
   */
  protected LoopbackSelectionEditor myLoopbackEditor;

  /**
   * Created lazily by getObsMgr, so dispose checks for null before detaching the line models.
   */
  private ObservableManager _obsMgr = null;
  private static final SDebug db = new SDebug("TdmLineMaintenancePane");

  public TdmLineMaintenancePane(String newLabel, TabbedView cont, TdmLineModel[] 
      lineModels)
  {
    super(newLabel, cont);
    this.lineModels = lineModels;

    dataModel = new TdmLineMaintTableModel(getUiModel().getNodeModel(), lineModels);
    dataModel.addTableModelListener((TableModelListener)this);
    table = new UTable(dataModel);
    UScrollPane sp = new UScrollPane(table);
    sp.setPreferredSize(new Dimension(200,150));
      
    DefaultCellEditor ce;
    TableColumn tempCol;
    table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.LINENUMBER_INDEX]).setPreferredWidth(150);

    tempCol = table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.ADMIN_STATE_INDEX]);
    // The admin state choices offered in the combo depend on whether the node's framing type is
    // ANSI.
    AdminState[] ans = AdminState.getDefaultAdminStates(AdminState.
                                                        isANSI(getUiModel().
                                                               getNodeModel().
                                                               getFramingType()));

    ce = new DefaultCellEditor(getComboBoxFor(ans));
    tempCol.setCellEditor(ce);

    tempCol = table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.LOOPBACK_INDEX]);
    CustomComboBoxModel ccb = new CustomComboBoxModel();
    // Seeds the loopback combo with every loopback attribute; LoopbackSelectionEditor narrows this
    // list per edit by equipment type.
    ccb.setElements(pci.getLoopbackAttributeMap().values().toArray(new Attribute[0])
        );

    ce = myLoopbackEditor = new LoopbackSelectionEditor(ccb);
    tempCol.setCellEditor(ce);
    tempCol.sizeWidthToFit();

    table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.FACILITY_AIS_INDEX]).setMinWidth(125);
    table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.TERMINAL_AIS_INDEX]).setMinWidth(125);
    // The AIS widths are set first because both columns may be dropped from the view right
    // afterwards.
    maybeRemoveLoopbackAisColumn();
    add(sp);
    
    // Single row selection on 600 nodes
    if (pci.is600())
    {
      table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    // Restores the column widths and order saved under this class name by leavingPage or dispose.
    TablePropertyMgr.getColumnPrefs(table, getClass().getName());


    registerWithModel();
  }

  protected void maybeRemoveLoopbackAisColumn()
  {
    // JTable.removeColumn only hides the column from the view; the data model still holds the
    // facility and terminal AIS values, so the dirty checks on columns 4 and 5 keep working.
    if (!((ModuleModel)getUiModel()).supportsLoopbackAis())
    {
      TableColumn userAis = table.getColumn(
          TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.FACILITY_AIS_INDEX]);
      table.removeColumn(userAis);
      TableColumn userLineAis = table.getColumn(
          TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.TERMINAL_AIS_INDEX]);
      table.removeColumn(userLineAis);
    }
  }

  private JComboBox getComboBoxFor(AdminState[] states)
  {
    JComboBox cb = new JComboBox(states);
    cb.setEditable(false);
    return cb;
  }

  protected Attribute[] getAttributeArray(Class className)
  {
    // Looks the attribute array up under the key "SONET." followed by the fully qualified class
    // name.
    return dataModel.getAttributeMap().getAttributeArray("SONET." +
        className.getName());
  }

  protected String[] getLoopbackStrings()
  {
    return EnumStrings.getStrings(eLoopback.class);
  }

  protected boolean queryRemainDirty()
  {
    return true;
  }

  /**
   * Returns true without prompting when no dirty row moves into OOS, enters a new loopback, or
   * must drop loopback; otherwise returns the user's yes/no answer, and applyChangesToModel aborts
   * on no.
   */
  private boolean verifyApplyChangesToModel() throws Exception
  {
    boolean oosFlag = false;
    boolean termLoopbackFlag = false;
    boolean lineLoopbackFlag = false;
    boolean payloadLoopbackFlag = false;
    boolean correctAnswer = true;

    for (int i = 0; i < lineModels.length; i++)
    {
      if (dataModel.isRowDirty(i))
      {
        // The OOS test is skipped once any row has set the flag, and the scan breaks early only
        // when all four flags are set, since the message cannot grow further.
        if (!oosFlag)
          if (AdminState.isTransitionToOOS(dataModel.getAdminStateFor(i),
              lineModels[i].getAdminStateEnum()))
          {
            oosFlag = true;
            if (lineLoopbackFlag && termLoopbackFlag && payloadLoopbackFlag)
              break;
          }

        if (dataModel.getLoopbackValFor(i) == eLoopback.LINE_LOOPBACK)
        {
          if (lineModels[i].getLoopback() != eLoopback.LINE_LOOPBACK)
          {
            lineLoopbackFlag = true;
            if (oosFlag && termLoopbackFlag && payloadLoopbackFlag)
              break;
          }
        }
        else if (dataModel.getLoopbackValFor(i) == eLoopback.PAYLOAD_LOOPBACK)
        {
          if (lineModels[i].getLoopback() != eLoopback.PAYLOAD_LOOPBACK)
          {
            payloadLoopbackFlag = true;
            if (oosFlag && termLoopbackFlag && lineLoopbackFlag)
              break;
          }
        }
        else if (dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK
            && lineModels[i].getLoopback().equals(eLoopback.NO_LOOPBACK))
        {
          termLoopbackFlag = true;
          if (oosFlag && lineLoopbackFlag && payloadLoopbackFlag)
            break;
        }
      }
    }
    // lines whose new state does not allow loopback
    boolean removeFlag = false;
    // Catches rows whose new admin state forbids loopback, so the dialog can warn that their
    // loopback will be cleared.
    if (AdminState.needRemoveLoopback(dataModel, lineModels))
      removeFlag = true;
    if (oosFlag || lineLoopbackFlag || termLoopbackFlag || payloadLoopbackFlag
        || removeFlag)
      {
          boolean loopbackFlag = lineLoopbackFlag || termLoopbackFlag ||
              payloadLoopbackFlag;
        
          String baseMsg = AdminState.getBaseOosWarning(terms);
        String OOSString = baseMsg + "\n";

        // For example, if row 2 goes to OOS and row 3 newly enters LINE_LOOPBACK, the message
        // holds the OOS base warning, the facility-loopback timing-loop warning and then the
        // severity warning built with loopbackFlag true; without OOS the prompt ends with the
        // plain apply question.
        correctAnswer = SellatixDialog.yesNoDialog(this,

            (oosFlag ? OOSString : "")
            + (termLoopbackFlag
               ? "Some lines are being placed in Terminal (Inward) loopback.\n"
               : "")
            + (payloadLoopbackFlag? "Some lines are being placed in Payload" +
             		" loopback.\n" : "")
            + (removeFlag ? "Some lines will be removed from loopback since"
                           +" their new state does not allow loopback.\n" : "")
            + (lineLoopbackFlag
               ? "Some lines are being placed in Facility (Line) loopback.\n"
               +"Changing to Facility (Line) loopback may cause a timing loop"
               +"\nif line is used as timing reference by far-end node.\n"  
               : "") + (oosFlag ? getSeverityWarningMsg(loopbackFlag) : getApplyString()), "Confirmation Dialog"); 
        
      }
    return correctAnswer;

  }


  /**
   * Builds the severity text from the pending edits; if that lookup throws, it falls back to a
   * newline plus the default apply question, so the dialog is still shown.
   */
  private String getSeverityWarningMsg(boolean optionalPhrase) {
      String sev = "";
      try {
          sev =  AdminState.getSevWarningMsg(dataModel, lineModels,
                  optionalPhrase);
          sev = (sev + "\n\n" + getApplyString(false));
          
      } catch(Exception e) {
          sev = ("\n" + getApplyString());
      }
      
    return sev;
    
}


/**
 * Orders the admin-state and loopback writes so the line is in a state that admits loopback while
 * loopback is changed. When the new state admits it, state is written first, though a line
 * currently in ADMIN_OOS_MT keeps its state here. When only the current state admits it, loopback
 * is changed before the state moves. Otherwise loopback is not written and only state and AIS are
 * applied.
 */
protected void applyInterdependentChangesToModel(int row) throws Exception
  {
    if (db.on())
        db.println("Setting Loopback for "+(row + 1)+" To "+dataModel.getLoopbackValFor(row).value()); 
      if (AdminState.admitsLoopback(dataModel.getAdminStateFor(row)) &&
          dataModel.isLoopbackDirty(row))
      {
        if (lineModels[row].getAdminStateEnum() !=
            eAdminState.ADMIN_OOS_MT)
          lineModels[row].setAdminState(dataModel.getAdminStateFor(
              row));
        applyLoopbackAisChanges(row);
      }
      else if (AdminState.admitsLoopback(lineModels[row].getAdminStateEnum()) &&
               dataModel.isLoopbackDirty(row))
      {
        applyLoopbackAisChanges(row);
        lineModels[row].setAdminState(dataModel.getAdminStateFor(row));
      }
      else
      {
          lineModels[row].setAdminState(dataModel.getAdminStateFor(row));
        applyAisChanges(row);
      }
  }

  protected void applyLoopbackAisChanges(int row) throws Exception
  {
    // Columns 4 and 5 are the facility and terminal loopback AIS columns, as applyAisChanges
    // shows.
    if (!dataModel.isDirty(row, 4) &&
        !dataModel.isDirty(row, 5))
    {
      lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
    }
    else if (dataModel.getLoopbackValFor(row) == eLoopback.NO_LOOPBACK)
    {
      lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
      applyAisChanges(row);
    }
    else
    {
      applyAisChanges(row);
      lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
    }
  }

 protected void applyAisChanges(int row) throws Exception
  {
    if (dataModel.isDirty(row, 4))
    {
      lineModels[row].setFacLoopbackAis(dataModel.getFacLoopbackAis(row));
    }
    if (dataModel.isDirty(row, 5))
    {
      lineModels[row].setTermLoopbackAis(dataModel.getTermLoopbackAis(row));
    }
  }

  public void applyChangesToModel() throws Exception
  {
    // Declared outside the loop so the error messages can name the failing row, one-based as i +
    // 1.
    int i = 0;
    try
    {
      // A declined confirmation returns with all edits and dirty bits still in place.
      if (!verifyApplyChangesToModel())
        return;
      for (i = 0; i < lineModels.length; i++)
      {
        if (dataModel.isRowDirty(i))
          applyInterdependentChangesToModel(i);
      }
      // Dirty bits are cleared only after every dirty row was written; on an exception rows before
      // i may already be applied.
      dataModel.resetDirtyBits();
      setDirty(false);

    }
    catch (EMCProvisionError e)
    {
      // The table is reloaded from the line models so it shows what actually took effect, and the
      // error is shown here instead of being rethrown.
      dataModel.refreshFromModel();
      ErrorMsg.displayError(this, e.getEID(), e.getEIDMsg());
    }
    catch (LoopbackActive le)
    {
      // This case is rethrown without reloading the table, so the user's edits stay visible.
      throw new AnnotatedException("Error applying changes to row "
                                   + (i + 1) + ".\n"
                                   + "A cross connect loopback already exists."
                                   , le);

    }
    catch (Exception e)
    {
      dataModel.refreshFromModel();
      throw new AnnotatedException("Error applying changes to row " + (i + 1),
                                   e);
    }

  }

  public void tableChanged(TableModelEvent tableModelEvent)
  {
    if (lineModels == null)
      return; // constructor not complete yet!

    for (int i = 0; i < lineModels.length; i++)
    {
      if (dataModel.isRowDirty(i))
      {
        setDirty(); // if at least one row is dirty set dirty
        return;
      }
    }
    resetDirty(); // Otherwise it's not dirty
  }

  public void enteringPage() throws Exception
  {
      super.enteringPage();
      // Resumes delivery of line-model notifications that were paused while the page was hidden.
      getObsMgr().setPassing(true);
      TablePropertyMgr.getColumnPrefs(table, getClass().getName());
  }

  protected void registerWithModel()
  {
    registerForLineUpdates();

      // Makes this pane the observer of every line model through the manager.
      getObsMgr().setObservable(lineModels);
  }

  protected ObservableManager getObsMgr() {
      if (_obsMgr == null) {
          _obsMgr = new ObservableManager(this, true);
      }
     return _obsMgr; 
  }

  public void leavingPage() throws Exception
  {
      getObsMgr().setPassing(false);
      // Saves the current column layout before notifications stop.
      TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.leavingPage();
  }

  public void dispose()
  {
      if (_obsMgr != null) {
         _obsMgr.removeObservable(lineModels);
      }
    TablePropertyMgr.setColumnPrefs(table, getClass().getName());
    super.dispose();
  }

  protected void changeMessage(Observable ob, Object arg)
  {
      if (db.on()) db.println("Got an Update Message for "+ob);
      // The refresh is handed to requestRefresh as a Runnable, which updates only the row
      // belonging to the notifying model.
      requestRefresh(ob, getRefreshThread(ob));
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
  protected void refreshLine(Observable ob)
  {
    // indexOf compares with equals against the current array, so a model dropped by refreshMyLines
    // yields -1 and is only logged.
    int index = Arrays.asList(lineModels).indexOf(ob);
    if (index != -1)
    {
      if (db.on()) db.println("Refreshing Line "+index);
      dataModel.refreshLineFromModel(index);
    }
    else
    {
      db.println("changeMessage cannot find Model "+ob);
    }
  }

  public void refreshFromModel() throws Exception
  {
    dataModel.refreshFromModel();
    resetDirty();
  }

  /**
   * Removes every entry whose int value equals val, mutating the list passed in through its
   * iterator.
   */
  public void removeAttribute(List attrs, int val)
  {
    Iterator attrIT = attrs.iterator();
    Attribute attr;

    while (attrIT.hasNext())
    {
      attr = (Attribute)attrIT.next();
      if (attr.getIntValue() == val)
        attrIT.remove();
    }
  }

  protected List filterLoopbackStates(List attrs)
  {
    // On nodes other than 600 the caller's list is returned as is; on 600 nodes a copy is filtered
    // so the editor's initial list is never changed.
    List newList = attrs;
    
    if (pci.is600())
    {
      newList = new ArrayList(attrs);
      // restrict the loopback choices by equipment type
      switch(((ModuleModel) getUiModel()).getEqType())
      {
        case eEqType._OC192_4_LINE_CARD:
          removeAttribute(newList, 1);
          removeAttribute(newList, 2);
        break;
        case eEqType._OC48_16_LINE_CARD:
          removeAttribute(newList, 1);
          removeAttribute(newList, 3);
        break;
        case eEqType._ASAP_4_LINE_CARD:
          removeAttribute(newList, 3);
        break;
      }
    }
    
    return newList;
  }

    protected TdmLineMaintTableModel createDataModel(INodeModel nm, TdmLineModel[] lineModels) {
        return new TdmLineMaintTableModel(nm,lineModels);
    }

    public CSHelpID getHelpID() 
    {
        return CSHelpConst.TdmLineMaintenancePane;
    }

    protected void refreshMyLines(Object update) {
        if (update instanceof OcnLineUpdate) {
            if (db.on()) db.println("Received OcnLineUpdate...");
            // Swaps in the new line array and points the observable manager and the table model at
            // it, so later refreshLine lookups use the new rows.
            lineModels = (TdmLineModel[])((OcnLineUpdate)update).getModels();
            getObsMgr().setObservable(lineModels);          
            dataModel.refreshMyLines(lineModels);
        } else {
            if (db.on()) db.println("refreshMyLines received "+update+"");
        }   
    }

     /**
      * Starts each edit from the full list captured at construction, so filtering by equipment
      * type never accumulates across edits.
      */
     protected class LoopbackSelectionEditor extends DefaultCellEditor
     {
        private CustomComboBoxModel myComboModel;
        private List myInitialLoopbackStates;

        public LoopbackSelectionEditor(CustomComboBoxModel ccb)
        {
            super(new JComboBox(ccb));
            myComboModel = ccb;
            myInitialLoopbackStates = ccb.getElements();
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
                                              boolean isSelected, int row, int col)
        {
           List filteredStates = filterLoopbackStates(myInitialLoopbackStates);
           myComboModel.setElements(filteredStates);

           // Selects the cell's current loopback value in the freshly refilled combo before
           // returning the editor component.
           delegate.setValue(value);
           return editorComponent;
        }

     }

}
