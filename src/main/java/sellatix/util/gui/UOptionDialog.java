package sellatix.util.gui;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Dialog showing a JOptionPane that stays open until the chosen option is accepted. The first
 * element of the argument list is the option pane; subclasses take the other elements in
 * setValuesFromList and check a chosen option in checkOtherOptionValues, calling confirmExit to
 * close or setting the pane's value back to null to stay open.
 */
public class UOptionDialog extends JDialog implements PropertyChangeListener, WindowListener
{
    protected JOptionPane jopane;

    public UOptionDialog(Frame owner, String title, boolean modal, List args)
    {
        super(owner, title, modal);
        // This runs from the superclass constructor, so a subclass override runs before that
        // subclass's field initializers. jopane must be set here, because the next lines use it.
        setValuesFromList(args);
        setContentPane(jopane);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(this);
        jopane.addPropertyChangeListener(this);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * A dialog of the class kept in the DialogCache for the owner, set up anew with the title and
     * argument list, or null when none is kept.
     */
    protected static UOptionDialog getRecycledDialog(Frame owner, String title, Class dialogClass, List args)
    {
        UOptionDialog d = (UOptionDialog) DialogCache.getRecycledDialog(owner, dialogClass);
        if (d != null)
        {
            // The listener is dropped before setValuesFromList may swap in a new pane, then added
            // to the pane now held. Without this the dialog would keep hearing the old pane, or
            // would be registered twice on a reused one.
            d.jopane.removePropertyChangeListener(d);
            d.setTitle(title);
            d.setValuesFromList(args);
            d.setContentPane(d.jopane);
            d.jopane.addPropertyChangeListener(d);
            d.pack();
            d.setLocationRelativeTo(owner);
        }
        return d;
    }

    /**
     * Takes the option pane from element 0.
     */
    protected void setValuesFromList(List list)
    {
        jopane = (JOptionPane) list.get(0);
    }

    /**
     * The text of the option that cancels the dialog.
     */
    protected String getCancelString()
    {
        return "Cancel";
    }

    /**
     * Called for a chosen option other than cancel; accepts it.
     */
    protected void checkOtherOptionValues(String choice)
    {
        confirmExit();
    }

    /**
     * Called when the cancel option is chosen; closes the dialog.
     */
    protected void confirmCancel()
    {
        confirmExit();
    }

    /**
     * Closes the dialog, keeping the value chosen in the option pane.
     */
    protected void confirmExit()
    {
        // Hiding comes first, so a modal setVisible(true) returns to the caller, which then reads
        // jopane's value.
        setVisible(false);
        dispose();
    }

    public void propertyChange(PropertyChangeEvent e)
    {
        // Events from a pane other than the current one are ignored. So are events arriving while
        // the dialog is hidden, such as a reused pane being reset.
        if (e.getSource() != jopane || !isVisible())
            return;
        String prop = e.getPropertyName();
        if (!JOptionPane.VALUE_PROPERTY.equals(prop) && !JOptionPane.INPUT_VALUE_PROPERTY.equals(prop))
            return;
        Object value = jopane.getValue();
        // null is what a subclass sets to keep the dialog open; it is no choice.
        if (value == null || value == JOptionPane.UNINITIALIZED_VALUE)
            return;
        String choice = value.toString();
        // Cancel is matched either by the option's text or by the standard int results
        // CANCEL_OPTION and CLOSED_OPTION. The latter is the value a pane gets when its window is
        // closed.
        if (choice.equals(getCancelString())
            || (value instanceof Integer
                && (((Integer) value).intValue() == JOptionPane.CANCEL_OPTION
                    || ((Integer) value).intValue() == JOptionPane.CLOSED_OPTION)))
            confirmCancel();
        else
            checkOtherOptionValues(choice);
    }

    public void windowActivated(WindowEvent e)
    {
    }

    public void windowClosed(WindowEvent e)
    {
    }

    /**
     * Closing the window needs no handling here; DISPOSE_ON_CLOSE from the constructor does it.
     */
    public void windowClosing(WindowEvent e)
    {
    }

    public void windowDeactivated(WindowEvent e)
    {
    }

    public void windowDeiconified(WindowEvent e)
    {
    }

    public void windowIconified(WindowEvent e)
    {
    }

    public void windowOpened(WindowEvent e)
    {
    }
}
