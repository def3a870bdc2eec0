/*
 * Draws each severity cell of a table as a label with text and an icon, picked from static arrays
 * indexed by the cell's Integer value from 0 to 6. The same label objects are shared by every
 * renderer instance and every cell, so each call resets their colours before returning one. A cell
 * can be blanked when it repeats model column 1, and a flag switches between short and full text.
 */
package sellatix.cms.ui.provalarms;

import sellatix.cms.model.ISetSeverity;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * implements the base renderer for the PAS panel's table. severity values
 * are here converted to labels with respective strings and icons.
 */
class ProvAlarmsTableCellRenderer extends DefaultTableCellRenderer
{
    protected boolean invisibleIfDefault = true;

    private JLabel theLabel = null;

    static JLabel blankLabel = new JLabel("");

    /**
     * The indexes in labels, simpleLabels and suffixes must line up. A value of 3 shows MJ / MN,
     * or MJ in short mode, with the icon built from suffix MJ. A value outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    static JLabel[] labels = new JLabel[] { new JLabel("NR / NR"), // 0
    new JLabel("NA / NA"), // 1
    new JLabel("MN / MN"), // 2
    new JLabel("MJ / MN"), // 3
    new JLabel("CR / MN"), // 4
    new JLabel("Use Default"), // 5
    new JLabel("Inherited") // 6
    };

    static JLabel[] simpleLabels = new JLabel[] { new JLabel("NR"), // 0
    new JLabel("NA"), // 1
    new JLabel("MN"), // 2
    new JLabel("MJ"), // 3
    new JLabel("CR"), // 4
    new JLabel("Use Default"), // 5
    new JLabel("Inherited") // 6
    };

    static String[] suffixes = new String[] {"NR", "NA", "MN", "MJ", "CR" ,"UN", "TR"};

    public static String UNSET_TERM = "Use Default", TR_TERM = "Inherited";

    static
    {
        // The loop bound is labels.length, so suffixes and simpleLabels need at least as many
        // entries, which is seven each here.
        for (int i = 0; i < labels.length; i++)
        {
            String suffix = suffixes[i];
            
            labels[i].setIcon(new ImageIcon(ProvAlarmsTableCellRenderer.class.getResource("/images/severity_" + suffix.toLowerCase() + ".gif")));
            simpleLabels[i].setIcon(new ImageIcon(ProvAlarmsTableCellRenderer.class.getResource("/images/severity_" + suffix.toLowerCase() + ".gif")));
            labels[i].setOpaque(true);
            labels[i].setForeground(Color.black);
            simpleLabels[i].setOpaque(true);
            simpleLabels[i].setForeground(Color.black);
        }
        
        blankLabel = new JLabel("");
        blankLabel.setOpaque(true);
    }

    // show simple or complete alarm name
    protected boolean showSAOnly = true;

    // triggers only simple alarm text for entry
    public void setShowSA(boolean showSA)
    {
        showSAOnly = showSA;
    }

    // triggers invisibility of the value if it equals the value in column 1
    public void setInvisibility(boolean isInvisible)
    {
        invisibleIfDefault = isInvisible;
    }

    public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
            int column)
    {
        // first time entering a value, default to SET_UNSET
        if (value == null)
        {
            value = ISetSeverity.SET_UNSET;
            setValue(value);
        }

        int modelIndex = table.getColumnModel().getColumn(column).getModelIndex();

        // blank the cell if its value equals the one in model column 1
        if ((invisibleIfDefault && value.equals(table.getModel().getValueAt(row, 1))) && (modelIndex != 1))
            theLabel = blankLabel;
        else
        {
            if (showSAOnly)
                theLabel = simpleLabels[((Integer) value).intValue()];
            else
                theLabel = labels[((Integer) value).intValue()];
        }

        // Both branches set the background and foreground because the shared label keeps whatever
        // colours the previous cell gave it.
        if (isSelected)
        {
            theLabel.setBackground(table.getSelectionBackground());
            theLabel.setForeground(Color.white);
        }
        else
        {
            theLabel.setBackground(table.getBackground());
            theLabel.setForeground(Color.black);
        }

        theLabel.setHorizontalAlignment(SwingConstants.LEFT);
        theLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        theLabel.setOpaque(true);

		return theLabel;
    }

}
