package sellatix.cms.ui.network;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapImage;
import com.cisco.ctc.util.map.MapImageIcon;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Image;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * This class has subscribers for listening for changes to the protection
 * switch state.
 * 
 */

public class ProtectionSwitchState implements Observer {

    private static SDebug db = new SDebug("ProtectionSwitchState");

    private static final Image MANUAL_ICON = MapImage
        .createImage("/images/icons/link/manual.gif");
    private static final Image FORCE_ICON = MapImage
        .createImage("/images/icons/link/force.gif");
    private static final Image LOCKOUT_ICON = MapImage
        .createImage("/images/icons/link/lockout.gif");
    private static final Image EXERCISE_ICON = MapImage.createImage("/images/icons/link/exercise.gif");
    private static final String CLEAR = "PS_C";
    private static final String PS_E = "PS_E";
    private static final String PS_M = "PS_M";
    private static final String PS_F = "PS_F";
    private static final String PS_L = "PS_L";
    private INodeModel srcModel = null;
    private INodeModel dstModel = null;
    private Network netModel = Network.instance();
    private INetLink fwdLink = null;
    private String pss = CLEAR; // protection switch state."clear"

    //Edit this list to change priority
    //
    private Object[][] OnePlusOneOrderedStates = {

    //Protection State 
    {
        new Integer(7), PS_E
    }, {
        new Integer(5), PS_M
    }, {
        new Integer(6), PS_M
    }, {
        new Integer(3), PS_F
    }, {
        new Integer(4), PS_F
    }, {
        new Integer(2), PS_L
    }, {
        new Integer(1), PS_L
    },
    };

    //Add the States here based on the relative priorities.
    private Object[][] BlsrOrderedStates = {

    {
        new Integer(6), PS_E
    }, //Exercise Y
    {
        new Integer(7), PS_E
    }, //Exercise S

    {
        new Integer(4), PS_M
    }, //Manual Y
    {
        new Integer(5), PS_M
    }, //Manual S

    {
        new Integer(2), PS_F
    }, //Force Y
    {
        new Integer(3), PS_F
    }, //Force S

    {
        new Integer(1), PS_L
    }, //Locked Out
    };

    private MapToolkit mtk;

    private NetMapLink link;

    public ProtectionSwitchState(MapToolkit mtk, NetMapLink link) {
        this.mtk = mtk;
        this.link = link;
        Object o = link.getUserObject();
        if (o instanceof INetLink) {
            fwdLink = (INetLink) o;
        }
        // Without an INetLink user object there is nothing to observe, so no observers are added
        // and pss stays CLEAR.
        if ((fwdLink == null)) {
            return;
        }
        addConnectionNotifierObservers();
        addNetLinkObservers();
        setLinkProtectionAnnotation();
    }

    /**
     * Recomputes the protection switch state of both link ends and redraws
     * the decorative icons.
     */
    private void setLinkProtectionAnnotation() {
        String newState = null;
        pss = CLEAR;

        // Icons are cleared on every recompute, so a state that has since cleared leaves no stale
        // icon behind.
        removeIcons(link);

        int pType = getProtectionType();
        // -1 means neither direction has protection type 0, 1 or 4, so no icons are drawn and pss
        // stays CLEAR.
        if (pType == -1) {
            return;
        }
        boolean is1Plus1 = false;
        if (pType == 1) {
            is1Plus1 = true;
        }

        INetLink srcLink = fwdLink;
        INetLink dstLink = srcLink.getReverseLink();

        int srcState = srcLink.getEndProtectionSwitchState(true);
        // With no reverse link, -1 finds no row in either table, so only the source end can get an
        // icon.
        int dstState = -1;
        if (dstLink != null) {
            dstState = dstLink.getEndProtectionSwitchState(true);
        }

        if (db.on()) {

            db.println(fwdLink + ", ProtectionSwitchState=" + srcState);
            db.println(dstLink + ", ProtectionSwitchState=" + dstState);
        }

        //calculate things for use in update()
        int priorityState = -1; //Index into ordered list
        int srcPriorityState = -1;
        int dstPriorityState = -1;

        srcPriorityState = getPsState(srcState, is1Plus1); //Returns Priority State
        dstPriorityState = getPsState(dstState, is1Plus1);

        //show icons on each side.
        if (srcPriorityState != -1) {
            newState = getPsString(srcPriorityState, is1Plus1);
            if (db.on()) {
                db.println(fwdLink + ", ProtectionSwitchStateString="
                        + newState);
            }
            showIcon(newState, true);
        }

        if (dstPriorityState != -1) {
            newState = getPsString(dstPriorityState, is1Plus1);
            if (db.on()) {
                db.println(dstLink + ", ProtectionSwitchStateString="
                        + newState);
            }
            showIcon(newState, false);
        }

        //this is for vital stats and calculating icon
        if (srcPriorityState != -1 || dstPriorityState != -1) {
            // Indexes compare priority, not raw state: in the BLSR table, source 5 (index 3) and
            // destination 1 (index 6) give index 6, so the link shows lockout.
            priorityState = (srcPriorityState > dstPriorityState) ? srcPriorityState
                    : dstPriorityState;

            //Get the name of the state using the priority state (not the protection state)
            pss = getPsString(priorityState, is1Plus1);

            if (db.on()) {
                db.println("link: resultant Protection Switch State=" + pss);
            }
        }
    }

