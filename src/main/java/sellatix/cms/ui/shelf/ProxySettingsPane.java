/*
 * A Swing panel that shows and edits a node's proxy profile through a checkbox, a port field and a
 * group of three visible radio buttons plus one hidden radio button. refresh loads the profile,
 * secure mode and port from a NodeModelDelegate through ProxyXlator, and sets which controls are
 * selected and enabled. User actions mark the panel dirty and pass that on to the parent pane.
 * validateProxySettings checks the port and asks for confirmation when the profile would change,
 * and applyChanges writes the profile back. init must run before refresh or any other method,
 * because every control stays null until createProxyPanel builds it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyPortError;
import sellatix.cms.model.ProxyXlator;
import sellatix.cms.ui.NodeProvPane;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.SellatixDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class ProxySettingsPane extends JPanel {
    // proxy profile values
    private static final int NO_PROXY = 0;
    /**
     * These values are compared with ProxyXlator.getProxy results and passed to
     * ProxyXlator.setProxy, so they must match the numbering that class uses.
     */
    private static final int PROXY_NE = 1;
    private static final int GATEWAY_NE = 2;
    private static final int EXTERNAL_NE = 3;

    private JCheckBox proxyNoneCB;
    private JRadioButton proxyEneRB;
    private JRadioButton proxyGneRB;
    private JRadioButton proxyPneRB;
    private JRadioButton dummyRB;
    private JTextField proxyPortTF;

    private int currentNodeProxyProfile; // NO_PROXY, PROXY_NE, GATEWAY_NE or EXTERNAL_NE

    private DocumentListener proxyPortListener;

    /**
     * Written as a side effect of validProxyPort and by getProxy, so it holds the last port that
     * parsed, even if that port was rejected.
     */
    private int proxyPortVal;

    private JLabel proxyStatusLabel;

    /**
     * Gates every enable call, so an unauthorized user sees the settings but cannot change them.
     */
    private boolean authorized;
    /**
     * Set only by checkbox and radio button actions, and cleared by applyChanges and refresh; port
     * edits alone do not set it.
     */
    private boolean proxyIsDirty;

    private NodeProvPane parent;

    /**
     * Leaves every control null until init is called, and leaves parent null, so setDirty does
     * nothing for panes built with this constructor.
     */
    public ProxySettingsPane(boolean authorized) {
        this.authorized = authorized;
        proxyNoneCB = null;
        proxyEneRB = null;
        proxyGneRB = null;
        proxyPneRB = null;
        dummyRB = null;
        proxyStatusLabel = null;
        proxyPortTF = null;
        proxyPortListener = null;
        proxyPortVal = 0;
        proxyIsDirty = false;
    }

    public ProxySettingsPane(NodeProvPane parent, boolean authorized) {
        this(authorized);
        this.parent = parent;
    }

    public void init(NodeModelDelegate delegate) {
        createProxyPanel(delegate);
        setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /**
     * Parsing stores the number in proxyPortVal before the sign check, so "0" or "-5" returns
     * false but still overwrites the field, while "" or "abc" throws, returns false and leaves the
     * old value.
     */
    private boolean validProxyPort(String portText) {
        try {
            proxyPortVal = Integer.parseInt(portText);
            return (proxyPortVal > 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private class ProxyPortListener implements DocumentListener {
        /**
         * Runs on every edit: it notifies the parent but does not set proxyIsDirty, so a port
         * change alone is not applied by applyChanges.
         */
        protected void generalChanges(DocumentEvent e) {
            setDirty();

            try {
                String proxyPortText = getProxyPortVal();

                // An empty field is skipped, so clearing the text before retyping shows no error,
                // but each keystroke that leaves invalid text, such as typing "8a", shows the
                // error dialog again.
                if (!proxyPortText.equals("") && (!validProxyPort(proxyPortText))) {
                    ErrorMsg.displayDetailed(ProxySettingsPane.this, EMC.EID_INVALID_PROXY_PORT,
                            new ProxyPortError("Proxy port must be an integer greater than zero").toString());
                }
            } catch (Exception exc) {
            }
        }

        public void changedUpdate(DocumentEvent e) {
            generalChanges(e);
        }

        public void insertUpdate(DocumentEvent e) {
            generalChanges(e);
        }

        public void removeUpdate(DocumentEvent e) {
            generalChanges(e);
        }
    }

    private void createProxyPanel(NodeModelDelegate delegate) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(new TitledBorder("Gateway Settings"));

        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        proxyStatusLabel = new JLabel();
        p.add(proxyStatusLabel);

        add(p);

        p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        ButtonGroup rbGrp = new ButtonGroup();

        ActionListener proxyProfileListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // If the checkbox was just ticked while the hidden button holds the selection,
                // getUserProxyProfile falls back to GATEWAY_NE, so the GNE button becomes
                // selected.
                int userProxyProfile = getUserProxyProfile();
                boolean proxySelected = (userProxyProfile != NO_PROXY);
                boolean enabled = (proxySelected && authorized);

                if (proxySelected) {
                    switch (userProxyProfile) {
                        case PROXY_NE:
                            proxyPneRB.setSelected(true);
                            break;
                        case GATEWAY_NE:
                            proxyGneRB.setSelected(true);
                            break;
                        case EXTERNAL_NE:
                            proxyEneRB.setSelected(true);
                            break;
                        default:
                            ;
                    }
                } else {
                    // selecting the hidden dummy button unselects all visible radio buttons
                    proxyEneRB.setSelected(false);
                    proxyGneRB.setSelected(false);
                    proxyPneRB.setSelected(false);
                    dummyRB.setSelected(true);
                }

                // The radio buttons are usable only while the checkbox is ticked and the user is
                // authorized.
                proxyEneRB.setEnabled(enabled);
                proxyGneRB.setEnabled(enabled);
                proxyPneRB.setEnabled(enabled);

                proxyIsDirty = true;
                setDirty();
            }
        };

        ActionListener dirtyListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                proxyIsDirty = true;
                setDirty();
            }
        };

        // The checkbox uses the profile listener, which reselects or clears the radio buttons,
        // while the radio buttons use the plain dirty listener.
        proxyNoneCB = addCheckBox(p, "Enable SOCKS Proxy on Port:", authorized,
                proxyProfileListener);

        proxyPortListener = new ProxyPortListener();
        proxyPortTF = new JTextField(7);
        proxyPortTF.getDocument().addDocumentListener(proxyPortListener);
        proxyPortTF.setEnabled(false);
        p.add(proxyPortTF);

        add(p);

        // The radio buttons are added to this panel rather than to p, so each gets its own row
        // below the checkbox and port row.
        proxyEneRB = addRadioButton(this, rbGrp, "External Network Element (ENE)",
                authorized, dirtyListener);
        proxyEneRB.setToolTipText(getProxyToolTip(delegate, EXTERNAL_NE));
        proxyGneRB = addRadioButton(this, rbGrp, "Gateway Network Element (GNE)",
                authorized, dirtyListener);
        proxyGneRB.setToolTipText(getProxyToolTip(delegate, GATEWAY_NE));
        proxyPneRB = addRadioButton(this, rbGrp, "SOCKS proxy only",
                authorized, dirtyListener);
        proxyPneRB.setToolTipText(getProxyToolTip(delegate, PROXY_NE));
        // The hidden member of the group gives the listener a way to show no visible selection
        // when the proxy is turned off.
        dummyRB = addRadioButton(this, rbGrp, " ", authorized, dirtyListener);
        dummyRB.setVisible(false);
    }

    private void setDirty() {
        if (parent != null) {
            parent.setDirty();
        }
    }

    private boolean proxyIsDirty() {
        return proxyIsDirty;
    }

    private String getProxyToolTip(NodeModelDelegate delegate, int proxyProfile) {
        return (new StringBuffer()).append("Enable: ").
                append(ProxyXlator.getProxyStatus(delegate, proxyProfile)).toString();
    }

    /**
     * Clamping the maximum size to the preferred size stops BoxLayout from stretching the field
     * across the panel.
     */
    private JTextField addTextPanel(JPanel panel, String labelText, int txtWidth,
                                    DocumentListener docListener) {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

        if (labelText != null) {
            p.add(createLabel(labelText));
        }

        JTextField txt = new JTextField(txtWidth);
        txt.setMaximumSize(txt.getPreferredSize());
        p.add(txt);
        panel.add(p);

        // Only authorized users get the change listener, and for everyone else the field is
        // read-only.
        if (authorized) {
            txt.getDocument().addDocumentListener(docListener);
        } else {
            txt.setEditable(false);
        }

        return txt;
    }

    private JLabel createLabel(String labelText) {
        JLabel label = new JLabel(labelText);
        // A fixed width keeps labels in stacked rows the same size, so their fields line up.
        label.setPreferredSize(new Dimension(100, 20));
        return label;
    }

    private JCheckBox addCheckBox(JPanel panel, String txt, boolean enabled,
                                  ActionListener actionListener) {
        JCheckBox cb = new JCheckBox(txt);
        cb.setAlignmentX(Component.LEFT_ALIGNMENT);
        cb.setEnabled(enabled);
        cb.addActionListener(actionListener);
        panel.add(cb);

        return cb;
    }

    private JRadioButton addRadioButton(JPanel panel, ButtonGroup rbGrp,
                                        String txt, boolean enabled,
                                        ActionListener actionListener) {
        JRadioButton rb = new JRadioButton(txt);
        rb.setAlignmentX(Component.LEFT_ALIGNMENT);
        rb.setEnabled(enabled);
        rb.addActionListener(actionListener);
        rb.setSize(new Dimension(80, 20));

        // Wrapping each button in its own left-aligned FlowLayout panel keeps it at the left edge
        // inside the vertical BoxLayout.
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        p.add(rb);
        panel.add(p);

        // Joining the group makes the four buttons mutually exclusive.
        rbGrp.add(rb);

        return rb;
    }

    public int getUserProxyProfile() {
        int proxyMode = NO_PROXY;

        // The radio buttons only count while the checkbox is ticked, so an unticked box returns
        // NO_PROXY whatever is selected.
        if (proxyNoneCB.isSelected()) {
            if (proxyEneRB.isSelected()) {
                proxyMode = EXTERNAL_NE;
            } else if (proxyGneRB.isSelected()) {
                proxyMode = GATEWAY_NE;
            } else if (proxyPneRB.isSelected()) {
                proxyMode = PROXY_NE;
            } else {
                // This branch is reached when the hidden button holds the selection.
                proxyMode = GATEWAY_NE;  // nothing selected
            }
        }

        return proxyMode;
    }

    public int getCurrentNodeProxyProfile() {
        return currentNodeProxyProfile;
    }

    private String getProxyPortVal() {
        Document d = proxyPortTF.getDocument();
        try {
            // The document's end position lies one past its text because of the implicit trailing
            // newline, which trim strips along with any spaces.
            return (d.getText(0, d.getEndPosition().getOffset())).trim();
        } catch (BadLocationException exc) {
            return "";
        }
    }

    private void getProxy(NodeModelDelegate delegate, boolean newNode) {
        currentNodeProxyProfile = ProxyXlator.getProxy(delegate);

        boolean proxyAllowed = (currentNodeProxyProfile != NO_PROXY);
        boolean proxyRBEnabled = authorized && proxyAllowed;
        boolean isSecureMode = delegate.isSecureMode();

        // For a new node, the checkbox reflects whether the delegate already has a proxy, and the
        // ENE and GNE buttons are usable only when authorized and a proxy is set.
        if (newNode) {
            proxyNoneCB.setSelected(proxyAllowed);
            proxyEneRB.setEnabled(proxyRBEnabled);
            proxyGneRB.setEnabled(proxyRBEnabled);

            // Secure mode locks both the checkbox and the SOCKS-only button, whatever the
            // authorization.
            if (isSecureMode) {
                proxyNoneCB.setEnabled(false);
                proxyPneRB.setEnabled(false);
            } else {
                proxyNoneCB.setEnabled(authorized);
                proxyPneRB.setEnabled(proxyRBEnabled);
            }
        } else {
            if (isSecureMode) {
                proxyNoneCB.setSelected(proxyAllowed);
                proxyEneRB.setEnabled(proxyRBEnabled);
                proxyGneRB.setEnabled(proxyRBEnabled);
                proxyPneRB.setEnabled(proxyRBEnabled);
            } else {
                // An existing node outside secure mode is forced to have the proxy on, with the
                // checkbox locked and SOCKS-only unavailable.
                proxyNoneCB.setSelected(true);
                proxyNoneCB.setEnabled(false);
                proxyPneRB.setEnabled(false);
                proxyEneRB.setEnabled(authorized);
                proxyGneRB.setEnabled(authorized);
            }
        }

        switch (currentNodeProxyProfile) {
            case PROXY_NE:
                // An existing node stored as PROXY_NE is shown as GNE, matching the disabled
                // SOCKS-only button; for example, an existing non-secure PROXY_NE node appears
                // ticked and locked, with GNE selected.
                if (newNode) {
                    proxyPneRB.setSelected(true);
                } else {
                    proxyGneRB.setSelected(true);
                }
                break;
            case GATEWAY_NE:
                proxyGneRB.setSelected(true);
                break;
            case EXTERNAL_NE:
                proxyEneRB.setSelected(true);
                break;
            default:
                // An existing non-secure node with NO_PROXY still gets GNE selected, consistent
                // with the checkbox forced on above.
                if (!newNode) {
                    if (!isSecureMode) {
                        proxyGneRB.setSelected(true);
                    }
                }
        }

        proxyPortVal = delegate.getProxyPort();

        // The listener is detached while the stored port is written, so loading does not mark the
        // parent dirty or trigger the port error dialog.
        proxyPortTF.getDocument().removeDocumentListener(proxyPortListener);
        proxyPortTF.setText(Integer.toString(proxyPortVal));
        proxyPortTF.getDocument().addDocumentListener(proxyPortListener);

        proxyStatusLabel.setText((new StringBuffer()).append(" Current Settings: ").
                append(ProxyXlator.getProxyStatus(delegate)).toString());
    }

    /**
     * Returns true without asking when the profile is unchanged, false with no dialog here when
     * the port is invalid, and otherwise the answer to a yes/no prompt.
     */
    public boolean validateProxySettings(NodeModelDelegate delegate) {
        // Running this check also overwrites proxyPortVal with the parsed text.
        if (!validProxyPort(getProxyPortVal())) return false;

        int currentProxy = ProxyXlator.getProxy(delegate);
        String title = null;
        String message = null;
        int proxy = getUserProxyProfile();
        // The names shown to the user come from ProxyXlator's translation of each profile.
        String currentProxyName = ProxyXlator.proxyStringToAlternateString(ProxyXlator.proxyToString(currentProxy));
        String proxyName = ProxyXlator.proxyStringToAlternateString(ProxyXlator.proxyToString(proxy));

        if (currentProxy != proxy) {
            // For example, a delegate at NO_PROXY with the box ticked and ENE chosen gives a
            // "Configure as a" prompt with the ENE name, and turning a proxy off gives a "Remove"
            // prompt with the old name.
            switch (currentProxy) {
                case NO_PROXY:
                    switch (proxy) {
                        case PROXY_NE:
                        case GATEWAY_NE:
                        case EXTERNAL_NE:
                            title = new StringBuffer().append("Configure as a ").
                                    append(proxyName).append("?").toString();
                            message = new StringBuffer().append("Configuring this node as a ").
                                    append(proxyName).append(" may cause a \n").
                                    append("temporary loss of connection.\n").toString();
                            break;
                        default:
                            ;
                    }
                    break;

                case PROXY_NE:
                case GATEWAY_NE:
                case EXTERNAL_NE:
                    switch (proxy) {
                        case NO_PROXY:
                            title = new StringBuffer().append("Remove ").append(currentProxyName).
                                    append(" configuration?").toString();
                            message = new StringBuffer().append("Removing the ").append(currentProxyName).
                                    append(" configuration may cause a\n").append("temporary loss of connection.\n").toString();
                            break;

                        case PROXY_NE:
                        case GATEWAY_NE:
                        case EXTERNAL_NE:
                            title = new StringBuffer().append("Reconfigure as a ").append(proxyName).
                                    append("?").toString();
                            message = new StringBuffer().append("Reconfiguring this node as a ").
                                    append(proxyName).append(" may cause a\n").
                                    append("temporary loss of connection.\n").toString();
                            break;
                        default:
                            ;
                    }
                default:
                    ;
            }
        }

        if (message != null) {
            return SellatixDialog.yesNoDialog(this, message, title);
        }

        return true;
    }

    public void applyChanges(NodeModelDelegate delegate) {
        // Only the profile is written here; the port is not passed to the delegate.
        if (proxyIsDirty) {
            ProxyXlator.setProxy(delegate, getUserProxyProfile());
        }

        // The flag is cleared whether or not anything was written, so a second call does nothing
        // until the user changes the profile again.
        proxyIsDirty = false;
    }

    public void refresh(NodeModelDelegate delegate, boolean newNode) {
        // Reloading from the delegate discards unapplied profile changes, and clearing the flag
        // afterwards keeps that reload from counting as a user edit.
        getProxy(delegate, newNode);
        proxyIsDirty = false;
    }
}
