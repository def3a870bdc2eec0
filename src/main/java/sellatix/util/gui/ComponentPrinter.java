/*
 * Renders one page: it moves the origin to the printable area, shrinks the component when it is
 * too large, and paints it with printAll.
 */
package sellatix.util.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

/**
 * Prints a component as it looks on screen, scaled down to fit one page when it is larger.
 */
public class ComponentPrinter implements Printable
{
    private final Component component;

    public ComponentPrinter(Component component)
    {
        this.component = component;
    }

    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        if (pageIndex > 0)
            return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        double w = component.getWidth();
        double h = component.getHeight();
        if (w > 0 && h > 0)
        {
            // The scale is never above 1, so small components print at screen size; a 1200x800
            // component on a 600x800 area gives min(1.0, min(0.5, 1.0)) = 0.5.
            double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / w, pf.getImageableHeight() / h));
            g2.scale(scale, scale);
        }
        component.printAll(g2);
        return PAGE_EXISTS;
    }
}
