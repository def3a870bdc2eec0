/*
 * Builds a map of the network reachable from an OhCircuit's source element, then labels its ends
 * and highlights its spans. showCircuitObjects runs the whole sequence: findConnectedNEs fills two
 * sorted scratch sets, their contents are added to the map, the sets are emptied, node labels are
 * rebuilt, and traceCircuit marks the links. Link colors for active and standby spans are held in
 * static fields on NetMapLink. They are loaded from Preferences at construction and reloaded
 * whenever a preference change event names either span key.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitEnd;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhNetCircuitEnd;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetLinkComparator;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.network.AbstractNetworkMap;
import sellatix.cms.ui.network.NetMapFactory;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.ColorUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Registers itself as a Preferences listener while it exists; dispose must be called to remove
 * that registration.
 */
public class OhCircuitMap extends AbstractNetworkMap implements PropertyChangeListener {
    
    /**
     * Preference group passed to Preferences.getProperty; the two span keys below are the property
     * names looked up inside it and matched in propertyChange.
     */
    public static String PREFS_CIRCUIT_KEY = "ctc.circuits";
    public static String PREFS_ACTIVE_SPAN = "activespan";
    public static String PREFS_STANDBY_SPAN = "standbyspan";    
   
    /**
     * Passed to ColorUtil.getColor by getPrefColor as the fallback for each span type.
     */
    public static final Color COLOR_DEFAULT_ACTIVE = Color.green;
    public static final Color COLOR_DEFAULT_STANDBY = new Color(128,0,192);

    /**
     * Scratch sets used only during showCircuitObjects; TreeSet membership is decided by the
     * comparators, so two distinct objects that compare equal count as one element or link.
     */
    private TreeSet circuitNodes;
    private TreeSet circuitLinks;
    /**
     * Set by showCircuitObjects to the element the link walk started from.
     */
    protected INetElement srcNE;

    private Network network;

    private OhCircuit circuit;
    
    private static final SDebug db = new SDebug("OhCircuitMap");

    public OhCircuitMap(OhCircuit circuit) {
	super(db, 0, NetMapFactory.instance());
        this.circuit = circuit;

        // listen for property changes
        Preferences prefs = Preferences.instance();
        prefs.addPropertyChangeListener(this);
        
        // set up circuit color preferences
        NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
        NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);

        // update view to show the new colors
        updateView();                 
        
