/*
 * Draws the up and down sort arrows as filled triangles on an 8-pixel grid, in the foreground
 * colour of the component they are painted on.
 */
package sellatix.util.gui.row;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Small triangle icons pointing up or down, shown on sorted column headers and on up/down buttons.
 */
public class SortDirectionIconFactory {

    /**
     * The arrows hold no state except their direction, so these two instances are shared by every
     * caller.
     */
    private static final Icon UP = new Arrow(true);
    private static final Icon DOWN = new Arrow(false);

    public static Icon getIcon(boolean up) {
        return up ? UP : DOWN;
    }

    private static class Arrow implements Icon {
        private static final int SIZE = 8;
        private final boolean up;

        Arrow(boolean up) {
            this.up = up;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // With no component, the look and feel's label colour is used, and black if that is
            // missing too.
            Color fg = c != null ? c.getForeground() : UIManager.getColor("Label.foreground");
            g.setColor(fg != null ? fg : Color.black);
            int[] xs = { x, x + SIZE, x + SIZE / 2 };
            // At x=0 and y=0, up gives the points (0,7), (8,7), (4,1), a triangle with its apex at
            // the top; down gives (0,1), (8,1), (4,7).
            int[] ys = up ? new int[] { y + SIZE - 1, y + SIZE - 1, y + 1 }
                          : new int[] { y + 1, y + 1, y + SIZE - 1 };
            g.fillPolygon(xs, ys, 3);
        }

        public int getIconWidth() {
            // The points run from x to x+8 inclusive, which covers 9 pixel columns, hence SIZE +
            // 1.
            return SIZE + 1;
        }

        public int getIconHeight() {
            return SIZE;
        }
    }
}
