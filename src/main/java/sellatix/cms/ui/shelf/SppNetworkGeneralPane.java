/*
 * Edits a node's general network settings: host IP address, default router and netmask through an
 * IpAddrPanel, DHCP request forwarding through a checkbox and an address field, and proxy settings
 * through a ProxySettingsPane. The widgets are built lazily on the first enteringPage.
 * refreshFromModel loads them from the node model, edits mark the pane dirty, onValidate checks
 * and confirms the input, and applyChangesToModel writes it back. The mustReboot flag links these
 * steps: property change events or the IP panel raise it, it triggers the reboot prompt in
 * onValidate, and it decides whether the IP address and netmask are written during apply.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DhcpProvisioned;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.InvalidMask;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.model.LanOSPFProvisioned;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.ProxyPortError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.StandbyTccNotReady;
import sellatix.cms.model.SubnetsDifferent;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.IpSubnet;
import sellatix.util.PluralisationUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SppNetworkGeneralPane extends NodeProvPane implements ActionListener, PropertyChangeListener, DocumentListener {


    /**
     * Row size is the tabbed view width less 200 pixels, by 25 high; init only borrows its width
     * for the 280-pixel-high content panel.
     */
    private static final Dimension ROW_SIZE = new Dimension(TabbedView.TABBED_VIEW_DIM.width - 200, 25);
    private JTextField dhcpTF = null;
    private int iiopPortVal;
    private JCheckBox useDhcpCB = null;
    /**
     * Set when a change needs the control card to reboot, and cleared only by the constructor and
     * refreshFromModel. It gates both the reboot prompt in onValidate and the write of IP address
     * and netmask in applyChangesToModel.
     */
    private boolean mustReboot;
    /**
     * Stays null until init runs, so enteringPage uses it as the built-once flag.
     */
    private IpAddrPanel ipAddrPanel;
    private ProxySettingsPane proxyPanel;
    private int proxyPortVal = 0;
    private JLabel proxyStatusLabel;
    private boolean proxyIsDirty = false;
    private static final Attribute[] LCD_IP_SETTING_ATTRS = new Attribute[LcdIpSetting.LCD_IP_SETTING.length];
    protected static final SDebug db;

    static {
        // One Attribute per entry of LcdIpSetting.LCD_IP_SETTING, each tagged with its index, so
        // the array length always matches that table.
        for (int i = 0; i < LCD_IP_SETTING_ATTRS.length; i++) {
            LCD_IP_SETTING_ATTRS[i] = new Attribute(LcdIpSetting.LCD_IP_SETTING[i], i);
        }
        db = new SDebug(AbstractShelfProvPane.db, "SppNetworkGeneralPane");
    }

    public SppNetworkGeneralPane(String name, TabbedView tabs, IGuestPaneFactory gpf) {
        super(name, tabs);
        mustReboot = false;
    }

    public CSHelpID getHelpID() {
        return CSHelpConst.SppNetworkGeneralPane;
    }

    /**
     * Builds a scrollable column of three rows in order: the IP panel, the DHCP row, then the
     * proxy row. It registers with the model only after all three rows exist.
     */
    private void init() {
        if (db.on()) db.println("init: start");
        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
        JPanel panel = new JPanel();
        UScrollPane scroll = new UScrollPane(panel);
        scroll.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        add(scroll);
        Dimension pd = new Dimension(ROW_SIZE.width, 280);
        panel.setPreferredSize(pd);
        panel.setMaximumSize(pd);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        JPanel rowPanel = createHorizontalPanel(null);
        ipAddrPanel = new IpAddrPanel(this, true);
        ipAddrPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        rowPanel.add(ipAddrPanel);
        rowPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(rowPanel);
        rowPanel = createHorizontalPanel(null);
        panel.add(getDhcpPanel(rowPanel));
        rowPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        rowPanel = createHorizontalPanel(null);
        rowPanel.add(createProxyPanel());
        rowPanel.add(Box.createHorizontalGlue());
        rowPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(rowPanel);
        registerWithModel();
        if (db.on()) db.println("init: finish");
    }

    /**
     * The proxy pane is built with the user's authorization and initialised from the current node
     * before it is placed in the row. proxyPanel must be set here because onValidate,
     * applyChangesToModel and refreshFromModel all call it.
     */
    private ProxySettingsPane createProxyPanel() {
        if (db.on()) db.println("Adding Proxy Panel");
        NodeModelDelegate node = (NodeModelDelegate) getUiModel().getNodeModel();
        proxyPanel = new ProxySettingsPane(this, isUserAuthorized());
        proxyPanel.init(node);
        return proxyPanel;
    }

    /**
     * Lays out the DHCP checkbox and a 13-column address field side by side with no gaps. The
     * checkbox reports to actionPerformed and is enabled only for authorized users, and the field
     * gets its own DhcpDocListener rather than this pane's listener.
     */
    private JPanel getDhcpPanel(JPanel rowPanel) {
        rowPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        rowPanel.add(useDhcpCB = new JCheckBox("Forward DHCP Requests to:"));
        useDhcpCB.addActionListener(this);
        useDhcpCB.setEnabled(isUserAuthorized());
        dhcpTF = addTextPanel(rowPanel, null, 13, new DhcpDocListener());
        return rowPanel;
    }

    /**
     * Wraps a text field of the given column count, with an optional label, in its own
     * left-aligned row inside parent.
     */
    private JTextField addTextPanel(JPanel parent, String title, int cols,
            DocumentListener dl) {
        JPanel rowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        if (title != null) {
            rowPanel.add(createLabel(title));
        }
        JTextField tf = new JTextField(cols);
        // Pinning the maximum size to the preferred size keeps a BoxLayout parent from stretching
        // the field.
        tf.setMaximumSize(tf.getPreferredSize());
        rowPanel.add(tf);
        parent.add(rowPanel);
        // Authorized users get the listener for edits; for others the field is read-only and no
        // listener is attached.
        if (isUserAuthorized()) {
            tf.getDocument().addDocumentListener(dl);
        } else {
            tf.setEditable(false);
        }
        return tf;
    }

    private JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        // A fixed 100 by 20 size lines up labels in successive rows.
        label.setPreferredSize(new Dimension(100, 20));
        return label;
    }

    private class DhcpDocListener implements DocumentListener {

        protected void generalChanges(DocumentEvent e) {
            setDirty();
            try {
                String text = e.getDocument().getText(0,
                        e.getDocument().getLength()).trim();
                if (text.equals("0.0.0.0")) {
                    SellatixDialog.infoDialog(SppNetworkGeneralPane.this,
                            "Setting the DHCP forwarding address to 0.0.0.0 " + "effectively disables DHCP forwarding.",
                            "DHCP Forwarding Will Be Disabled");
                    setDhcpWidgets(false);
                }
            } catch (Exception ex) {
                db.println("Caught exception in generalChanges");
                SDebug.printStackTrace(ex);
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

    /**
     * Adds a left-aligned checkbox with the given enabled state and listener directly to parent.
     */
    private JCheckBox addCheckBox(JPanel parent, String title, boolean en,
            ActionListener al) {
        JCheckBox cb = new JCheckBox(title);
        cb.setAlignmentX(Component.LEFT_ALIGNMENT);
        cb.setEnabled(en);
        cb.addActionListener(al);
        parent.add(cb);
        return cb;
    }

    /**
     * Each radio button sits in its own left-aligned row panel and joins group, so selecting one
     * deselects the others in that group.
     */
    private JRadioButton addRadioButton(JPanel parent, ButtonGroup group,
            String title, boolean en, ActionListener al) {
        JRadioButton rb = new JRadioButton(title);
        rb.setAlignmentX(Component.LEFT_ALIGNMENT);
        rb.setEnabled(en);
        rb.addActionListener(al);
        rb.setSize(new Dimension(80, 20));
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        row.add(rb);
        parent.add(row);
        group.add(rb);
        return rb;
    }

    /**
     * Keeps the checkbox and the address field in step. true enables the field and checks the box;
     * false disables the field, unchecks the box and empties the text so no stale address is left
     * behind.
     */
    protected void setDhcpWidgets(boolean state) {
        if (db.on()) {
            db.println("called setDhcpWidgets with state "
                    + state);
        }
        dhcpTF.setEnabled(state);
        useDhcpCB.setSelected(state);
        if (!state) {
            dhcpTF.setText("");
        }
    }

    /**
     * Handles ActionEvents from the <tt>useDhcpCB</tt> checkbox by sending its
     * state to setDhcpWidgets(), and marks the pane dirty.
     */
    public void actionPerformed(ActionEvent ae) {
        // Only the DHCP checkbox changes widgets; any other action routed here still marks the
        // pane dirty below.
        if (ae.getSource() == useDhcpCB) {
            boolean useDHCP = useDhcpCB.isSelected();
            if (db.on()) {
                db.println("itemStateChanged: DHCP="
                        + useDHCP);
            }
            setDhcpWidgets(useDHCP);
        }
        setDirty();
    }

    /**
     * The pane's own document callbacks only mark it dirty; unlike DhcpDocListener they read no
     * text.
     */
    public void changedUpdate(DocumentEvent e) {
        setDirty();
    }

    public void insertUpdate(DocumentEvent e) {
        setDirty();
    }

    public void removeUpdate(DocumentEvent e) {
        setDirty();
    }

    public void enteringPage() throws Exception {
        try {
            // The wait cursor covers the first-time build, and finally restores the default cursor
            // even if init or the superclass throws.
            setCursor(Cursor.WAIT_CURSOR);
            if (ipAddrPanel == null) {
                init();
            }
            super.enteringPage();
        } finally {
            setCursor(Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * Returns true only when the reboot prompt, the IP panel checks, the subnet consistency check
     * and the proxy checks all pass; each failure path shows its own message before returning
     * false.
     */
    public boolean onValidate() {
        NodeModelDelegate node = (NodeModelDelegate) getUiModel().getNodeModel();
        IIpConfig config = node.getIpConfig();
        ISecureIpConfig secureConfig = node.getSecureIpConfig();
        // The IP panel can also demand a reboot. The flag is only raised here, never lowered, so
        // once set it stays until refreshFromModel.
        if (ipAddrPanel.mustReboot()) {
            mustReboot = true;
        }
        try {

            if (mustReboot) {
                // A node that forbids resets gets a warning and validation stops; otherwise the
                // user must confirm the possible reboot or protection switch.
                if (!node.isResetAllowed()) {
                    ErrorMsg.displayWarning(this, EMC.WID_SOFTWARE_UPGRADE_DENIED);
                    return false;
                } else if (!SellatixDialog
                        .yesNoDialog(
                        this,
                        "Changing the network configuration will cause a reboot or\n"
                        + "protection switch of the active " + pci.getControlCardName()
                        + " and may lead to loss\n"
                        + "of communication with the node.\n\n"
                        + "Make the change anyway?",
                        "Change Network Configuration?")) {
                    return false;
                }
            }
            // The panel is checked before its values are copied into config, so the subnet check
            // below sees the values the user entered.
            ipAddrPanel.validatePanel();
            config.setIpAddress(ipAddrPanel.getIpAddr());
            config.setDefaultRouter(ipAddrPanel.getDefaultRouterAddr());
            config.setNetMaskPrefixLength(ipAddrPanel.getNetmaskPrefixLength());

            // Check if subnets are all consistent
            if (node.isSecureMode()) {
                // In secure mode the backplane LAN settings are checked together with the host
                // settings; each branch passes its own label text.
                InetUtil.validateIpConfig(secureConfig, config, "Backplane LAN port ");
            } else {
                InetUtil.validateIpConfig(config, "Host ");
            }
            if (proxyPanel.validateProxySettings(node) == false) {
                return false;
            }
            return true;
        } catch (IpConfigError e) {
            ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1, e.getMessage());
            return false;
        } catch (Exception e) {
            SDebug.printStackTrace(e);
            ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
        }
        return false;
    }

    /**
     * Pushes the DHCP, LCD/CTC IP display, proxy and IP settings of this pane
     * to the node model.
     */
    public void applyChangesToModel() throws IpConfigError,
            ProxyPortError, InvalidMask, SubnetsDifferent, DhcpProvisioned,
            LanOSPFProvisioned, StandbyTccNotReady,
            EMCProvisionError, Exception {
        if (db.on()) {
            db.println("applyChangesToModel: start");
        }
        NodeModelDelegate node = (NodeModelDelegate) getUiModel().getNodeModel();
        IIpConfig config = node.getIpConfig();
        ISecureIpConfig secureConfig = node.getSecureIpConfig();
        // Always true here; it is passed as the flag argument to both the LCD IP setting call and
        // the CTC display suppression calls.
        boolean ctcTags = true;
        // The checkbox is null until init has run, and in that case the DHCP setting is left
        // untouched.
        if (useDhcpCB != null) {
            if (useDhcpCB.isSelected()) {
                // When the box is checked, the field text becomes the server address. A
                // provisioning rejection is shown with the internal-subnet detail text and is not
                // rethrown, so the rest of the apply still runs.
                IIpAddr ipAddr = InetUtil.makeIpAddr(dhcpTF.getText());
                try {
                    node.setDhcpServerAddr(ipAddr);
                } catch (xProvisionError ex) {
                    EMCProvisionError se = new EMCProvisionError(ex,
                            formatInternalSubnets(), node.getPlatform());
                    ErrorMsg.displayDetailed(this, se.getEID(), se.getEIDMsg());
                }
                if (db.on()) {
                    db.println("Setting DHCP to non-zero.");
                }
            } else {
                if (InetUtil.makeIpV4(node.getDhcpServerAddr()) != 0) {
                    if (db.on()) {
                        db.println("applyChangesToModel: "
                                + "clearing DHCP host");
                    }
                    node.setDhcpServerAddr(InetUtil.makeIpAddr(0));
                }
                if (db.on()) {
                    db.println("Setting DHCP zero value.");
                }
            }
        }

        // If host bean provides LCD Display IP Address, set it
        if (node.provides(Feature.IDL_LCDIp)) {
            node.setLcdIpSetting(ipAddrPanel.getLcdIpSetting(), ctcTags);
        }

        // Update the CTC IP address display suppression if it changed
        boolean suppressCtcIpAddr = ipAddrPanel.getCtcIpSuppressed();
        if (node.getCtcIpDisplaySuppression(ctcTags) != suppressCtcIpAddr) {
            node.setCtcIpDisplaySuppression(ctcTags, suppressCtcIpAddr);
        }

        // Proxy settings are handed to the node before the IP write below, which can still fail.
        proxyPanel.applyChanges(node);

        // IP address and netmask are only pushed when a reboot was confirmed
        config.setDefaultRouter(ipAddrPanel.getDefaultRouterAddr());
        if (mustReboot) {
            config.setIpAddress(ipAddrPanel.getIpAddr());
            try {
                // A netmask that does not parse is skipped without a message; the IP address above
                // is still written.
                config.setNetMaskPrefixLength(ipAddrPanel.getNetmaskPrefixLength());
            } catch (NumberFormatException ex) {
            }
        }
        try {
            // The secure IP config is used only when the platform supports secure mode and the
            // node is in it; otherwise the plain config is written.
            if (node.getPlatform().isSecureModeSupported() && node.isSecureMode()) {
                node.setSecureIpConfig(config, secureConfig);
            } else {
                node.setIpConfig(config);
            }
        } catch (Exception ex) {
            if (db.on()) {
                db.println("applyChangesToModel: Error setting IP address");
            }
            // On failure the dirty flag is cleared and the error is rethrown as a plain Exception
            // carrying only the message, so callers lose the original type.
            super.setDirty(false);
            throw new Exception(ex.getMessage());
        }
        if (db.on()) {
            db.println("applyChangesToModel: finish");
        }
    }

    /**
     * Loads the IP panel from the node's current config and the DHCP widgets from the server
     * address, where 0 means forwarding off. For example, a stored nonzero address shows as a
     * dotted string with the box checked and the field enabled; 0 gives an unchecked box and an
     * empty, disabled field.
     */
    public void refreshFromModel() {
        if (db.on()) {
            db.println("refreshFromModel: start");
        }
        NodeModelDelegate node = (NodeModelDelegate) getUiModel().getNodeModel();
        IIpConfig config = node.getIpConfig();
        ipAddrPanel.setIpConfig(
                node,
                config.getIpAddress(),
                config.getDefaultRouter(),
                config.getNetMaskPrefixLength());
        if (useDhcpCB != null) {
            int ipAddr = InetUtil.makeIpV4(node.getDhcpServerAddr());
            boolean inUse = ipAddr != 0;
            useDhcpCB.setSelected(inUse);
            dhcpTF.setText(inUse ? InetUtil.makeDottedString(ipAddr) : "");
            setDhcpWidgets(inUse);
        }
        // Refreshes the proxy pane with true as its flag, then clears mustReboot so a freshly
        // loaded page does not ask for a reboot.
        proxyPanel.refresh(node, true);
        mustReboot = false;

        if (db.on()) {
            db.println("refreshFromModel: finish");
        }
    }

    /**
     * Formats the internal LAN subnets as the detail text of the DHCP
     * provisioning error message.
     */
    private String formatInternalSubnets() {
        // Builds text of the form "address or the IP ... (s1, s2)", with the word chosen by
        // PluralisationUtil.s for the subnet count. Returns a single space when there is no node
        // model or an exception occurs, and an empty string when the platform reports no internal
        // subnets.
        String result = " ";
        try {
            StringBuffer sb = new StringBuffer();
            NodeModelDelegate pcm = (NodeModelDelegate) getUiModel().getNodeModel();
            if (pcm != null) {
                IpSubnet[] subnets = pcm.getPlatform().getInternalSubnets(pcm);
                if (subnets != null && subnets.length > 0) {
                    sb.append("The DHCP server address cannot be the same as the node IP \n");
                    sb.append("address or the IP "
                            + PluralisationUtil.s("address", subnets.length) + " (");
                    sb.append(subnets[0]);
                    for (int i = 1; i < subnets.length; i++) {
                        sb.append(", ");
                        sb.append(subnets[i]);
                    }
                    sb.append(") ");
                    sb.append(" reserved for internal communication.");
                }
                result = sb.toString();
            }
        } catch (Exception ex) {
            if (db.on()) {
                db.println("error getting internal subnets");
            }
        }
        return result;
    }

    /**
     * Any property change event received marks the pane dirty and sets mustReboot, so the next
     * onValidate asks for reboot confirmation.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        setDirty();
        mustReboot = true;
    }
}
