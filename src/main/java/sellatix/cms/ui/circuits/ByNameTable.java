package sellatix.cms.ui.circuits;

import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import javax.swing.event.TableModelEvent;

/**
 * Sortable table that resets its row heights when the model changes
 */
public class ByNameTable extends UTable {

  /** The initial row height of table rows; default is 16 pixels */
  protected static final int INITIAL_ROW_HEIGHT = 16;

  /** instantiate new table with supplied model */
  public ByNameTable(SortableRowTableModel dataModel) { 
    super(dataModel); 
    dataModel.initTable(this);    
  }

  /**
   * A notification that the data model has changed. Overriden here to deal
   * with custom row heights. 
   */
  public void tableChanged(TableModelEvent e) {
    // Row heights are reset after the base class has handled the change.
    super.tableChanged(e);
    setRowHeights(e);
    
    // A null event or a header-row event means the structure changed; the model then reapplies its
    // table setup.
    if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
      // Null during the base class construction, before the renderer map is created, so initTable
      // is skipped then; the constructor calls it itself.
      if (defaultRenderersByColumnClass != null) {
        // Reinitialize the table after a structure change
        ((SortableRowTableModel)dataModel).initTable(this);
      }
    }
  }
    
  /**
   * Set the row heights
   */
  protected void setRowHeights(TableModelEvent e) {
     if (e == null || e.getType() == TableModelEvent.UPDATE || e.getType() == TableModelEvent.DELETE) {
      // Only shrinks: rows taller than 16 go back to 16 after an update or delete, and shorter
      // rows are left alone.
      if (rowHeight > INITIAL_ROW_HEIGHT) {
        setRowHeight(INITIAL_ROW_HEIGHT);
      }
    }
  }
  
  /*
   * Override to clear any lingering selections from the current default view
   */
  public int getSelectedRowCount() {
    int count = super.getSelectedRowCount();
    
    // A count above the number of rows means the selection is left over from rows no longer shown,
    // so it is cleared and 0 is returned.
    if (count > getRowCount()) {
      clearSelection();
      count = 0;
    }
    return count;    
  }
}
