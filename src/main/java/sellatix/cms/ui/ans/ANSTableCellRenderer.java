/*
 * Draws both columns of the ANS parameter table from one IANSElement per row. Column 0 shows the
 * full name with a dirty or clean icon and a reboot note. The other column shows the value:
 * multi-line values use a shared wrapping text area, HTML values get a prefix so the label renders
 * them, and other values have their units appended. Read-only elements render disabled, except in
 * the text area path.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.ANS.IANSElement;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;

public class ANSTableCellRenderer extends DefaultTableCellRenderer  {
    private static final String N_ITEM_DIRTY_ICON = "/images/icons/edit_entry_16.gif";
    private static final String N_ITEM_CLEAN_ICON = "/images/icons/clean_entry_16.gif";

    /**
     * Both icons are loaded once for the class from classpath resources.
     */
    private static final ImageIcon ITEM_CLEAN_ICON = new ImageIcon( Toolkit.getDefaultToolkit().getImage(ANSTableCellRenderer.class.getResource(N_ITEM_CLEAN_ICON)));
    private static final ImageIcon ITEM_DIRTY_ICON = new ImageIcon( Toolkit.getDefaultToolkit().getImage(ANSTableCellRenderer.class.getResource(N_ITEM_DIRTY_ICON)));

    private JTextArea textArea = new JTextArea();

    public ANSTableCellRenderer() {
         super();
         textArea.setEditable(true);
         textArea.setLineWrap(true);
         textArea.setOpaque(true);

         setVerticalAlignment(TOP);         
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        String s = null;
        
        IANSElement ae = (IANSElement)value;
        // A null cell value produces no component.
        if (ae == null) return null;
        
        ImageIcon icon = null;
        if (column == 0) {
          s = ae.getFullName();
          icon = ae.isDirty() ? ITEM_DIRTY_ICON : ITEM_CLEAN_ICON;
          if (ae.causesReboot())
            s += " (reboots node)";
        } else {
          s = ae.getValue();
          int type = ae.getDefElemClass(); 
          // 1: multi-line text, 5: html text
          if (type == 1) {
            // This path skips the label, so selection colours are copied from the table by hand,
            // and no icon or read-only state is applied.
            textArea.setText(s);
            if (isSelected) {
              textArea.setForeground(table.getSelectionForeground());
              textArea.setBackground(table.getSelectionBackground());
            } else {
              textArea.setForeground(table.getForeground());
              textArea.setBackground(table.getBackground());
            }
            return textArea;
          } else if (type == 5) {
            // The <html> prefix makes the JLabel treat the value as HTML.
            s = "<html>"+s;  
          } else {  
            // E.g. value 5 with units dB renders as "5    (dB)".
            if (ae.getUnits() != null)  
              s+= "    ("+ae.getUnits()+")";              
           }
        }
        
        // Value columns pass a null icon, which clears any icon left on the reused label by an
        // earlier column 0 call.
        Component c = super.getTableCellRendererComponent(table, s, isSelected, hasFocus, row, column);
        if (c instanceof JLabel) {
          JLabel l = (JLabel)c;
          l.setIcon(icon);
        }
        c.enable(!ae.isReadOnly());
        return c;
    }
}
