package sellatix.cms.ui.circuits;

import sellatix.cms.model.CoreNodeModel;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.topo.AbstractNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.ui.network.AbstractNetworkMap;
import sellatix.cms.ui.network.CircuitMapLine;
import sellatix.cms.ui.network.CircuitMapLink;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.ColorUtil;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapLine;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapPort;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Circuit map that follows the span color preferences and marks the circuit source and its end
 * points on the nodes.
 */
public abstract class AbstractCircuitMap extends AbstractNetworkMap implements PropertyChangeListener {
	// Network elements connected to the circuit source, ordered by NetElemComparator.
	protected TreeSet circuitNodes;
	protected INetElement srcNE;

	// Preferences
	public static String PREFS_CIRCUIT_KEY = "ctc.circuits";
	public static String PREFS_ACTIVE_SPAN	= "activespan";
	public static String PREFS_STANDBY_SPAN	= "standbyspan";
	
	// Default span colors
	public static final Color COLOR_DEFAULT_ACTIVE		= Color.green;
	public static final Color COLOR_DEFAULT_STANDBY	= new Color(128, 0, 192);
	
	protected boolean showLOT = true;

	public AbstractCircuitMap(SDebug dbg, int mapType, IMapFactory mapFactory) {
		this(dbg, mapType, mapFactory, true);
	}
	
