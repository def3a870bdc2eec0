/*
 * Builds a Swing form for one SNMP trap destination and, when hasProxyPanel() allows it, up to
 * three relay rows above it, then turns the entries into stored values. The constructor lays out
 * the grid and fills proxies, whose last slot always holds the destination row. Subclasses then
 * call setComponentsEnabled. validateFields parses every row, checks port, version and trap rate,
 * and chains the relays into relayIpAddr and a nested relayCommName; the parsed fields such as
 * ipAddr or relayCommName are meaningful only after it succeeds. setProxyFields goes the other
 * way, using Locations to split such a nested community string back into relay rows.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.GridBagPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Subclasses supply hasProxyPanel, which this constructor calls during layout, so it must not
 * depend on fields the subclass sets in its own constructor.
 */
public abstract class SnmpAttrsPane extends
		JPanel implements java.awt.event.ActionListener, javax.swing.event.DocumentListener {
	
    //
    // Constants
    //

    private static final short IP_ADDR_LENGTH = 15;
    private static final short COMM_NAME_LENGTH = 15;
    /**
     * Upper bound for a community name: it is passed to the field and is also the limit checked in
     * validateCommName, while COMM_NAME_LENGTH only sets the visible column count.
     */
    private static final int MAX_COMM_NAME_LEN = 32;
	
	/**
	 * validateFields accepts SNMP_PORT_DEF, SNMP_PORT_RELAY or any port in
	 * SNMP_PORT_MIN..SNMP_PORT_MAX, so 162, 391 and 2000 pass while 500 is rejected.
	 */
	private static final int SNMP_PORT_MIN=1024;
	private static final int SNMP_PORT_MAX=65535;
	private static final int SNMP_PORT_DEF=162;
    private static final int SNMP_PORT_RELAY=391;

    static final String DEFAULT_UDP_PORT = Integer.toString(SNMP_PORT_DEF);
	
	/**
	 * Index i of the combo box becomes version i+1 in validateFields, so SNMPv1 gives 1 and SNMPv2
	 * gives 2.
	 */
	static final String[] VERSION_STRINGS = new String[] {
		"SNMPv1", "SNMPv2"
	};

    /**
     * Initial text of the trap-rate field, and the text parsed instead when the platform has no
     * such field.
     */
    static final String DEFAULT_TRAP_RATE = "0";
	

    //
    // Types
    //

    private static final int MAX_PROXIES = 3;
    
	/**
	 * One grid row with an address field and a community field, used for a relay or, in the last
	 * slot of proxies, for the destination.
	 */
	protected static final class Proxy {
		FixedLengthField ipAddr;
		FixedLengthField commName;
	}
	
	
	//
	// Instances variables
	//
	
	protected Proxy proxies[];
	protected JTextField udpPortTF;
	protected JTextField trapRateTF;
	protected JComboBox versionCB;
    /**
     * Filled by validateFields; until it succeeds they keep Java default values.
     */
    protected sIpAddr ipAddr;
    protected sIpAddr relayIpAddr;
    protected String commName;
    protected String relayCommName;
    protected int udpPort;
    protected short version;
    protected short trapRate;
    protected SppSnmpPane parent;
	protected SDebug db;
	protected IPlatform pci;

	
    /**
     * parent and pci must be set before createAttrsPanel, because a subclass hasProxyPanel may
     * read parent and addDestPanel reads pci during layout.
     */
    protected SnmpAttrsPane(SDebug db, String name, SppSnmpPane parent) {
    	this.db = db;
    	if (db.on()) db.println("<init>: start");

		this.parent = parent;
		this.pci = parent.getNMD().getPlatform();
		
		Component centerComp = createAttrsPanel();
		add(centerComp);
		if (db.on()) db.println("<init>: finish");
	}


    /**
     * After this, any method that reaches parent, such as refresh or setComponentsEnabled, throws
     * NullPointerException.
     */
    public void destroy() {
    	parent = null;
	}


	private Component createAttrsPanel() {
	    GridBagPanel gbp = new GridBagPanel();
	    int row=0;
	    gbp.fillHorizontal();
	    gbp.inset(2,0);	    
	    // Row 0 holds only column headers, so relay and destination rows start at row 1.
	    gbp.add("IP Address", 1, row);
	    gbp.add("Community", 2, row);
	    row++;
	    
	    // The array must exist before rows are added, since addProxyPanel and setDestination index
	    // into it. With relays it has MAX_PROXIES relay slots plus one destination slot; otherwise
	    // it has only the destination slot.
	    if (hasProxyPanel()) {
	    	proxies = new Proxy[MAX_PROXIES+1];
	    	row = addProxyPanel(gbp, row);
	    } else {
	    	proxies = new Proxy[1];
	    }
	    row = addDestPanel(gbp, row);
	    
	    return gbp;
	}


    /**
     * Return title of proxy in text form
     * @param inx: 0..MAX_PROXIES or proxies.length-1
     * @return the display name of the proxy
     */
	private String proxyName(int inx) {
		String name;
		// Every slot except the last is a relay lettered from A, so index 1 gives "Relay B". The
		// last slot, which is the only slot when there are no relays, gives the destination text.
		if (proxies.length>1 && (inx != proxies.length-1)) {
			name = "Relay " + (char)('A' + inx);
		} else {
			name = " the SNMP Trap Destination";
		}
		return name;
	}


	/**
	 * Creates both fields of one row, registers this pane on both documents, and places label,
	 * address and community in columns 0, 1 and 2 of the given row.
	 */
	private Proxy createProxy(GridBagPanel gbp, String name, int row) {
		Proxy proxy = new Proxy();
		proxy.ipAddr = new FixedLengthField(IP_ADDR_LENGTH);
	    proxy.ipAddr.setColumns(IP_ADDR_LENGTH);
	    proxy.ipAddr.getDocument().addDocumentListener(this);

		proxy.commName = new FixedLengthField(MAX_COMM_NAME_LEN);
	    proxy.commName.setColumns(COMM_NAME_LENGTH);
	    proxy.commName.getDocument().addDocumentListener(this);

		gbp.add(name, 0, row);	    
		gbp.add(proxy.ipAddr, 1, row);
		gbp.add(proxy.commName, 2, row);
		return proxy;
	}


	private int addProxyPanel(GridBagPanel gbp, int row) {
		// Fills every slot but the last, one grid row each, and returns the next free row.
		for (int i=0; i<proxies.length-1; i++) {
			Proxy proxy = createProxy(gbp, proxyName(i), row);
			proxies[i] = proxy;
			row++;
		}
		return row;
	}

	
	/**
	 * Adds, in order, the destination row, a separator spanning three columns, the port and
	 * version row, and the trap-rate row only when the platform supports it, then returns the next
	 * free row.
	 */
	private int addDestPanel(GridBagPanel gbp, int row) {
		Proxy destProxy = createProxy(gbp, "Destination", row);
		setDestination(destProxy);
		row++;
		// The wider inset applies only to the separator and is reset to 2,0 for the rows after it.
		gbp.inset(2,6);
		gbp.add(new JSeparator(), 0, row, 3, 1);
		gbp.inset(2,0);
		row++;

	    udpPortTF = new JTextField(DEFAULT_UDP_PORT, 5);
	    udpPortTF.getDocument().addDocumentListener(this);

	    versionCB = new JComboBox(VERSION_STRINGS);	
	    versionCB.addActionListener(this);
	    gbp.add("UDP Port", 0, row);
	    gbp.add(udpPortTF, 1, row);
	    gbp.add(versionCB, 2, row);
	    row++;

		// trapRateTF stays null when this is false, so every later use of it sits behind the same
		// platform check.
		if (pci.supportsMaxTrapsperSecond()) {
		    trapRateTF = new JTextField(DEFAULT_TRAP_RATE, 5);
		    trapRateTF.getDocument().addDocumentListener(this);
			gbp.add("Max Traps Per Second", 0, row);
			gbp.add(trapRateTF, 1, row);
		    row++;
		}
		return row;
	}

    
    private void setDestination(Proxy proxy) {
		proxies[proxies.length-1] = proxy;
	}


	/**
	 * Last slot of proxies, filled during construction by setDestination.
	 */
	protected Proxy getDestination() {
		return proxies[proxies.length-1];
	}
	
	
	    /**
     * Check the security level of the current user.
     * @return true if user has specified or higher security level.
     */
    protected boolean isUserAuthorized(SecurityLevel accessRequired){
 		return AbstractPane.isUserAuthorized(parent.getNMD(), accessRequired);
	}
	
	
	/**
	 * Destination, port, version and trap-rate controls need PROVISIONING access. Relay rows need
	 * SUPERUSER access and the node's allowSnmpProxy setting. Every control also requires enable
	 * to be true.
	 */
	protected void setComponentsEnabled(boolean  enable) {
	    boolean enableProvisioning = isUserAuthorized(SecurityLevel.PROVISIONING);
	    boolean enableSuperUser = isUserAuthorized(SecurityLevel.SUPERUSER);
	    Proxy destination = getDestination();
	    destination.ipAddr.setEnabled(enable && enableProvisioning);
	    destination.commName.setEnabled(enable && enableProvisioning);
	    udpPortTF.setEnabled(enable && enableProvisioning);
		versionCB.setEnabled(enable && enableProvisioning);
		if (pci.supportsMaxTrapsperSecond()) {
			trapRateTF.setEnabled(enable && enableProvisioning);
		}
		
		if (hasProxyPanel()) {
			// Enable proxies based on the node's SNMP proxy setting
			boolean enableProxy = parent.getNMD().allowSnmpProxy();
			
			for (int i=0; i < proxies.length-1; i++) {
				Proxy proxy = proxies[i];
				
				proxy.ipAddr.setEnabled(enable && enableSuperUser && enableProxy);
				proxy.commName.setEnabled(enable && enableSuperUser && enableProxy);
			}
		}
	}
	
	
    //
    // The 'parsing' methods
    //

    /**
     * Validates the field contents and stores the parsed values.
     */
    public void validateFields()  throws InvalidData {
    	// Rows are parsed into local arrays indexed like proxies, and ipAddr and commName are
    	// copied only after every row passes. udpPort and version are written earlier, so they
    	// keep their new values when a later check throws.
    	int lastInx = proxies.length-1;
		sIpAddr ipAddrs[] = new sIpAddr[proxies.length];
		int udpPorts[] = new int[proxies.length];
		int trapRates[] = new int[proxies.length];
		String commNames[] = new String[proxies.length];

	    // An empty or non-numeric port is reported as InvalidData.
	    try {
	        udpPort = Integer.parseInt(udpPortTF.getText());
	    } catch (NumberFormatException e) {
	        throw new InvalidData("The UDP Port must be a number.");
	    }
		// For example, 80 fails because it is neither listed port and is below SNMP_PORT_MIN.
		if (udpPort!=SNMP_PORT_DEF && udpPort!=SNMP_PORT_RELAY &&
		    (udpPort < SNMP_PORT_MIN || udpPort > SNMP_PORT_MAX) ) {
			throw new InvalidData("The UDP Port must be "+SNMP_PORT_DEF+", "+
                SNMP_PORT_RELAY+", or between " +SNMP_PORT_MIN + " and " + SNMP_PORT_MAX + ".");
		}
		
		version = (short)(versionCB.getSelectedIndex()+1);
		
		// Only the destination row must have an address and carries the UDP port. Relay rows get
		// -1 for the port and every row gets -1 for the trap rate, which makeRelayCommName writes
		// as an empty field.
		for (int i=0; i<proxies.length; i++) {
			Proxy proxy = proxies[i]; 
			ipAddrs[i] = validateIpAddr(i, proxy.ipAddr);
			if (i==lastInx) {
				if (ipAddrs[i] == null) {
					throw new InvalidData("The destination IP address must be provided.");
				}
				udpPorts[i] = udpPort;
				trapRates[i] =-1;
			} else {
				udpPorts[i] = -1;
				trapRates[i] = -1;
			}
			commNames[i] = validateCommName(i, proxy.commName);
		}

		this.ipAddr = ipAddrs[lastInx];
		this.commName = commNames[lastInx];
		// Parsed as short; a non-numeric or out-of-range rate is reported as InvalidData.
		try {
			// Without a trap-rate field the default text is parsed. A value such as 40000 exceeds
			// Short.MAX_VALUE and also raises NumberFormatException.
			this.trapRate = Short.parseShort(pci.supportsMaxTrapsperSecond()
					? trapRateTF.getText() : DEFAULT_TRAP_RATE);
		} catch (NumberFormatException e) {
			throw new InvalidData("The Max Traps Per Second must be a number no greater than "
					+ Short.MAX_VALUE + ".");
		}

		// The relay checks run last, so errors in single fields are reported before relay-order or
		// missing-community errors.
		relayIpAddr = makeRelayIpAddr(ipAddrs);
		relayCommName = makeRelayCommName(ipAddrs, udpPorts, trapRates, commNames);
	}


	/**
	 * Required interface for ActionListener.
	 */
	public void actionPerformed(ActionEvent e) {}
	
    /**
     * Required interface for DocumentListener.
     */
	public void changedUpdate(javax.swing.event.DocumentEvent ev) {}

    /**
     * Required interface for DocumentListener.
     */
	public void insertUpdate(javax.swing.event.DocumentEvent ev) {}

    /**
     * Required interface for DocumentListener.
     */
	public void removeUpdate(javax.swing.event.DocumentEvent ev) {}
	

    //
    // Protected methods
    //
    
    /**
     * refresh the GUI display
     */
	protected void refresh() {
		parent.refresh();
	}

	    /**
     * Checks that the relays are filled in the order listed and returns the
     * address of the first relay, or of the destination if there is no relay.
     */
    private sIpAddr makeRelayIpAddr(sIpAddr ipAddrs[]) throws InvalidData {
		// Walks the relay slots only. Once an empty relay has been seen, a filled relay after it
		// is an error; for example, A empty and B filled fails at index 1 and names Relay A and
		// Relay B. proxyName(i-1) is reached only for i>=1, because nullFound is still false at
		// index 0.
		boolean nullFound = false;
		for (int i=0; i<ipAddrs.length-1; i++) {
			if (ipAddrs[i] != null && nullFound) {
				throw new InvalidData(
						"Relays must be provided in the order listed." + 
						" \n Enter data for " + proxyName(i-1) +
						" before entering data for " + proxyName(i) + ".");  
			} 
			if (ipAddrs[i] == null) {
				nullFound = true;
			}
		}
		
		sIpAddr relayIpAddr;
		// A filled first relay becomes the address the trap is sent to. With no relays, including
		// a pane without relay rows where index 0 is the destination, the destination address is
		// returned.
		if (ipAddrs[0] != null) {
			relayIpAddr = ipAddrs[0];
		} else {
			relayIpAddr = ipAddrs[ipAddrs.length-1];
		}
		
		return relayIpAddr;
	}
	
		
	protected String toString(sIpAddr ipAddr) {
		// Gives the dotted form used to write each next-hop address into the relay community
		// string.
		return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(ipAddr));
	}
	
	// e.g. commA{203.0.113.2,,,commB{203.0.113.3,162,,destComm}}
    private String makeRelayCommName(sIpAddr[] ipAddrs, int udpPorts[], int trapRates[], String[] commNames) throws InvalidData {
    	// Builds the string from the inside out. It starts with the destination community, then
    	// wraps the current string as comm{nextIp,port,rate,inner} for each filled relay from last
    	// to first, where nextIp is the hop after that relay. With relays A and B and destination
    	// D on port 162 this gives commB{D,162,,commD} after B and commA{B,,,commB{D,162,,commD}}
    	// after A. Empty relays are skipped.
    	int lastInx = ipAddrs.length-1;
		// This is checked here because validateCommName accepts empty names, which unused relays
		// need.
		if (commNames[lastInx].equals("")) {
			throw new InvalidData("Destination requires a community name.");
		}
		String relayCommName = commNames[lastInx]; // Start with destination community name
		sIpAddr nextIpAddr = ipAddrs[lastInx];
		int nextUdpPort = udpPorts[lastInx];
		int nextTrapRate = trapRates[lastInx];
		
		for (int i=lastInx-1; i>=0; i--) {
			if (ipAddrs[i] != null) {
				// A relay with an address must have a community, since that community becomes the
				// outer name of its layer.
				if (commNames[i].equals("")) {
					throw new InvalidData(proxyName(i) +" requires a community name.");
				}
				 	
				StringBuffer sbuff = new StringBuffer();
				sbuff.append(commNames[i]);
				sbuff.append(Locations.OPENBRACE);
				sbuff.append(toString(nextIpAddr));
				sbuff.append(',');
				if (nextUdpPort != -1) {
					sbuff.append(nextUdpPort);
				}
				sbuff.append(',');
				if (nextTrapRate != -1) {
					sbuff.append(nextTrapRate);
				}
				sbuff.append(',');
				sbuff.append(relayCommName);
				sbuff.append(Locations.CLOSEBRACE);
				relayCommName = sbuff.toString();

				// The relay just wrapped becomes the next hop for the relay before it.
				nextIpAddr = ipAddrs[i];
				nextUdpPort = udpPorts[i];
				nextTrapRate = trapRates[i];
			}
		}

		if (db.on()) db.println("RelayCommName = " + relayCommName);
		return relayCommName;
    }
    

	/**
	 * Validate IP Address text for proxy or destination
	 * @param inx index of the proxy or destination
	 * @param textField
	 * @return Validated IP Address
	 * @throws InvalidData
	 */
	private sIpAddr validateIpAddr(int inx, JTextField textField) throws InvalidData {
        // An empty field yields null, which callers treat as an unused relay or, for the
        // destination, as a missing address.
        sIpAddr ipAddr = null;

		try {
			if (textField != null && !textField.getText().equals("")) {
				ipAddr = IpAddrFactory.getIpAddr(InetUtil.makeIpAddr(textField.getText()));
			}
		} catch (NumberFormatException e) {
			throw new InvalidData(
				" The IP address for " + proxyName(inx) + " contains invalid characters.");
		}
		
		return ipAddr;
	}


	/**
	 * Validate community name text for proxy or destination
	 * @param inx index of the proxy or destination
	 * @param textField
	 * @return Validated community name
	 * @throws InvalidData
	 */
	private String validateCommName(int inx, FixedLengthField textField) throws InvalidData {
		// Rejects names that would break the nested format Locations parses, because commas
		// separate fields and braces delimit each layer. An empty name is returned as is.
		String commName = null;
		
		if (textField != null) {
			commName = textField.getText();
			if (commName.length() > MAX_COMM_NAME_LEN) {
				throw new InvalidData(
						"The community name  for " + proxyName(inx) +
						" exceeds maximum length of " + MAX_COMM_NAME_LEN + " characters.");
			}
			if (commName.indexOf(Locations.DELIM_COMM) != -1 ||
					commName.indexOf(Locations.OPENBRACE) != -1 ||
					commName.indexOf(Locations.CLOSEBRACE) != -1) {
				throw new InvalidData(
						"The community name for " + proxyName(inx) +
						" cannot contain the characters '" + Locations.DELIM_COMM +
						"' , '" + Locations.OPENBRACE + "'  or '" + Locations.CLOSEBRACE + "'");				
			}
		}
		
		return commName;
	}


