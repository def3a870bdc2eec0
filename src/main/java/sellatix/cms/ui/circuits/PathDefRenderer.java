/*
 * Colors each cell of a table backed by a CedUpsrTableModel with active or standby colors, chosen
 * from the cell's model column and the row's working-active state; text and font come from one
 * shared DefaultTableCellRenderer.
 */
package sellatix.cms.ui.circuits;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class PathDefRenderer implements TableCellRenderer {
  private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

  public Component getTableCellRendererComponent( JTable table,
                                               Object value,
                                               boolean isSelected,
                                               boolean hasFocus,
                                               int row,
                                               int column)
  {
    dtcr.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
    // != binds tighter than ^, so model column 1 gets active colors exactly when
    // isWorkingActive(row) is true, and other columns exactly when it is false; for example,
    // column 0 on a working-active row gives true ^ true = false, which is standby. A model that
    // is not a CedUpsrTableModel throws ClassCastException.
    if ( table.convertColumnIndexToModel(column) != 1 ^ 
        ((CedUpsrTableModel)table.getModel()).isWorkingActive( row ) ) {
      dtcr.setBackground( CircuitColumnRenderer.ACTIVE_BG );
      dtcr.setForeground( CircuitColumnRenderer.ACTIVE_FG );
    } else {
      dtcr.setBackground( CircuitColumnRenderer.STANDBY_BG );
      dtcr.setForeground( CircuitColumnRenderer.STANDBY_FG );
    }
    dtcr.setOpaque(true);
    return dtcr;
  }//end getTableCellRendererComponent
}//end PathDefRenderer
