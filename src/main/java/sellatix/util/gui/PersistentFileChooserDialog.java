package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Modal dialog to choose a file, remembering the files chosen before under a preference key.
 * The mode is a set of bits: OPEN_EXISTING (1) for a file that must exist when reading, or that
 * needs a confirmation to be replaced when writing; SAVE (2) to choose a file to write;
 * CONFIRM_REPLACE (4) to always confirm replacing an existing file.
 */
public class PersistentFileChooserDialog extends JDialog implements ActionListener
{
    /**
     * The modes combine as bits; for example, SAVE | CONFIRM_REPLACE is 6.
     */
    public static final byte OPEN_EXISTING = 1;
    public static final byte SAVE = 2;
    public static final byte CONFIRM_REPLACE = 4;

    private final PersistentFileChooserPanel panel;
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private final byte mode;
    private File result = null;

    private PersistentFileChooserDialog(Frame owner, String title, Object message, byte mode, String section,
                                        String key, int historySize)
    {
        // The dialog is modal, so setVisible in getFile blocks until dispose.
        super(owner, title, true);
        this.mode = mode;
        // The empty filter means the chooser gets no file filters.
        panel = new PersistentFileChooserPanel(message, false, "", "", historySize, section, key);
        init();
    }

    private PersistentFileChooserDialog(Dialog owner, String title, Object message, byte mode, String section,
                                        String key, int historySize)
    {
        super(owner, title, true);
        this.mode = mode;
        panel = new PersistentFileChooserPanel(message, false, "", "", historySize, section, key);
        init();
    }

    private void init()
    {
        panel.setSave((mode & SAVE) != 0);
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        buttons.add(okButton);
        buttons.add(cancelButton);
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        getRootPane().setDefaultButton(okButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
        // The dialog is at least 450 pixels wide and keeps its packed height.
        setSize(Math.max(getWidth(), 450), getHeight());
        setLocationRelativeTo(getOwner());
    }

    /**
     * Opens the dialog and returns the chosen file, or null when it was cancelled.
     * @param parent component the dialog is shown over
     * @param title the dialog title
     * @param message a text, or a component, shown above the file name
     * @param mode the bits OPEN_EXISTING, SAVE and CONFIRM_REPLACE
     * @param section preference section of the remembered files
     * @param key preference key of the remembered files
     * @param historySize number of files remembered
     */
    public static File getFile(Component parent, String title, Object message, byte mode, String section,
                               String key, int historySize)
    {
        Window w = parent == null ? null
            : (parent instanceof Window ? (Window) parent : SwingUtilities.getWindowAncestor(parent));
        PersistentFileChooserDialog d;
        // A dialog owner is passed as such, so this dialog stays above it. Otherwise the frame of
        // the parent is used.
        if (w instanceof Dialog)
            d = new PersistentFileChooserDialog((Dialog) w, title, message, mode, section, key, historySize);
        else
            d = new PersistentFileChooserDialog(JOptionPane.getFrameForComponent(parent), title, message, mode,
                                                section, key, historySize);
        // This blocks until OK or Cancel disposes the dialog. Closing the window leaves result
        // null.
        d.setVisible(true);
        return d.result;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == cancelButton)
        {
            result = null;
            dispose();
            return;
        }
        File f = panel.getSelectedFile();
        // An empty or blank name gives null.
        if (f == null)
        {
            SellatixDialog.errorDialog(this, "Please select a file.");
            return;
        }
        if (f.isDirectory())
        {
            SellatixDialog.errorDialog(this, f.getPath() + " is a directory.\nPlease select a file.");
            return;
        }
        if ((mode & SAVE) != 0)
        {
            // In SAVE mode, an existing file needs a Yes when OPEN_EXISTING or CONFIRM_REPLACE is
            // set. SAVE alone replaces it without asking. A No keeps the dialog open.
            if (f.exists() && (mode & (OPEN_EXISTING | CONFIRM_REPLACE)) != 0
                && !SellatixDialog.yesNoDialog(this, f.getPath() + " already exists.\nReplace it?", "Replace File"))
                return;
        }
        else if ((mode & OPEN_EXISTING) != 0 && !f.isFile())
        {
            SellatixDialog.errorDialog(this, "File " + f.getPath() + " does not exist.");
            return;
        }
        // Only an accepted file is remembered.
        panel.remember(f.getPath());
        result = f;
        dispose();
    }
}
