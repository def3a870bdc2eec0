/*
 * Lets the user pick the node's IP setting from three radio choices: the current secure
 * (backplane) address, the current node address, or a new address. An embedded ScdIpAddrPane shows
 * the values; it is editable for the node and new choices and read-only for the backplane one.
 * Each click refills it through setIp, using two flags recorded in actionPerformed. validatePage
 * either copies the embedded pane's validated values or takes the backplane address and mask with
 * the node's router, stores them for the getters and getStatusText, and finishes with the dialog's
 * configuration check.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.ui.WizardPane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ScdIpSelectionPane extends WizardPane 
        implements ActionListener {
    private SecurityConfigDialog parent;
    private JPanel mainPanel, ipSelectionPanel;
    
    String selectLabel = "Select an IP Address for the " + "node";
    String newIpLabel = " New IP Address";
    JRadioButton secureIpRB = new JRadioButton(), nodeIpRB = new JRadioButton(),
    newIpRB = new JRadioButton(newIpLabel);
    ButtonGroup ipGroup = new ButtonGroup();
    
    /**
     * ipAddr and defRouterAddr are results of validatePage; nodeIpAddr and secureIpAddr are the
     * configured addresses, read once at construction.
     */
    protected IIpAddr ipAddr, defRouterAddr, nodeIpAddr, secureIpAddr;    
    protected String secureIpLabel, nodeIpLabel;
    private static final String NODE_DESC_STR = " (TCC Ethernet Port)";
    private String SECURE_DESC_STR = "(Backplane Ethernet Port)";
    
    /**
     * Both configurations are captured in the constructor, so the backplane choice uses them as
     * they stood then and does not reread the dialog.
     */
    protected IIpConfig nodeIpConfig;
    protected ISecureIpConfig 		    secureIpConfig;
    protected short netMask;
    private static SDebug db = new SDebug("ScdpSelectionPane");
    
    private ScdIpAddrPane 		    ipPane;
    /**
     * Set from the source of the last radio click and passed to ipPane.setIp; both false means the
     * backplane choice.
     */
    private boolean newIpSelected = false;
    private boolean nodeIpSelected = false; 
    protected GridBagLayout gbl = new GridBagLayout();
    protected GridBagConstraints gbc = new GridBagConstraints();
    
    public ScdIpSelectionPane(String pageTitle, SecurityConfigDialog dialog, 
            JLabel capabilities, TDMTerminology sonetTerm) {
    	super(pageTitle, dialog);
        parent = dialog;
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbcc = new GridBagConstraints();
        gbl.setConstraints( this, gbcc );
        gbcc.fill = GridBagConstraints.BOTH;
        gbcc.insets = new Insets(1,1,1,1);
        gbcc.gridx = 0;
        gbcc.gridy = 0;
        gbcc.gridwidth = GridBagConstraints.REMAINDER;
        gbcc.gridheight = 1;
        mainPanel = new JPanel();
        mainPanel.setLayout( gbl );

        nodeIpConfig = parent.getIpConfig();
        secureIpConfig = parent.getSecureIpConfig();
        nodeIpAddr = nodeIpConfig.getIpAddress();
        secureIpAddr = secureIpConfig.getIpAddress();
        nodeIpLabel = InetUtil.makeDottedString(nodeIpAddr);
        secureIpLabel = InetUtil.makeDottedString(secureIpAddr);
        String backplaneTerm = sonetTerm.getBackplaneTerm(true);
        // The port description is rebuilt from the terminology object, replacing the field's
        // initial text before any button uses it.
        SECURE_DESC_STR = "( " + backplaneTerm + " Ethernet Port)" ;

        String nodeTitle = nodeIpLabel+NODE_DESC_STR;
        nodeIpRB.setText(nodeTitle);
        String secIpTitle = secureIpLabel+SECURE_DESC_STR;
        secureIpRB.setText(secIpTitle);

        mainPanel.add(capabilities, gbcc);
        gbcc.gridx = 1;
        gbcc.gridy++;
        ipGroup.add(secureIpRB);
        ipGroup.add(nodeIpRB);
        // Grouping makes the three buttons exclusive; the backplane button is selected next,
        // matching the embedded pane starting disabled.
        ipGroup.add(newIpRB);
	
	// the currently configured default options
	secureIpRB.setSelected(true);
        // actionPerformed compares event sources, so these commands do not steer which branch
        // runs.
        newIpRB.setActionCommand( selectLabel );
        secureIpRB.setActionCommand( secureIpLabel );
        nodeIpRB.setActionCommand( nodeIpLabel );
        nodeIpRB.addActionListener(this);
	newIpRB.addActionListener(this);
	secureIpRB.addActionListener(this);
        gbcc.gridx = 1;
        mainPanel.add(secureIpRB, gbcc);
	gbcc.gridy++;
        gbcc.gridx = 1;
        mainPanel.add(nodeIpRB, gbcc);
	gbcc.gridy++;
        gbcc.gridx = 1;
        mainPanel.add(newIpRB, gbcc);
	gbcc.gridy++;
        gbcc.gridx = 0;
	// Built as a non-node page so that it has the default router field, which setIp writes for
	// every choice.
	ipPane = new ScdIpAddrPane("", dialog, false, null);
        mainPanel.add(ipPane, gbcc);
        ipPane.setComponentsEnabled(false);
		
        add(mainPanel);
    }
    
    
    
    /**
     * addIpSelectionCB(): 
     * @param mainPanel is the JPanal to which we add the new combo box
     * to make a choice of the existing node ip addr, secure ip addr, or choose 
     * a new one.
     * @param ipSelectionLbl
     * @param tupleCount
     * @param comboboxContents
     * @returns a JComboBox
     */
    private JComboBox addIpSelectionCB(JPanel mainPanel, JLabel ipSelectionLbl,
                                              int tupleCount,
                                              String[] comboboxContents){
        JPanel jp = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        jp.add(ipSelectionLbl);
        JComboBox jcIpSelection = new JComboBox(comboboxContents);
        jcIpSelection.setMaximumSize(jcIpSelection.getPreferredSize());
        // Registers this page as the combo's listener, so combo selections also arrive in
        // actionPerformed.
        jcIpSelection.addActionListener(this);
        jp.add(jcIpSelection);
        mainPanel.add(jp);
        return jcIpSelection;
    }    
    
    /**
     * The node and new choices go through ipPane.validatePage, which parses the fields and already
     * calls the dialog check under ipPane's name, so the check runs twice on that path; the
     * backplane choice skips parsing and uses the stored configurations.
     */
    public void validatePage() throws Exception {
        IIpAddr ipAddr;
        if(newIpRB.isSelected() || nodeIpRB.isSelected() ) {
            ipPane.validatePage(); 
            ipAddr = ipPane.getIpAddr();
            setDefaultRouterAddr(ipPane.getDefaultRouterAddr()); 
            netMask = ipPane.getMask();
        }else{             
            ipAddr = secureIpAddr;
            netMask = secureIpConfig.getNetMaskPrefixLength();
            setDefaultRouterAddr(nodeIpConfig.getDefaultRouter());
        }
	setIpAddr(ipAddr);
        try {
            parent.validateConfig(getName());
        } catch (IpConfigError ice) {
            // IpConfigError is rewrapped as a plain Exception that carries only its message.
            throw new Exception (ice.getMessage());
        }
    }
    
    public void actionPerformed(ActionEvent evt) {
	Object srcObj = evt.getSource();
    	// Both flags are computed before branching, so at most one is true; any other source, such
    	// as a combo from addIpSelectionCB, clears both without refilling.
    	newIpSelected = srcObj == newIpRB;
	nodeIpSelected = srcObj == nodeIpRB;        
	if(srcObj == newIpRB){
	    ipPane.setComponentsEnabled(true);
	    ipPane.setIp(newIpSelected, nodeIpSelected);
	}
	else if(srcObj == nodeIpRB){
	    ipPane.setComponentsEnabled(true);
	    ipPane.setIp(newIpSelected, nodeIpSelected);
	}
	else if(srcObj == secureIpRB){
	    // Fills in the backplane values before disabling, so they stay visible but read-only.
	    ipPane.setIp(newIpSelected, nodeIpSelected);
	    ipPane.setComponentsEnabled(false);
        }
    }
    
    private void setIpAddr(IIpAddr addr) {
        this.ipAddr = addr;
    }
    
    private void setDefaultRouterAddr(IIpAddr addr) {
    	defRouterAddr = addr;
    }
    
    public IIpAddr getIpAddr() {
    	return ipAddr;
    }  
    
    public IIpAddr getDefRouterAddr() {
    	return defRouterAddr;
    }
    
    public short getMask() {
    	return netMask;
    }
    
    public String getStatusText() {
        // Display the new IP Addr, netmask, and gatway in the status
        // bounds.
        StringBuffer sb = new StringBuffer();
        String ipAddrStr = InetUtil.makeDottedString(getIpAddr());
        String gateway = InetUtil.makeDottedString(getDefRouterAddr());
        String nmlengthStr = Short.toString(netMask);
        // The dotted mask is computed from the stored length, not taken from ipPane's label, so it
        // matches what validatePage accepted.
        String maskStr = InetUtil.makeDottedString(InetUtil.makeNetMask(netMask));
	sb.append("Node IP Address: \n" + ipAddrStr);
        sb.append("\nNet/Subnet Mask Length: " + nmlengthStr);
        sb.append("\nMask : " + maskStr);
        sb.append("\nDefault Router : " + gateway);
        return sb.toString();
    }

    /**
     * Reselects the backplane address and clears the flags from the last click, so the fields
     * show the backplane values read-only.
     */
    public void refresh() {
	secureIpRB.setSelected(true);
	newIpSelected = false;
	nodeIpSelected = false;
	// Two false flags select the backplane branch of setIp, matching the button reselected above.
	ipPane.setIp(newIpSelected, nodeIpSelected);
	ipPane.setComponentsEnabled(false);
        newIpRB.setActionCommand( selectLabel );
        secureIpRB.setActionCommand( secureIpLabel );
        nodeIpRB.setActionCommand( nodeIpLabel );
    }
}
