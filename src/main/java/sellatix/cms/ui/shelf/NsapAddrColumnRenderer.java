/*
 * Renders each NSAP address cell through one shared JTextArea set to a fixed-width font,
 * recoloring it on every call to match the table's selection state.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.helper.OsiHelper;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;

/** Table cell renderer for NSAP table column */
public class NsapAddrColumnRenderer extends DefaultTableCellRenderer {
  /**
   * One text area serves every cell, so each call must reset both its text and its colors.
   */
  JTextArea nsapAddr = new JTextArea();
  
  public NsapAddrColumnRenderer() {
    nsapAddr.setFont(OsiHelper.FIXED_WIDTH_FONT);
  }
  
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // The cell value must be a String or null; any other type throws ClassCastException here.
    nsapAddr.setText((String)value);
    // Both branches set both colors; otherwise a selected cell's colors would carry over to the
    // next unselected cell painted.
    if (isSelected) {
      nsapAddr.setForeground(table.getSelectionForeground());
      nsapAddr.setBackground(table.getSelectionBackground());
    } else {
      nsapAddr.setBackground(table.getBackground());
      nsapAddr.setForeground(table.getForeground());
    }
    return nsapAddr;
  } // getTableCellRendererComponent()
}
