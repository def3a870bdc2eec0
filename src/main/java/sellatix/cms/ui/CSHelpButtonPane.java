package sellatix.cms.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The button row at the bottom of a pane: buttons added on the left, labels and buttons added
 * on the right, and at the far right the button opening the pane's context help.
 */
public class CSHelpButtonPane extends JPanel {

    private final JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final CSHelpButton helpButton;

    /**
     * @param helpID the help topic of the pane; with null no help button is shown
     */
    public CSHelpButtonPane(CSHelpID helpID) {
        super(new BorderLayout());
        add(left, BorderLayout.WEST);
        add(right, BorderLayout.EAST);
        if (helpID != null) {
            helpButton = new CSHelpButton(helpID);
            right.add(helpButton);
        } else {
            helpButton = null;
        }
    }

    /** Adds a component after those already on the left. */
    public void addLeft(Component c) {
        left.add(c);
        // Revalidate so that a component added after the pane is shown gets laid out.
        revalidate();
    }

    /** Adds a component on the right, before the help button. */
    public void addRight(Component c) {
        if (helpButton != null) {
            // While the help button exists it is always the last component on the right. Inserting
            // at count - 1 keeps it at the far right.
            right.add(c, right.getComponentCount() - 1);
        } else {
            right.add(c);
        }
        revalidate();
    }
}
