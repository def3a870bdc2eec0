package sellatix.util.gui;

import java.awt.Graphics;

import javax.swing.JPanel;

/**
 *  SpinButton is one part of a SpinPropertyEditor, either the up or down button.
 *  It extends JPanel and overrides paint to draw a triangle rather than simply labelling
 *  as up or down.
 */
class SpinButton extends JPanel {

    // direction, whether this panel is the up button or down button
    public static final int	UP = 0;
    public static final int	DOWN = 1;

    // x & y values for drawing the arrows
    private int[]           xValuesUp = {8, 4, 12};
    /**
     * The arrow points are fixed pixel offsets sized for the 15x7 preferred size the spin editor
     * gives each button; the arrow does not scale if the panel is resized.
     */
    private int[]           yValuesUp = {2, 6, 6};

    private int[]           xValuesDown = {8, 5, 11};
    private int[]           yValuesDown = {6, 3, 3};

    // direction, whether this panel is the up button or down button
    private int				direction;

    public SpinButton(int direction) {
        super();
        this.direction = direction;
    }

    public void paint(Graphics g) {
        // Paints the background and border first, so the arrow is drawn on top of them.
        super.paint(g);
        if (direction == UP) {
            g.fillPolygon(xValuesUp, yValuesUp, 3);
        } else {
            g.fillPolygon(xValuesDown, yValuesDown, 3);
        }
    }

}
