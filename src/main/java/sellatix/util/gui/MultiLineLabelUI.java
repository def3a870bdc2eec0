/*
 * Paints a JLabel's text as several lines, breaking at CR, LF or CRLF. getPreferredSize and paint
 * split the text the same way, so the space a label asks for matches what it draws. The enabled or
 * disabled icon is drawn at the left, centred vertically. After the icon, the block of lines is
 * centred vertically and each line is placed left, centred or right. Minimum and maximum sizes
 * equal the preferred size, so the label is never shrunk or stretched to fit.
 */
package sellatix.util.gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that breaks the text into lines at each newline character. The icon, if any, stands
 * left of the text; each line is aligned by the label's horizontal alignment.
 */
public class MultiLineLabelUI extends BasicLabelUI
{
    private static String[] lines(String text)
    {
        if (text == null)
            return new String[0];
        // The -1 limit keeps trailing empty strings, so "a\n" gives two lines, with the second one
        // blank.
        return text.split("\r\n|\r|\n", -1);
    }

    public Dimension getPreferredSize(JComponent c)
    {
        JLabel label = (JLabel) c;
        FontMetrics fm = label.getFontMetrics(label.getFont());
        String[] lines = lines(label.getText());
        int w = 0;
        for (int i = 0; i < lines.length; i++)
            w = Math.max(w, fm.stringWidth(lines[i]));
        int h = lines.length * fm.getHeight();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon != null)
        {
            // The gap is added only when there is text next to the icon.
            w += icon.getIconWidth() + (lines.length > 0 ? label.getIconTextGap() : 0);
            h = Math.max(h, icon.getIconHeight());
        }
        Insets in = label.getInsets();
        return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }

    public Dimension getMinimumSize(JComponent c)
    {
        return getPreferredSize(c);
    }

    public Dimension getMaximumSize(JComponent c)
    {
        return getPreferredSize(c);
    }

    public void paint(Graphics g, JComponent c)
    {
        JLabel label = (JLabel) c;
        FontMetrics fm = g.getFontMetrics(label.getFont());
        g.setFont(label.getFont());
        Insets in = label.getInsets();
        String[] lines = lines(label.getText());
        int textHeight = lines.length * fm.getHeight();

        int x = in.left;
        int areaHeight = label.getHeight() - in.top - in.bottom;
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon != null)
        {
            // Centres the icon in the space inside the insets; it is pinned to the top when it is
            // taller than that space.
            icon.paintIcon(c, g, x, in.top + Math.max(0, (areaHeight - icon.getIconHeight()) / 2));
            x += icon.getIconWidth() + label.getIconTextGap();
        }
        int textWidth = label.getWidth() - in.right - x;
        // Centres the whole block of lines and moves to the first baseline. For example, a height
        // of 60 with no insets and two 15-pixel lines starts at 15 plus the ascent.
        int y = in.top + Math.max(0, (areaHeight - textHeight) / 2) + fm.getAscent();
        for (int i = 0; i < lines.length; i++)
        {
            int lw = fm.stringWidth(lines[i]);
            int lx = x;
            int align = label.getHorizontalAlignment();
            // Any other alignment, LEADING included, starts each line at x.
            if (align == SwingConstants.CENTER)
                lx = x + (textWidth - lw) / 2;
            else if (align == SwingConstants.RIGHT || align == SwingConstants.TRAILING)
                lx = x + textWidth - lw;
            if (label.isEnabled())
            {
                g.setColor(label.getForeground());
                BasicGraphicsUtils.drawString(g, lines[i], 0, lx, y);
            }
            else
                paintDisabledText(label, g, lines[i], lx, y);
            y += fm.getHeight();
        }
    }
}