	circuitNodes = new TreeSet(new NetElemComparator());
	circuitLinks = new TreeSet(new NetLinkComparator());
	network = Network.instance();
    }
    
    /**
     * Only nodes for which nodeIsForwardable is true lose their descriptions, so other nodes keep
     * any labels they already carry.
     */
    protected void clearNodeMarkers() {
        MapNode[] nodes = getMapNodes();

        for (int i = 0; i < nodes.length; i++) {
            MapNode node = nodes[i];
            if (nodeIsForwardable(node))
                node.setDesc(null);
        }
    }

    /**
     * Lets traceCircuit find a span that the map holds in the opposite direction.
     */
    public INetLink findReverseLink(INetLink link) {
        return netModel.findReverseLink(link);
    }
    
    /**
     * Returns null for a missing end, which makes addNodeMarker skip the endpoint text and keep
     * just the Source or Destination label.
     */
    private String getPoint(OhNetCircuitEnd cEnd, boolean isSrc) {
	if (cEnd == null) {
            if(dbg.on())
                dbg.println("ckt end is null");
            return null;
        }
        
        INetElement ne = cEnd.getNetElement();
        String end = OhCircuitColumnRenderer.getEndpoint(ne, cEnd, circuit, isSrc, true);
        return end;
    }
    
    protected void addNodeMarkers() {
        addSourceNodeMarker();
        addDestinationNodeMarkers();
    }
    
    protected void addSourceNodeMarker() {
        addNodeMarker(circuit.getSource(), true);
    }
    
    /**
     * The first destination comes from getFirstDestination, and the loop starts at index 1 of
     * getDestinations so element 0 is not labelled twice.
     */
    protected void addDestinationNodeMarkers() {
        addNodeMarker(circuit.getFirstDestination(), false);

        // now add the rest of them
        List dests = circuit.getDestinations();
	for (int i = 1; i < dests.size(); i++)
	    addNodeMarker(new OhNetCircuitEnd((IOhCircuitEnd) dests.get(i)), false);    
    }

    /**
     * cEnd itself must be non-null because it is dereferenced at once; ends with no node model, or
     * whose node is not on the map, are skipped silently.
     */
    protected void addNodeMarker(OhNetCircuitEnd cEnd, boolean isSrc) {
        if (cEnd.getNodeModel() != null) {
            MapNode node = getMapNode(cEnd.getNodeModel());
            if (node != null) {
                node.addDesc(isSrc ? "Source" : "Destination");

                getOhCircuit();
                
                String point = getPoint(cEnd, isSrc);
                if (point != null)
                    node.addDesc(point);
            }
        }
    }
    
    protected OhCircuit getOhCircuit() {
        return circuit;
    }

    /**
     * Replacing the circuit rebuilds the map through reInitMap instead of patching the current
     * view.
     */
    public void setOhCircuit(OhCircuit circuit) {
        this.circuit = circuit;
        reInitMap();
    }
    
    /**
     * Yields null when the circuit has no source or the network has no element for the source node
     * id; showCircuitObjects then draws nothing.
     */
    protected INodeModel getCktSrcNodeModel() {
        if (circuit.getSource() != null) {
            // get source INetElement
            INetElement srcNE = network.getNetElem(circuit.getSource().getNodeId());                    
            return (srcNE == null) ? null : srcNE.getNodeModel();
        }
        else {
            if(db.on())
                db.println("ckt source node is null");
            return null;
        }
    }
        
    /**
     * Implements PropertyChangeListener to respond to new color preferences.
     */
    public void propertyChange(PropertyChangeEvent ev) {
        // Either span color is reloaded only when its own key changes, but the view is redrawn for
        // every event received.
        String name = ev.getPropertyName();
        if (name.equals(PREFS_ACTIVE_SPAN))
            NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
        if (name.equals(PREFS_STANDBY_SPAN))
            NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);
        updateView();
    }
    
    /**
     * The listener is removed before the superclass cleanup, so a later preference change cannot
     * redraw a disposed map.
     */
    public void dispose() {
        Preferences.instance().removePropertyChangeListener(this);
        network = null;
        super.dispose();
    }

    /**
     * For a source A with SDCC links A–B and B–C, the sets end up holding {A, B, C} and both
     * links, and all of them are added to the map.
     */
    protected void showCircuitObjects() {
        if (getCktSrcNodeModel() == null)
            return;

        // get source INetElement
        srcNE = network.getNetElem(getCktSrcNodeModel().getNodeId());                    
        
        // add to list.
        circuitNodes.add(srcNE);            
        
        findConnectedNEs(srcNE);

        // now that we have the list of connected links and netelements,
        // put them on the map.
        INetElement ne;
        for (Iterator itr = circuitNodes.iterator(); itr.hasNext(); ) {
            ne = (INetElement) itr.next();
            addNode(ne.getNodeModel(), true, null);
        }
            
        INetLink ln;
        for (Iterator itr = circuitLinks.iterator(); itr.hasNext(); ) {
            ln = (INetLink) itr.next();
            addLink(ln, null);
        }
            
        // delete the source INetElement and links from the set structures now 
        // that are no longer needed.
        circuitNodes.clear();
        circuitLinks.clear();
    
        clearNodeMarkers();
        addNodeMarkers();
        // Runs after nodes and links exist, because getMapLink can only find links already on the
        // map.
        traceCircuit();
    }
    
    /**
     * Every link is first reset to state 1 so that spans highlighted for an earlier circuit do not
     * stay marked before the current spans are set to state 4.
     */
    protected void traceCircuit() {
        synchronized(this) {
            Iterator linkIter = getLinkUserObjects().iterator();

            while (linkIter.hasNext()) {
                setNetMapLinkState("traceCircuit()", getMapLink((INetLink)linkIter.next()), 1);
            }
        }
        
        List ckt_lns = circuit.getCircuitSpans();
        if (ckt_lns == null)
	    return;

        if (db.on())
            db.finer("Circuit spans: ");
        for (Iterator itr = ckt_lns.iterator(); itr.hasNext(); ) {
            INetLink link = (INetLink) itr.next();
            if (db.on())
                db.finer(link.prettyString());
            MapLink mapLink = getMapLink(link);
            // If the span is found in neither direction, it is left unmarked.
            if (mapLink == null)
                mapLink = getMapLink(findReverseLink(link));
            if (mapLink != null)
                setNetMapLinkState("traceCircuit()", mapLink, 4);
        }
        updateView();
    }    
    
    /**
     * Recursively finds all SDCC links and NetElements attached to this 
     * NetElement.
     */
    private void findConnectedNEs(INetElement curNE) {
	List connectedLinks = network.findAllNetLinksWithNetElem(curNE);

        if(db.on())
            db.fine("Found " + connectedLinks.size() + " connected links"); 
        
        if (connectedLinks.size() == 0)
            return;
        
        INetLink ln;
        for (Iterator itr = connectedLinks.iterator(); itr.hasNext(); ) {

            ln = (INetLink) itr.next();
            if (!ln.isSdccLink())
                continue;

            INetElement srcNE = ln.getSrc();
            INetElement dstNE = ln.getDst();

            // is the link already present?
            if (!circuitLinks.contains(ln)) {
                circuitLinks.add(ln);

                // if source not present, add it to tree
                if (!circuitNodes.contains(srcNE)) {
                    circuitNodes.add(srcNE);
                    findConnectedNEs(srcNE);
                }

                // if destination not present, add it to tree
                if (!circuitNodes.contains(dstNE)) {
                    circuitNodes.add(dstNE);
                    findConnectedNEs(dstNE);
                }     
            }
        }
    }

    /**
     * Gets a color preference for the color of the specified span type.
     */
    public static Color getPrefColor(String key) {
        // Any key other than the active-span key gets the standby default, so an unknown key still
        // yields a color.
        String def = null;
        def = Preferences.instance().getProperty(PREFS_CIRCUIT_KEY, key, def);
        if (key.equals(PREFS_ACTIVE_SPAN))
            return ColorUtil.getColor(def, COLOR_DEFAULT_ACTIVE);
        else
            return ColorUtil.getColor(def, COLOR_DEFAULT_STANDBY);
    } 
  
}