	public AbstractCircuitMap(SDebug dbg, int mapType, IMapFactory mapFactory, boolean useBoardForIcon) {
		super(dbg, mapType, mapFactory, useBoardForIcon);
		// Get updated when a preference changes
		Preferences.instance().addPropertyChangeListener(this);
		// The colors are static on NetMapLink, so every map shares them, and the last value loaded
		// applies everywhere.
		NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
		NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);
		// Show the new settings
		updateView();
		// circuitNodes is sorted and free of duplicates through NetElemComparator, so two elements
		// that compare equal count as one.
		circuitNodes = new TreeSet(new NetElemComparator());
	}

	// set the LO and PCA topology and redraw the map
	protected void resetLinks(boolean loTopo, boolean pcaTopo) {
		// The topology flags must be set before the links are rebuilt, because initializeMapLinks
		// runs with them.
		this.loTopo = loTopo;
		this.pcaTopo = pcaTopo;
		
		deleteAllLinks();
		initializeMapLinks(netModel.getNetLinks());
		for (INetLink netLink : (Collection<INetLink>) getLinkUserObjects()) {
			if (netLink == null) {
				netLink = findReverseLink(netLink);
			}
		}
	}
	
	// set the LO topology and redraw the map
	protected void resetLinks(boolean loTopo) {
		resetLinks(loTopo, false);
	}
	

	/**
	 * Remove NE related descriptions from NEs (nodes).
	 * NE is any ethernet site, circuit source and destination device
	 */
	protected void clearNodeMarkers() {
		synchronized(this) {
			MapNode[] nodes = getMapNodes();
			for (int i = 0; i < nodes.length; i++) {
				MapNode node = nodes[i];
				// Only forwardable nodes are cleared
				if (!nodeIsForwardable(node)) {
					continue;
				}
				node.setDesc(null);
			}
		}
	}

	/**
	 * Creates a descriptive string for the MapLink.
	 */
	public String getLinkDesc(MapLink mapLink) {
		INetLink netLinkSrc = (INetLink)mapLink.getUserObject();
		ILinkModel linkModel = netLinkSrc.getLinkModel();
		if (mapLink.isSrcArrowEnabled()) {
			// When the arrow points at the source end, the reverse link's model supplies the
			// names, and the two names are swapped further down to match the arrow.
			INetLink netLinkDst = findReverseLink(netLinkSrc);
			linkModel = netLinkDst.getLinkModel();
		}
		
		NetMapLink netMapLink = (NetMapLink)mapLink;
		
		// Use the node name when the link end is a node.
		String srcName = null;
		if(linkModel.src() instanceof CoreNodeModel) {
			srcName = linkModel.src().getName();
		} else
			srcName = netMapLink.getSrcEntityString();
		
		String dstName = null;
		if(linkModel.dst() instanceof CoreNodeModel) {
			dstName = linkModel.dst().getName();
		} else
			dstName = netMapLink.getDstEntityString();
		
		String name = srcName + " - " + dstName;
	
		if (mapLink.isSrcArrowEnabled()) {
			name = dstName + " - " + srcName;
		}
		// Result looks like "A - B (protection linktype)".
		return name + " " + "(" + netMapLink.getProtectionTypeString() + " " + netMapLink.getLinkTypeString() + ")";
	}

	/**
	 * Function to jump to the source node domain.  Nothing will happen
	 * if the source node will not be found in the current domain or
	 * if it is non-forwardable.
	 */
	protected void jumpToSourceNodeDomain() {
		INodeModel srcNodeModel = getCktSrcNodeModel();
		if (srcNodeModel == null) {
			return;
		}
		synchronized(this) {
			MapNode[] nodes = getMapNodes();
			for (int i = 0; i < nodes.length; i++) {
				MapNode node = nodes[i];
				if (!nodeIsForwardable(node)) {
					continue;
				}
				// The check is by identity. Every forwardable node that holds the source model has
				// its domain shown, so if there are several, the last one wins.
				if (node.getUserObject() == srcNodeModel) {
					displayDomain(node.getDomain());
				}
			}
		}
	}
	/**
	 * Get the map link for the span.
	 */ 
	protected MapLink getMapLink(INetLinkSpan netLinkSpan) {
		INetLink fwdLink = netLinkSpan.getLink();
		INetLink rrsLink = netLinkSpan.getReverseLink();
		MapLink mapLink = null;
		ILinkModel fwdLinkModel = null;
		ILinkModel rrsLinkModel = null;
		// A span with no reverse link is matched on its forward direction only. If a needed link
		// model is null, no map link is returned.
		if (rrsLink == null) {
			fwdLinkModel = fwdLink.getLinkModel();
			if (fwdLinkModel == null) {
				return null;
			}
			dbg.finest(
				"getMapLink" + 
				" fwd=" + fwdLinkModel +
				"\nsrcIdx fwd=" + fwdLinkModel.srcEntityIndex() +
				"\ndstIdx fwd="+ fwdLinkModel.dstEntityIndex() +
				"\nsrc fwd=" + fwdLinkModel.src() +
				"\ndst fwd="+ fwdLinkModel.dst());
		} else {
			fwdLinkModel = fwdLink.getLinkModel();
			rrsLinkModel = rrsLink.getLinkModel();
			if ((fwdLinkModel == null) || (rrsLinkModel == null)) {
				return null;
			}
			dbg.finest(
				"getMapLink" + 
				" fwd=" + fwdLinkModel +
				" rev=" + rrsLinkModel +
				"\nsrcIdx fwd=" + fwdLinkModel.srcEntityIndex() +
				" rev=" + rrsLinkModel.srcEntityIndex() +
				"\ndstIdx fwd="+ fwdLinkModel.dstEntityIndex() +
				" rev="+ rrsLinkModel.dstEntityIndex() +
				"\nsrc fwd=" + fwdLinkModel.src() +
				" rev=" + rrsLinkModel.src() +
				"\ndst fwd="+ fwdLinkModel.dst() +
				" rev="+ rrsLinkModel.dst());
		}
		
		synchronized(this) {
			// Find the map link whose model matches the span's forward or reverse link.
			for (INetLink link : (Collection<INetLink>) getLinkUserObjects()) {
				mapLink = getMapLink(link);
				Object userObject = mapLink.getUserObject();
				if (!(userObject instanceof INetLink)) {
					continue;
				}
				ILinkModel mapFwdLinkModel = ((INetLink)userObject).getLinkModel();
				if (mapFwdLinkModel == null) {
					continue;
				}
				dbg.finest(
					"srcIdx=" + mapFwdLinkModel.srcEntityIndex() +
					" dstIdx="+ mapFwdLinkModel.dstEntityIndex() +
					" src=" + mapFwdLinkModel.src() +
					" dst="+ mapFwdLinkModel.dst());
				// Are there two directions?
				if (rrsLinkModel == null) {
					// Does this map link have same src and dst as the input
					if ((mapFwdLinkModel.srcEntityIndex() == fwdLinkModel.srcEntityIndex()) &&
						(mapFwdLinkModel.src() == fwdLinkModel.src()) &&
						(mapFwdLinkModel.dst() == fwdLinkModel.dst()) &&
						(mapFwdLinkModel.dstEntityIndex() == fwdLinkModel.dstEntityIndex()) &&
						(mapFwdLinkModel.linkType() == fwdLinkModel.linkType()) &&
						(mapFwdLinkModel.isPca() == fwdLinkModel.isPca())) {
						return mapLink;
					}
					continue;
				}
				// Does this map link have same src and dst as the input
				if (((mapFwdLinkModel.srcEntityIndex() == fwdLinkModel.srcEntityIndex()) &&
					(mapFwdLinkModel.src() == fwdLinkModel.src()) &&
					(mapFwdLinkModel.dst() == fwdLinkModel.dst()) &&
					(mapFwdLinkModel.dstEntityIndex() == fwdLinkModel.dstEntityIndex()) &&
					(mapFwdLinkModel.linkType() == fwdLinkModel.linkType()) &&
					(mapFwdLinkModel.isPca() == fwdLinkModel.isPca()))
					||
					// Try reverse link
					((mapFwdLinkModel.srcEntityIndex() == rrsLinkModel.srcEntityIndex()) &&
					(mapFwdLinkModel.src() == rrsLinkModel.src()) &&
					(mapFwdLinkModel.dst() == rrsLinkModel.dst()) &&
					(mapFwdLinkModel.dstEntityIndex() == rrsLinkModel.dstEntityIndex()) &&
					(mapFwdLinkModel.linkType() == rrsLinkModel.linkType()) &&
					(mapFwdLinkModel.isPca() == rrsLinkModel.isPca()))) {
					return mapLink;
				}
			}
		}
		return null;
	}

	/**
	 * Get the reverse link for a given link from the network model.
	 */
	public INetLink findReverseLink(INetLink link) {
		return netModel.findReverseLink(link);
	}


	/**
	 * Returns this circuit point as a slash separated string.
	 */
	protected String getPoint(final INetCircuitEnd circuitEnd) {
		if (circuitEnd==null) {
			if (dbg.on())
				dbg.println("ckt end is null");
			return null;
		}

		return CircuitEndCellRenderer.asSlashSeparatedString(circuitEnd);
	}

    /**
     * Returns the description of the destination drop end point at the given index.
     * @return the end point as a slash separated string, or null if there is none.
     */
	public String getDstEndPoint(int destIndex) {
		// Make sure we have a circuit
		final INetCircuit netCircuit = getNetCircuit();
		if (netCircuit==null)
			return null;

		// Tunnel circuits have no drop end point to describe.
		if (netCircuit.getCircuitTypeObj().isTunnelCircuitType())
			return null;

		// Get destination endpoint.
		INetCircuitEnd circuitEnd = getDstDropEndpoint(destIndex);
		if (circuitEnd==null) {
			if (dbg.on())
				dbg.println("getDstEndPoint - CircuitEnd==null");
			return null;
		}

		// Entity index 0 gives no end point string.
		if (circuitEnd.getEntityIndex()==0)
			return null;
		return getPoint(circuitEnd);
	}

	/**
	 * Marks the circuit source node and the source end points on the map.
	 */
	protected void 	addSourceNodeMarker() {
		// Make sure we have a source
		final INodeModel srcNodeModel = getCktSrcNodeModel();
		if (srcNodeModel==null) {
			return;
		}

		final MapNode srcNode = getMapNode(srcNodeModel);
		if (srcNode==null) {
			return;
		}

		srcNode.addDesc("Source");

		// Make sure we have a circuit
		final INetCircuit netCircuit = getNetCircuit();
		if (netCircuit==null) {
			if (dbg.on()) {
				dbg.println("get src points - ckt==null");
			}
			return;
		}

		if (netCircuit.isDiag()) {
			srcNode.addDesc("PRBS Generator");
			return;
		}

		final ICircuitType circuitTypeObj = netCircuit.getCircuitTypeObj();
		// Ethernet and tunnel circuits are marked only with "Source", and their end points are not
		// listed.
		if (circuitTypeObj.isEthernetCircuitType() || circuitTypeObj.isTunnelCircuitType())
			return;

		final List sources = netCircuit.getSources();
		for (int i=0;i<sources.size();i++) {
			final INetCircuitEnd circuitEnd = (INetCircuitEnd) sources.get(i);
			final MapNode node = getMapNode(circuitEnd.getNodeModel());
			if (node!=null) {
				// Index 1 in the sources list is labelled as the secondary source, ahead of its
				// end point.
				if(i == 1)  {
					node.addDesc("Secondary Source");
				}
				node.addDesc(getPoint(circuitEnd));
			}
		}
	}
	// Defers to the super class.
	public void clicked(MapPort mapPort) {
		super.clicked(mapPort);
	}

	// Defers to the super class.
	protected void clicked(MapLink mapLink) {
		super.clicked(mapLink);
	}

	// Defers to the super class and prints the port.
	public void doubleClicked(MapPort mapPort) {
		super.doubleClicked(mapPort);
		System.out.println("Double clicked on port: " + mapPort);
	}
	
	abstract INetCircuit getNetCircuit();
	protected abstract INodeModel getCktSrcNodeModel();
	protected abstract INodeModel getCktDstNodeModel(int idx);
	protected abstract INetCircuitEnd getDstDropEndpoint(int idx);

	/**
	 * Calculate the link state using the fw and rev upsrSpanState.
	 */
	protected void setStateUsingUpsrSpanState(CircuitMapLink link, int fwdUpsrSpanState, int revUpsrSpanState, boolean redraw) {
		if (link == null) {
			return;
		}
		link.setStateUsingUpsrSpanState(fwdUpsrSpanState, revUpsrSpanState, redraw);
	}
	
	/**
	 * Updates map when preferences changed
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String name = event.getPropertyName();
		// Only the changed color is reloaded. The links and lines are still redrawn for any
		// preference change.
		if (name.equals(PREFS_ACTIVE_SPAN))
			NetMapLink.LINK_ACTIVE_COLOR = getPrefColor(PREFS_ACTIVE_SPAN);
		if (name.equals(PREFS_STANDBY_SPAN))
			NetMapLink.LINK_STANDBY_COLOR = getPrefColor(PREFS_STANDBY_SPAN);

		// Update links
		for (Object linkUserObject : getLinkUserObjects()) {
			final MapLink mapLink = getMapLink(linkUserObject);
			if (mapLink instanceof CircuitMapLink) {
				CircuitMapLink cploLink = (CircuitMapLink)mapLink;
				if (isDetailed()) {
					// Detailed maps work out the state again from the UPSR span states of both
					// ends. Otherwise the current state is set again so that the new colors are
					// picked up.
					setStateUsingUpsrSpanState(cploLink, cploLink.getSrcUpsrSpanState(), cploLink.getDstUpsrSpanState(), false);
				} else {
					cploLink.setState(cploLink.getState());
				}
			}
		}
		// Update links for VNodes and lines
		MapNode[] nodes = getMapNodes();
		for (int i = 0; i < nodes.length; i++) {
			MapNode node = nodes[i];
			if (!(node instanceof CircuitMapNode))
				continue;
			ArrayList cplos = new ArrayList();
			// Node
			cplos.add(node);
			// VNodes
			MapNode[] vNodes = node.getVNodes();
			for (int j=0; j<vNodes.length; j++) {
				MapNode vNode = vNodes[j];
				if (!(vNode instanceof CircuitMapNode))
					continue;
				cplos.add(vNode);
			}
			// Iterate CircuitMapNodes
			for (int j=0; j<cplos.size(); j++) {
				CircuitMapNode cpno = (CircuitMapNode)cplos.get(j);
				MapLine[] lines = cpno.getLines();
				// Update circuit map lines
				for (int k=0; k<lines.length; k++) {
					MapLine line = lines[k];
					if (!(line instanceof CircuitMapLine))
						continue;
					CircuitMapLine cpl = (CircuitMapLine)line;
					cpl.setState(cpl.getState());
				}
			}
		}
		// A single view update at the end covers all the state changes made above, which passed
		// redraw=false.
		updateView();
	}

	public void dispose() {
		// The listener is removed here because the Preferences singleton would otherwise keep this
		// map alive and keep updating it.
		Preferences.instance().removePropertyChangeListener(this);
		super.dispose();
	}
	
		/**
		 * Gets all the network elements connected to the circuit source
		 * and adds them to the map.
		 */
		protected void showCircuitObjects() {
			// Get the src Node and put it in the list
			srcNE = netModel.getNetElem(getCktSrcNodeModel().getNodeId());
			// The source is added before the search, so it is already counted when links back to
			// it are found.
			circuitNodes.add(srcNE);
			
			findConnectedNEs(srcNE);
				
			// Only destination 1 is checked for a connection to the source. If it is not
			// connected, the map is reset and an error is shown instead.
			INetElement destNE = netModel.getNetElem(getCktDstNodeModel(1).getNodeId());
			if (!circuitNodes.contains(destNE)) {
				initializeMap(2);
				ErrorMsg.displayError(null, NEMC.EID_SRC_AND_DEST_NOT_CONN);
				circuitNodes.clear();
				return;
			}
				
			for (INetElement ne : (TreeSet<INetElement>)(circuitNodes)) {
				addNode(ne.getNodeModel(), true, null);
			}
			// Clear circuit nodes after we used it.
			circuitNodes.clear();
		}
			
		/**
		 * This is a recursive function that finds all the network elements that are 
		 * connected to the given network element and adds them to circuitNodes.
		 */
		private void findConnectedNEs(INetElement networkElement) {
			java.util.List netLinkList = netModel.findAllNetLinksWithNetElem(networkElement);
			if (netLinkList.size() == 0) {
				return;
			}
				
			for (Iterator iterator=netLinkList.iterator(); iterator.hasNext();) {
				// if the source is not in the set, then add it
				AbstractNetLink netLink = (AbstractNetLink) iterator.next();			
				INetElement src = netLink.getSrc();
				INetElement dest = netLink.getDst();
			
				// otherwise add the destination if it is not yet in the set
				if (src.equals(networkElement) || src.equals(srcNE) || circuitNodes.contains(src)) {
					if (dest.equals(networkElement) || dest.equals(srcNE) || circuitNodes.contains(dest)) {
						continue;
					} else {
							circuitNodes.add(dest);
							findConnectedNEs(dest);
					}
				} else {
					circuitNodes.add(src);
					findConnectedNEs(src);
				}
			}
		}
	
		/**
		 * Returns color(saved as String) represented in preferences by category and key
		 * @param key key to get color by
		 * @return color(saved as String) represented in preferences by category and key
		 */
		public static Color getPrefColor(String key) {
			String colorStr = Preferences.instance().getProperty(PREFS_CIRCUIT_KEY, key, null);
			if(key.equals(PREFS_ACTIVE_SPAN)) {
				// A missing or unparsable stored color falls back to the default for that key. Any
				// key other than active uses the standby default.
				return ColorUtil.getColor(colorStr, COLOR_DEFAULT_ACTIVE);
			} else {
				return ColorUtil.getColor(colorStr, COLOR_DEFAULT_STANDBY);
			}
		}		

		
	
	}
