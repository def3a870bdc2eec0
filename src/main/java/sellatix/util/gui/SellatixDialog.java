package sellatix.util.gui;

import sellatix.util.DetailedLog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Standard message dialogs of the application: information, warning, error, yes/no, question,
 * input and option dialogs, all shown with the application's own icons.
 */
public class SellatixDialog
{
    /**
     * Each icon is the bundled image when the resource exists, otherwise the look-and-feel icon
     * for the key. It is null when neither exists.
     */
    public static final ImageIcon INFO_ICON = loadIcon("/images/icons/informational32.gif", "OptionPane.informationIcon");
    public static final ImageIcon WARNING_ICON = loadIcon("/images/icons/warning32.gif", "OptionPane.warningIcon");
    public static final ImageIcon FATAL_ICON = loadIcon("/images/icons/fatal_error32.gif", "OptionPane.errorIcon");
    public static final ImageIcon QUESTION_ICON = loadIcon("/images/icons/question32.gif", "OptionPane.questionIcon");

    /**
     * show() maps the chosen value back to its index with equals, so labels in one array must
     * differ. With duplicate labels the first index wins.
     */
    private static final Object[] YES_NO = { "Yes", "No" };
    private static final Object[] YES_NO_CANCEL = { "Yes", "No", "Cancel" };
    private static final Object[] OK = { "OK" };

    /** The dialog on screen now, if any; toFront raises it above other windows. */
    private static JDialog current = null;

    private SellatixDialog()
    {
    }

    /**
     * Called once at start-up: sets the option pane button texts used by all dialogs.
     */
    public static void init()
    {
        // These are global UIManager defaults. They also label the buttons of dialogs built by
        // JOptionPane itself, such as inputDialog's OK and Cancel.
        UIManager.put("OptionPane.yesButtonText", "Yes");
        UIManager.put("OptionPane.noButtonText", "No");
        UIManager.put("OptionPane.okButtonText", "OK");
        UIManager.put("OptionPane.cancelButtonText", "Cancel");
    }

