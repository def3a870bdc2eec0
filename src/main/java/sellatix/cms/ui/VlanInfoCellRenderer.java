/*
 * Renders VLAN entries in lists and tables as "name (id)". Each renderer method first lets a
 * shared default Swing renderer set colours, font and selection or focus styling for the value. It
 * then replaces the text with getString for an IVlanInfo or an IVlanModel; any other value keeps
 * the default renderer's text. The same two component instances are returned on every call, as is
 * usual for Swing renderers. Each getString builds the label and returns "unknown" after logging
 * through db if anything throws.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IVlanInfo;
import sellatix.cms.model.IVlanModel;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class VlanInfoCellRenderer
    implements ListCellRenderer, TableCellRenderer
{
    /**
     * Sample text in the same "name (id)" form as getString's output.
     */
    public static final String LIST_CELL_PROTOTYPE = "Administration (42)";

    private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();

    private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

    /*
     *      Returns the cell renderer control according to the passed value.
     */
    public Component getListCellRendererComponent(JList list, Object value
        /* either == IVlanModel or == IVlanInfo */
                                                            ,
                                                            int index,
                                                            boolean isSelected,
                                                            boolean cellHasFocus)
    {
        // Called first so background, foreground and selection state are set; only the text is
        // overwritten below.
        dlcr.getListCellRendererComponent(list, value, index, isSelected,
            cellHasFocus);
        if (value instanceof IVlanInfo)
        {
            dlcr.setText(getString((IVlanInfo)value));
        }
        else if (value instanceof IVlanModel)
        {
            dlcr.setText(getString( ( (IVlanModel)value)));
        }

        return dlcr;
    }

    public Component getTableCellRendererComponent(JTable table, Object value
        /* either IVlanModel or IVlanInfo */
                                                            , boolean isSelected, boolean hasFocus, int row,
                                                            int column)
    {
        dtcr.getTableCellRendererComponent(table, value, isSelected, hasFocus,
            row, column);
        if (value instanceof IVlanInfo)
        {
            dtcr.setText(getString((IVlanInfo)value));
        }
        else if (value instanceof IVlanModel)
        {
            dtcr.setText(getString( ( (IVlanModel)value)));
        }

        return dtcr;
    }

    /**
     * For name "Sales" and id 10 this gives "Sales (10)". A null vlan, or a getter that throws, is
     * caught and logged, and the method returns "unknown".
     */
    public static String getString(IVlanInfo vlan)
    {
        try
        {
            StringBuffer sb = new StringBuffer();

            sb.append(vlan.getVlanName());
            sb.append(" (");
            sb.append(vlan.getVlanId());
            sb.append(")");

            return sb.toString();
        }
        catch (Exception ex)
        {
            db.printStackTrace(ex);
        }

        return "unknown";
    }

    /**
     * Same format as the IVlanInfo version, built from getName and getId.
     */
    public static String getString(IVlanModel vlan)
    {
        try
        {
            StringBuffer sb = new StringBuffer();

            sb.append(vlan.getName());
            sb.append(" (");
            sb.append(vlan.getId());
            sb.append(")");

            return sb.toString();
        }
        catch (Exception ex)
        {
            db.printStackTrace(ex);
        }

        return "unknown";
    }

    /**
     * One static logger shared by both getString methods.
     */
    private static final SDebug db = new SDebug("VlanInfoCellRenderer");
}
