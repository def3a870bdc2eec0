/*
 * Renders PM table cells: Long counts are formatted with the default locale's digit grouping, the
 * count -1 goes through the no-data setup, Strings are shown as given, and any other value falls
 * back to the parent renderer. Selection colours are applied afterwards, whichever branch ran. A
 * static helper turns a line's port into a display name.
 */
package sellatix.cms.ui.rmon;

import sellatix.cms.model.IRmonModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.PmCellRenderer;
import sellatix.util.SDebug;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JLabel;
import javax.swing.JTable;

/**
 * Table cell renderer for PM data
 */
public class RmonPmCellRenderer extends PmCellRenderer
{
    private JLabel noData = new JLabel();
    private static SDebug db = new SDebug("RmonPmCellRenderer");

    public Component getTableCellRendererComponent(JTable table,
                                        Object value,
                                        boolean isSelected,
                                        boolean hasFocus,
                                        int row,
                                        int column)
    {
        Component c = noData;
        // Count cells arrive as Long objects even though the table model declares every column as
        // String, so the branch is chosen by the runtime type.
        if (value != null && value instanceof Long)
        {
            long val = ((Long)value).longValue();
            // -1 is the count the table model treats as holding no valid data for a bucket.
            if (val == -1)
            {
                setupNoData();
            }
            else
            {
                // For example, 1234567 becomes "1,234,567" in an English locale.
                String valStr = NumberFormat.getInstance().format(val);
                setupValid(valStr);
            }

            c = this;

        }
        else if (value != null && value instanceof String)
        {
            setupValid((String)value);
            c = this;

        }
        else
        {
            c = super.getTableCellRendererComponent(table,
                                        value,
                                        isSelected,
                                        hasFocus,
                                        row,
                                        column);
        }

        // Applied to whichever component was chosen, including the one returned by the parent
        // renderer.
        if (isSelected) {
            c.setForeground(table.getSelectionForeground());
            c.setBackground(table.getSelectionBackground());
        } else {
            c.setForeground(table.getForeground());
            c.setBackground(table.getBackground());
        }

        return c;
    }

    /**
     * Builds a new EntityCellRenderer for each call; if the port lookup or naming throws, the
     * trace is printed and the fixed placeholder string is returned.
     */
    static String getPortName(IRmonModel model)
    {
        String portName = "?????";
        try
        {
            EntityCellRenderer erenderer = new EntityCellRenderer();
            portName = erenderer.getPortString(model.getPortModel(),
                                               false);
        }
        catch (Exception ex)
        {
            db.printStackTrace(ex);
        }

        return portName;
    }
}
