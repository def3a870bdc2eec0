/*
 * Draws one TDM port on a BLSR map and keeps its color and label in step with the port's state.
 * init resolves the key, which may be a TDM port model or a BlsrPort wrapper. It then subscribes
 * to the card alarm store of the port's slot and to the interface model, sets the label and
 * computes the first color. update reacts to those notifications by rerunning updateColor on the
 * Swing thread, and dispose undoes the subscriptions and clears the model. The color comes from
 * the port's admin state, with only the OK state consulting alarm status. The label holds the
 * slot, the port and an optional east/west suffix chosen by setEastWest.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.ICardAlarmStore;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.network.NetMapNode;
import sellatix.util.SDebug;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapLinkConnector;
import com.cisco.ctc.util.map.MapPort;

import java.awt.Color;
import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

public class BlsrMapPort extends MapPort implements Observer
{
    /**
     * Side codes for setEastWest; they pick the label suffix E, EP, W or WP, and NEITHER adds
     * none.
     */
    public static final int WEST = 0;
    public static final int WEST_PROTECT = 1;
    public static final int EAST = 2;
    public static final int EAST_PROTECT = 3;
    public static final int NEITHER = -1;

    /**
     * Set by init and cleared by dispose; while it is null, color, label and state text are not
     * derived from a port.
     */
    protected ITdmPortModel tdmPortModel;
    private static final SDebug db = new SDebug("BlsrMapPort");

    /**
     * Stays NEITHER until setEastWest is called, so the first label built by init has no suffix.
     */
    private int eastWestSide = NEITHER;

    public BlsrMapPort(DetailedMapNode parentNode,
        MapLinkConnector myConnector)
    {
        super(parentNode, myConnector);
    }

    public void init(Object portKey, Object portUserObject)
    {
        super.init(portKey, portUserObject);
        
        // An unrecognised key leaves the model null, so the port exists but never observes
        // anything or colors itself.
        this.tdmPortModel = getITdmPortModelFromKey(portKey);
        if(null != this.tdmPortModel)
        {
            // Enable per-port alarm status (initial read) and observe updates
            // so map color can follow live port alarm changes.
            IModuleModel moduleModel = tdmPortModel.getModuleModel();
            if(null != moduleModel)
            {
                ICardAlarmStore cardAlarmStore =
                    getCardAlarmStore(moduleModel);
                cardAlarmStore.enablePortAlarmsStatus(moduleModel);
                // Each enable and add here is paired with disablePortAlarmsStatus and
                // deleteAlarmStatusObserver in dispose.
                cardAlarmStore.addAlarmStatusObserver(this);
            }

            IInterfaceModel iface =
                this.tdmPortModel.getInterfaceModel();
            if(null != iface)
            {
                ModelIndirectObservable.instance().addObserver(iface, this);
            }
            setInfoString();

            // Set map color based on current port + alarm state.
            updateColor();
        }
        else
        {
            if(db.on)
            {
                db.println("tdmPortModel is null");
            }
        }
    }

    /**
     * Derives a port's map color in two steps. Admin state 0, 1, 2 and 3 select OK_COLOR,
     * DISCONNECTED_COLOR, OOS_MT_COLOR and IS_AINS_COLOR. Any other code, a NoSuchInterface
     * failure or a non-port entity (including null) stays DISCONNECTED_COLOR. Only an OK result is
     * then replaced by the color of the port's alarm status, so a port in any other admin state is
     * never colored by its alarms.
     */
    private Color getEntityModelColor(IEntityModel em)
    {
        Color retColor = NetMapNode.DISCONNECTED_COLOR;
        if(em instanceof IPortModel)
        {
            IPortModel pm = (IPortModel) em;

            try
            {
                int adminState = pm.getAdminState();
                switch(adminState)
                {
                    case 0 :
                    {
                        retColor = NetMapNode.OK_COLOR;
                        break;
                    }
                    case 1 :
                    {
                        retColor = NetMapNode.DISCONNECTED_COLOR;
                        break;
                    }
                    case 2 :
                    {
                        retColor = NetMapNode.OOS_MT_COLOR;
                        break;
                    }
                    case 3 :
                    {
                        retColor = NetMapNode.IS_AINS_COLOR;
                        break;
                    }
                    default : // Nothing
                    
                }
            }
            catch(NoSuchInterface nsi)
            {
                db.severe(nsi.toString());
            }

            if(retColor.equals(NetMapNode.OK_COLOR))
            {
                ICardAlarmStore cas = getCardAlarmStore(em);
                pm = (IPortModel) em;
                // Nodes that provide entity alarm status are queried per entity; other nodes are
                // queried by equipment type and port.
                if( em.getNodeModel().provides(Feature.ENTITY_ALARM_STATUS) )
                {
                    retColor = getMapNodeColor( 
                        cas.getEntityAlarmStatus(pm) );
                }
                else
                {
                    retColor = getMapNodeColor( 
                        cas.getPortAlarmStatus(pm.getEqType(), pm.getPort()));
                }
            }
        }
        return retColor;
    }

    /**
     * Gets the card alarm store for the given entity model.
     * <p>
     * @param em entity model.
     * @return alarm store asociated to the given entity.
     */
    private ICardAlarmStore getCardAlarmStore(IEntityModel em)
    {
        // The store is looked up by the entity's slot in its node's element alarm store, so a port
        // and its module resolve to the same card store when they share a slot.
        return em.getNodeModel().getElementAlarmStore()
            .getCardAlarmStore(em.getSlot());    
    }
    
    /**
     * Mirrors init for the same module and interface. The null check makes a second call, or a
     * call on a port whose init found no model, do nothing.
     */
    public void dispose()
    {
        if(this.tdmPortModel != null)
        {
            IModuleModel moduleModel = tdmPortModel.getModuleModel();
            if(null != moduleModel)
            {
                ICardAlarmStore cardAlarmStore =
                    getCardAlarmStore(moduleModel);
                // Stop per-port alarm status and allow GC of observer.
                cardAlarmStore.disablePortAlarmsStatus();
                cardAlarmStore.deleteAlarmStatusObserver(this);
            }

            IInterfaceModel iface =
                this.tdmPortModel.getInterfaceModel();
            if(null != iface)
            {
                ModelIndirectObservable.instance()
                    .deleteObserver(iface, this);
            }
            // With the model cleared, an updateColor still queued on the Swing thread only logs
            // instead of recoloring.
            this.tdmPortModel = null;
        }
    }

    // Returns the color for the blsr map node that
    // would represent the given alarm status
    protected static Color getMapNodeColor(IAlarmStatus alarmStatus)
    {
        // For example, an alarm status that the node mapping renders as DISCONNECTED_COLOR shows
        // on a port as CRITICAL_COLOR; every other color passes through unchanged.
        Color retColor = NetMapNode.getMapNodeColor( alarmStatus );
        if( NetMapNode.DISCONNECTED_COLOR.equals( retColor ) )
        {
            retColor = NetMapNode.CRITICAL_COLOR;
        }
        return retColor;
    } 

    private String asSlashSeparatedString()
    {
        String returnString = null;
        
        // Picks the suffix from the side set by setEastWest; NEITHER or any other code yields no
        // suffix.
        if(eastWestSide == EAST)
        {
            if(db.on)
            {
                db.println("Adding '/E' to BlsrMapPort");
            }
            returnString = asSlashSeparatedString(tdmPortModel, "E");
        }
        else if(eastWestSide == EAST_PROTECT)
        {
            if(db.on)
            {
                db.println("Adding '/EP' to BlsrMapPort");
            }
            returnString = asSlashSeparatedString(tdmPortModel, "EP");
        }
        else if(eastWestSide == WEST)
        {
            if(db.on)
            {
                db.println("Adding '/W' to BlsrMapPort");
            }
            returnString = asSlashSeparatedString(tdmPortModel, "W");
        }
        else if(eastWestSide == WEST_PROTECT)
        {
            if(db.on)
            {
                db.println("Adding '/WP' to BlsrMapPort");
            }
            returnString = asSlashSeparatedString(tdmPortModel, "WP");
        }
        else
        {
            if(db.on)
            {
                db.println("Not adding either '/E' or '/W' " +
                    "because eastWestSide = " + eastWestSide);
            }
            returnString = asSlashSeparatedString(tdmPortModel, null);
        }
        
        return returnString;
    }

    public static String asSlashSeparatedString(ITdmPortModel tdmPort,
        String eastWestStr)
    {
        // For example, slot 5 with a port number string of "2" and suffix "E" gives "s5/p2/E". A
        // null suffix gives "s5/p2", and a null port gives an empty string.
        StringBuffer retSB = new StringBuffer(16);
        if( tdmPort != null )
        {
            retSB.append("s").append(tdmPort.getSlot()).append("/");
            retSB.append("p").append(PortHelper.getPortNumString(tdmPort));
            if(null != eastWestStr)
            {
                retSB.append("/").append(eastWestStr);
            }
        }
        return retSB.toString();
    }

    public String getServiceStateString()
    {
        String returnString;
        if( tdmPortModel != null )
        {
            try
            {
                // Nodes without EXTENDED_ESM report the circuit admin state; nodes with it report
                // the service state term from the host TDM terminology.
                if(! Feature.provides(tdmPortModel.getNodeModel(), Feature.EXTENDED_ESM) )
                    returnString = NetworkDefaults.circuitAdminStateToString(
                        tdmPortModel.getAdminState());
                else
                    returnString = NetworkDefaults.getCmsHostTDMTerms().getTermForServiceState( tdmPortModel.getServiceStateType() );
            }
            catch(NoSuchInterface nsi)
            {
                db.severe(nsi.toString());
                // A failure and a missing model both give an empty string, which getToolTipText
                // takes as no state and leaves out.
                returnString = "";
            }
        }
        else
        {
            returnString = "";
        }
        
        return returnString;
    }

    private void setInfoString()
    {
        this.setInfoString( asSlashSeparatedString() );
    }
    
    public void setInfoString(String infoString)
    {
        super.setInfoString(infoString);
        // The same label is pushed to the attached link's text, so every label set through this
        // method also relabels the link.
        updateLinkText(getInfoString());
    }

    public void setEastWest(int eastWest)
    {
        if(db.on)
        {
            db.println("BlsrMapPort::setEastWest(eastWest="
                + eastWest + ") called.");
        }
        // Codes outside the four sides collapse to NEITHER, and the label is rebuilt at once so
        // the suffix follows the new side.
        switch(eastWest)
        {
            case WEST:
                this.eastWestSide = WEST;
                break;
            case WEST_PROTECT:
                this.eastWestSide = WEST_PROTECT;
                break;
            case EAST:
                this.eastWestSide = EAST;
                break;
            case EAST_PROTECT:
                this.eastWestSide = EAST_PROTECT;
                break;
            default:
                this.eastWestSide = NEITHER;
                break;
        }
        setInfoString();
    }

    /**
     * Accepts either a TDM port model or a BlsrPort, whose wrapped model is returned; any other
     * key, including null, gives null.
     */
    public ITdmPortModel getITdmPortModelFromKey(Object portKey)
    {
        ITdmPortModel returnTpm = null;
        if(portKey instanceof ITdmPortModel)
        {
            returnTpm = (ITdmPortModel)portKey;
        }
        else if(portKey instanceof BlsrPort)
        {
            returnTpm = ((BlsrPort)portKey).getTdmPortModel();
        }
        else
        {
            if(db.on)
            {
                db.println("portKey was an instance of an "
                    + "unknown class: " + portKey);
            }
            returnTpm = null;
        }

        return returnTpm;
    }

    public void invalidateRelatedRegion()
    {
        // Assumes the parent is a BlsrMapNode and invalidates that whole node, not just the port's
        // own area.
        BlsrMapNode parent = (BlsrMapNode) parentNode;
        if(null != parent)
        {
            parent.invalidate();
        }
    }

    public void updateColor()
    {
        if( tdmPortModel != null )
        {
            try
            {
                // Kept for comparison, so an unchanged color triggers no relabel, invalidation or
                // log. The new color comes from the entity found by index in the node's entity
                // table, with the port model cast to IEntityModel.
                Color oldColor = getColor();

                //
                // If this MapPort has an EntityModel
                // use that to determine it's status.
                //
                IEntityModel em = ((IEntityModel)tdmPortModel).getNodeModel().getEntityTable()
                    .getEntityModelByIndex( tdmPortModel.getEntityIndex() );

                Color newColor = getEntityModelColor(em);

                if(db.on)
                {
                    db.println("new color for EntityModel (em=" + em 
                        + ")is: " + newColor);
                }

                // On a change, the label is rebuilt and the parent node invalidated so that the
                // new color gets drawn.
                if(!oldColor.equals(newColor))
                {
                    setColor(newColor);
                    setInfoString();
                    invalidateRelatedRegion();
                    
                    db.info("Update on port " + getInfoString()); 
                }
            }
            catch(IllegalArgumentException iae)
            {
                // An IllegalArgumentException leaves the old color in place and is logged only
                // while debugging; other exceptions are printed with their stack trace.
                if(db.on)
                {
                    db.info("IllegalArgumentException in BlsrMapPort - not " +
                        "updating state - probably ok.");
                }
            }
            catch(AbstractCmsIOException acie)
            {
                SDebug.printStackTrace(acie);
            }
            catch(Exception e)
            {
                SDebug.printStackTrace(e);
            }
        }
        else
        {
            if(db.on)
            {
                db.println("tdmPortModel is null!" + this);
            }
        }
    }

    public void update(final Observable observable, final Object arg)
    {
        if(db.on)
        {
            db.println("update(observable=" 
                + observable + ", Object=" + arg + ")");
        }

        // Update only when the interface model notifies, or when the
        // port alarm status changed; the color is refreshed on the Swing thread.
        if(observable instanceof IInterfaceModel
            || arg instanceof IAlarmStatus)
        {
            // The runnable holds this port. If dispose runs before the runnable executes,
            // updateColor finds no model and only logs.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    updateColor();
                }
            });
        }
    }
    
    /**
     * Ports offer no popup menu actions; the action list is cleared.
     */
    protected void initPopupMenu(UPopupMenu pp)
    {
        actOrg.clear();
    }

    public String getToolTipText()
    {
        // For example, label "s5/p2/E" with state text "X" reads "s5/p2/E(X)", and an active
        // east-side FORCE SPAN then adds ", FORCE SPAN".
        String infoString = getInfoString();
        String stateString = getServiceStateString();
        if(stateString.length() > 0)
        {
            infoString = infoString + '(' + stateString + ')';
        }
        
        if(parentNode instanceof BlsrMapNode)
        {
            BlsrNode node = ((BlsrMapNode) parentNode).getBlsrNode();
            if(null != node && null != tdmPortModel)
            {
                // A protection operation other than CLEAR (0) is appended.
                if(tdmPortModel.equals(node.getEastPort()) ||
                    tdmPortModel.equals(node.getEastProtectPort()))
                {
                    if(node.getEastProtectionOp().getKOp()
                        != 0)
                    {
                        infoString += ", " +
                            getStringForOp(node.getEastProtectionOp());
                    }
                }
                else if(tdmPortModel.equals(node.getWestPort()) ||
                    tdmPortModel.equals(node.getWestProtectPort()))
                {
                    if(node.getWestProtectionOp().getKOp()
                        != 0)
                    {
                        infoString += ", " +
                            getStringForOp(node.getWestProtectionOp());
                    }
                }
                else
                {
                    if(db.on)
                    {
                        db.println("ITdmPortModel not found on "
                            + "either side of BlsrNode!");
                        db.println("   BlsrNode is: " + node);
                        db.println("   ITdmPortModel is: "
                            + tdmPortModel);
                    }
                }
            }
        }

        return infoString; 
    }
    
    private static String getStringForOp(IBlsrProtectionOp op)
    {
        // Codes 0 to 7 map to the names below; a null op or any other code gives an empty string.
        String toReturn = "";
        if(null != op)
        {
            switch(op.getKOp())
            {
                case 0:
                    toReturn = "CLEAR";
                    break;
                case 1:
                    toReturn =  "LOCK SPAN";
                    break;
                case 2: 
                    toReturn = "FORCE SPAN";
                    break;
                case 3: 
                    toReturn = "FORCE RING";
                    break;
                case 4:
                    toReturn = "MANUAL SPAN";
                    break;
                case 5:
                    toReturn = "MANUAL RING";
                    break;
                case 6:
                    toReturn = "EXERCISE SPAN";
                    break;
                case 7:
                    toReturn = "EXERCISE RING";
                    break;
                default:
                    break;
            }
        }
        return toReturn;
    }
}
