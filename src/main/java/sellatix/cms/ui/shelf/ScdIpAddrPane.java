/*
 * Collects one IPv4 address and a net/subnet mask length from a spinner, plus a default router
 * when this is not the node IP page, and shows the dotted mask beside the length as it changes.
 * The fields are filled either by refresh, from node-model defaults or the current secure and node
 * configurations, or by setIp, which an enclosing selection page calls on each radio choice.
 * validatePage parses the text into ipAddr, mask and defRouterAddr and then asks the dialog to
 * check the whole configuration. The getters and getStatusText report those stored values, not the
 * live fields.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.ui.WizardPane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Wizard page for entering an IP address and net/subnet mask length and,
 * unless this is the node IP page, a default router.
 */
public class ScdIpAddrPane extends WizardPane implements PropertyChangeListener {
    /**
     * Owning dialog; it supplies the node model, both IP configurations and the final
     * validateConfig check.
     */
    private SecurityConfigDialog parent;
    private JTextField ipAddrTF;
    private JTextField defRouterTF;
    private static String IP_ADDR_LB = "IP Address";
    private static String DEF_ROUTER_LB = "Default Router";
    private JLabel defRouterLB = new JLabel(DEF_ROUTER_LB);
    private JLabel ipAddrLB = new JLabel(IP_ADDR_LB);
    /**
     * Initial text only; updateMaskLabel overwrites it with the dotted form of whatever length the
     * spinner holds.
     */
    private JLabel netmaskLB = new JLabel("255.255.255.252");
    private JLabel maskLB = new JLabel(" Mask: ");
    private JPanel ipPanel;
    private SpinPropertyEditor netmaskEdit;
    /**
     * Fixed at construction: when true, no default router row or field is built, and status text
     * and validation skip the router.
     */
    private boolean nodeIpPage;
    /**
     * These three are written only by validatePage, so they hold the last values that parsed,
     * which can differ from what the fields show now.
     */
    protected IIpAddr ipAddr;
    protected IIpAddr defRouterAddr;
    /**
     * Mask prefix length as a number of bits, not the dotted mask.
     */
    protected short mask;
    private static SDebug db = new SDebug("ScdIpAddrPane");

    public ScdIpAddrPane(String pageTitle, SecurityConfigDialog dialog,
            boolean nodeIpPage, JLabel capabilities) {
        super(pageTitle, dialog);
        this.parent = dialog;
        this.nodeIpPage = nodeIpPage;
        JPanel mainPanel = new JPanel();
        GridBagLayout gbll = new GridBagLayout();
        GridBagConstraints gbcc = new GridBagConstraints();
        gbll.setConstraints(this, gbcc);
        gbcc.fill = GridBagConstraints.BOTH;
        gbcc.insets = new Insets(1, 1, 1, 1);
        gbcc.gridx = 0;
        gbcc.gridy = 0;
        // Zero is GridBagConstraints.REMAINDER, so each added component takes the rest of its row.
        gbcc.gridwidth = 0;
        gbcc.gridheight = 1;
        mainPanel.setLayout(gbll);
        gbcc.gridx = 0;
        if (capabilities != null)
            mainPanel.add(capabilities, gbcc);

        gbcc.gridx = 0;
        gbcc.gridy++;

        ipPanel = createHorizontalPanel("");
        // Four rows: address, mask length spinner, dotted mask and default router; on the node IP
        // page the last row stays empty.
        ipPanel.setLayout(new GridLayout(4, 1, 5, 5));
        Dimension labelDimension = new Dimension(80, 20);
        ipAddrTF = addTextPanel(ipPanel, ipAddrLB, 13);
        netmaskEdit = new SpinPropertyEditor(" Net/Subnet Mask Length: ", 1, 8,
                30);
        // Every spinner change reaches propertyChange, which keeps the dotted mask label in step.
        netmaskEdit.addPropertyChangeListener(this);
        // With a null label name, only the spinner is added to this row, and it carries its own
        // caption.
        ipPanel.add(createAttributePanel(null, null, labelDimension,
                netmaskEdit));
        JPanel pan = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        pan.add(maskLB);
        pan.add(netmaskLB);
        ipPanel.add(pan);
        if (!this.nodeIpPage)
            defRouterTF = addTextPanel(ipPanel, defRouterLB, 13);
        ipPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mainPanel.add(ipPanel, gbcc);
        mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        add(mainPanel);
    }

    /**
     * Builds a left-aligned row with no gaps: an optional fixed-size label, the widget, then an
     * optional plain label with the info text; a null name skips its label.
     */
    private static JPanel createAttributePanel(String labelName,
            String infoPopupName, Dimension labelDimension,
            JComponent widgetToAdd) {
        JPanel attributePanel;
        // Setup the JPanel
        attributePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        // Create a JLabel if the label name is not null
        if (labelName != null) {
            JLabel label = new JLabel(labelName);
            label.setPreferredSize(labelDimension);
            attributePanel.add(label);
        }

        attributePanel.add(widgetToAdd);

        if (infoPopupName != null)
            attributePanel.add(new JLabel(infoPopupName));

        return (attributePanel);
    }