    private void removeIcons(final NetMapLink link) {
        // have to use invokelater because this is not called from the 
        // display thread.  the mapicons will be drawn in a different thread, 
        // and there needs to be only one thread that draws the icons.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                link.removeAllDecorativeIcons();
            }
        });
    }

    private void showIcon(final String newState, final boolean isSrc) {
        // have to use invokelater because this is not called from the 
        // display thread.  the mapicons will be drawn in a different thread, 
        // and there needs to be only one thread that draws the icons.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                addIcon(newState, isSrc);
            }
        });
    }

    private void addIcon(String state, boolean isSrc) {
        MapImageIcon ico = null;
        // Identity comparison works because the states passed in always come from the same
        // constants stored in the tables.
        if (state == PS_M) {
            ico = new MapImageIcon(MANUAL_ICON);
        } else if (state == PS_F) {
            ico = new MapImageIcon(FORCE_ICON);
        } else if (state == PS_L) {
            ico = new MapImageIcon(LOCKOUT_ICON);
        } else if (state == PS_E) {
            ico = new MapImageIcon(EXERCISE_ICON);
        }
        if (ico != null) {
            if (isSrc) {
                link.addSrcDecorativeIcon(state, ico);
            } else {
                link.addTargetDecorativeIcon(state, ico);
            }
        }
    }

    /**
     * Returns the row index of psValue in the table for this protection type, or -1 when the value
     * is not listed.
     */
    private int getPsState(int psValue, boolean is1Plus1) {
        int priorityState = -1;
        if (is1Plus1) {
            for (int x = 0; x < OnePlusOneOrderedStates.length; x++) {
                if (psValue == ((Integer) OnePlusOneOrderedStates[x][0])
                        .intValue()) {
                    priorityState = x;
                    break;
                }
            }
        } else {
            for (int x = 0; x < BlsrOrderedStates.length; x++) {
                if (psValue == ((Integer) BlsrOrderedStates[x][0]).intValue()) {
                    priorityState = x;
                    break;
                }
            }
        }
        return priorityState;
    }

    private String getPsString(int priorityState, boolean is1Plus1) {

        // An out-of-range index is logged and falls back to CLEAR.
        String ps = CLEAR;
        try {
            if (is1Plus1) {
                ps = (String) OnePlusOneOrderedStates[priorityState][1];
            } else {
                ps = (String) BlsrOrderedStates[priorityState][1];
            }
        } catch (Exception e) {
            SDebug.printStackTrace(e);
        }
        return ps;
    }

    public String getProtectionSwitchStateString() {
        // Compared by identity; pss only ever holds these constants or CLEAR, and CLEAR yields
        // null.
        if (pss == PS_E)
            return "Execise";
        if (pss == PS_M)
            return "Manual";
        if (pss == PS_F)
            return "Force";
        if (pss == PS_L)
            return "Lockout";

        return null;
    }

    /**
     * subscribe to changes in the connection state of either the src node or
     * the dest node
     */
    private void addConnectionNotifierObservers() {
        ILinkModel linkModel = fwdLink.getLinkModel();
        srcModel = linkModel.src();
        dstModel = linkModel.dst();
        if (srcModel != null && srcModel.getConnectionNotifier() != null)
            srcModel.getConnectionNotifier().addObserver(this);
        if (dstModel != null && dstModel.getConnectionNotifier() != null)
            dstModel.getConnectionNotifier().addObserver(this);
    }

    /**
     * subscribe to changes on the forward link and its reverse link.
     *  
     */
    private void addNetLinkObservers() {
        fwdLink.addObserver(this);
        INetLink dstLink = fwdLink.getReverseLink();
        if (dstLink == null) {
            // subscribe to changes in the NetLink Creation Notifier.
            // if the dstLink is created later, then we want to
            // add this as an observer of the dstLInk.
            netModel.getNetLinkCreationNotifier().addObserver(this);
        } else {
            dstLink.addObserver(this);
        }

    }

    private int getProtectionType() {
        int type = -1;
        // The forward link's type takes precedence; the reverse link is only consulted when the
        // forward type is not 0, 1 or 4.
        if (fwdLink.getProtectionType() == 1) {
            return fwdLink.getProtectionType();
        } else if (fwdLink.getProtectionType() == 0) {
            return fwdLink.getProtectionType();
        } else if (fwdLink.getProtectionType() == 4) {
            return fwdLink.getProtectionType();
        }
        INetLink revLink = fwdLink.getReverseLink();
        if (type == -1 && revLink != null) {
            if (revLink.getProtectionType() == 1) {
                type = revLink.getProtectionType();
            } else if (revLink.getProtectionType() == 0) {
                type = revLink.getProtectionType();
            } else if (revLink.getProtectionType() == 4) {
                type = revLink.getProtectionType();
            }
        }
        return type;
    }

    /**
     * Handle notification that either the ProtectionSwitchState Annotation
     * State has changed on the topology model.
     */
    public synchronized void update(Observable o, Object arg) {
        if (db.on()) {
            db.println("received notify msg from " + o + " o=" + arg);
        }
        if (o instanceof Network.NetLinkCreationNotifier) {
            if (arg instanceof INetLink) {
                INetLink nl = (INetLink) arg;
                // Only the reverse link of this link is of interest; other created links are
                // ignored.
                if (nl.getReverseLink() == fwdLink) {
                    // if the fwdLink's reverse link was created,
                    // then now we want to listen to its changes.
                    nl.addObserver(this);

                    // also will want to set the link annotation.
                    setLinkProtectionAnnotation();
                }
            }
        } else if (o instanceof NodeModel.ConnectionNotifier) {
            if (((NodeModel.ConnectionNotifier) o).getNodeModel()
                .getConnectionState()) {
                // A connection update recomputes from the model; a disconnection only clears icons
                // and leaves pss unchanged.
                if (db.on)
                    db.println("received connection update");
                setLinkProtectionAnnotation();
            } else { // disconnection
                if (db.on)
                    db.println("received disconnection update");
                removeIcons(this.link);
            }
        } else if (o instanceof INetLink) {
            // On deletion only the reverse link is unsubscribed; the forward link is still
            // observed.
            if (arg == ModelUpdateType.DELETED) {
                INetLink nl = (INetLink) o;
                if (nl.getReverseLink() == fwdLink) {
                    nl.deleteObserver(this);
                }
            } else {
                setLinkProtectionAnnotation();
            }
        }
        // update the vitalstats window if it is displaying vitalstats 
        // for this link.
        if (mtk instanceof NetworkMap) {
            NetworkMap nmtk = (NetworkMap) mtk;
            nmtk.updateVitalStatsPane(this.link);
        }
    }

    /**
     * unsubscribe from notifications from the src link and dest link
     */
    public void destroy() {
        deleteNetLinkObservers();
        deleteConnectionNotifierObservers();
    }

    private void deleteNetLinkObservers() {
        try {
            fwdLink.deleteObserver(this);
            INetLink dstLink = fwdLink.getReverseLink();
            if (dstLink != null)
                dstLink.deleteObserver(this);
            // The creation notifier is removed unconditionally, which covers the case where the
            // reverse link never appeared.
            netModel.getNetLinkCreationNotifier().deleteObserver(this);
        } catch (Exception e) {
        }
    }

    private void deleteConnectionNotifierObservers() {
        // Exceptions are swallowed so that destroy always finishes both unsubscribe steps.
        try {
            if (srcModel != null)
                srcModel.getConnectionNotifier().deleteObserver(this);
            if (dstModel != null)
                dstModel.getConnectionNotifier().deleteObserver(this);
        } catch (Exception e) {
        }
    }
}
