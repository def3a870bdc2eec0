/*
 * Shows one ring node on a BLSR map and builds the ports that its links attach to. init takes the
 * BlsrNode from the user cookie, and the tooltip prefers it over the inherited text. When a link
 * connects, createMapPort picks a port key in two steps. First it tries the TDM port model chosen
 * by this node's role as source or destination of the link's net link. Failing that, it uses the
 * BlsrPort recorded on the link's east or west end for this node. getBlsrPort hands out one cached
 * BlsrPort wrapper per port model and role, and setBlsrNodeId adds the ring node id to the node's
 * label.
 */
package sellatix.cms.ui.blsr;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.blsr.BlsrNode;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.network.NetMapNode;
import sellatix.util.SDebug;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapLinkConnector;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapToolkit;

import java.util.HashMap;

public class BlsrMapNode extends NetMapNode
{
    /**
     * Debug channel shared by all instances of this class.
     */
    private static final SDebug db = new SDebug("BlsrMapNode");

    /**
     * Caches of BlsrPort wrappers keyed by port model, one map per role, so getBlsrPort returns
     * the same wrapper each time for a given model and role.
     */
    private HashMap workingBlsrPorts = new HashMap();
    private HashMap protectBlsrPorts = new HashMap();
    /**
     * Role codes accepted by getBlsrPort; any other value yields null there.
     */
    public static final int WORKING = 0;
    public static final int PROTECT = 1;

    private BlsrNode blsrNode;
    /**
     * Ring node id shown after the name; -1 means none is set and is the value until setBlsrNodeId
     * runs.
     */
    private int blsrNodeId = -1;

    public BlsrMapNode(MapToolkit parentToolkit)
    {
        super(parentToolkit);
    }

    public void init(Object key, double myX, double myY, Object userCookie)
    {
        super.init(key, myX, myY, userCookie);
        // Only a BlsrMapNodeCookie carries a BlsrNode; with any other cookie blsrNode stays null
        // and getToolTipText falls back to the inherited text.
        if(getUserCookie() instanceof BlsrMapNodeCookie)
        {
            BlsrMapNodeCookie blsrCookie = (BlsrMapNodeCookie) getUserCookie();
            this.blsrNode = blsrCookie.getBlsrNode();
        }
    }

    public BlsrNode getBlsrNode()
    {
        return blsrNode;
    }

    public String getText()
    {
        String returnString = super.getName();
        // For example, name "NodeA" with id 3 gives "NodeA(3)", while the unset value -1 leaves
        // the bare name.
        if(blsrNodeId != -1)
        {
            returnString += "(" + blsrNodeId + ")";
        }
        return returnString;
    }

    public String getToolTipText()
    {
        String returnString = "";
        if(null != blsrNode)
        {
            returnString = blsrNode.toString();
        }
        else
        {
            returnString = super.getToolTipText();
            if(db.on)
            {
                db.println("userCookie is not a " +
                    "BlsrNode - using tooltip from super.");
            }
        }

        return returnString;
    }

    private BlsrPort getBlsrPortFromBlsrMapLink(BlsrMapLink blsrLink)
    {
        // Needs the node's user object to be an INodeModel; a null link or any other user object
        // gives null.
        if(null != blsrLink && getUserObject() instanceof INodeModel)
        {
            INodeModel nodeModel = (INodeModel) getUserObject();
            if(db.on())
            {
                db.finer("Trying to get a BLSR port from a BLSR Map Link:");
                db.finer("\tMapLink: " + blsrLink);
                db.finer("\tEastNodeModel: "
                    + blsrLink.getEastNodeModel());
                db.finer("\tWestNodeModel: "
                    + blsrLink.getWestNodeModel());
                db.finer("\tEastBlsrPort: "
                    + blsrLink.getEastBlsrPort());
                db.finer("\tWestBlsrPort: "
                    + blsrLink.getWestBlsrPort());
            }
            // Matches by reference, not equals, so the link must hold the very same model instance
            // this node wraps; if neither end matches, null is returned.
            if(nodeModel == blsrLink.getEastNodeModel())
            {
                return blsrLink.getEastBlsrPort();
            }
            else if(nodeModel == blsrLink.getWestNodeModel())
            {
                return blsrLink.getWestBlsrPort();
            }
        }

        return null;
    }

