package sellatix.cms.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Makes the guest panes and dialogs that views embed by number, such as the circuits tab (1).
 */
public interface IGuestPaneFactory {

    /**
     * Makes the guest pane with the given number, e.g. 1 for the circuits tab.
     */
    JComponent getGuestPane(int index);

    /** @param parentView the view the pane is a tab of */
    JComponent getGuestPane(int index, TabbedView parentView);

    /**
     * params carry whatever the dialog with this number needs.
     */
    JDialog getGuestDialog(int index, Component parent, Object[] params);
}