    /**
     * addTextPanel(): helper method
     * 
     * @param mainPanel
     *            is the JPanal to which we add the new textfield
     * @param label
     * @param tfWidth
     *            width of the text field, in characters
     * @returns the new JTextField
     */
    private JTextField addTextPanel(JPanel mainPanel, JLabel label, int tfWidth)
    {
        JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        jp.add(label);
        JTextField tf = new JTextField(tfWidth);
        // Caps the maximum size at the preferred size, so the field keeps its column width under
        // layouts that honour maximum sizes.
        tf.setMaximumSize(tf.getPreferredSize());
        jp.add(tf);
        mainPanel.add(jp);
        return tf;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // Only the spinner is registered with this listener, but the source check keeps any other
        // event from rewriting the mask label.
        if (evt.getSource() == netmaskEdit) {
            updateMaskLabel();
        }
    }

    private void updateMaskLabel() {
        try {
            // The spinner value is read as a String and parsed to the prefix length before
            // conversion; a non-numeric value leaves the label as it was and is only logged.
            int mask = InetUtil.makeNetMask(Integer.parseInt((String) netmaskEdit.getValue()));
            netmaskLB.setText(InetUtil.makeDottedString(mask));
        } catch (NumberFormatException nfe) {
            db.finer("NumberFormatException in updateMaskLabel() " + nfe);
        }
    }

    protected String getStatusText() {
        StringBuffer sb = new StringBuffer();
        String ipAddr = InetUtil.makeDottedString(getIpAddr());

        // The length comes from the stored mask field, which is read before the local name mask
        // shadows it below; the dotted mask, by contrast, is the live label text.
        String nmlength = Short.toString(mask);
        String mask = netmaskLB.getText();
        String gateway = "";
        String backplaneIpStr = "";
        if (!nodeIpPage) {
            // Both the heading and the router line depend on the page kind; the router line is
            // added only off the node IP page.
            gateway = InetUtil.makeDottedString(getDefaultRouterAddr());
            backplaneIpStr = "Backplane LAN IP Address: \n";
        } else
            backplaneIpStr = "Node IP Address: \n";
        sb.append(backplaneIpStr + ipAddr + "\n");
        sb.append("Net/Subnet Mask Length: " + nmlength + "\n");
        sb.append("Mask: " + mask + "\n");
        if (!nodeIpPage)
            sb.append("Default Router: " + gateway + "\n");
        sb.append("\n");
        return sb.toString();
    }

    public void validatePage() throws Exception {
        if (db.on())
            db.println(" entering validate page");
        // Order matters: the address is stored before the mask and router are parsed, so a later
        // failure leaves the new address in ipAddr while mask and router keep their earlier
        // values.
        String ipAddrStr = ipAddrTF.getText();
        if (ipAddrStr == null)
            throw new Exception("Please enter an IP address");
        if (db.on())
            db.println("ipAddr " + ipAddrStr);
        IIpAddr newIpAddr;
        try {
            // A string that InetUtil rejects with NumberFormatException is reported to the user as
            // a generic invalid address.
            newIpAddr = InetUtil.makeIpAddr(ipAddrStr);
        } catch (NumberFormatException nfe) {
            if (db.on())
                db.println("Invalid IP Address" + nfe);
            throw new Exception("Invalid IP Address");
        }
        setIpAddr(newIpAddr);

        // The spinner text is parsed with Short.valueOf, so "24" stores mask 24, and anything
        // non-numeric becomes the "Invalid netmask" error.
        String nmlengthStr = (String) netmaskEdit.getValue();
        if (nmlengthStr == null)
            throw new Exception("Please enter a value for the Net mask");
        int len = 0;
        try {
            setMask(Short.valueOf(nmlengthStr));
        } catch (NumberFormatException nfe) {
            if (db.on())
                db.println("Invalid netmask" + nfe);
            throw new Exception("Invalid netmask");
        }

        // if we are in the new ip addr page, then check for
        // the other valid entries

        IIpAddr defRouter = null;
        String defRouterStr;
        String newIpStr = "Host ";
        // here we are in the New IP Address page, which now also
        // needs to check for the default router.
        if (!nodeIpPage) {
            String newBkpStr = "Backplane LAN port";
            // Only reached off the node IP page, the one case where the constructor built
            // defRouterTF.
            defRouterStr = defRouterTF.getText();
            if (defRouterStr == null)
                throw new Exception("Please enter the default router address");
            try {
                defRouter = InetUtil.makeIpAddr(defRouterStr);
            } catch (NumberFormatException nfe) {
                if (db.on())
                    db.println("Invalid netmask" + nfe);
                throw new Exception("Please enter the default router address");
            }
            setDefaultRouterAddr(defRouter);
        }

        // Runs after all fields are stored, so the dialog check sees this page's new values; an
        // IpConfigError reaches the caller unchanged.
        try {
            // call validate config here.
            parent.validateConfig(getName());
        } catch (IpConfigError ice) {
            throw ice;
        }
    }

