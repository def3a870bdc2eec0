/*
 * Edits one existing SNMP trap destination inside the parent SNMP pane. setTrapDest stores the
 * selected destination and calls refresh. refreshFromModel copies its fields into the inherited
 * controls, or clears and disables them when there is none. applyChangesToModel builds a new
 * destination from the inherited field values and sends it to the parent's node model delegate,
 * showing errors in a dialog. Every listener callback marks the parent dirty.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.InvalidData;
import sellatix.cms.model.IpAddrFactory;
import sellatix.cms.model.MaxSnmpDestinations;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;

import javax.swing.event.DocumentEvent;

/**
 * SnmpEditPane - displays an editor for an sSnmpTrapDestination, either via 
 *      ipAddr and community, or via proxy host and community.  
 */
public class SnmpEditPane extends SnmpAttrsPane {
    /**
     * Debug channel nested under the parent pane's debug object, so it follows that pane's debug
     * switch.
     */
    private static final SDebug snmpEditDb = new SDebug(SppSnmpPane.db, "SnmpEditPane");
    /**
     * Destination being edited; null means nothing is selected, which clears and disables the
     * fields and skips validation.
     */
    private sSnmpTrapDestination trapDest; 

    /** 
     * Constructor.
     */
    public SnmpEditPane(SppSnmpPane parent) {
        super(snmpEditDb, "EditPane", parent);
        // Starts disabled because no destination has been set yet.
        setComponentsEnabled(false);
    }

    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.SnmpAttrsPane#setTrapDest(sellatix.cms.idl.Node.sSnmpTrapDestination)
     */
    public void setTrapDest(sSnmpTrapDestination trapDest) {
        // Compares by reference, so passing the same object again skips refresh and leaves any
        // unsaved edits in the fields.
        if (trapDest == this.trapDest) 
            return;
        this.trapDest = trapDest;
        refresh();
    }
    
    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.SnmpAttrsPane#getTrapDest()
     */
    public sSnmpTrapDestination getTrapDest() {
        return trapDest;
    }
    
    /**
     * applyChangesToModel - write the edited trap destination to the node.
     */
    public void applyChangesToModel() throws MaxSnmpDestinations, ConfigError {
        if (db.on())
            db.println("applyChangesToModel: start");
        
        NodeModelDelegate nmd = parent.getNMD();
        // With no destination or no delegate, nothing is written and no error is shown.
        if (trapDest != null && nmd != null) {
            try {
                // The port is narrowed to short, so 65535 is sent as -1; refreshFromModel masks it
                // back to 65535.
                nmd.setSnmpTrapDestination(
                    new sSnmpTrapDestination(
                        ipAddr, commName, (short)udpPort, version, trapRate, 
                        relayIpAddr, relayCommName)
                );
            } catch (MaxSnmpDestinations e) {
                // Both caught exceptions end here with an error dialog and are not rethrown, so
                // callers do not see them despite the throws clause.
                SDebug.printStackTrace(e);
                ErrorMsg.displayError(this, EMC.EID_SNMP_MAX_DESTINATIONS);
            } catch (ConfigError e) {        
                // The error text shows the edited address in dotted form.
                String s = InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(ipAddr));
                ErrorMsg.displayError(this, EMC.EID_SNMP_INVALID_IP_PARAM_1, s);
            }
        }
        
        if (db.on())
            db.println("applyChangesToModel: finish");
    }
    
    /**
     * refreshFromModel - fill the fields from the current trap destination.
     */
    public void refreshFromModel() throws InvalidData {
        Proxy dest = getDestination();
        if (db.on())
            db.println("refreshFromModel: start");

        if (trapDest == null) {
            if (db.on())
                db.println("refreshFromModel: trapDest is null");
            
            dest.ipAddr.setText("");
            dest.commName.setText("");
            udpPortTF.setText(DEFAULT_UDP_PORT);
            versionCB.setSelectedIndex(0);
            // The trap rate field is only touched on platforms that support a traps-per-second
            // limit.
            if (pci.supportsMaxTrapsperSecond()) {
                trapRateTF.setText("0");
            }
            clearProxyFields();
            setComponentsEnabled(false);
        } else {
            // Masking undoes sign extension of the short port, e.g. -1 becomes 65535.
            int udpPort = trapDest.udpSocketNumber & 0xFFFF;
            
            dest.ipAddr.setText(toString(trapDest.ipAddress));
            dest.commName.setText(trapDest.communityName);
            udpPortTF.setText(Integer.toString(udpPort));
            // Versions are stored from 1 while combo indices start at 0, so version 1 selects
            // index 0.
            versionCB.setSelectedIndex(trapDest.version - 1);
            if (pci.supportsMaxTrapsperSecond()) {
                trapRateTF.setText(Short.toString(trapDest.trapsPerSecond));
            }
            setProxyFields(
                toString(trapDest.proxyIpAddress),              
                new Integer(udpPort),
                new Integer(trapDest.version),
                trapDest.proxyCommunity
            );
            // Enabling happens after all fields are filled.
            setComponentsEnabled(true);
        }
        if (db.on())
            db.println("refreshFromModel: finish");    
    }
    
    /**
     * validateFields - validate the fields.  If trapDest == null, 
     *     no validation is done.
     *     
     * @see sellatix.cms.ui.shelf.SnmpAttrsPane#validateFields()
     */
    public void validateFields() throws InvalidData {
        // With no destination there is nothing to check, so the superclass rules are skipped.
        if (trapDest != null)
            super.validateFields();
    }

    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.SnmpAttrsPane#setComponentsEnabled(boolean)
     */    
    protected void setComponentsEnabled(boolean enabled) {
        // The superclass call runs first so the address field is disabled afterwards, even when
        // enabled is true.
        super.setComponentsEnabled(enabled);
        
        // Once the destination is created, you cannot change the ip address.
        getDestination().ipAddr.setEnabled(false);
    }
    
    /* (non-Javadoc)
     * @see sellatix.cms.ui.shelf.SnmpAttrsPane#hasProxyPanel()
     */
    protected boolean hasProxyPanel() {
        NodeModelDelegate nmd = parent.getNMD();
        // The proxy panel is offered only when the platform is proxy capable and the user has
        // superuser level.
        return nmd.getPlatform().isSnmpProxyCapable() && isUserAuthorized(SecurityLevel.SUPERUSER);
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // Any combo or button action marks the parent as having unsaved changes, as the three
        // document callbacks below do for text edits.
        parent.setDirty();
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e) {
        parent.setDirty();
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e) {
        parent.setDirty();
    }
    
    /* (non-Javadoc)
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e) {
        parent.setDirty();
    }
}
