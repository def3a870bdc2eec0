/*
 * Draws one cell of the defaults table from the element passed in. Column 0 shows the full name
 * with a dirty or clean icon, plus the side effects when the element reboots or disconnects.
 * Columns 2 and 3 come back as a read-only text area. Any other column shows the value, formatted
 * by class code: a text area with 64-pixel rows for code 1, HTML with 192-pixel rows for code 5,
 * and otherwise a units suffix. Label output goes through DefaultTableCellRenderer, then gets the
 * icon and the element's comment as its tooltip.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.model.nedefaults.IDefaultsElement;

import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;

public class DefaultsTableCellRenderer extends DefaultTableCellRenderer {
  private static final String N_ITEM_DIRTY_ICON = "/images/icons/edit_entry_16.gif";
  private static final String N_ITEM_CLEAN_ICON = "/images/icons/clean_entry_16.gif";
  /**
   * Both icons are loaded once per class from classpath resources.
   */
  private static final ImageIcon ITEM_CLEAN_ICON = new ImageIcon(Toolkit.getDefaultToolkit()
      .getImage(DefaultsTableCellRenderer.class.getResource(N_ITEM_CLEAN_ICON)));
  private static final ImageIcon ITEM_DIRTY_ICON = new ImageIcon(Toolkit.getDefaultToolkit()
      .getImage(DefaultsTableCellRenderer.class.getResource(N_ITEM_DIRTY_ICON)));

  /**
   * One text area is shared by every cell that returns it and is reset on each call.
   */
  private JTextArea textArea;
  private static final int LONG_STRING_ROW_HEIGHT = 64;
  private static final int LONG_STRING_HTML_ROW_HEIGHT = 192;

  public DefaultsTableCellRenderer() {
    super();
    textArea = new JTextArea();
    textArea.setEditable(true);
    textArea.setLineWrap(true);
    textArea.setOpaque(true);
    // Top alignment keeps label text at the top of the taller multi-line and HTML rows.
    setVerticalAlignment(TOP);
  }

  /**
   * Sets up the component to be used for this cell and returns it. Called by
   * the JTable for each cell in the table.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    ImageIcon myIcon = null;
    // value must be an IDefaultsElement; DefaultsDataSource's renderers pass the element, not its
    // DefaultsInfo.
    IDefaultsElement defElem = (IDefaultsElement) value;
    String dispValue;
    if(column == 0) {
      /* Key is an attribute name */
      dispValue = defElem.getFullName();
      if (defElem.isDirty()) {
        myIcon = ITEM_DIRTY_ICON;
      } else {
        myIcon = ITEM_CLEAN_ICON;
      }
      // The side effects are appended in parentheses after the name only when the element causes a
      // reboot or disconnects.
      if (defElem.causesReboot() || defElem.disconnects()) {
        dispValue+=" ("+defElem.getSideEffects()+")";
      }
    } else if(column == 2) {
      dispValue = defElem.getEdit();
      textArea.setText( dispValue );
      textArea.setEditable(false);
      return textArea;
    } else if(column == 3) {
      dispValue = defElem.getSideEffects();
      textArea.setText( dispValue );
      textArea.setEditable(false);
      return textArea;
    }else {
      /* default to value because we do not know the editor type.*/
      dispValue = defElem.getValue();
      int selector = defElem.getDefElemClass();
      // multi-line text
      if(selector == 1) {
        textArea.setText(dispValue);
        if (isSelected) {
          textArea.setForeground(table.getSelectionForeground());
          textArea.setBackground(table.getSelectionBackground());
        }
        else {
          textArea.setForeground(table.getForeground());
          textArea.setBackground(table.getBackground());
        }
        /* If the row height is not set to LONG_STRING_ROW_HEIGHT set it */
        if(table.getRowHeight(row) != LONG_STRING_ROW_HEIGHT)
          table.setRowHeight(row, LONG_STRING_ROW_HEIGHT);
        return textArea;
      // html
      } else if (selector == 5) {
        // A leading "<html>" makes the label render the value as HTML.
        dispValue = "<html>" + dispValue;
        if(table.getRowHeight(row) != LONG_STRING_HTML_ROW_HEIGHT)
          table.setRowHeight(row, LONG_STRING_HTML_ROW_HEIGHT);
      } else {
        // Units follow the value after four spaces; for example, value 30 with units "s" shows "30
        // (s)".
        if(defElem.getUnits() != null)
          dispValue += "    (" + defElem.getUnits() + ")";
      }
    }

    /*
     * DefaultTableCellRenderer extends JLabel so use it's getComponent method
     * or one of it's super classes.
     */
    Component cell = super.getTableCellRendererComponent(table, dispValue,
        isSelected, hasFocus, row, column);
    Font origFont = textArea.getFont();
    Font iFont = new Font(origFont.getFontName(), Font.ITALIC, origFont.getSize());
    if (cell instanceof JComponent) {
      JComponent row_component = (JComponent) cell;
      // Non-name columns pass a null icon, which clears any icon left on this reused label by an
      // earlier cell.
      if (row_component instanceof JLabel) {
        ( (JLabel) row_component).setIcon(myIcon);
      }
      String newtooltip = defElem.getComment();
      String oldtooltip = row_component.getToolTipText();
      // getComment must not return null, since equals is called on it. The tooltip is cleared for
      // an empty comment and set only when the text changes.
      if (newtooltip.equals("")) {
        if (oldtooltip != null) {
          row_component.setToolTipText(null);
        }
      }
      else if (!(newtooltip.equals( (oldtooltip == null) ? "" : oldtooltip))) {
        row_component.setToolTipText(newtooltip);
      }
    }
    return cell;
  }
}