    /**
     * Builds the port for one link end. A BlsrMapLink yields a BlsrMapPort keyed by a TDM port
     * model or by a BlsrPort, a null link yields an uninitialised BlsrMapPort, and any other link
     * type yields null. An exception while building is printed, and whatever port was made so far
     * is returned, which may be null or a port whose init did not finish.
     */
    protected MapPort createMapPort(DetailedMapNode parentMapNode,
        MapLink mapLink, MapLinkConnector mapLinkConnector)
    {
        MapPort port = null;

        if(null != mapLink && (mapLink instanceof BlsrMapLink))
        {
            try
            {
                BlsrMapLink blsrLink = (BlsrMapLink) mapLink;
                INetLink netLink = blsrLink.getNetLink();

                if(null != netLink)
                {
                    if(db.on()) db.println("Creating port, portkey is ITdmPortModel");
    
                    ITdmPortModel tpm = null;
    
                    // Role 1 is the source end of the link, role 2 the destination end.
                    int nodeRole = getNodeRoleInNetLink(netLink);
                    if(nodeRole == 1)
                    {
                        tpm = blsrLink.getSrcPortModel();
                    }
                    else if(nodeRole == 2)
                    {
                        tpm = blsrLink.getDstPortModel();
                    }
                    else
                    {
                        db.println("Could not find role of " +
                            getUserObject() + " in the INetLink " + netLink);
                    }
                    // With no role found, or a role whose port model is null, the BlsrPort stored
                    // on the link for this node is tried instead.
                    if(null != tpm)
                    {
                        if(db.on())
                        {
                            db.println("Create port, portkey is " + tpm);
                        }
                        // init runs on the BlsrMapPort, which resolves the key to a TDM port model
                        // and starts alarm and interface observation that BlsrMapPort.dispose
                        // undoes.
                        port = new BlsrMapPort(parentMapNode, mapLinkConnector);
                        port.init(tpm, null);
                    }
                    else
                    {
                        BlsrPort blsrPort = getBlsrPortFromBlsrMapLink(blsrLink);
                        if(null != blsrPort)
                        {
                            if(db.on())
                            {
                                db.println("Create port, portkey is BlsrPort");
                            }
                            port = new BlsrMapPort(parentMapNode, mapLinkConnector);
                            port.init(blsrPort, null);
                        }
                        else
                        {
                            db.println("Cannot get TdmPortModel or " +
                                "East/WestBlsrPort info for node " + this +
                                " and link " + blsrLink);
                        }
                    }
                }
                else
                {
                    // Without a net link there is no role to test, so only the link's east or west
                    // BlsrPort is used.
                    BlsrPort blsrPort = getBlsrPortFromBlsrMapLink(blsrLink);
                    if(null != blsrPort)
                    {
                        if(db.on())
                        {
                            db.println("Create port, portkey is BlsrPort");
                        }
                        port = new BlsrMapPort(parentMapNode, mapLinkConnector);
                        port.init(blsrPort, null);
                    }
                    else
                    {
                        db.println("Cannot get " +
                            "BlsrPort for node " + this);
                    }
                }
            }
            catch(Exception e)
            {
                SDebug.printStackTrace(e);
            }    
        }    
        else if(null == mapLink)
        {
            // A null link still gets a port, but init is not called, so it has no key, no TDM port
            // model and no observers.
            port = new BlsrMapPort(parentMapNode, mapLinkConnector);
        }
        else 
        {
            db.println(this + "::createMapPort() failed.");
            db.println("\tCannot handle a MapLink of " + mapLink);
            port = null;
        }
        return port;
    }

    protected void initPopupMenu(UPopupMenu pm)
    {
        // The "Open Node" item is offered only in the detailed map view; otherwise this class adds
        // nothing to the menu.
        if (mtk.isDetailed())
        {
            actOrg.addMenuItem(pm, null, "Open Node", 79);
        }
    }

    public void setBlsrNodeId(int newBlsrNodeId)
    {
        if(db.on)
        {
            db.println("setBlsrNodeId(newBlsrNodeId="
                + newBlsrNodeId + ") called");
        }
        this.blsrNodeId = newBlsrNodeId;
        // The description is cleared first so that repeated calls replace the id instead of adding
        // to it. For example, setting 2 and then 5 leaves only "(5)", and a negative id leaves it
        // empty.
        setDesc(null);
        if(newBlsrNodeId > -1)
        {
            addDesc("(" + newBlsrNodeId + ")");
        }
    }

    public BlsrPort getBlsrPort(ITdmPortModel port, int workingOrProtect)
    {
        BlsrPort returnPort = null;
        // Wrappers are created lazily on first request. For example, two WORKING calls with the
        // same model return one instance, while a PROTECT call for that model returns a second
        // instance with working set to false.
        switch(workingOrProtect)
        {
            case WORKING:
                BlsrPort workPort;
                workPort =
                    (BlsrPort) workingBlsrPorts.get(port);
                if(null == workPort)
                {
                    workPort = new BlsrPort(port, true);
                    workingBlsrPorts.put(port, workPort);
                }
                returnPort = workPort;
                break;
            case PROTECT:
                BlsrPort protectPort =
                    (BlsrPort) protectBlsrPorts.get(port);
                if(null == protectPort)
                {
                    protectPort = new BlsrPort(port, false);
                    protectBlsrPorts.put(port, protectPort);
                }
                returnPort = protectPort;
                break;

            // Any other role code returns null without touching either cache.
            default:
                break;
        }
        return returnPort;
    }

    protected void receivedAlarmUpdate()
    {
        // An alarm change refreshes the whole map view rather than this node alone.
        mtk.updateView();
    }

    /**
     * Places the internal ports on the sides of the node in index order.
     */
    protected void updateZeroSelectors()
    {
        if(!hasInternalPorts())
        {
            return;
        }

        int portCount = numInternalPorts();
        if (portCount > 0)
        {
            // Each port's position is recomputed right after its side is set, so the layout
            // follows the new side.
            for (int slotInd = 0; slotInd < portCount; slotInd++)
            {
                MapPort thePort = getInternalPort(slotInd);
                // Indexes 0 to 3 map to sides 1 to 4, and any further port keeps side 0.
                int slot = 0; 
                switch( slotInd )
                {
                    case 0:
                        slot = 1;
                        break;
                    case 1:
                        slot = 2;
                        break;
                    case 2:
                        slot = 3;
                        break;
                    case 3:
                        slot = 4;
                        break;
                }

                thePort.setSide(slot);
                thePort.updatePositionInNode();
            }
        }
    }
}
