/*
 * Shows a message with its icon and keeps the log text, built by DetailedLogPane.describe, hidden
 * until the Details button is pressed. Both constructors build the dialog through init and keep
 * the detail scroll pane it returns, which the Details button toggles. Any button other than
 * Details, and the window's close box, end the dialog. Afterwards, isCancelled tells whether OK
 * was what ended it.
 */
package sellatix.util.gui;

import sellatix.util.DetailedLog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Message dialog with a detailed log behind it: the message and icon on top, a Details button
 * that shows the log, and OK, or OK and Cancel, buttons.
 */
public class DetailedLogDialog extends JDialog implements ActionListener
{
    /** Option bit: an OK button (also shown when no bit is set). */
    public static final int OK_OPTION = 1;
    /** Option bit: a Cancel button. */
    public static final int CANCEL_OPTION = 2;

    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");
    private final JButton detailsButton = new JButton("Details >>");
    private final UScrollPane detailPane;
    /**
     * Starts as true so that a dialog that is never answered counts as cancelled; only the OK
     * button sets it to false.
     */
    private boolean cancelled = true;

    /**
     * @param options the bits OK_OPTION and CANCEL_OPTION; 0 gives OK only
     */
    public DetailedLogDialog(Frame owner, String title, Icon icon, String message, DetailedLog log,
                             boolean modal, int options)
    {
        super(owner, title, modal);
        // The field is final, so init returns the pane for the constructor to assign rather than
        // setting the field itself.
        detailPane = init(icon, message, log, options);
    }

    public DetailedLogDialog(Dialog owner, String title, Icon icon, String message, DetailedLog log,
                             boolean modal, int options)
    {
        super(owner, title, modal);
        detailPane = init(icon, message, log, options);
    }

    private UScrollPane init(Icon icon, String message, DetailedLog log, int options)
    {
        JLabel messageLabel = new JLabel(message, icon, JLabel.LEFT);
        messageLabel.setUI(new MultiLineLabelUI());
        messageLabel.setIconTextGap(10);
        messageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JTextArea details = new JTextArea(DetailedLogPane.describe(log));
        details.setEditable(false);
        details.setCaretPosition(0);
        UScrollPane sp = new UScrollPane(details);
        sp.setPreferredSize(new Dimension(450, 200));
        // The pane starts hidden; actionPerformed shows it and repacks, which makes the dialog
        // taller.
        sp.setVisible(false);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(detailsButton);
        detailsButton.addActionListener(this);
        // OK is added when its bit is set or when Cancel's bit is not. So options 0 gives OK
        // alone, 2 gives Cancel alone, and 3 gives both.
        if ((options & OK_OPTION) != 0 || (options & CANCEL_OPTION) == 0)
        {
            buttons.add(okButton);
            okButton.addActionListener(this);
        }
        if ((options & CANCEL_OPTION) != 0)
        {
            buttons.add(cancelButton);
            cancelButton.addActionListener(this);
        }

        JPanel south = new JPanel(new BorderLayout());
        south.add(buttons, BorderLayout.NORTH);
        south.add(sp, BorderLayout.CENTER);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(messageLabel, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The close box fires no action event, so this listener records a close as a cancel.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                cancelled = true;
            }
        });
        pack();
        setLocationRelativeTo(getOwner());
        return sp;
    }

    /** True unless the dialog was closed with OK. */
    public boolean isCancelled()
    {
        return cancelled;
    }

    public void actionPerformed(ActionEvent e)
    {
        Object src = e.getSource();
        if (src == detailsButton)
        {
            // Flips the pane's visibility and the arrows on the button; pack then resizes the
            // dialog to add or drop the log area.
            boolean show = !detailPane.isVisible();
            detailPane.setVisible(show);
            detailsButton.setText(show ? "Details <<" : "Details >>");
            pack();
        }
        else
        {
            // The source here is OK or Cancel, so OK gives false and Cancel gives true.
            cancelled = src != okButton;
            dispose();
        }
    }
}
