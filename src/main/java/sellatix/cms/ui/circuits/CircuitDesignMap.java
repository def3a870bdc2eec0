package sellatix.cms.ui.circuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.topo.INetLink;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.util.Observable;

/*****************************************************************************
 ** Class Declaration
 */

public class CircuitDesignMap extends AbstractCircuitMap {

    /*************************************************************************
     ** Constants
     */

    private static final SDebug db = new SDebug("CircuitDesignMap");

    
    
    /*************************************************************************
     ** Fields
     */

    private CcdCircuitDesignPane circuitDesignPane;
    private AbstractCircuitDialog container;

    /**
     * When the map is used for PCA circuit creation, it's possible to override
     * drop color testing for non-PCA links, so that routable PCA links are
     * accepted even when the parent would reject them.
     * pcaOverride is used by the container to set the status of overriding. The
     * default is not to override (false).
     */
    private boolean pcaOverride = false;
    
    /*************************************************************************
     ** Constructor
     */

    CircuitDesignMap(AbstractCircuitDialog container) {
        // Uses the shared map factory; the 0 is passed to the parent constructor unchanged.
        super(db, 0,
              CircuitMapFactory.instance());

        this.container = container;
        
        // Needs container already set, because the marker methods read the source and destination
        // nodes from it.
        resetMarkers(true);
    }
    
    public void init(CcdCircuitDesignPane containerPane) {
        circuitDesignPane = containerPane;
    }
    
    /*************************************************************************
     ** Protected map marker methods.
     */

    /**
     * Removes any circuit markers like src/dst towns/nodes and redoes them.
     */
    void resetMarkers(boolean updateStatus) {
        clearNodeMarkers();
        addSourceNodeMarker();
        addDestNodeMarker();
        // Markers are added before the jump, so the source domain is shown with its labels in
        // place.
        jumpToSourceNodeDomain();
        if (updateStatus)
            updateView();
    }

    /**
     * Adds destination circuit markers.. for both dest and alt dest, if present
     */
    void addDestNodeMarker() {
        INodeModel n = container.getDestNode();
        INodeModel an = container.getAltDestNode();

        if (n != null) {
            MapNode mn = getMapNode(n);

            if (mn != null) {
                mn.addDesc("Dest");	
                // The endpoint name is added only when the node is on the map and the name is not
                // null.
                String epName = getDstEndPoint(1);
                if (epName != null)
                    mn.addDesc(epName);
            }

        }
        if (an != null) {
            MapNode mn = getMapNode(an);

            if (mn != null) {
                mn.addDesc("Secondary Dest");
                String epName = getDstEndPoint(2);
                if (epName != null) {
                    mn.addDesc(epName);
                }
            }
        }
    }

    void addGenericMarker(INodeModel n, String desc1, String desc2) {
        if (n != null) {
            MapNode mn = getMapNode(n);
            if (mn != null) {
                if (desc1 != null)
                    mn.addDesc(desc1);
                if (desc2 != null)
                    mn.addDesc(desc2);
            }
        }
    }
    
    
    protected INetCircuit getNetCircuit() {
        return container.getCircuit();
    }

    // used to get the info from the AbstractCircuitDialog whose containing this map.
    protected INodeModel getCktSrcNodeModel() {
        return container.getSourceNode();
    }

    // used to get the info from the AbstractCircuitDialog whose containing this map.
    protected INodeModel getCktDstNodeModel(int dstEndIndex) {
        if (dstEndIndex == 1)
            return container.getDestNode();
        else if ((dstEndIndex == 2) && (container.getAltDest() != null))
            return container.getAltDestNode();
        return null;
    }

    // used to get the info from the AbstractCircuitDialog whose containing this map.
    protected INetCircuitEnd getDstDropEndpoint(int dstEndIndex) {
        if (dstEndIndex == 1)
            return container.getDest();
        else if ((dstEndIndex == 2) && (container.getAltDest() != null))
            return container.getAltDest();
        return null;
    }
    /*************************************************************************
     ** Callback methods
     */
    

    // pass the event to the circuit design pane.
    public void linkSelected(MapLink l, boolean isSelected) {
        if (circuitDesignPane != null)
            circuitDesignPane.linkSelected(l, isSelected);
    }

    /**
     * Passes the click to the owner of this map.
     */
    protected void clicked(MapLink l) {
        // Unlike linkSelected, there is no null check here, so a click after dispose or before
        // init throws a NullPointerException.
        circuitDesignPane.clicked(l);
    }

    /**
     * Passes the event onto the circuit design pane.
     */
    public void domainDisplayed(MapNode node) {
        if (circuitDesignPane != null) {        // the pane may already be released.
            circuitDesignPane.domainDisplayed(node);
        }
    }

    /**
     * When a node is selected or deselected.
     * @param mapNode the node associated with the event.
     * @param b if selected or deselected
     */
    public void nodeSelected(MapNode mapNode, boolean b) {
        // Like clicked, this needs init to have been called and dispose not yet run.
        circuitDesignPane.nodeSelected(mapNode, b);
    }

    /**
     * Unsupported: doesn't do anything.
     * @param node The node associated with the event
     */
    public void nodeDoubleClicked(MapNode node) {
        
    }


    /*************************************************************************
     ** Other state
     */

    public void update(Observable obs, Object obj) {
    }


    public void updateReceived(MapNode node, Observable obs, Object obj) {
        
    }


    // controls if isLinkAcceptable may also accept routable non-LOT PCA links.
    public void setPcaOverride(boolean pcaOverride) {
        this.pcaOverride = pcaOverride;
    }

    // A link must be routable. It is then accepted if the parent accepts it or,
    // with the PCA override set, if the parent is in neither LOT nor PCA mode
    // and the link is a non-LOT PCA link.
    public boolean isLinkAcceptable(INetLink link) {
        boolean isRoutable = link.isRoutable();
        // The parent check is always run, so the debug output shows it even for links that cannot
        // be routed.
        boolean superAcceptable = super.isLinkAcceptable(link);

        if (db.on()) {
            db.println("is link acceptable: " + link.prettyString ());
            db.println("\troutable: " + isRoutable +
                    "\tsuperAcceptable: " + superAcceptable);
        }

        boolean addOk = false;
        if (pcaOverride) {
            // parent is in neither LOT nor PCA mode, and the link is a non-LOT PCA link.
            boolean pcaOverrideOk = (!loTopo && !pcaTopo) && notLot(link) && link.isPca();
            if (db.on())
                db.println("\tpcaOverrideOk: " + pcaOverrideOk);
            // A link that cannot be routed is never accepted, even with the override set.
            addOk = (isRoutable && (superAcceptable || pcaOverrideOk));
        } else {
            addOk = (isRoutable && superAcceptable);
        }
        return addOk;
    }

    public void dispose() {
        // References are cleared before the parent is disposed, so callbacks after dispose reach
        // only the null-checked paths.
        circuitDesignPane = null;
        container = null;
        super.dispose();
    }

}
