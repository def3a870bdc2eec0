/*
 * Provides the form for creating a new trap destination. It enables every control the user's
 * access allows, and apply runs validateFields and then writes one destination to the node model.
 * Relay rows appear only when the platform can proxy SNMP, the node allows it and the user is a
 * superuser.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.model.AlreadyInUse;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.MaxSnmpDestinations;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.List;

/**
 * SnmpCreatePane
 * Panel for creating an SNMP trap destination
 *
 */
public class SnmpCreatePane extends SnmpAttrsPane {
    
	private static final SDebug snmpCreateDb = new SDebug(SppSnmpPane.db, "SnmpCreatePane");


    //
    // Constructor
    //

	
    public SnmpCreatePane(SppSnmpPane parent) {
    	super(snmpCreateDb, "CreatePane", parent);
    	// setComponentsEnabled still applies the access-level checks to each control.
    	setComponentsEnabled(true);
    }


    //
    // Implements AttrsPane
    //
	
	public boolean hasSubTabs() {
		return true;
	}


	public void apply() throws InvalidData, AlreadyInUse, MaxSnmpDestinations, ConfigError {
		validateFields();
		applyChangesToModel();
	}

	public void applyChangesToModel() throws AlreadyInUse, MaxSnmpDestinations, ConfigError {
		NodeModelDelegate model = parent.getNMD();
		// With no model, nothing is created and no error is raised.
		if(model != null){
			// Reject an IP address already used by another trap destination
			for (sSnmpTrapDestination dest : (List<sSnmpTrapDestination>) model.getSnmpTrapDestinations()){
				// Compares raw address bytes, so an address equal to an existing destination's is
				// rejected before anything is written.
				if (Arrays.equals(ipAddr.addr, dest.ipAddress.addr))
					throw new AlreadyInUse("IP address must not match another trap receiver's IP address");
			}

			// Uses the values stored by validateFields, so applyChangesToModel must not run before
			// it has succeeded.
			sSnmpTrapDestination snmpTrapDestination =
                new sSnmpTrapDestination(ipAddr, commName, (short)udpPort, version, trapRate, relayIpAddr, relayCommName);
			model.setSnmpTrapDestination(snmpTrapDestination);
		}
	}
	

    //
    // Overrides SnmpAttrsPane
    //
    
    protected boolean hasProxyPanel() {
		// Runs from the superclass constructor, so it relies only on parent, which is assigned
		// before layout.
		return parent.getNMD().getPlatform().isSnmpProxyCapable() &&
			parent.getNMD().allowSnmpProxy() &&
			isUserAuthorized(SecurityLevel.SUPERUSER);
    }
    
}
