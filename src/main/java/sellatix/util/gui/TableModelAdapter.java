package sellatix.util.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The content of a table as it is printed or exported: rows and columns in the order the table
 * shows them, each cell as the text its renderer shows. Subclasses change the text of some
 * columns.
 */
public class TableModelAdapter extends AbstractTableModel
{
    protected TableModel model;
    protected JTable table;

    public TableModelAdapter(TableModel model, JTable table)
    {
        this.model = model;
        this.table = table;
    }

    public int getRowCount()
    {
        // Rows, columns and names come from the table's view, so sorting, filtering and column
        // moves carry over. The model field is not read here.
        return table.getRowCount();
    }

    public int getColumnCount()
    {
        return table.getColumnCount();
    }

    public String getColumnName(int col)
    {
        return table.getColumnName(col);
    }

    /**
     * The text shown in the cell (view row and column): a label renderer's text, or its icon's
     * description when it shows no text; the value's own text only where the renderer is no
     * label; "" for no value.
     */
    public Object getValueAt(int row, int col)
    {
        Object value = table.getValueAt(row, col);
        TableCellRenderer r = table.getCellRenderer(row, col);
        if (r != null)
        {
            // The renderer is asked for an unselected, unfocused cell so selection styling does
            // not affect the result. The component is read at once because renderers may hand out
            // a shared one.
            Component c = r.getTableCellRendererComponent(table, value, false, false, row, col);
            if (c instanceof JLabel)
            {
                JLabel l = (JLabel) c;
                if (l.getText() != null && l.getText().length() > 0)
                    return l.getText();
                Icon icon = l.getIcon();
                // An icon-only cell is exported as its icon's description when the icon has one.
                if (icon instanceof ImageIcon && ((ImageIcon) icon).getDescription() != null)
                    return ((ImageIcon) icon).getDescription();
                return l.getText() == null ? "" : l.getText();
            }
        }
        return value == null ? "" : value.toString();
    }
}
