/*
 * Shows physical PM thresholds for a set of TDM lines in a JTable, one row per line, for a single
 * interval type and near or far end, and writes edited rows back to the line models. The
 * constructor builds the data model, listens to it to track whether the pane is dirty, and puts a
 * shared "Set" button in column 7 whose clicks reach actionPerformed. The pane observes every line
 * model, and each change notice queues a refresh that reloads only that line's row. Observer
 * registration is added on page entry and construction, and removed on page exit, dispose and
 * line-set swaps.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.AbstractCellEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class TdmPhysicalPmThresholdsPane 
extends NodeProvPane implements TableModelListener, ActionListener
{
  protected TdmLineModel[]            lineModels;
  protected boolean                   nearEnd     = false;
  protected eIntervalType             intervalType;
  protected TdmPhysicalAlarmThresholdsTableModel dataModel;

  public TdmPhysicalPmThresholdsPane(String longname, TabbedView parent, 
    TdmLineModel[] lineModels, eIntervalType intervalType, boolean nearEnd)
  {
    super(longname, parent);

    this.lineModels = lineModels;
    this.intervalType = intervalType;
    this.nearEnd = nearEnd;

    // The data model must exist before the JTable and listener below use it; an override runs
    // before any subclass constructor body, so it can rely only on the fields assigned above.
    dataModel = getDataModel(); // allow derived class to override
    dataModel.addTableModelListener(this);

    table = new JTable(dataModel);
    add(new UScrollPane(table));
    // Columns are found by header text, so these names must match the headers the data model
    // reports.
    table.getColumn(TdmPhysicalPmThresholdsTableModel.columnNames[0])
      .setPreferredWidth(150);

    TableColumn tableColumn;

    // the last column holds the "Set" buttons
    tableColumn = table.getColumn(
      TdmPhysicalPmThresholdsTableModel.columnNames[7]);
    
    // The renderer only draws a button, while the editor supplies the live button that routes
    // clicks to actionPerformed.
    tableColumn.setCellRenderer(new SetOprButtonCellRenderer("Set"));
    tableColumn.setCellEditor(  new SetOprButtonCellEditor(getButtonForSetOpr()));
    tableColumn.sizeWidthToFit();
    
    // java.util.Observable ignores a second addObserver of the same observer, so the later call
    // from enteringPage does not add duplicates.
    registerWithModel();
  }

  // allow derived class to override
  protected TdmPhysicalAlarmThresholdsTableModel getDataModel()
  { 
    return new TdmPhysicalPmThresholdsTableModel(getUiModel().getNodeModel(), 
      lineModels, intervalType, nearEnd);
  }
  
  protected void registerWithModel()
  {
    super.registerWithModel();
    for (int i = 0; i < lineModels.length; i++)
    {
      lineModels[i].addObserver(this);
    }
  }

  protected void unregisterWithModel()
  {
    // Removing an observer that was never added does nothing, so this is safe to call again on
    // leavingPage followed by dispose.
    for (int i = 0; i < lineModels.length; i++)
    {
      lineModels[i].deleteObserver(this);
    }
  }
  
  public void dispose()
  {
    unregisterWithModel();    
    super.dispose();
  }
  
  protected void changeMessage(Observable model, Object msg)
  {
    // The message is not used here; the refresh runnable is bound to the model that sent the
    // notice.
    requestRefresh(model, getRefreshThread(model));
  }

  private Runnable getRefreshThread(final Observable model)
  {
    return new Runnable()
    {
      public void run()
      {
        refreshLine(model);
      }
    };
  }
  
  /**
   * Only OcnLineUpdate messages swap lines; the old models are unobserved before the array is
   * replaced, so they stop queuing refreshes for rows they no longer own.
   */
  protected void refreshMyLines(Object msg)
  {
    if (msg instanceof OcnLineUpdate)
    {
      unregisterWithModel();
      lineModels = (TdmLineModel[])((OcnLineUpdate)msg).getModels();
      registerWithModel();
      dataModel.refreshMyLines(lineModels);
    }
  }
  
  protected void refreshLine(Observable model)
  {
    // A row index equals the model's position in lineModels; -1 means the notice came from a model
    // no longer in the current array, for example after a swap.
    int ind = Arrays.asList(lineModels).indexOf(model);
    if (ind != -1)
    {
      if (db.on()) db.println("Refreshing Line " + ind);
      dataModel.refreshLineFromModel(ind);
    }
    else
    {
      if (db.on()) db.println("In TdmPhysicalPmThresholdsPane changeMessage " + 
        "cannot find Model " + model );
    }
  }
  
  public void applyChangesToModel() throws Exception
  {
    // The index is kept outside the try so the error can name the failing row 1-based: a failure
    // at index 2 reports row 3.
    int i=0;
    try
    {
      for (i=0; i<lineModels.length; i++)
      {
        if (db.on()) db.println("setting at iteration " + i);
        if (dataModel.isRowDirty(i))
          lineModels[i].setPhysicalThresholds(nearEnd, intervalType,
              dataModel.getStatsVal(i));
      }
      // Dirty bits are cleared only when every write succeeds; on failure all bits stay set, so a
      // retry writes the earlier rows again.
      dataModel.resetDirtyBits();
    } 
    catch (Exception e) {
      throw new AnnotatedException("Error applying changes to row "+(i+1),e);
    }
  }
  
  /**
   * Pane dirtiness is recomputed by scanning every row, not just the rows named in the event.
   */
  public void tableChanged(TableModelEvent e) 
  {    
    if (lineModels == null)
      return;
    
    // Clamped for the trace: with 4 lines and a whole-table event, whose last row is
    // Integer.MAX_VALUE, last becomes 3.
    int last = e.getLastRow() > lineModels.length - 1 
             ? lineModels.length - 1
             : e.getLastRow();
    
    if (db.on()) db.println("Got a table changed message val = " + last);
    for (int i = 0; i < lineModels.length; i++) 
    {
      if (dataModel.isRowDirty(i)) 
      {
        // One dirty row in the table is enough to mark the pane dirty.
        setDirty();
        return;
      }
    }
    resetDirty();
  }
  
  public void refreshFromModel()
  {
    if (db.on()) db.println("refreshing ");
    dataModel.refreshFromModel();
    resetDirty();
  }

  public void enteringPage() throws Exception
  {   
    super.enteringPage();
    registerWithModel();    
  }
  
  public void leavingPage() throws Exception
  {
    // Column 7 holds the Set buttons; an edit in any other column is committed so the typed value
    // reaches the data model before leaving, and the pane is marked dirty.
    if (table.getEditingColumn() != 7 && table.isEditing())
    {
      TableCellEditor tce = table.getCellEditor();
      tce.stopCellEditing();
      setDirty();
    }
    unregisterWithModel();    
    super.leavingPage();
  }

  /////////////////////////////////////////////////////////////////////////////
  // stuff to deal with SetOpr buttons 
  
  private JButton getButtonForSetOpr()
  {
    JButton b = new JButton ("Set");
    addActionListenerForSetOprButtons(b);
    return b;
  }

  private void addActionListenerForSetOprButtons(JButton b)
  {
    b.addActionListener(this);
  }

  public void actionPerformed (ActionEvent e) 
  {
    setCursor(Cursor.WAIT_CURSOR);
    // The clicked button is the table's editor component, so the table's editing row is the row
    // whose Set button was pressed; setOpr runs on this thread while the wait cursor shows.
    dataModel.setOpr(getTable().getEditingRow());
    setCursor(Cursor.DEFAULT_CURSOR);
  }

  class SetOprButtonCellRenderer extends JButton implements TableCellRenderer 
  {
    public SetOprButtonCellRenderer(String s) {super(s);}

    public Component getTableCellRendererComponent(
      JTable table, Object value, boolean isSelected, 
      boolean hasFocus, int row, int column) 
    {
      // The same button instance is drawn in every cell, whatever the value or row.
      return this;
    }
  }

  class SetOprButtonCellEditor extends AbstractCellEditor 
  {
    private JButton editor;

    public SetOprButtonCellEditor(JButton jb) 
    {
      super();
      editor = jb;
    }

    public java.awt.Component getTableCellEditorComponent(
      javax.swing.JTable table,Object value,boolean isSelected, 
      int row,int col)
    {
      // One button serves every row; which row it acts on is read from the table when it is
      // clicked.
      return editor;
    }
  }
  // end stuff to deal with SetOpr buttons 
  /////////////////////////////////////////////////////////////////////////////
  
  public CSHelpID getHelpID()
  {
    return CSHelpConst.TdmPhysicalPmThresholdsPane;
  }
  
  private static final SDebug db = 
    new SDebug("TdmPhysicalPmThresholdsPane");
}