    private void setMask(short m) {
        mask = m;
    }

    private void setDefaultRouterAddr(IIpAddr routerAddr) {
        defRouterAddr = routerAddr;
    }

    public IIpAddr getDefaultRouterAddr() {
        return defRouterAddr;
    }

    private void setIpAddr(IIpAddr newIpAddr) {
        ipAddr = newIpAddr;
    }

    public short getMask() {
        return mask;
    }

    public IIpAddr getIpAddr() {
        return ipAddr;
    }

    /**
     * Looks up a named default in the node model and falls back to altDef if the lookup throws,
     * logging the failure; for example, a missing default mask entry yields "24".
     */
    private String helpPutDefault(String defVal, String altDef) {
        String retval = altDef;
        try {
            retval = parent.getNodeModel().getDefaultValue(defVal);
        } catch (NoSuchDefault nsd) {
            db.severe("helpPutDefault(): no such default " + defVal);
        } catch (Exception e) {
            db.severe("helpPutDefault(): unexpected exception from getDefaultValue() " + e);
        }
        return retval;
    }

    /**
     * Fills the fields with the default node IP settings on the node IP page,
     * otherwise with the current secure IP configuration and default router.
     */
    public void refresh() {
        IIpConfig ipConfig = parent.getIpConfig();//this is our current knowledge of the
        //node configured node IP and default router
        if (nodeIpPage) {
            db.fine("refresh(): nodeIpPage");
            ipAddrTF.setText(helpPutDefault("NODE.security.dataComm.DefaultTCCEthernetIP",
                    "10.0.0.1"));
            netmaskEdit.setValue(helpPutDefault("NODE.security.dataComm.DefaultTCCEthernetIPNetmask",
                    "24"));
            // Called directly after setting the spinner, so the dotted mask matches the new length
            // whether or not setValue raises a change event.
            updateMaskLabel();
        } else {
            db.fine("refresh(): !nodeIpPage");
            // Other pages: the router comes from the node IP configuration, and the address and
            // mask length from the secure IP configuration.
            defRouterTF.setText(InetUtil.makeDottedString(ipConfig.getDefaultRouter()));
            ISecureIpConfig sIpConfig = parent.getSecureIpConfig();//this is our current knowledge of
            // the node configured secure ip address
            IIpAddr backplaneIp = sIpConfig.getIpAddress();
            ipAddrTF.setText(InetUtil.makeDottedString(backplaneIp));

            short backplaneIpMaskLength = sIpConfig.getNetMaskPrefixLength();
            netmaskEdit.setValue(String.valueOf(backplaneIpMaskLength));
            updateMaskLabel();
        }
    }

    /**
     * Refills the fields for the choice on the enclosing selection page. Node IP takes the node
     * configuration's address and length and clears the router. A new address blanks every field.
     * Otherwise the secure configuration's address and length are shown with the node
     * configuration's router. If both flags are true, node IP wins.
     */
    public void setIp(boolean isNewIpSelected, boolean isNodeIpSelected) {
        IIpConfig ipConfig = parent.getIpConfig();
        if (isNodeIpSelected) {
            IIpAddr nodeIp = ipConfig.getIpAddress();
            ipAddrTF.setText(InetUtil.makeDottedString(nodeIp));
            short mask = ipConfig.getNetMaskPrefixLength();
            netmaskEdit.setValue(String.valueOf(mask));
            updateMaskLabel();
            defRouterTF.setText("");
        } else if (isNewIpSelected) {
            ipAddrTF.setText("");
            // Blanking the spinner makes a later validatePage fail with "Invalid netmask" until a
            // length is chosen.
            netmaskEdit.setValue("");
            updateMaskLabel();
            defRouterTF.setText("");
        } else {
            ISecureIpConfig sIpConfig = parent.getSecureIpConfig();
            IIpAddr backplaneIp = sIpConfig.getIpAddress();
            ipAddrTF.setText(InetUtil.makeDottedString(backplaneIp));
            short backplaneIpMaskLength = sIpConfig.getNetMaskPrefixLength();
            netmaskEdit.setValue(String.valueOf(backplaneIpMaskLength));
            updateMaskLabel();
            defRouterTF.setText(InetUtil.makeDottedString(ipConfig.getDefaultRouter()));
        }
    }

    
    /**
     * Toggles labels and inputs together, including the dotted mask label, so every row reads as
     * disabled when the enclosing page shows fixed values.
     */
    public void setComponentsEnabled(boolean isEnabled) {
        
        ipAddrLB.setEnabled(isEnabled);
       
        ipAddrTF.setEnabled(isEnabled);
        
        defRouterLB.setEnabled(isEnabled);
        defRouterTF.setEnabled(isEnabled);
        
        netmaskLB.setEnabled(isEnabled);
        netmaskEdit.setEnabled(isEnabled);
        maskLB.setEnabled(isEnabled);
    }
}
