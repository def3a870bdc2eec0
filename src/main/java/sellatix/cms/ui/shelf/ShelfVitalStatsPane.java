/*
 * Shows a shelf's vital statistics as a titled text block and rebuilds it whenever an observed
 * model reports a change. On a single-shelf node, the text lists the node's IP addresses, boot
 * time, user, authority, software version, defaults and APC state. On a multishelf node, it lists
 * the card installed in each slot instead. The constructor registers this pane with the node model
 * or with each slot, and with the dispatcher on DWDM platforms. The multishelf text build also
 * registers with each card, so dispose must be called to undo all of these registrations.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IpConfig;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecureIpConfig;
import sellatix.cms.ui.VitalStatsPane;
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

import java.text.DateFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * ShelfVitalStatsPane is the vital statistics pane of a shelf.
 */

public class ShelfVitalStatsPane extends VitalStatsPane
                                 implements Observer {

    private EventDispatcher dispatcher;
    private IChassisModel chassis;
    private NodeModelDelegate nodeM;
    /**
     * Set only for multishelf nodes: the children of the chassis's first child, each treated as a
     * slot model.
     */
    private List slots;
    /**
     * Cards this pane observes; each card is added during a multishelf text build and removed when
     * it reports DELETED or on dispose.
     */
    private HashSet cards = new HashSet();
    /**
     * Indexed directly by the APC state. A state of 0 leaves the APC line empty, so the first
     * entry is not chosen in updateTextArea.
     */
    private String[] apcStatusLabels = { "APC state : " + "Not Applicable - Network Type\n",
                                             "APC state : " + "Enable\n",
                                             "APC state : " + "Disable - Internal\n",
                                             "APC state : " + "Disable - User\n" };

    private boolean isApcSite = false;
    private static final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                                                                                DateFormat.SHORT);

    private static final SDebug db = new SDebug("ShelfVitalStatsPane");

    /**
     * Construct a new ShelfVitalStatsPane.
     */
    public ShelfVitalStatsPane(IChassisModel chassis) {
        super(chassis.getShelfAlarmStore());
        this.chassis = chassis;
        nodeM = (NodeModelDelegate) chassis.getNodeModel();
        // retrieve the apc data
        isApcSite = chassis.getPlatform().supportsDWDM();
        if (isApcSite) {
            dispatcher = chassis.getDispatcher();
            if (dispatcher != null) dispatcher.addObserver(
                    ObjectType.ObjectDwdmOpticalSetup, 2, this);
        }
        // Multishelf panes observe the slots and later the cards, while single-shelf panes observe
        // only the node model.
        if (nodeM.isMultishelf()) {
            this.slots = ((EntityModel) chassis.getChildren().get(0)).getChildren();
            for (Iterator ii=slots.iterator(); ii.hasNext();) {
            	EntityModel mM = (EntityModel) ii.next();
            	mM.addObserver(this);
            }
        } else {
        	nodeM.addObserver(this);
        }
        // Builds the initial text so the pane is filled before any notification arrives.
        updateTextArea(null);
    }

    /**
     * Handle update notification.
     * @param o observed object.
     * @param arg update type.
     */
    public void update(Observable o, Object arg) {
        // Every notification, whatever its source, rebuilds the whole text. The deleted card is
        // unregistered only after the rebuild.
        updateTextArea(arg);
        if (cards.contains(o) && arg == ModelUpdateType.DELETED) {
        	o.deleteObserver(this);
        	cards.remove(o);
        }
    }

    /**
     * Builds the title and body from the current model state and pushes both to the pane. A
     * DELETED argument on a single-shelf node skips all model reads, so every field falls back to
     * its placeholder and the title is null.
     */
    private void updateTextArea(Object arg) {
        StringBuffer sb = new StringBuffer();
        String title = null;
        String ipAddrStr = null;
        String beIpAddrStr = null;
        String userName = null;
        String secLevelStr = null;
        String swVerStr = null;
        String defStr = null;
        String apcStatusStr = "";
        String timeStamp = null;

        if (nodeM.isMultishelf() == false) {
            if (arg != ModelUpdateType.DELETED) {
                title = nodeM.getName();
                if (title == null) {
                    title = "unknown node";
                }
                ipAddrStr = getNodeIpAddr();
                if (nodeM.getPlatform().isSecureModeSupported() && nodeM.isSecureMode()) {
                    beIpAddrStr = getSecureIpAddr();
                }
                userName = nodeM.getUserName();
                secLevelStr = ElementDefaults.securityLevelToString(nodeM.getSecurityLevel());
                // Each of these reads is wrapped on its own, so one failing value leaves only that
                // field as "unavailable" and the rest still show.
                try {
                    swVerStr = nodeM.getSwVersion();
                } catch (Exception e) {
                    db.fine("Exception received when getting node sw version");
                }
                try {
                    defStr = nodeM.getDefaultsDescription();
                } catch (Exception e) {
                    db.fine("Exception received when getting defaults description: "+e);
                }
                try {
                    timeStamp = dateFormat.format(nodeM.getBootTime());
                } catch (Exception e) {
                    db.fine("Exception received when getting boot time: "+e);
                }
                // retrieve the apc data
                if (isApcSite && (nodeM.getNodeType() == 2
                                     || nodeM.getNodeType() == 1)) {
                    try {
                        int apcState = nodeM.getDwdmOpticalSetupModel().getApcState();
                        // Any exception here, including one from reading the optical setup model,
                        // is only logged and leaves the APC line empty.
                        if (apcState != 0) {
                            apcStatusStr = apcStatusLabels[apcState];
                        }
                    } catch (Exception ex) {
                        db.fine("Caught "+ex);
                    }
                } // end of if apc is supported
            } // end of if not deleting
            if (ipAddrStr == null) ipAddrStr = "unavailable";
            if (beIpAddrStr == null) beIpAddrStr = "unavailable";
            if (userName == null) userName = "unavailable";
            if (secLevelStr == null) secLevelStr = "unavailable";
            if (swVerStr == null) swVerStr = "unavailable";
            if (defStr == null) defStr = "unavailable";
            if (timeStamp == null) timeStamp = "unknown";
            // Set when the backplane address line is shown. It switches every later label to the
            // wider, 17-character form so the colons line up with "Backplane IP Addr".
            boolean ipAdjust = false;
            if (nodeM != null) {
                // Passing false and true to allowIpDisplayed acts as two separate checks. The
                // first gates the whole secure layout, and the second gates the plain IP line in
                // either layout.
                if (nodeM.getPlatform().isSecureModeSupported() && nodeM.isSecureMode()
                        && nodeM.allowIpDisplayed(false)) {
                    if (nodeM.allowIpDisplayed(true)) {
                        sb.append("IP Addr          : ").append(ipAddrStr).append('\n');
                    }
                    sb.append("Backplane IP Addr: ").append(beIpAddrStr).append('\n');
                    ipAdjust = true;
                } else {
                    if (nodeM.allowIpDisplayed(true)) {
                        sb.append("IP Addr   : ").append(ipAddrStr).append('\n');
                    }
                }
            }
            if (ipAdjust) {
                sb.append("Booted           : ").append(timeStamp).append('\n');
                sb.append("User             : ").append(userName).append('\n');
                sb.append("Authority        : ").append(secLevelStr).append('\n');
                sb.append("SW Version       : ").append(swVerStr).append('\n');
                sb.append("Defaults         : ").append(defStr).append('\n');
                sb.append(apcStatusStr);
            } else {
                sb.append("Booted    : ").append(timeStamp).append('\n');
                sb.append("User      : ").append(userName).append('\n');
                sb.append("Authority : ").append(secLevelStr).append('\n');
                sb.append("SW Version: ").append(swVerStr).append('\n');
                sb.append("Defaults  : ").append(defStr).append('\n');
                sb.append(apcStatusStr);
            }
        } else {
            title = nodeM.getName() + ", Shelf " + chassis.getShelfId();
            if (title == null) {
            	title = "Unknown, Shelf " + chassis.getShelfId();
            }
            // Only slots with exactly one child produce a line. Empty slots are skipped, and so is
            // any slot with more than one child.
            for (Iterator ii=slots.iterator(); ii.hasNext();) {
            	EntityModel mM = (EntityModel) ii.next();
            	if (mM.getChildren().size() == 1) {
            		EntityModel model = (EntityModel) mM.getChildren().get(0);
            		int modSlot = mM.getSlot();
            		// Pads one-digit slots with a space so names align. For example, slot 7 gives
            		// "Slot  7: " and slot 12 gives "Slot 12: ".
            		sb.append(new StringBuffer()
            				.append("\n")
            				.append("Slot ")
            				.append(modSlot < 10 ? " " : "")
            				.append(Integer.toString(modSlot))
            				.append(": ")
            				.append(model.getEqTypeName())
            				.toString());
            		// Each rebuild registers with every card it lists; the HashSet keeps each card
            		// once, so dispose unregisters it a single time.
            		model.addObserver(this);
            		cards.add(model);
            	}
            }
        }
        setTitle(title);
        setText(sb.toString());

    }

    /**
     * Returns the backplane address in dotted form, or null when there is no secure configuration.
     * The caller then shows "unavailable".
     */
    private String getSecureIpAddr() {
        String ipStr = null;
        if (nodeM != null) {
        	SecureIpConfig ipCfg = (SecureIpConfig) nodeM.getSecureIpConfig();
        	if (ipCfg != null) ipStr = InetUtil.makeDottedString(ipCfg.getIpAddress());
        }
        return ipStr;
    }

    private String getNodeIpAddr() {
        String ipStr = null;
        if (nodeM != null) {
        	IpConfig ipCfg = (IpConfig) nodeM.getIpConfig();
        	ipStr = InetUtil.makeDottedString(ipCfg.getIpAddress());
        }
        return ipStr;
    }

    /**
     * Undoes every registration made by the constructor and by the text builds. Setting slots and
     * cards to null makes a second call skip those loops.
     */
    public void dispose() {
        if (slots != null) {
            for (Iterator ii = slots.iterator(); ii.hasNext();) {
                ((EntityModel) ii.next()).deleteObserver(this);
            }
            slots = null;
        }
        if (cards != null) {
            for (Iterator ii = cards.iterator(); ii.hasNext();) {
                ((EntityModel) ii.next()).deleteObserver(this);
            }
            cards = null;
        }
        if (nodeM != null) {
        	nodeM.deleteObserver(this);
        }
        if (dispatcher != null) {
            dispatcher.deleteObserver(ObjectType.ObjectDwdmOpticalSetup,
                                      2, this);
        }
        super.dispose();
    }
    
}
