/*
 * Shows the node's TCP/IP mode (normal or secure, locked or not) and, in secure mode, an editor
 * for the backplane Ethernet port's IP settings. enteringPage() builds the layout once through
 * init(). refreshFromModel() then reads the mode and lock flag from the node model, ticks the
 * matching labels through setSecurityUI() and shows or hides the IP panel. On apply, onValidate()
 * checks the IP panel and decides whether a reboot is needed, and applyChangesToModel() uses that
 * mustReboot result to choose what it writes back. The Change Mode button opens
 * SecurityConfigDialog, the Lock button asks the model to make secure mode permanent, model
 * notifications request a refresh and panel edits mark the pane dirty.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityTableModel;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IIpConfig;
import sellatix.cms.model.ISecureIpConfig;
import sellatix.cms.model.IpConfigError;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.ImageLoader;
import sellatix.util.gui.UScrollPane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * SppSecurityConfigPane
 * Pane for viewing and changing the secure TCP/IP mode of the node
 */
public class SppSecurityConfigPane extends NodeProvPane 
						    		implements ActionListener, PropertyChangeListener, DocumentListener{
	protected static final SDebug db = new SDebug(AbstractShelfProvPane.db,
												  "SppSecurityConfigPane");
	
	private static final Dimension TABSIZE = new Dimension(TabbedView.TABBED_VIEW_DIM.width, 300);
	private static final Dimension TABSIZE_SHORT = new Dimension(TabbedView.TABBED_VIEW_DIM.width, 180);
	private static final int PORT_LENGTH = 4;

    /**
     * Set once init() has run, so later visits to the page reuse the components it built instead
     * of adding them again.
     */
    private boolean bInit;
    private JPanel tab;
    private JPanel ipPanel;

    private static final String WIZARD_TITLE     = "Change Secure Mode";
    private static final String CONFIGURE        = "Change Mode..";
    private static final String LOCK          	 = "Lock..";
    private static final String SECURE_IP 		 = "Secure IP Config";
    private static final String SEC_LOCK_TXT     = "Mode permanently locked and cannot be unlocked";
    private static final String SEC_NO_LOCK_TXT  = "Mode not locked";
    /**
     * Built in init() from the platform's control card name and backplane term, so these stay null
     * until the first enteringPage().
     */
    private String SEC_ON_TXT; 
    private String SEC_OFF_TXT;
    private static final ImageIcon check = new ImageIcon(ImageLoader.loadImage("/images/check_blue.gif"));
    private static final ImageIcon clean = new ImageIcon(ImageLoader.loadImage("/images/clean_square.gif"));

    //components
    JButton configureButton = new JButton(CONFIGURE);
    JButton lockButton = new JButton(LOCK);
    JLabel secLockLB = new JLabel(SEC_LOCK_TXT);
    JLabel secNoLockLB = new JLabel(SEC_NO_LOCK_TXT);
    JLabel secOnLB;
    JLabel secOffLB;
   
    /**
     * Cached by refreshFromModel() and read when Change Mode is pressed to decide which way the
     * dialog switches.
     */
    private boolean isSecureMode = false;
    /**
     * True when the dialog is opened to turn secure mode on, which is when the node is currently
     * in normal mode.
     */
    private boolean userMode = false; 
    private boolean isLocked = false;
    /**
     * Recomputed by onValidate() on each apply from the IP panel; when set, the apply rewrites IP
     * and netmask.
     */
    private boolean mustReboot = false;
    SecurityConfigDialog configDialog;
    IpAddrPanel 		ipAddrPanel;
     
    /*
     * CTOR
     */
    public SppSecurityConfigPane(String sLabel, TabbedView tv) {
        super(sLabel, tv);
    }
        
    public boolean hasSubTabs() {
		return false;
	}
    
    /**
     * called from enteringPage()
     */
    private void init() {
		if (db.on()) db.println("init: start");

		setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
		tab = new JPanel();
		UScrollPane sp = new UScrollPane(tab);
		sp.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
		registerWithModel();
		
		// The mode texts name the control card and backplane as the platform calls them, so they
		// can only be built here, once the node model is reachable, and not as static constants.
		NodeModelDelegate model = (NodeModelDelegate) getUiModel().getNodeModel();
		String ctrlCard = model.getPlatform().getControlCardName();
		String bpName = model.getTDMTerminology().getBackplaneTerm(false);
		SEC_ON_TXT = "Secure (separate IP addresses for " + ctrlCard + " and " + bpName + " Ethernet ports, with no connectivity between ports)";
		SEC_OFF_TXT = "Normal (one IP address shared by the " + ctrlCard + " and " + bpName + " Ethernet ports, with full connectivity between ports)";
		secOnLB = new JLabel(SEC_ON_TXT);
		secOffLB = new JLabel(SEC_OFF_TXT);
		
		tab.setLayout(new BoxLayout(tab, BoxLayout.Y_AXIS));
		add(sp);
		//Security Mode Panel
		JPanel secPane = getModePanel();
		secPane.setAlignmentX(0.0f);
		tab.add(secPane);
		//add secure IP address panel if node is already in secure mode
		boolean isSecure = model.isSecureMode();
		if (isSecure){			
			tab.add(getIpPanel());
		}
		bInit = true;
	}
    
    /*
     * returns the backplane IP address panel, creating it on first use
     */
    private JPanel getIpPanel(){
	    // Both panels are created once and reused, so every call returns the same ipPanel holding
	    // the same IpAddrPanel.
	    if (ipPanel == null){
	    	ipPanel = createHorizontalPanel("Backplane Ethernet Port");
	    }
		if (ipAddrPanel == null){
			ipAddrPanel = new IpAddrPanel(this, false);
		}
		ipPanel.add(ipAddrPanel);
		Dimension dd = new Dimension(TabbedView.TABBED_VIEW_DIM.width-100, 120);
		ipPanel.setPreferredSize(dd);
		ipPanel.setMaximumSize(dd);
		ipPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

	    return ipPanel;
    }
    /*
     * returns securityModePanel
     * modePanel contains SEC_ON, SEC_OFF, SEC_LOCK, SEC_NO_LOCK TEXTS
     */
    private JPanel getModePanel(){
    	// Stacks the normal and secure mode lines, then the two lock lines indented by a 20-pixel
    	// rigid area, then the buttons; setSecurityUI() shows which lines apply by icon and
    	// enabled state.
    	JPanel modePanel = createHorizontalPanel("TCP/IP Mode");
		Dimension dd = new Dimension(TabbedView.TABBED_VIEW_DIM.width-100, 180);
		modePanel.setPreferredSize(dd);
		modePanel.setMaximumSize(dd);
	    modePanel.setLayout(new BoxLayout(modePanel, BoxLayout.Y_AXIS));
		
		//SEC_OFF_TXT text Panel
		JPanel secOffPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		secOffPanel.add(secOffLB);
		modePanel.add(secOffPanel);
		modePanel.add(Box.createHorizontalStrut(25));
		
		//SEC_ON_TXT text Panel
		JPanel secOnPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		secOnPanel.add(secOnLB);
		modePanel.add(secOnPanel);
		modePanel.add(Box.createHorizontalStrut(25));

		//SEC_NO_LOCK_TXT text Panel
		JPanel secNoLockPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		secNoLockPanel.add(Box.createRigidArea(new Dimension(20, 10)));
		secNoLockPanel.add(secNoLockLB);
		modePanel.add(secNoLockPanel);
		modePanel.add(Box.createHorizontalStrut(25));
		
		//SEC_LOCK_TXT text Panel
		JPanel secLockPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		secLockPanel.add(Box.createRigidArea(new Dimension(20, 10)));
		secLockPanel.add(secLockLB);
		modePanel.add(secLockPanel);
		modePanel.add(Box.createHorizontalStrut(25));
		
		//ButtonPanel
		Dimension d = new Dimension(100, 20);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		configureButton.addActionListener(this);
		configureButton.setEnabled(true);
		buttonPanel.add(configureButton);
		buttonPanel.add(Box.createHorizontalStrut(10));
		lockButton.addActionListener(this);
		// The enabled state is left to setSecurityUI(), which enables this button only while
		// secure mode is on and not yet locked.
		lockButton.setToolTipText("The secure mode must be set in order to enable this button");
		buttonPanel.add(lockButton);
		modePanel.add(buttonPanel);
		
		return modePanel;
    }
    
	/**
	 * Returns a left-aligned flow panel holding a label with strAttr capped at dTxt, or an empty
	 * panel when strAttr is null.
	 */
	private static JPanel createAttributePanel(String strAttr, Dimension dTxt) {
		JPanel ethPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		if (strAttr != null) {
			JLabel lb = new JLabel();
			lb.setText(strAttr);
			lb.setMaximumSize(dTxt);
			ethPanel.add(lb);
		}
		return ethPanel;
	}
	
    /**
     * Returns false to stop the apply. When the IP panel reports a change that needs a reboot, it
     * first checks that the node allows a reset and asks the user to confirm. It then copies the
     * panel's address, default router and prefix length into the model's config objects and checks
     * them together. An IpConfigError is shown with its own message; any other exception is logged
     * and reported as a general validation error.
     */
    public boolean onValidate() {
    	boolean rc = true;
    	NodeModelDelegate deleg = (NodeModelDelegate) getUiModel().getNodeModel();
		ISecureIpConfig    lanConfig = deleg.getSecureIpConfig();
  		IIpConfig          ipConfig  = deleg.getIpConfig();
    	
		// Reset on every call so a reboot decided during an earlier, cancelled apply is not
		// carried into this one.
		mustReboot = false;
		if (ipAddrPanel.mustReboot()){
			mustReboot = true;
		}
		
		try{
			if (mustReboot){
				if (! deleg.isResetAllowed()){
					ErrorMsg.displayWarning(this, EMC.WID_SOFTWARE_UPGRADE_DENIED);
					return false;
				}
			//'Are you sure?' dialog
			String msg = 
					new StringBuffer()
						.append("Changing the network configuration will cause a reboot or\n")
						.append("protection switch of the active ")
						.append(pci.getControlCardName())
						.append(" and may lead to loss\n")
						.append("of communication with the node.\n \n")
						.append("Make the change anyway?")
					.toString();
				String title = "Change Network Configuration?";   		
				if (! SellatixDialog.yesNoDialog(this, msg, title)){
					return false;
				}
			}
			
			ipAddrPanel.validatePanel();
			lanConfig.setIpAddress 	       	 (ipAddrPanel.getIpAddr());
			ipConfig .setDefaultRouter       (ipAddrPanel.getDefaultRouterAddr());
			lanConfig.setNetMaskPrefixLength (ipAddrPanel.getNetmaskPrefixLength());

 			// Checks the address, router and prefix just written as one configuration for the
 			// backplane LAN port.
 			InetUtil.validateIpConfig(lanConfig, ipConfig, "Backplane LAN port");	 			
		}catch (IpConfigError e) {
				ErrorMsg.displayError(this, EMC.EID_INVALID_CONFIG_PARAM_1, e.getMessage());
				rc = false;
		}catch (Exception e1) {
			db.printStackTrace(e1);
			ErrorMsg.displayError(this, EMC.EID_VALIDATION_ERROR);
			rc = false;
		}
		
		return rc;
    }
    
    /**
     * Writes only what changed: the LCD IP setting when the node provides that feature, the CTC IP
     * display suppression when it differs from the node's, the address and prefix only when
     * onValidate() set mustReboot, and the default router when the panel reports it changed. The
     * secure IP config is sent to the node only if the address or router was written, so an apply
     * that touches neither skips that call.
     */
    public void applyChangesToModel() throws Exception {
		if (db.on())
			db.println("applyChangesToModel: start");

		NodeModelDelegate data = ((NodeModelDelegate) getUiModel().getNodeModel());
		ISecureIpConfig lanConfig = data.getSecureIpConfig();
		IIpConfig       ipConfig  = data.getIpConfig();

		boolean bdefSystemDisplayRows = false;
		//LCD IP display setting
		if (data.provides(Feature.IDL_LCDIp)){
			final int lcdIpSetting = ipAddrPanel.getLcdIpSetting();
			data.setLcdIpSetting(lcdIpSetting, bdefSystemDisplayRows);
		}
		boolean bCtcIpDisp = ipAddrPanel.getCtcIpSuppressed();
		// Compared first so the node is written only when the suppression flag really changes.
		if (data.getCtcIpDisplaySuppression(bdefSystemDisplayRows) != bCtcIpDisp){
			data.setCtcIpDisplaySuppression(bdefSystemDisplayRows, bCtcIpDisp);
		}
		
		if (mustReboot){
		//set ip & netmask
			lanConfig.setIpAddress      (ipAddrPanel.getIpAddr());
			// If the prefix length cannot be parsed, the NumberFormatException is dropped and the
			// new address still goes ahead.
			try {
				lanConfig.setNetMaskPrefixLength (ipAddrPanel.getNetmaskPrefixLength());
			} catch (java.lang.NumberFormatException e) {
			}
		}

		//set IP Default Gateway (router)
		if (ipAddrPanel.isDefRouterChanged()) {
			ipConfig.setDefaultRouter(ipAddrPanel.getDefaultRouterAddr());
		}

		if (mustReboot || ipAddrPanel.isDefRouterChanged()) {
			try {
				data.setSecureIpConfig(ipConfig, lanConfig);
			} catch (Exception e) {
				if (db.on())
					db.println("applyChangesToModel: Error setting IP address");
				// Rethrown as a plain Exception carrying only the message, so callers see the text
				// but not the original exception type.
				throw new Exception(e.getMessage());
			}
		}

		
		if (db.on())
			db.println("applyChangesToModel: end");
	}
    
    /**
     * Does nothing when the node has no secure IP config. In secure mode it makes sure the IP
     * panel exists, shows it and fills it from the node; in normal mode it only hides a panel
     * built on an earlier refresh.
     */
    public void refreshFromModel() throws Exception {
		if (db.on())
			db.println("refreshFromModel: start");		
   		NodeModelDelegate model = (NodeModelDelegate) getUiModel().getNodeModel();
		ISecureIpConfig lanConfig = model.getSecureIpConfig();
		IIpConfig       ipConfig  = model.getIpConfig();

        if (lanConfig != null) {
        	isSecureMode = model.isSecureMode();
        	isLocked = lanConfig.isPermanentSecureMode();
        	setSecurityUI(isSecureMode, isLocked);
        	
        	if (isSecureMode){
        		// Adds the panel to the tab the first time secure mode is seen, when init() built
        		// the page while the node was still in normal mode.
        		if (ipAddrPanel == null)
        			tab.add(getIpPanel());
        		ipPanel.setVisible(true);
        		ipAddrPanel.setVisible(true);
        		ipAddrPanel.setIpConfig(model, lanConfig.getIpAddress(), ipConfig.getDefaultRouter(), lanConfig.getNetMaskPrefixLength());
        	}else{
        		if (ipPanel != null){
        			ipPanel.setVisible(false);
        			ipAddrPanel.setVisible(false);
        		}
        	}

        }
		if (db.on())
			db.println("refreshFromModel: finish");
	}
    
    /*
     * setSecurityUI
     * sets the mode labels, icons and buttons for the given secure and lock state
     */
    public void setSecurityUI(boolean isSecure, boolean isLocked){
    	// The secure and normal lines exclude each other: the active one gets the check icon and
    	// stays enabled, the other is greyed out. Once locked, both buttons are hidden because the
    	// mode can no longer be changed or locked.
    	if (isSecure){
    		//on
    		secOffLB.setEnabled(false);
    		secOnLB.setEnabled(true);
    		secOnLB.setIcon(check);
    		secOffLB.setIcon(clean);
    		if (!isLocked){
    			//secure on, no lock
    			secLockLB.setEnabled(false);
    			secLockLB.setDisabledIcon(clean);
    			secNoLockLB.setEnabled(true);
    			secNoLockLB.setIcon(check);
    			// Locking is offered only while secure mode is on and not yet locked.
    			lockButton.setVisible(true);
    			lockButton.setEnabled(true);
    			configureButton.setEnabled(true);
    		}else{
    			//secure on and locked
    			secLockLB.setEnabled(true);
    			secLockLB.setIcon(check);
    			secNoLockLB.setEnabled(false);
    			secNoLockLB.setDisabledIcon(clean);
    			lockButton.setVisible(false);
    			configureButton.setVisible(false);
    		}
    	
    	}else{
    		//secure off
    		secOffLB.setIcon(check);
    		secOffLB.setEnabled(true);
    		secOnLB.setIcon(clean);
    		secOnLB.setEnabled(false);
    		secLockLB.setIcon(clean);
    		secLockLB.setEnabled(false);
    		secNoLockLB.setIcon(clean);
    		secNoLockLB.setEnabled(false);
    		lockButton.setVisible(true);
    		lockButton.setEnabled(false);
    	}
    }
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg) {
		if (db.on())
			db.println("update: start");
		
		// A model notification only schedules a refresh of this pane; the actual reading happens
		// in refreshFromModel().
		requestRefresh(this, null);				
		return;
	}

    public void enteringPage() throws Exception {
	    // Components are built on the first visit only; later visits go straight to the
	    // superclass.
	    if (! bInit)
	        init();

	    super.enteringPage();  
	}
    
    
	public CSHelpID getHelpID() {
		return CSHelpConst.SppSecurityConfigPane;
	}


	public void actionPerformed(ActionEvent e) {
		Object currentComp;
	    currentComp = e.getSource();
	    if (currentComp.equals(configureButton)){
	    	// When the node is in normal mode the user is switching to secure, which first needs a
	    	// controller card that supports it.
	    	userMode = !isSecureMode;
	    	boolean isValid = true;
	    	if (userMode){
    			isValid = controllerCardSupportsSecureMode();
	    	}
	    	if (isValid){
	    		configDialog = SecurityConfigDialog.instance(this, WIZARD_TITLE, userMode);
	    		configDialog.show();
	    	}else{
	    		ErrorMsg.displayError(this, EMC.EID_INVALID_CONTROLLER_CARD);
	    	}
	    }else if(currentComp.equals(lockButton)){
        	// Locking is permanent, so the user must confirm before the model is asked to lock.
        	String msg1 = ErrorMsg.getString(EMC.WID_MAKE_PERMANENT);
        	if (SellatixDialog.yesNoWarningDialog(this, msg1, "Confirm Lock " + "Secure Mode")){
	        	NodeModelDelegate model = (NodeModelDelegate) getUiModel().getNodeModel();
	        	model.makeSecurityPermanent();
        	}
        }
	}
	/**
	 * Returns true on 310ma platforms. Otherwise the active control card must be a TCC2P, and if
	 * the entity table reports a standby TCC card, that card must be a TCC2P too; for example, an
	 * active TCC2P with a standby of another kind gives false. A null model also gives false.
	 */
	private boolean controllerCardSupportsSecureMode(){
		boolean isValid = false;
		final NodeModelDelegate model = (NodeModelDelegate) getUiModel().getNodeModel();
		if (model != null) {
			if (model.getPlatform().is310ma()){
		    	isValid = true;
			}else{
				if (model.hasActiveTCC2P()) {
					EntityTableModel entity = model.getEntityTableModel();
					if (entity != null && entity.hasStandbyControllerCard(eEqType.TCC_CARD)) {
						if (model.hasStandbyTCC2P())
							isValid = true;
					} else {
						isValid = true;
					}
				}			
			}
		}
		return isValid;
	}
	
	/**
	 * Property changes and text edits from the panels only mark the pane dirty.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		setDirty();
	}

	public void changedUpdate(DocumentEvent e) {
		setDirty();
	}

	public void insertUpdate(DocumentEvent e) {
		setDirty();
	}

	public void removeUpdate(DocumentEvent e) {
		setDirty();
	}
}
