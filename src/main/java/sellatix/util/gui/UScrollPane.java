package sellatix.util.gui;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * Scroll pane used throughout the application; scrolls by a usable amount with the mouse wheel
 * and the scroll bar arrows.
 */
public class UScrollPane extends JScrollPane
{
    /**
     * Pixels moved per arrow click or wheel unit. Once a scroll bar's increment is set explicitly,
     * it is used instead of what a Scrollable view would supply.
     */
    private static final int UNIT_INCREMENT = 16;

    public UScrollPane()
    {
        super();
        init();
    }

    public UScrollPane(Component view)
    {
        super(view);
        init();
    }

    public UScrollPane(Component view, int vsbPolicy, int hsbPolicy)
    {
        super(view, vsbPolicy, hsbPolicy);
        init();
    }

    public UScrollPane(int vsbPolicy, int hsbPolicy)
    {
        super(vsbPolicy, hsbPolicy);
        init();
    }

    /**
     * Called by every constructor after super, when both scroll bars exist.
     */
    private void init()
    {
        getVerticalScrollBar().setUnitIncrement(UNIT_INCREMENT);
        getHorizontalScrollBar().setUnitIncrement(UNIT_INCREMENT);
    }
}
