package sellatix.util.gui;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Combo box whose preferred width can be fixed, so that its size does not follow its longest
 * item.
 */
public class UComboBox extends JComboBox
{
    /**
     * A width of -1 means the width is not fixed.
     */
    private int preferredWidth = -1;

    public UComboBox()
    {
        super();
    }

    public UComboBox(ComboBoxModel model)
    {
        super(model);
    }

    public UComboBox(Object[] items)
    {
        super(items);
    }

    public UComboBox(Vector items)
    {
        super(items);
    }

    public UComboBox(ComboBoxModel model, int preferredWidth)
    {
        super(model);
        setPreferredWidth(preferredWidth);
    }

    public UComboBox(Object[] items, int preferredWidth)
    {
        super(items);
        setPreferredWidth(preferredWidth);
    }

    public UComboBox(Vector items, int preferredWidth)
    {
        super(items);
        setPreferredWidth(preferredWidth);
    }

    /** Sets the preferred width of any combo box, keeping its preferred height. */
    public static void setPreferredWidth(JComboBox comboBox, int width)
    {
        // A plain JComboBox gets a fixed preferred size, so its height stays frozen at the current
        // value. A UComboBox keeps computing its height.
        if (comboBox instanceof UComboBox)
        {
            ((UComboBox) comboBox).setPreferredWidth(width);
        }
        else
        {
            comboBox.setPreferredSize(new Dimension(width, comboBox.getPreferredSize().height));
            comboBox.revalidate();
        }
    }

    /**
     * Fixes the preferred width; a negative width goes back to the width of the items.
     */
    public void setPreferredWidth(int width)
    {
        preferredWidth = width;
        // The layout is revalidated so the new width takes effect.
        revalidate();
    }

    public Dimension getPreferredSize()
    {
        Dimension d = super.getPreferredSize();
        // Only the width is fixed; the height still comes from the items and font. A width of 0 is
        // kept as it is.
        if (preferredWidth >= 0)
            d = new Dimension(preferredWidth, d.height);
        return d;
    }
}
