/*
 * Builds a modal dialog with a message on top and a details area below it that grows as text is
 * appended. Callers get the dialog through the static factories, then call setText and append.
 * Each of those calls repacks the dialog and centres it on its owner again. Pressing OK, which is
 * the default button, or closing the window disposes the dialog.
 */
package sellatix.util.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Modal message dialog: an icon and a message on top, and below them the details in a
 * scrollable text area.
 */
public class DetailedDialog extends JDialog implements ActionListener
{
    private final JLabel messageLabel = new JLabel();
    private final JTextArea details = new JTextArea(8, 40);
    private final JButton okButton = new JButton("OK");

    private DetailedDialog(Frame owner, String title)
    {
        super(owner, title, true);
        init();
    }

    private DetailedDialog(Dialog owner, String title)
    {
        super(owner, title, true);
        init();
    }

    public static DetailedDialog instance(Frame owner, String title)
    {
        return new DetailedDialog(owner, title);
    }

    public static DetailedDialog instance(Dialog owner, String title)
    {
        return new DetailedDialog(owner, title);
    }

    private void init()
    {
        // The multi-line UI lets newlines in the message break it into separate lines.
        messageLabel.setUI(new MultiLineLabelUI());
        messageLabel.setIconTextGap(10);
        messageLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        details.setEditable(false);
        details.setLineWrap(true);
        details.setWrapStyleWord(true);
        UScrollPane sp = new UScrollPane(details);
        sp.setPreferredSize(new Dimension(400, 150));
        // The scroll pane's own border is wrapped in a 10-pixel side margin so that the details
        // line up with the message above them.
        sp.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10),
                                                        sp.getBorder()));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(okButton);
        okButton.addActionListener(this);
        // Pressing Enter triggers OK.
        getRootPane().setDefaultButton(okButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(messageLabel, BorderLayout.NORTH);
        getContentPane().add(sp, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        layoutDialog();
    }

    private void layoutDialog()
    {
        // The dialog is packed before it is centred so that setLocationRelativeTo works with the
        // final size.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Sets the message (lines broken at newlines) and its icon.
     */
    public void setText(String message, Icon icon)
    {
        messageLabel.setText(message);
        messageLabel.setIcon(icon);
        // Repacking lets the dialog fit a longer message or a different icon.
        layoutDialog();
    }

    /**
     * Adds text at the end of the details.
     */
    public void append(String text)
    {
        details.append(text);
        // The caret goes back to the start so the area stays scrolled to the top instead of
        // following the appended text.
        details.setCaretPosition(0);
        layoutDialog();
    }

    public void actionPerformed(ActionEvent e)
    {
        dispose();
    }
}
