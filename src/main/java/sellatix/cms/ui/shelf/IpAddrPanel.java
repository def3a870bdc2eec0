/*
 * Builds a three-row Swing form for one address set (IP address with prefix length and dotted
 * mask, a read-only Ethernet MAC, the default router, an optional LCD setting combo and a CTC IP
 * display suppression checkbox) and tracks what the user changes. setIpConfig loads values from
 * the node model into both the widgets and the cached fields. Document, action and property
 * listeners then mark the parent pane dirty, record edits as pending selections and raise the
 * mustReboot or defRouterChanged flags. validatePanel copies the widget text and pending
 * selections into the cached fields, and the getters return those cached values, so callers should
 * read them after a successful validatePanel. The isNodeIP flag picks whether the node or the
 * secure address, MAC, LCD setting and suppression are read from the model.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEtherMacAddr;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.LcdIpSetting;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.InetUtil;
import sellatix.util.MacAddrFormat;
import sellatix.util.SDebug;
import sellatix.util.gui.SpinPropertyEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
* The GUI for displaying and modifying a node's IP Address, default router 
* IP address, Ethernet MAC Address, the LCD IP Setting and the CTC IP Display
* Suppression.
*/
//----------------------------------------------------------------------------------------
public class IpAddrPanel extends JPanel 
		implements ActionListener, PropertyChangeListener, DocumentListener
{


	/**
	 * Used as both the preferred and the maximum size so the panel does not stretch inside the
	 * tabbed view; it is 200 pixels narrower than the view and 100 pixels high.
	 */
	private static final Dimension tabSize = 
			new Dimension(TabbedView.TABBED_VIEW_DIM.width - 200, 100);
	private JTextField ipAddrTF;
	private JTextField defRouterTF;
	private JLabel defRouterLB;
	private JTextField etherMacTF;
	private JLabel netmaskLB;
	private SpinPropertyEditor netmaskEdit;
	/**
	 * Stays null when the node model does not provide the LCD IP feature, which is why setIpConfig
	 * and validatePanel test it before use.
	 */
	private JComboBox lcdIpSettingCB = null;
	private JCheckBox ctcIpSuppressedCB;
	/**
	 * Raised by any edit to the IP address or MAC field or by the netmask editor, and cleared at
	 * the end of setIpConfig.
	 */
	private boolean mustReboot;
	short netmask;
	/**
	 * Pending checkbox value written by actionPerformed; it reaches ctcIpDisplaySuppressed only
	 * when validatePanel runs.
	 */
	boolean userCtcIpDisplaySelection;
	boolean ctcIpDisplaySuppressed;
	boolean isNodeIP;
	int lcdIpSetting;
	/**
	 * Pending combo value; validatePanel copies it into lcdIpSetting only when the combo exists.
	 */
	int userLcdIpSetting;
	private NodeProvPane parent;
	IIpAddr ipAddr;
	IIpAddr defaultRouter;
	IEtherMacAddr etherMacAddr;	
	/**
	 * Raised only by edits to the default router field, so a router change is reported apart from
	 * mustReboot.
	 */
	private boolean defRouterChanged;
	
	
	/** 
	* This is the constructor for the IpAddressPanel 
	* @param parent NodeProvPane to which this panel belongs
	* @param isNodeIP When true the IpAddrPanel shows the node's IP Address and Default
	* Router Address and when false it shows the Secure IP Address.
	* 
	* @see NodeProvPane
	*/
	public IpAddrPanel(NodeProvPane parent, boolean isNodeIP)
	{
		this.parent = parent;
		this.mustReboot = false;
		this.isNodeIP = isNodeIP;		
		ctcIpSuppressedCB = null;
		defRouterChanged = false;
		// The widgets are built right away, so parent must already answer isUserAuthorized and
		// getUiModel.
		init();
	}

	//----------------------------------------------------------------------------------------
	private void init()
	{
		if (db.on())
			db.println("init: start");
		
		setPreferredSize(tabSize);
		setMaximumSize(tabSize);
		// One grid cell for each row built by getIpPanel: address and mask, then MAC and router,
		// then the LCD and CTC options.
		setLayout(new GridLayout(3,1));
		getIpPanel();
		
		if (db.on())
			db.println("init: finish");
   	}

	//----------------------------------------------------------------------------------------
	/**
	 * constructs and places all the GUI elements for displaying Node Provisioning Pane's
	 * IP Address tab
	 */
	protected void getIpPanel()
	{
		//top row
		JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		row1.add(Box.createVerticalStrut(40));
		ipAddrTF = addTextPanel(row1, createLabel(" IP Address: "), 13, this);
		row1.add(Box.createHorizontalStrut(20));

		netmaskEdit = new SpinPropertyEditor(" Net/Subnet Mask Length: ",  1, 8 , 30);
		// Unauthorized users get a disabled editor with no listener, so its value then changes
		// only through setIpConfig.
		if (parent.isUserAuthorized())
			netmaskEdit.addPropertyChangeListener(this);
		else
			netmaskEdit.setEnabled(false);
		
		row1.add(netmaskEdit);
		row1.add(Box.createHorizontalStrut(5));
		
		
		row1.add(new JLabel(" Mask: "));
		// Initial text only; setIpConfig replaces it through updateMaskLabel.
		netmaskLB = new JLabel("255.255.255.252");
		netmaskLB.setMaximumSize(netmaskLB.getPreferredSize());
		row1.add(netmaskLB);
		
        add(row1);

		//middle row
		JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		etherMacTF = addTextPanel(row2, createLabel(" MAC Address:"), 13, this);
		// The MAC is display-only even for authorized users, shown grey on white.
		etherMacTF.setEditable(false);
		etherMacTF.setForeground(Color.gray);
		etherMacTF.setBackground(Color.white);
		row2.add(Box.createHorizontalStrut(20));
		defRouterLB = new JLabel(" Default Router: ");
		defRouterTF = addTextPanel(row2, defRouterLB, 13, this);
		row2.add(Box.createHorizontalStrut(5));
		add(row2);		
		
		//bottom row
		JPanel row3 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		
		NodeModelDelegate nodeModelDel = 
				(NodeModelDelegate)parent.getUiModel().getNodeModel();
				
		// The LCD combo is created only when the node model provides this feature; otherwise
		// lcdIpSettingCB stays null.
		if (nodeModelDel.provides(Feature.IDL_LCDIp))
		{	
			row3.add(new JLabel(" LCD Setting:"));
			row3.add(Box.createHorizontalStrut(20));
			// Items are the Attribute wrappers from the static block, so each item's int value
			// equals its position in the list.
			row3.add(lcdIpSettingCB = new JComboBox(LCD_IP_SETTING_ATTRS));
			lcdIpSettingCB.setEnabled(parent.isUserAuthorized());
			lcdIpSettingCB.addActionListener(this);
			row3.add(Box.createHorizontalStrut(15));
		}	
		row3.add(ctcIpSuppressedCB = new JCheckBox(" Suppress CTC IP Display"));
		ctcIpSuppressedCB.setEnabled(parent.isUserAuthorized());
		ctcIpSuppressedCB.addActionListener(this);
        add(row3);
	}

	private JCheckBox addCheckBox(JPanel panel, String label, 
			boolean defaultValue, ActionListener listener)
	{
		JCheckBox cb = new JCheckBox(label);
		cb.setAlignmentX(Component.LEFT_ALIGNMENT);
		cb.setEnabled(defaultValue);
		cb.addActionListener(listener);
		panel.add(cb);
		return cb;
	}
	
//----------------------------------------------------------------------------------------
	private JLabel createLabel(String label)
	{
		JLabel ret = new JLabel(label);
		// A fixed 95x20 size keeps the text fields of the first two rows lined up whatever the
		// label text.
		ret.setPreferredSize(new Dimension(95, 20));
		return ret;
	}



	//----------------------------------------------------------------------------------------
	/**
	* Sets the model from which to initialize the IP Address values
	* @param nodeModel the node model delegate containing the initial values
	*/
	public void setIpConfig(NodeModelDelegate nodeModel, 
							IIpAddr ipAddr, IIpAddr defaultRouter, short netmask)
	{
		if (db.on())
			db.println("setting node IP config: start");

		NodeModelDelegate nmu = nodeModel;
		
		boolean isSecureOn   = nmu.isSecureMode();

		this.ipAddr = ipAddr;
		this.netmask = netmask;
		this.defaultRouter = defaultRouter;
	
		// The model value seeds both the committed and the pending suppression, so a validatePanel
		// with no click keeps it.
		ctcIpDisplaySuppressed = nmu.getCtcIpDisplaySuppression(isNodeIP);
		userCtcIpDisplaySelection = ctcIpDisplaySuppressed;

		// When the model hides this address the field is blanked, and validatePanel will not parse
		// it, so ipAddr keeps the value passed in.
		if (!nmu.allowIpDisplayed(isNodeIP))
		{
			ipAddrTF.setText("");
		}
		else
		{
			ipAddrTF.setText(InetUtil.makeDottedString(this.ipAddr));
			
		}
		
		//secure node doesn't display default router
		if (isSecureOn && isNodeIP)
		{
			defRouterLB.setVisible(false);
			defRouterTF.setVisible(false);
		}
		else
		{	
			defRouterTF.setText(
					InetUtil.makeDottedString(this.defaultRouter));
		}		
		
		netmaskEdit.setValue(String.valueOf(this.netmask));
		updateMaskLabel();

		// On platforms that cannot carry the setting, lcdIpSetting keeps its previous value, which
		// is 0 on a new panel.
		if (nmu.getPlatform().isPotentiallyLcdIpCapable())
		{
			lcdIpSetting = nmu.getLcdIpSetting(isNodeIP);
		}
		if (lcdIpSettingCB != null)
			lcdIpSettingCB.setSelectedItem(getLcdIpSettingAttr(lcdIpSetting));

		if (ctcIpSuppressedCB != null)
			ctcIpSuppressedCB.setSelected(ctcIpDisplaySuppressed);

		if (db.on())
		{
			db.println("refreshFromModel");
			db.println("lcdIpSetting: " + lcdIpSetting);
			db.println("ctcIpSetting: " + ctcIpDisplaySuppressed);
			db.println("refreshFromModel: finish");
		}
		
		
		//set the mac address
		if (isNodeIP)
		{
			etherMacAddr = nmu.getNodeEtherMACAddress();
		}
		else
		{
			etherMacAddr = nmu.getSecureEtherMACAddress();
		}
		// The listener is detached while the text is replaced so loading the MAC is not treated as
		// a user edit.
		etherMacTF.getDocument().removeDocumentListener(this);
		etherMacTF.setText(MacAddrFormat.format(etherMacAddr.getAddr()));
		etherMacTF.getDocument().addDocumentListener(this);
		
		
		// Reset last because the setText calls above on the IP and router fields fire the document
		// listeners and would otherwise leave these flags raised after a plain load.
		mustReboot = false;
		defRouterChanged = false;						
	}
	
	//----------------------------------------------------------------------------------------
	/** 
	* Get the current value of the Node's IP Address
	* @return the IP Address
	*/
	public IIpAddr getIpAddr()
	{
		// Returns the value cached by setIpConfig or by the last validatePanel, not the live field
		// text.
		return ipAddr;
	}


	//----------------------------------------------------------------------------------------
	/** 
	* Get the current value of the Node's default router IP Address
	* @return the IP Address
	*/
	public IIpAddr getDefaultRouterAddr()
	{
		return defaultRouter;
	}

	public short getNetmaskPrefixLength()
	{
		return netmask;
	}

	//----------------------------------------------------------------------------------------
	/** 
	* Get the current value of the Node's CTC IP display suppression
	* @return the value of the CTCIp suppression 
	*/
	public boolean getCtcIpSuppressed()
	{
		return ctcIpDisplaySuppressed;
	}

	//----------------------------------------------------------------------------------------
	/** 
	* Get the current value of the Node's LCDIp Setting
	* @return the value of the LCDIp Setting
	*/
	public int getLcdIpSetting()
	{
		return lcdIpSetting;
	}


	/**
	 * True after an edit to the IP address, MAC or netmask since the last setIpConfig.
	 */
	public boolean mustReboot()
	{
		return mustReboot;
	}
	
	public boolean isDefRouterChanged()
	{
		return defRouterChanged;
	}

	//----------------------------------------------------------------------------------------
	/** 
	* Validates the netmask and stores the current GUI values
	* @return false if the netmask is invalid, true otherwise
	*/
	public boolean validatePanel()
	{
		
		// An invalid netmask aborts before any cached value changes and gives focus back to the
		// editor.
		if (!netmaskEdit.onValidate())
		{
			netmaskEdit.requestEditorFocus();
			return false;
		}

		NodeModelDelegate nmu = (NodeModelDelegate)parent.getUiModel().getNodeModel();

		if (nmu.allowIpDisplayed(isNodeIP))
			ipAddr = InetUtil.makeIpAddr(ipAddrTF.getText());
		
		if (!nmu.isSecureMode() || !isNodeIP)
		{
			defaultRouter = InetUtil.makeIpAddr(defRouterTF.getText());
		}

		// If the editor value is not a number, the previous netmask is kept and only a debug trace
		// is written.
		try
		{
			netmask = Short.valueOf((String)(netmaskEdit.getValue())).shortValue();
		}
		catch(NumberFormatException nfe)
		{		
			db.finer("NumberFormatException in onValidate() "+nfe);
		}
		
		
		// Pending selections become committed here; without a combo, lcdIpSetting keeps the model
		// value.
		ctcIpDisplaySuppressed = userCtcIpDisplaySelection;
		if (lcdIpSettingCB != null)
			lcdIpSetting = userLcdIpSetting;
		return true;
	}
	
	/**
	 * Parses the editor value, turns it into a mask with InetUtil.makeNetMask and shows it dotted;
	 * a non-numeric value leaves the label as it was.
	 */
	private void updateMaskLabel()
	{
		try
		{
			int value = Integer.parseInt((String)netmaskEdit.getValue());
			int mask = InetUtil.makeNetMask(value);
			netmaskLB.setText(InetUtil.makeDottedString(mask));
		}
		catch(NumberFormatException nfe)
		{		
			db.finer("NumberFormatException in updateMaskLabel() "+nfe);
		}
	}
	//----------------------------------------------------------------------------------------
	/**
	* PropertyChangeListener interface method is activated when a new netmask
	* has been entered
	* @param pce the property change event object
	* @see java.beans.PropertyChangeListener
	* @see java.beans.PropertyChangeEvent
	*/
	public void propertyChange(PropertyChangeEvent pce)
	{
		// Any property change dirties the parent pane, but only one from the netmask editor needs
		// a reboot and a new mask label.
		parent.setDirty();
		if (pce.getSource() == netmaskEdit)
		{
			mustReboot = true;
			updateMaskLabel();
		}
	}
		
	private JTextField addTextPanel(JPanel panel,
									   JLabel   label,
									   int      columns,
									   DocumentListener listener)
	{

		JPanel  tmpPanel = new JPanel (new FlowLayout (FlowLayout.LEFT, 0, 0));

		if (label != null)
			tmpPanel.add(label);

		JTextField tmpField = new JTextField(columns);
		// Caps the width at the preferred size for the given column count.
		tmpField.setMaximumSize(tmpField.getPreferredSize());
		tmpPanel.add(tmpField);

		panel.add(tmpPanel);

		// Authorized users get change tracking on the field; other users get a read-only field.
		if (parent.isUserAuthorized())
			tmpField.getDocument().addDocumentListener(this);
		else
			tmpField.setEditable(false);

		return tmpField;
	}


	//----------------------------------------------------------------------------------------
	private void generalChanges(DocumentEvent e)
	{
		parent.setDirty();
		// Edits to the router field raise only defRouterChanged; edits to any other tracked field,
		// the IP address or MAC, raise mustReboot.
		if (e.getDocument() != defRouterTF.getDocument())
		{
			mustReboot = true;
		}	
		else
		{
			defRouterChanged = true;
		}	
	}

	//----------------------------------------------------------------------------------------
	/**
	* Invokes the appropriate action.
	* @param e The ActionEvent object
	* @see java.awt.event.ActionEvent
	*/
	//----------------------------------------------------------------------------------------
	public void actionPerformed(ActionEvent e)
	{
		Object src = e.getSource();
		// If the combo was never created, lcdIpSettingCB is null and this test is false, so only
		// the checkbox branch can match.
		if (src.equals(lcdIpSettingCB))
		{
			// The Attribute's int value is its index from the static block, so picking the second
			// entry stores 1.
			userLcdIpSetting = ((Attribute)lcdIpSettingCB.getSelectedItem()).getIntValue();
			parent.setDirty();
		}
		else if (src.equals(ctcIpSuppressedCB))
		{
			userCtcIpDisplaySelection = ctcIpSuppressedCB.isSelected();
			parent.setDirty();
		}
	}
	/**
	 * All three document callbacks go through generalChanges, so typing, deleting and attribute
	 * changes are handled alike.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		generalChanges(e);
	}
	
	public void insertUpdate(DocumentEvent e)
	{
		generalChanges(e);
	}
	
	public void removeUpdate(DocumentEvent e)
	{
		generalChanges(e);
	}
	

	/**
	 * Built once for the class; entry x carries the label LCD_IP_SETTING[x] and the int value x,
	 * so setting values and list indexes coincide.
	 */
	private static final Attribute[] LCD_IP_SETTING_ATTRS =
			new Attribute[LcdIpSetting.LCD_IP_SETTING.length];
	static
	{
		for (int x = 0; x < LCD_IP_SETTING_ATTRS.length; x++)
			LCD_IP_SETTING_ATTRS[x] = new Attribute(LcdIpSetting.LCD_IP_SETTING[x], x);
	}

	//----------------------------------------------------------------------------------------
	protected static final SDebug db = new SDebug(AbstractShelfProvPane.db, "IpAddrPanel");


	/**
	 * Clamps to entry 0 for any index outside the array, for example -1 or a value equal to the
	 * array length.
	 */
	private static Attribute getLcdIpSettingAttr(int i)
	{
		return ((0 <= i) && (i < LCD_IP_SETTING_ATTRS.length))
				? LCD_IP_SETTING_ATTRS[i]
				: LCD_IP_SETTING_ATTRS[0];
	}

}
