package sellatix.util.gui;

import sellatix.util.Preferences;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Message dialogs with a "Do not show this dialog again" check box. A dialog the user chose to
 * ignore is remembered in the preferences under its key (with its answer, for a yes/no dialog)
 * and its description, which the general preferences list so that it can be shown again.
 */
public class IgnorableDialog
{
    /** Preference section holding, per dialog key, the description of an ignored dialog. */
    private static final String DESCRIPTION_PATH = "ctc.ignore.dialogs.description";
    /** Preference section holding, per dialog key, the answer of an ignored dialog. */
    private static final String VALUE_PATH = "ctc.ignore.dialogs.value";

    private static final String DONT_SHOW = "Do not show this dialog again";

    private IgnorableDialog()
    {
    }

    /**
     * The remembered answer of an ignored dialog, or null when the dialog is to be shown.
     */
    private static String ignoredValue(String key)
    {
        // A null default means nothing is stored and the dialog is shown. Any stored value marks
        // it ignored.
        return Preferences.instance().getProperty(VALUE_PATH, key, null);
    }

    private static void ignore(String key, String desc, String value)
    {
        // Both entries go under the same key. The description lets the general preferences list
        // the dialog so it can be shown again.
        Preferences.instance().setProperty(VALUE_PATH, key, value);
        Preferences.instance().setProperty(DESCRIPTION_PATH, key, desc);
    }

    /**
     * Shows the message with the check box; returns the chosen option's index (-1 when closed) and
     * remembers the dialog as ignored when the box was ticked.
     */
    private static int show(Component parent, Object msg, String title, int type, Icon icon, Object[] options,
                            String key, String desc, String[] answers)
    {
        JCheckBox dontShow = new JCheckBox(DONT_SHOW);
        JPanel p = new JPanel(new BorderLayout(0, 10));
        // A component message is shown as given. Text goes through toHtml so newlines break lines
        // in the label.
        p.add(msg instanceof Component ? (Component) msg : new JLabel(toHtml(String.valueOf(msg))),
              BorderLayout.CENTER);
        p.add(dontShow, BorderLayout.SOUTH);
        // With an options array, the buttons are those options, and the first one is the default.
        // The result is the button's index, or -1 when the window is closed.
        int r = JOptionPane.showOptionDialog(parent, p, title, JOptionPane.DEFAULT_OPTION, type, icon, options,
                                             options[0]);
        // Closing the window never remembers the dialog, even with the box ticked. answers must
        // have one entry per option.
        if (dontShow.isSelected() && r >= 0)
            ignore(key, desc, answers[r]);
        return r;
    }

    private static String toHtml(String s)
    {
        StringBuffer sb = new StringBuffer("<html>");
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                // A JLabel showing HTML ignores plain newlines, so they become line breaks.
                // Escaping <, > and & keeps message text from being read as markup.
                case '\n': sb.append("<br>"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                default: sb.append(c);
            }
        }
        return sb.append("</html>").toString();
    }

    public static void infoDialog(Component parent, String msg, String title, String key, String desc)
    {
        if (ignoredValue(key) != null)
            return;
        show(parent, msg, title, JOptionPane.INFORMATION_MESSAGE, SellatixDialog.INFO_ICON,
             new Object[] { "OK" }, key, desc, new String[] { "true" });
    }

    public static void warningDialog(String msg, String key, String desc)
    {
        warningDialog(null, msg, "Warning", key, desc);
    }

    public static void warningDialog(Component parent, String msg, String key, String desc)
    {
        warningDialog(parent, msg, "Warning", key, desc);
    }

    /**
     * @param msg a text, or a component to show as the message
     */
    public static void warningDialog(Component parent, Object msg, String title, String key, String desc)
    {
        if (ignoredValue(key) != null)
            return;
        show(parent, msg, title, JOptionPane.WARNING_MESSAGE, SellatixDialog.WARNING_ICON,
             new Object[] { "OK" }, key, desc, new String[] { "true" });
    }

    /**
     * Yes/No question; an ignored dialog answers what the user answered when ticking the box.
     * @return true for Yes
     */
    public static boolean yesNoDialog(Component parent, String msg, String title, String key, String desc)
    {
        String v = ignoredValue(key);
        // Anything but "true" (in any case) reads as No.
        if (v != null)
            return Boolean.valueOf(v).booleanValue();
        // Yes is index 0. Closing the window (-1) counts as No and is not remembered.
        return show(parent, msg, title, JOptionPane.QUESTION_MESSAGE, SellatixDialog.QUESTION_ICON,
                    new Object[] { "Yes", "No" }, key, desc, new String[] { "true", "false" }) == 0;
    }

    /**
     * Error message with its details in a scrollable text area below it.
     */
    public static void detailedDialog(Component parent, String msg, String details, String title, String key,
                                      String desc)
    {
        if (ignoredValue(key) != null)
            return;
        JPanel p = new JPanel(new BorderLayout(0, 10));
        // The message goes north so the details area takes the extra space.
        p.add(new JLabel(toHtml(msg)), BorderLayout.NORTH);
        JTextArea area = new JTextArea(details);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        UScrollPane sp = new UScrollPane(area);
        sp.setPreferredSize(new Dimension(400, 150));
        p.add(sp, BorderLayout.CENTER);
        show(parent, p, title, JOptionPane.ERROR_MESSAGE, SellatixDialog.FATAL_ICON, new Object[] { "OK" }, key,
             desc, new String[] { "true" });
    }
}