//
// Inner classes
//
	
	/**
 	 * Value object class to hold location details
 	 */
	private final class Locations {
		/**
		 * These delimiters define the relay community format, and validateCommName forbids them in
		 * typed names.
		 */
		private static final String DELIM_COMM = ",";
		private static final String OPENBRACE = "{";
		private static final String CLOSEBRACE = "}";
		/**
		 * Parsed parts of one layer: the community before the first brace, three comma-separated
		 * fields, and the inner text up to the last closing brace.
		 */
		private boolean _valid;
		private String  _community;
		private String  _ip;
		private Integer _port;
		private Integer _version;
		private String  _rest;

		Locations(String s) {
			reset(s);
		}
		
		/**
		 * Converts s from S to E when that span is at least two characters long and otherwise
		 * returns defval. Non-digits throw NumberFormatException, which reset(String) treats as no
		 * relay definition.
		 */
		private Integer parseInt(String s, int S, int E, int defval) throws NumberFormatException {
			if (E > S+1) {
				return Integer.valueOf(s.substring(S, E));
			} else {
				return new Integer(defval);
			}
		}

		private Integer parsePort(String s, int S, int E) throws NumberFormatException {
			return parseInt(s, S, E, -1);
		}

		private Integer parseVersion(String s, int S, int E) throws NumberFormatException {
			return parseInt(s, S, E, -1);
		}

		/**
		 * Clears every parsed value, so a string that fails to parse leaves isValid false and the
		 * getters null.
		 */
		private void reset() {
			_valid = false;
			_community = null;
			_ip = null;
			_port = null;
			_version = null;
			_rest = null;
		}
		
		void reset(String s) {
			// Finds the first '{', the next three commas after it and the last '}'. The closing
			// brace counts only if at least one character lies between it and the third comma. For
			// commA{B,,,commB{D,162,,commD}} the rest becomes commB{D,162,,commD}, so each call
			// peels off one layer. Any missing delimiter leaves the object invalid.
			int O = s.indexOf(OPENBRACE.charAt(0));
			int C_ip = s.indexOf(DELIM_COMM.charAt(0),  O+1);
			int C_port = s.indexOf(DELIM_COMM.charAt(0),  C_ip+1);
			int C_version = s.indexOf(DELIM_COMM.charAt(0),  C_port+1);
			int C = s.lastIndexOf(CLOSEBRACE.charAt(0));
			if (C<=C_version+1) C=-1;
		
			reset();

			if (db.on()) {
				dumpState(s, O, C_ip, C_port, C_version, C);
			}

			if (O!=-1 && C_ip!=-1 && C_port!=-1 && C_version!=-1 && C!=-1) {
				try {
					_port = parsePort(s, C_ip+1, C_port);
					_version = parseVersion(s, C_port+1, C_version);

					_community = s.substring(0, O);
					_ip = s.substring(O+1, C_ip);
					_rest = s.substring(C_version+1, C);
					
					_valid = true;
				} catch (NumberFormatException e) {
					// This community string does not contain a relay definition
				}
			}
			
			if (db.on()) {
				db.println(toString());
			}
		}

		/**
		 * Debug aid that prints s, a line with a caret under each found position, and then the raw
		 * indexes.
		 */
		private void dumpState(String s, int O, int C_ip, int C_port, int C_version, int C) {
			StringBuffer sbuff = new StringBuffer();
			int i=0;
			db.println(s);
			while (i++<O) sbuff.append(' ');
			sbuff.append('^');
			while (i++<C_ip) sbuff.append(' ');
			sbuff.append('^');
			while (i++<C_port) sbuff.append(' ');
			sbuff.append('^');
			while (i++<C_version) sbuff.append(' ');
			sbuff.append('^');
			while (i++<C) sbuff.append(' ');
			sbuff.append('^');
			db.println(sbuff.toString());
			db.println("open="+O+" ip="+C_ip+" port="+C_port +" vers="+C_version +" close="+C);
		}

		public String toString() {
			return "valid=" + _valid +
				" community=" + _community + 
				" ip=" + _ip +
				" port="+ _port +
				" version=" +_version +
				" rest="+ _rest;
		}
		
		boolean isValid() {
			return _valid;
		}

		String getCommunity() {
			return _community;
		}
		
		String getIp() {
			return _ip;
		}

		Integer getPort() {
			return _port;
		}

		Integer getVersion() {
			return _version;
		}

		String getRest() {
			return _rest;
		}
	} // Locations
	

	/**
	 * parse the relay strings
 	 */
	private void parse(String ip, Integer port, Integer version, String rest, ArrayList ips, ArrayList ports, ArrayList versions, ArrayList comms) {
		// Peels layers off rest. Each valid layer adds the current ip, the port read from the
		// previous layer (-1 for the first), the version and the layer's community, then moves to
		// the inner ip and text. The innermost hop is added with the port passed in and the
		// leftover text as its community. With ip A and rest commA{B,,,commB{D,162,,commD}}, the
		// lists become ips [A,B,D] and comms [commA,commB,commD].
		Locations locs = new Locations(rest);
		
		Integer nextport = port;
		Integer curport = new Integer(-1);
		
		while (locs.isValid()) {
			ips.add(ip);
			ports.add(curport);
			versions.add(version);
			comms.add(locs.getCommunity());
			
			ip = locs.getIp();
			curport = locs.getPort();
			version = locs.getVersion();
			rest = locs.getRest();
			locs.reset(rest);
		}

		ips.add(ip);
		ports.add(nextport);
		versions.add(version);
		comms.add(rest);
	}


    /**
     * Parse the relay strings and set the proxy fields accordingly
     */
    protected void setProxyFields(String proxyIpAddress, Integer proxyPort, Integer proxyVersion, String proxyCommunity) {
    	if (db.on()) {
			db.println("proxyIpAddress is " + proxyIpAddress);
    		db.println("proxyCommunity is " + proxyCommunity);
    	}
    	// Relay rows are cleared first, so rows beyond the parsed chain end up empty.
    	clearProxyFields();
    	
    	ArrayList ips = new ArrayList();
    	ArrayList ports = new ArrayList();
    	ArrayList versions = new ArrayList();
    	ArrayList comms = new ArrayList();

    	parse(proxyIpAddress, proxyPort, proxyVersion, proxyCommunity, ips, ports, versions, comms);
    	if (db.on()) {
	    	db.println("ip("+ips.size()+")="+ips);
	    	db.println("port("+ports.size()+")="+ports);
	    	db.println("ver("+versions.size()+")="+versions);
	    	db.println("comm("+comms.size()+")="+comms);
    	}

    	int inx=0;
		// The last list entry is the destination, and the last slot is left alone. With ips
		// [A,B,D] and four slots maxSize is 2, so rows 0 and 1 receive A and B. A plain community
		// yields one entry and fills nothing.
		int maxSize = Math.min(ips.size(), proxies.length)-1;  // Don't update the last proxy (destination)
		while (inx<maxSize) {
    		Proxy proxy = proxies[inx];
    		proxy.ipAddr.setText((String)ips.get(inx));
    		// version is not currently displayed on the GUI
    		proxy.commName.setText((String)comms.get(inx));
    		inx++;
		}
    }

    
    /**
     * Empties every relay row, while the destination row in the last slot keeps its text.
     */
    protected void clearProxyFields() {
		int maxSize = proxies.length-1;  // Don't clear the last proxy (destination)
		for (int inx=0; inx<maxSize; inx++) {
			Proxy proxy = proxies[inx];			
    		proxy.ipAddr.setText("");
    		proxy.commName.setText("");
    	}
    }
    

	/**
	 * Decides whether relay rows are built. It is called once from the constructor, so its answer
	 * fixes the layout for the pane's lifetime.
	 */
	protected abstract boolean hasProxyPanel();
    
	
}
