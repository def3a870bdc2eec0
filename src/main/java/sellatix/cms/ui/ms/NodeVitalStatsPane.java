/*
 * Shows a text summary of one node. The node name is the title, followed by lines for IP address,
 * backplane IP in secure mode, boot time, user, authority, software version, defaults, and an APC
 * state line on DWDM platforms. The constructor renders once, then observes the node model, and on
 * DWDM platforms also observes the dispatcher for optical setup objects. Every update except
 * DELETED rebuilds the whole text from the model, and missing values fall back to placeholder
 * words. dispose removes both registrations.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.IpConfig;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecureIpConfig;
import sellatix.cms.ui.VitalStatsPane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.text.DateFormat;
import java.util.Observable;
import java.util.Observer;

public class NodeVitalStatsPane extends VitalStatsPane implements Observer{
    private EventDispatcher dispatcher;
    private NodeModelDelegate nodeM;

    //APC status labels
    private String[] apcStatusLabels = {
            "APC state : Not Applicable - Network Type\n",
            "APC state : Enable\n",
            "APC state : Disable - Internal\n",
            "APC state : Disable - User\n"
    };

    /**
     * Fixed at construction from the platform's supportsDWDM; it gates both the dispatcher
     * registration and the APC line.
     */
    private boolean isApcSite = false;    // True if it is APC site
    
    /**
     * A single static formatter with short date and short time styles, shared by every instance.
     */
    private static final DateFormat dateFormat =
    	DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);

    

	/**
     * Constructor for NodeVitalStatsPane.
     */
    public NodeVitalStatsPane(NodeModelDelegate nodeM) {
        super(nodeM.getElementAlarmStore());
        this.nodeM = nodeM;

        isApcSite = nodeM.getPlatform().supportsDWDM();

        if (isApcSite) {
            dispatcher = nodeM.getDispatcher();
            if (dispatcher != null) {
                dispatcher.addObserver(
                        ObjectType.ObjectDwdmOpticalSetup,
                        2,
                        this);
            }            
        }

        // The first render passes a null argument, so every field is read from the model.
        updateTextArea(null);
        nodeM.addObserver(this);
    }

    /**
     * Stops observing the node and the dispatcher.
     */
    public void dispose() {
        // dispatcher is non-null only when it was registered in the constructor, so the null check
        // mirrors that registration.
        nodeM.deleteObserver(this);
        
        if (dispatcher != null) {
            dispatcher.deleteObserver(
                ObjectType.ObjectDwdmOpticalSetup,
                2,
                this);
        }
        
        super.dispose();
    }	





    /**
     * Handles the display updating.
     */
    public void update(Observable mo, Object arg) {
    	// A DELETED notification leaves the last rendered text in place.
    	if (arg == ModelUpdateType.DELETED) {
    		if (db.on())
    			db.println("NodeVitalStatsPane.update(DELETED): " +
    				"DELETED ignored -- no operation.");
    		return;
    	}
    	
    	updateTextArea(arg);
    }

    // Wrap up the message building.
    private void updateTextArea(Object arg) {
        StringBuffer sb = new StringBuffer();
        String nodeName = null;
        String ipAdd = null;
        String sipAdd = null;
        String userName = null;
        String securityLevel = null;
        String swVersion = null;
    	String defaultsDescription = null;
        String apcAdd = "";
        String bootTime = null;
        
        // If nodeM is null, every field stays null and gets its placeholder below.
        if (nodeM != null && arg != ModelUpdateType.DELETED) {
            nodeName = nodeM.getName();
			ipAdd = getNodeIpAddr();
            
            if (nodeM.getPlatform().isSecureModeSupported()) {
				if (nodeM.isSecureMode() == true){
					sipAdd = getSecureIpAddr();
				}
            } else {
                // do nothing
            }

            userName = nodeM.getUserName();
			securityLevel = ElementDefaults.securityLevelToString(nodeM.getSecurityLevel());

			// Each of these three reads has its own try, so one failing read leaves only its own
			// field at the placeholder.
			try {
				swVersion = nodeM.getSwVersion();
			} catch (Exception e) {
				// No sw version yet ...
				db.fine("Exception received when getting node sw version");
			}
    	
    		try {
                defaultsDescription = nodeM.getDefaultsDescription();
            } catch (Exception e) {
				db.fine("Exception received when getting defaults description: " + e);
            }
	
			try {
				bootTime = dateFormat.format(nodeM.getBootTime());
			} catch (Exception e) {
				// No boot time yet ...
				db.fine("Exception received when getting boot time: " + e);
			}
			
            // The APC line is read only on APC sites and for node types 1 or 2; any exception
            // keeps apcAdd empty.
            if (isApcSite && (nodeM.getNodeType() == 2 ||
                              nodeM.getNodeType() == 1)) {
                try {
                    int apcStatus = nodeM.getDwdmOpticalSetupModel().getApcState();
                    if (apcStatus != 0) 
                        apcAdd = apcStatusLabels[apcStatus];
                }
                catch (Exception e) {
                	db.fine("Caught " + e);
                    // keep apcAdd "".
                }
            }
        }
        
        if (nodeName == null)
            nodeName = "unknown node";
        
        if (ipAdd == null)
            ipAdd = "unavailable";
        
        if (sipAdd == null)
            sipAdd = "unavailable";
            
        if (userName == null)
        	userName = "unavailable";
        	
        if (securityLevel == null)
        	securityLevel = "unavailable";
            
       	if (swVersion == null)
        	swVersion = "unavailable";
        
		if (defaultsDescription == null)
			defaultsDescription = "unavailable";

		if (bootTime == null)
			bootTime = "unknown";

        setTitle(nodeName);

        // The main IP line and the backplane IP line are each gated by allowIpDisplayed, called
        // with true and false respectively.
        if (nodeM.allowIpDisplayed(true)) {
            sb.append("IP Addr   : ").append(ipAdd).append('\n');
        }        
        
        if (nodeM.getPlatform().isSecureModeSupported()) {
        	if (nodeM.isSecureMode() == true){
        		if (nodeM.allowIpDisplayed(false)) {
        			sb.append("Backplane IP Addr"
        				+ "   : ").append(sipAdd).append('\n');
				}
        	}
    	} else {
            // do nothing
        }


        // The labels are padded so that the colons line up. apcAdd is either empty or already ends
        // in a newline, so it is appended last with no separator.
        sb.append("Booted    : ").append(bootTime).append('\n').
        	append("User      : ").append(userName).append('\n').
        	append("Authority : ").append(securityLevel).append('\n').
        	append("SW Version: ").append(swVersion).append('\n').
        	append("Defaults  : ").append(defaultsDescription).append('\n').
        	append(apcAdd);
        
		setText(sb.toString());
    }
    
    /**
     * Get node's backplane IP address.
     */
    private String getSecureIpAddr() {
        String ipAddress = null;

        if (nodeM != null) {
             SecureIpConfig secureIpConfig =
            		(SecureIpConfig)nodeM.getSecureIpConfig();
            
            if (secureIpConfig != null) {
                ipAddress = InetUtil.makeDottedString(
                secureIpConfig.getIpAddress());
            }
        }

        return ipAddress;        
    }
    
    /**
     * Get node's IP address.
     */
    private String getNodeIpAddr() {
        String ipAddress = null;

        if (nodeM != null) {
          ipAddress = InetUtil.makeDottedString(
          ((IpConfig)nodeM.getIpConfig()).getIpAddress());
        }

        return ipAddress;        
    }    
        
    private static final SDebug db =
    	new SDebug("NodeVitalStatsPane");
}
