/*
 * Table model whose rows are the IANSElement values of the map given to setScope. Both columns
 * return the whole element, so the renderer and editor pick the name or the value. Edits go
 * through setValueAt to the element, and edits that leave it dirty are reported to the
 * ANSController and the row is repainted.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.ANS.IANSElement;
import sellatix.cms.model.ProvisionError;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class ANSTableModel extends AbstractTableModel {
    private IANSElement[] rows = null;
    private ANSController dfc;
    
    private static final String[] COL_NAMES = new String[] {
      "Parameter", "Value"
    };

    public ANSTableModel(ANSController dfc) {
        super();
        this.dfc = dfc;
    }

    public synchronized int getRowCount() {
      if (rows != null) return rows.length;      
      return 0;
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int column) {
        return COL_NAMES[column];
    }

    /**
     * The column index is ignored; a row index outside the array gives null.
     */
    public synchronized Object getValueAt(int rowIndex, int columnIndex) {
        try {
          return rows[rowIndex];          
        } catch(ArrayIndexOutOfBoundsException e) {
          return null;
        }
    }

    /**
     * Only a change that leaves the element dirty notifies the controller and repaints the row. A
     * ProvisionError from a rejected value shows an error naming the parameter.
     */
    public void setValueAt(Object obj, int rowIndex, int columnIndex) {
        try {          
          rows[rowIndex].setValue((String)obj);
          if (rows[rowIndex].isDirty()) {
            dfc.setDirty(rows[rowIndex]);            
            fireTableRowsUpdated(rowIndex, rowIndex);
          }
        } catch(ProvisionError e) {
          SDebug.printStackTrace(e);
          ErrorMsg.displayError(dfc.getParentComponent(), EMC.EID_ERROR_SET_VALUEAT_PARAM_1, rows[rowIndex].getFullName());
        } catch(ArrayIndexOutOfBoundsException e) {
          SDebug.printStackTrace(e);
          ErrorMsg.displayError(dfc.getParentComponent(), EMC.EID_ERROR_SET_VALUEAT_PARAM_1, rows[rowIndex].getFullName());
        }
    }

    public synchronized void setScope(JTable theTable, Map children) {
      // Setting the default height resets any per-row heights left from a previous scope before
      // the new ones are set.
      theTable.setRowHeight(theTable.getRowHeight());

      // Row order follows the map's iteration order.
      rows = (IANSElement[])children.values().toArray(new IANSElement[0]);
      for (int i=0; i<rows.length; i++) {
        // Class 1 rows get 8*16 = 128 pixels and class 5 rows get 20*16 = 320 pixels; all other
        // rows keep the default height.
        int unitType = rows[i].getDefElemClass();  
        // taller rows for multi-line (1) and html (5) values
        if (unitType == 1)
          theTable.setRowHeight(i, 8*16);
        else if (unitType == 5)
          theTable.setRowHeight(i, 20*16);
      }

      fireTableDataChanged();
    }
        
    public boolean isCellEditable(int rowIndex, int columnIndex) {
      // Only the value column is editable, and only when the controller authorizes it and the
      // element is not read-only.
      return columnIndex == 1 && dfc.isAuthorized() && !rows[rowIndex].isReadOnly();
    }
}
