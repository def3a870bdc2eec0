/*
 * Modal prompt that collects a gateway user name and password. The constructor lays out a message,
 * two labelled fields and OK/Cancel buttons, and actionPerformed fills uid and pid before it
 * disposes the dialog. Because the dialog is modal, showing it blocks the caller until it is
 * disposed. After that, the caller reads getUid and getPid.
 */
package com.cisco.sot;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Modal prompt for the TL1 user name and password of a gateway NE. After the dialog closes,
 * getUid returns the user name, or null when the user cancelled.
 */
public class Tl1TunnelUidPid extends JDialog implements ActionListener {
    private final JTextField tfUid = new JTextField(20);
    private final JPasswordField tfPid = new JPasswordField(20);
    private final JButton bOk = new JButton("OK");
    private final JButton bCancel = new JButton("Cancel");
    private String uid;
    private String pid;

    public Tl1TunnelUidPid(Dialog owner, String title, String message) {
        super(owner, title, true);
        // Closing the window with its frame button disposes it without setting uid. On a fresh
        // dialog uid is still null, so the caller sees this as a cancel.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("User Name:"));
        fields.add(tfUid);
        fields.add(new JLabel("Password:"));
        fields.add(tfPid);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 20, 5));
        buttons.add(bOk);
        buttons.add(bCancel);
        bOk.addActionListener(this);
        bCancel.addActionListener(this);
        // Pressing Enter in either text field goes through actionPerformed just like OK. It is
        // therefore accepted only when a user name is present.
        tfUid.addActionListener(this);
        tfPid.addActionListener(this);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(new JLabel(message), BorderLayout.NORTH);
        content.add(fields, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        // Makes Enter press OK when the focus is on any other component in the dialog.
        getRootPane().setDefaultButton(bOk);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * Cancel clears both values and closes the dialog. Any other source (OK, or Enter in a field)
     * closes it only when the trimmed user name is non-empty. With a blank user name the dialog
     * stays open and nothing is recorded.
     */
    public void actionPerformed(ActionEvent e) {
        Object src = e.getSource();
        if (src == bCancel) {
            uid = null;
            pid = null;
            dispose();
        } else if (tfUid.getText().trim().length() > 0) {
            uid = tfUid.getText().trim();
            // The password is taken exactly as typed, without trimming, and may be empty.
            pid = new String(tfPid.getPassword());
            dispose();
        }
    }

    /** The user name entered, or null when the prompt was cancelled. */
    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }
}
