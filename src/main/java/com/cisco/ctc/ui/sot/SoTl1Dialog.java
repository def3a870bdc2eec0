/*
 * Modal Swing dialog for a TL1 tunnel address, used in one of two modes depending on which public
 * method is called. getTl1TunnelAddr shows an editable form with host, far-end TID, a default or
 * typed port, the encoding and an optional GNE login TID. On OK it builds a new address into the
 * tunnelAddr field, which it then returns. getTl1Tunnel shows the same fields read-only plus a log
 * area, while a background TunnelCreator opens the tunnel, appends progress text through the Swing
 * event thread and disposes the dialog when it finishes. The connect flag, set before display
 * runs, decides which controls are editable, which listeners are attached and whether an OK button
 * exists.
 */
package com.cisco.ctc.ui.sot;

import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;

import com.cisco.sot.Tl1Tunnel;
import com.cisco.sot.Tl1TunnelAddr;
import com.cisco.sot.Tl1TunnelAddrBook;
import com.cisco.sot.Tl1TunnelDialog;
import com.cisco.sot.Tl1TunnelFactory;
import com.cisco.sot.Tl1TunnelUidPid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;

public class SoTl1Dialog
    extends JDialog
    implements DocumentListener, ActionListener {
    private JTextField tfGneHostName;
    private JTextField tfPneTid;
    private JComboBox cbTl1Encoding;
    private JCheckBox cbGneLogin;
    private JFormattedTextField tfTl1Port;
    private JRadioButton rbTl1DefaultPort, rbTl1OtherPort;
    private JTextField tfGneTid;
    private JButton bOk = new JButton("OK");
    private JButton bCancel = new JButton("Cancel");
    private JTextArea taLog;
    private JScrollPane spLog;

    /**
     * Shared address book; the opener thread records a successfully opened address in it as the
     * most recently used tunnel.
     */
    private Tl1TunnelAddrBook addrBook = Tl1TunnelAddrBook.instance();
    /**
     * A 1x1 rectangle reused by appendText: it is moved to the last pixel row of the log so that
     * scrollRectToVisible brings the newest text into view.
     */
    private Rectangle visible = new Rectangle(1, 1);
    /**
     * True for getTl1Tunnel and false for getTl1TunnelAddr; display and syncPort both read it, so
     * it must be set before display runs.
     */
    private boolean connect;
    /**
     * Address shown in the form: when non-null it prefills every field; null in edit mode means a
     * new profile, with the host and far-end TID editable.
     */
    private Tl1TunnelAddr inputTunnelAddr;
    private Tl1Tunnel tunnel;
    /**
     * Result of edit mode, set only by a successful OK; otherwise it keeps its previous value,
     * which is null on a fresh dialog.
     */
    private Tl1TunnelAddr tunnelAddr;
    // Set once getTl1Tunnel has returned; a tunnel that opens after that (Cancel) is closed.
    private boolean answered;

    public SoTl1Dialog(JFrame owner) {
        super(owner, true);
    }

    /**
     * Connect mode. The opener thread starts before display() because show() blocks on this modal
     * dialog until the thread disposes it. The field read after that holds the opened tunnel, or
     * null on failure or cancel; the thread closes a tunnel that opens after a cancel. A null
     * address opens nothing and returns the previous tunnel field, which is null on a fresh dialog.
     */
    public Tl1Tunnel getTl1Tunnel(Tl1TunnelAddr tunnelAddr) {
        connect = true;
        if (tunnelAddr != null) {
          this.inputTunnelAddr = tunnelAddr;
          new Thread(new TunnelCreator(this.inputTunnelAddr), "TL1 Tunnel Opener").start();
          display("Open TL1 Tunnel");
          synchronized (this) { answered = true; }
        }

        return tunnel;
    }

    /**
     * Edit mode. Blocks in display until the dialog is disposed, then returns what OK built;
     * Cancel or the close box returns null on a fresh dialog, and an OK that fails host lookup
     * keeps the dialog open.
     */
    public Tl1TunnelAddr getTl1TunnelAddr(Tl1TunnelAddr tunnelAddr) {  
        connect = false;
        this.inputTunnelAddr = tunnelAddr;
        display((tunnelAddr == null ) ? "Create TL1 Tunnel" : "Edit TL1 Tunnel");

        return this.tunnelAddr;
    }

    /**
     * Only text components get the listener; each insert, remove or change in their document then
     * reruns syncButton.
     */
    private void watchDocument(Component c) {
	if (c instanceof JTextComponent) {
	    ((JTextComponent)c).getDocument().addDocumentListener(this);
        }
    }

    private void addRow(JPanel panel, String label, JComponent left, JComponent right, GridBagConstraints c) {
        Tl1TunnelDialog.addRow(panel, label, left, right, c);
    }

    /**
     * Builds the whole layout anew, prefills it from inputTunnelAddr, centres it on the screen and
     * then blocks in show() until dispose, because the dialog is modal.
     */
    private void display(String title) {
	setTitle(title);
	setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getRootPane().setDefaultButton(bOk);
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());
        contentPane.setBackground(Color.white);

        JPanel farEnd = new JPanel(new BorderLayout());

        JPanel farEndTid = new JPanel(new GridLayout(0, 2, 5, 5));
        farEndTid.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        tfPneTid = new JTextField();
        farEndTid.add(new JLabel("Far End TID:"));
        farEndTid.add(tfPneTid);

        farEnd.add(farEndTid, BorderLayout.NORTH);

        JPanel northPanel = new JPanel(new GridBagLayout());
        northPanel.setBorder(BorderFactory.createTitledBorder("Gateway NE"));
	GridBagConstraints c = new GridBagConstraints();
	Insets ins = new Insets(6,5,6,5);
	Insets nots = new Insets(0,5,6,5);
	Insets notb = new Insets(6,5,0,5);

	c.fill = GridBagConstraints.HORIZONTAL;
	c.gridy = 0;
	c.gridheight = 1;
	c.gridwidth = 1;
	c.weightx = 1d;
	c.weighty = 0d;
	c.insets = ins;

        tfGneHostName = new JTextField();
        addRow(northPanel, "Host Name/IP Address:", null, tfGneHostName, c);

        rbTl1DefaultPort = new JRadioButton("Use Default TL1 Port");
        c.insets = notb;
        addRow(northPanel, null, rbTl1DefaultPort, null, c);

        rbTl1OtherPort = new JRadioButton("Use Other TL1 Port:");
        // Five digit positions, so a typed port can be at most 99999.
        MaskFormatter fmt = new MaskFormatter();
        try {
            fmt.setMask("#####");
        } catch (ParseException e) {
            ;
        }
        tfTl1Port = new JFormattedTextField(fmt);
        // PERSIST keeps partly typed text when focus leaves instead of reverting it, so syncButton
        // and OK see what was typed.
        tfTl1Port.setFocusLostBehavior(JFormattedTextField.PERSIST);
        c.insets = nots;
        addRow(northPanel, null, rbTl1OtherPort, tfTl1Port, c);

        ButtonGroup group = new ButtonGroup();
        group.add(rbTl1DefaultPort);
        group.add(rbTl1OtherPort);
        rbTl1DefaultPort.addActionListener(this);
        rbTl1OtherPort.addActionListener(this);

        cbTl1Encoding = new JComboBox(Tl1TunnelDialog.TL1_ENCODINGS);
        c.insets = ins;
	addRow(northPanel, "TL1 Encoding Mode:", null, cbTl1Encoding, c);
        // Encoding changes reach actionPerformed, which resets the default port number through
        // syncPort; any event fired by the prefill below arrives before show() and is dropped by
        // the isVisible check.
        cbTl1Encoding.addActionListener(this);

        cbGneLogin = new JCheckBox("GNE Login Required", false);
        c.gridx = 0;
        c.gridwidth = 3;
        c.anchor = GridBagConstraints.EAST;
        c.insets = notb;
        northPanel.add(cbGneLogin, c);

        c.gridy++;
        c.gridwidth = 1;

        tfGneTid = new JTextField();
        c.insets = nots;
        JLabel gneTidLabel = new JLabel("TID:"); 
        gneTidLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        addRow(northPanel, "    ", gneTidLabel, tfGneTid, c);

        farEnd.add(northPanel);

        // Host and far-end TID can be typed only when creating a profile; edit and connect modes
        // keep the identity of an existing address fixed.
        if (!connect && inputTunnelAddr == null) {
            tfGneHostName.setEditable(true);
            tfGneHostName.addActionListener(this);
            tfPneTid.setEditable(true);
            tfPneTid.addActionListener(this);
        } else {
            tfGneHostName.setEditable(false);
            tfPneTid.setEditable(false);
        }

	Box bb = Box.createHorizontalBox();
        getRootPane().setDefaultButton(bOk);
	bb.add(Box.createHorizontalGlue());
        // Connect mode has no OK button: the dialog is closed by the opener thread when it
        // finishes, or by Cancel.
        if (!connect) {
            bb.add(bOk);
            bOk.addActionListener(this);
            bb.add(Box.createHorizontalStrut(20));
        }
        bb.add(bCancel);
        bCancel.addActionListener(this);
        bb.add(Box.createHorizontalGlue());
	bb.setBorder(BorderFactory.createEmptyBorder(10,5,5,5));
        c.gridy++;

        farEnd.add(bb, BorderLayout.SOUTH);

        // Live validation matters only where OK exists; in connect mode every setting is shown
        // read-only.
        if (!connect) {
            watchDocument(tfGneHostName);
            watchDocument(tfPneTid);
            watchDocument(tfGneTid);
            cbGneLogin.addActionListener(this);
            watchDocument(tfTl1Port);
        } else {
            cbGneLogin.setEnabled(false);
            tfTl1Port.setEditable(false);
            cbTl1Encoding.setEnabled(false);
            tfGneTid.setEditable(false);
        }

        // In connect mode the form sits at the top and the log fills the centre, so resizing the
        // dialog grows the log.
        if (connect) {
            contentPane.add(farEnd, BorderLayout.NORTH);
            taLog = new JTextArea(6, 50);
            spLog = new JScrollPane(taLog);
            spLog.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            spLog.setBorder(BorderFactory.createTitledBorder("TL1 Log"));
            taLog.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
            taLog.setMinimumSize(new Dimension(400, 160));
            taLog.setOpaque(true);
            taLog.setEditable(false);
            taLog.setBackground(new Color(230, 230, 230));

            contentPane.add(spLog);
        } else {
            contentPane.add(farEnd);
        }

	contentPane.setBackground(northPanel.getBackground());
	pack();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension s = getSize();
        setLocation((d.width-s.width)/2, (d.height-s.height)/2);

        // The GNE login box mirrors whether the address has a GNE TID, and a non-default port
        // selects the other-port button with its number shown.
        if (inputTunnelAddr != null) {
            tfGneHostName.setText(inputTunnelAddr.host);
            tfPneTid.setText(inputTunnelAddr.pneTid);
            cbTl1Encoding.setSelectedIndex(Tl1TunnelDialog.getCbTl1Encoding(inputTunnelAddr.encoding) );
            cbGneLogin.setSelected(inputTunnelAddr.gneTid != null);
            if (inputTunnelAddr.gneTid != null)
                tfGneTid.setText(inputTunnelAddr.gneTid);
            if (inputTunnelAddr.isDefaultPort()) {
                rbTl1DefaultPort.setSelected(true);
                rbTl1OtherPort.setSelected(false);
            } else {
                rbTl1DefaultPort.setSelected(false);
                rbTl1OtherPort.setSelected(true);
                tfTl1Port.setText(Integer.toString(inputTunnelAddr.gneTl1Port));
            }
        } else {
            cbTl1Encoding.setSelectedIndex(0);
            rbTl1DefaultPort.setSelected(true);
            rbTl1OtherPort.setSelected(false);
        }
        // Runs after the prefill so the default-port text matches the chosen encoding and the GNE
        // TID field matches the login box.
        syncPort();
        if (!connect) tfPneTid.requestFocus();

        // OK starts disabled unless the prefilled fields already pass the checks in syncButton.
        syncButton();
	show();
    }

    /**
     * Runs on its own thread in connect mode. It optionally asks for GNE credentials and opens the
     * tunnel while observing progress messages. It publishes the tunnel only if the dialog has not
     * yet returned, and disposes the dialog in finally, which releases the show() blocked in
     * getTl1Tunnel.
     */
    private class TunnelCreator
	implements Runnable, Observer {
        private Tl1TunnelAddr addr;

        TunnelCreator(Tl1TunnelAddr addr) {
            this.addr = addr;
        }

	public void run() {
            appendText("Opening Tunnel " + addr.host + "/" + addr.pneTid + "...\n");
	    tunnel = null;
            Exception ex = null;
	    try {
                if (addr.gneTid != null) {
                    // Second modal prompt, owned by this dialog; the entered user name and
                    // password are stored on the same address object passed to getTl1Tunnel.
                    Tl1TunnelUidPid uidPid = new Tl1TunnelUidPid(SoTl1Dialog.this, "Login to Gateway NE " + addr.gneTid, "Enter the GNE TL1 user name and password");
                    uidPid.show();
                    addr.gneUsername = uidPid.getUid();
                    addr.gnePassword = uidPid.getPid();
                    // A null user name means the prompt was dismissed; returning still runs
                    // finally, which disposes the dialog with no error box and leaves tunnel null.
                    if (addr.gneUsername == null) {
                        // Cancelled
                        return;
                    }
                }

                // Passes this creator as the Observer, so progress strings from the factory reach
                // update and then the log.
                Tl1Tunnel opened = Tl1TunnelFactory.instance().createTl1Tunnel(addr, 20000, this);
                // Publishing under the dialog lock cannot interleave with getTl1Tunnel setting
                // answered, so the caller either sees the tunnel or it stays unpublished.
                synchronized (SoTl1Dialog.this) { if (!answered) tunnel = opened; }
                // A tunnel that arrives after the dialog has returned has no owner and is closed
                // here; for example Cancel followed by a late open leaves tunnel null and closes
                // opened.
                if (tunnel != opened) opened.close();

                appendText("Connection succeeded\n");
                addrBook.setMruTunnel(addr);
            } catch (Exception e) {
		appendText("Connection failed:" + e.getMessage() + "\n" + "\n");
        	ex = e;
	    } finally {
                // Only a failure shows the error box; it is owned by this dialog and appears
                // before dispose.
                if (ex != null)
                    ErrorMsg.displayError(SoTl1Dialog.this, NEMC.EID_OPEN_TL1TUNNEL_FAILED_PARAM_1, ex.getMessage());
	    	dispose();
            }
	}

	/**
	 * Observer callback from the tunnel factory; only String arguments are logged, one per line.
	 */
	public void update(Observable o, Object arg) {
            if (arg instanceof String)
                appendText((String) arg + "\n");
	}

    }

    /**
     * Callable from any thread because the append and scroll are queued on the Swing event thread;
     * in edit mode there is no log, so the text is dropped.
     */
    private void appendText(final String s) {
        if (taLog != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
		    taLog.append(s);
		    visible.setLocation(0, taLog.getHeight()-1);
		    taLog.scrollRectToVisible(visible);
                }
            });
        }
    }

    /**
     * Events are ignored until the dialog is showing, which drops any that fire while display is
     * still building and prefilling it.
     */
    public void actionPerformed(ActionEvent e) {
        if (isVisible()) {
            Object src = e.getSource();
            if (src == bOk) {
                // A blank or non-numeric port leaves 0, which is passed on to the address as is;
                // text such as "3083 " trims and parses to 3083.
                int tl1Port = 0;
                try {
                    tl1Port = Integer.parseInt(tfTl1Port.getText().trim());
                } catch (NumberFormatException ee) { ; }

                String gneName = tfGneHostName.getText();
                String gneTid = null;
                // The GNE TID is kept only when login is checked; otherwise it is null, which the
                // prefill reads as no GNE login.
                if (cbGneLogin.isSelected())
                    gneTid = tfGneTid.getText().trim();
                try {
                    int encoding = Tl1TunnelDialog.getTl1Encoding(cbTl1Encoding.getSelectedIndex());
                    // Construction may throw UnknownHostException; then tunnelAddr keeps its old
                    // value and the dialog stays open with an error shown.
                    tunnelAddr = new Tl1TunnelAddr(gneName, tfPneTid.getText(), encoding, gneTid, tl1Port, null, null);
                    dispose();
                } catch (UnknownHostException ee) {
                    appendText("The GNE Host Name " + gneName + " is invalid\n");
                    ErrorMsg.displayError(this, NEMC.EID_INV_GNE_HOST_PARAM_1, gneName);
                }
            } else if (src == bCancel) {
                dispose();
            } else if (src == cbTl1Encoding || src == rbTl1OtherPort || src == rbTl1DefaultPort || src == cbGneLogin) {
                syncPort();
            }
        }
    }

    /**
     * With the default port chosen, the port field shows the encoding's default number and is
     * locked; otherwise it keeps its text and becomes editable. The GNE TID field is usable only
     * in edit mode with login checked.
     */
    private void syncPort() {
        if (rbTl1DefaultPort.isSelected()) {
            int tl1Port = Tl1TunnelDialog.getTl1Port(cbTl1Encoding.getSelectedIndex());
            tfTl1Port.setText(Integer.toString(tl1Port));
            tfTl1Port.setEditable(false);
            tfTl1Port.setEnabled(false);
        } else {
            tfTl1Port.setEditable(true);
            tfTl1Port.setEnabled(true);
        }
        tfGneTid.setEnabled(cbGneLogin.isSelected() && !connect);
        tfGneTid.setEditable(tfGneTid.isEnabled());
    }

    /**
     * Enables OK in edit mode only when host, far-end TID and port text are non-blank after
     * trimming, plus the GNE TID when login is checked; a filled host with a blank far-end TID
     * leaves OK disabled.
     */
    private void syncButton() {
        if (!connect) {
            boolean enable = tfGneHostName.getText().trim().length() > 0;
            if (enable) {
                enable = tfPneTid.getText().trim().length() > 0;
                if (enable) {
                    enable = tfTl1Port.getText().trim().length() > 0;
                }
            }

            if (enable && cbGneLogin.isSelected())
                enable = tfGneTid.getText().trim().length() > 0;

            bOk.setEnabled(enable);
        }
    }

    /**
     * All three document callbacks only revalidate the form.
     */
    public void insertUpdate(DocumentEvent e) { syncButton(); }
    public void removeUpdate(DocumentEvent e) { syncButton(); }
    public void changedUpdate(DocumentEvent e) { syncButton();  }

}