    /**
     * Brings the dialog now showing, if any, in front of the other windows.
     */
    public static void toFront()
    {
        // The local copy lets the queued Runnable raise this dialog even if current changes before
        // it runs.
        final JDialog d = current;
        if (d != null && d.isShowing())
        {
            // toFront is queued on the event dispatch thread, so it may run after this method
            // returns.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    d.toFront();
                }
            });
        }
    }

    private static ImageIcon loadIcon(String resource, String lafKey)
    {
        URL url = SellatixDialog.class.getResource(resource);
        if (url != null)
            return new ImageIcon(url);
        Icon icon = UIManager.getIcon(lafKey);
        // A null or ImageIcon result is returned as it is. Any other Icon is painted once into an
        // ARGB image of the icon's own size.
        if (icon == null || icon instanceof ImageIcon)
            return (ImageIcon) icon;
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(),
                                                BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(image);
    }

    /**
     * Shows an option pane in a dialog and returns the index of the chosen option, or -1 when the
     * dialog was closed without a choice.
     */
    private static int show(Component parent, Object message, String title, int messageType, Icon icon,
                            Object[] options, Object initial, boolean modal)
    {
        JOptionPane pane = new JOptionPane(message, messageType, JOptionPane.DEFAULT_OPTION, icon,
                                           options, initial);
        // DEFAULT_OPTION with an options array makes the array's entries the buttons, and the
        // given icon replaces the look-and-feel one.
        JDialog dialog = pane.createDialog(parent, title);
        dialog.setModal(modal);
        // A modeless dialog returns -1 at once, before any choice. It is not recorded in current,
        // so toFront does not reach it.
        if (!modal)
        {
            dialog.setVisible(true);
            return -1;
        }
        // The outer dialog is saved so that nested modal dialogs hand current back in order. The
        // finally block restores it and disposes the dialog even if showing fails.
        JDialog previous = current;
        current = dialog;
        try
        {
            dialog.setVisible(true);
        }
        finally
        {
            current = previous;
            dialog.dispose();
        }
        // The pane keeps its value after dispose. Closing the window leaves a value that is not
        // among the options, which gives -1.
        Object value = pane.getValue();
        // Without an options array the pane's value is an Integer button code, and that code is
        // returned as it is.
        if (value == null || options == null)
            return value instanceof Integer ? ((Integer) value).intValue() : -1;
        for (int i = 0; i < options.length; i++)
        {
            if (options[i].equals(value))
                return i;
        }
        return -1;
    }

    /**
     * An index out of range falls back to the first option; for example, defaultOf(YES_NO, 5)
     * gives "Yes".
     */
    private static Object defaultOf(Object[] options, int index)
    {
        return (index >= 0 && index < options.length) ? options[index] : options[0];
    }

    public static void infoDialog(Component parent, String msg, String title)
    {
        show(parent, msg, title, JOptionPane.INFORMATION_MESSAGE, INFO_ICON, OK, OK[0], true);
    }

    public static void warningDialog(Component parent, String msg)
    {
        warningDialog(parent, msg, "Warning", true);
    }

    public static void warningDialog(Component parent, String msg, String title)
    {
        warningDialog(parent, msg, title, true);
    }

    public static void warningDialog(Component parent, String msg, String title, boolean modal)
    {
        show(parent, msg, title, JOptionPane.WARNING_MESSAGE, WARNING_ICON, OK, OK[0], modal);
    }

    public static void errorDialog(Component parent, String msg)
    {
        errorDialog(parent, msg, "Error");
    }

    /**
     * A Throwable is shown by its message, or by its class name when it has none.
     */
    public static void errorDialog(Component parent, Object error, String title)
    {
        String msg;
        // A Throwable with no message shows its toString. Anything else shows String.valueOf, so a
        // null error reads "null".
        if (error instanceof Throwable)
        {
            Throwable t = (Throwable) error;
            msg = t.getMessage() != null ? t.getMessage() : t.toString();
        }
        else
            msg = String.valueOf(error);
        show(parent, msg, title, JOptionPane.ERROR_MESSAGE, FATAL_ICON, OK, OK[0], true);
    }

    /**
     * Error with the detailed log behind it; the log can be opened from the dialog.
     */
    public static void errorDialog(Component parent, String msg, String title, DetailedLog log, boolean modal)
    {
        if (log == null)
        {
            show(parent, msg, title, JOptionPane.ERROR_MESSAGE, FATAL_ICON, OK, OK[0], modal);
            return;
        }
        // The owner window is the parent itself when it is a Window, otherwise its ancestor. A
        // null parent gives null.
        Window w = parent == null ? null
            : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        DetailedLogDialog dlg;
        // Under a dialog the log dialog is owned by that dialog. Otherwise it is owned by the
        // parent's frame, which is JOptionPane's root frame for a null parent.
        if (w instanceof Dialog)
            dlg = new DetailedLogDialog((Dialog) w, title, FATAL_ICON, msg, log, modal, 0);
        else
            dlg = new DetailedLogDialog(JOptionPane.getFrameForComponent(parent), title, FATAL_ICON, msg, log,
                                        modal, 0);
        // This dialog is not recorded in current, so toFront does not raise it.
        dlg.setVisible(true);
    }

    /**
     * Error with a choice of buttons; returns the index of the chosen one, -1 if closed.
     */
    public static int errorDialog(Component parent, String msg, String title, Object[] options, Object initial)
    {
        return show(parent, msg, title, JOptionPane.ERROR_MESSAGE, FATAL_ICON, options, initial, true);
    }

    public static boolean yesNoDialog(Component parent, String msg, String title)
    {
        return yesNoDialog(parent, msg, title, 0);
    }

    /**
     * @param defaultOption index of the button that has the focus first: 0 Yes, 1 No
     */
    public static boolean yesNoDialog(Component parent, String msg, String title, int defaultOption)
    {
        // Only Yes (index 0) gives true; No and closing the window both give false.
        return show(parent, msg, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, YES_NO,
                    defaultOf(YES_NO, defaultOption), true) == 0;
    }

    public static boolean yesNoWarningDialog(Component parent, String msg, String title)
    {
        return yesNoWarningDialog(parent, msg, title, 0);
    }

    public static boolean yesNoWarningDialog(Component parent, String msg, String title, int defaultOption)
    {
        return show(parent, msg, title, JOptionPane.WARNING_MESSAGE, WARNING_ICON, YES_NO,
                    defaultOf(YES_NO, defaultOption), true) == 0;
    }

    /**
     * Yes/No question; returns 0 for Yes, 1 for No and -1 when closed.
     */
    public static int questionDialog(Component parent, String msg, String title)
    {
        return questionDialog(parent, msg, title, 0);
    }

    public static int questionDialog(Component parent, String msg, String title, int defaultOption)
    {
        // Closing the window gives -1, which is kept apart from No (1).
        return show(parent, msg, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, YES_NO,
                    defaultOf(YES_NO, defaultOption), true);
    }

    /**
     * Yes/No/Cancel question; returns 0 for Yes, 1 for No, 2 for Cancel and -1 when closed.
     */
    public static int cancelableQuestionDialog(Component parent, String msg, String title)
    {
        return show(parent, msg, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, YES_NO_CANCEL,
                    YES_NO_CANCEL[0], true);
    }

    /**
     * Returns the chosen option's index, -1 when closed.
     */
    public static int optionDialog(Component parent, String msg, String title, Object[] options, Object initial)
    {
        return show(parent, msg, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, options, initial, true);
    }

    /**
     * Asks for a value: a choice among the given values, or free text when there are none.
     * Returns null when cancelled.
     */
    public static Object inputDialog(Component parent, String msg, String title, Object[] values, Object initial)
    {
        // This dialog bypasses show(), so it is not recorded in current. With null values the user
        // types free text.
        return JOptionPane.showInputDialog(parent, msg, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON,
                                           values, initial);
    }

    /**
     * Asks for a password; returns it as a String, or null when cancelled.
     */
    public static Object inputPasswordDialog(Component parent, String msg, String title)
    {
        JPasswordField field = new JPasswordField(15);
        // The message array stacks the text above the password field.
        Object[] message = { msg, field };
        Object[] options = { "OK", "Cancel" };
        int r = show(parent, message, title, JOptionPane.QUESTION_MESSAGE, QUESTION_ICON, options, null, true);
        // Cancel (1) and closing (-1) both give null. OK with an empty field gives "" rather than
        // null.
        if (r != 0)
            return null;
        return new String(field.getPassword());
    }
}
