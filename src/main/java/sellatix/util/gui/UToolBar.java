package sellatix.util.gui;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Tool bar with two areas on its right end: one for the views' own controls and, right of it,
 * one for the system's. Components added without one of these constraints go on the left, in the
 * order added.
 */
public class UToolBar extends JToolBar
{
    public static final String RIGHT_USER_AREA = "RIGHT_USER_AREA";
    public static final String RIGHT_SYSTEM_AREA = "RIGHT_SYSTEM_AREA";

    private Component glue;
    private JPanel userArea;
    private JPanel systemArea;

    public UToolBar()
    {
        super();
        glue = Box.createHorizontalGlue();
        userArea = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        userArea.setOpaque(false);
        systemArea = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));
        systemArea.setOpaque(false);
        // The order sets the layout. The glue takes the free space, pushing the user area and then
        // the system area to the right end.
        super.addImpl(glue, null, -1);
        super.addImpl(userArea, null, -1);
        super.addImpl(systemArea, null, -1);
    }

    protected void addImpl(Component comp, Object constraints, int index)
    {
        // glue is null while JToolBar's constructor runs, so anything added then goes straight to
        // the bar.
        if (glue == null)
        {
            super.addImpl(comp, constraints, index);
        }
        else if (RIGHT_USER_AREA.equals(constraints))
        {
            userArea.add(comp);
            userArea.revalidate();
        }
        else if (RIGHT_SYSTEM_AREA.equals(constraints))
        {
            systemArea.add(comp);
            systemArea.revalidate();
        }
        else
        {
            // the left area ends at the glue
            int end = getComponentIndex(glue);
            // Left components must stay before the glue. An append (-1) or an index past the glue
            // becomes the glue's index: with two left buttons the glue is at 2, and add(c, 5)
            // inserts at 2.
            super.addImpl(comp, constraints, (index < 0 || index > end) ? end : index);
        }
    }

}
