package sellatix.util.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Form panel of rows, each a label left and its field right; the fields take the width left by
 * the longest label. A component can also take a whole row.
 */
public class GridPanel extends JPanel
{
    private final Insets insets;
    private final int hgap;
    private final int vgap;
    /**
     * Next free grid row; every addRow call takes exactly one row.
     */
    private int row = 0;

    public GridPanel()
    {
        this(5, 5);
    }

    /**
     * @param hgap space between a label and its field
     * @param vgap space between rows
     */
    public GridPanel(int hgap, int vgap)
    {
        this(hgap, vgap, new Insets(0, 0, 0, 0));
    }

    /**
     * Rows with no gaps, each cell with the given margins.
     */
    public GridPanel(int top, int left, int bottom, int right)
    {
        // No gaps, so all spacing comes from the margins of each cell.
        this(0, 0, new Insets(top, left, bottom, right));
    }

    private GridPanel(int hgap, int vgap, Insets insets)
    {
        super(new GridBagLayout());
        this.hgap = hgap;
        this.vgap = vgap;
        this.insets = insets;
    }

    public void addRow(String label, JComponent field)
    {
        addRow(new JLabel(label), field, 0);
    }

    public void addRow(JComponent label, JComponent field)
    {
        addRow(label, field, 0);
    }

    /**
     * @param indent extra space left of the field, in pixels
     */
    public void addRow(JComponent label, JComponent field, int indent)
    {
        // The row gap goes above every row but the first, so there is no extra space on top.
        int top = insets.top + (row > 0 ? vgap : 0);
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(top, insets.left, insets.bottom, insets.right);
        add(label, c);

        c = new GridBagConstraints();
        c.gridy = row;
        c.gridx = 1;
        // Only the field column takes extra width; labels keep their preferred size.
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        // hgap and indent add to the left margin; e.g. left margin 2, hgap 5, indent 10 gives 17
        // pixels.
        c.insets = new Insets(top, insets.left + hgap + indent, insets.bottom, insets.right);
        add(field, c);
        row++;
    }

    /**
     * Adds a component taking the whole row.
     * @param indent space left of the component, in pixels
     */
    public void addRow(JComponent comp, int indent)
    {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.gridx = 0;
        // Spans both the label and the field column.
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(insets.top + (row > 0 ? vgap : 0), insets.left + indent, insets.bottom, insets.right);
        add(comp, c);
        row++;
    }
}
