/*
 * Shows a protected OCH trail node, where a client port is carried by several trunk ports grouped
 * under one selector. Protected trunk ports are created as OchTrailProtectedCircuitMapPort and
 * report their trunk index as entity index. addSelector finds the map port of each of a client's
 * trunks, adds it to the selector with active/working state, and draws a line to it.
 * updateOneSelector then places the first selector according to the client port's side.
 * switchAttrs is loaded once, shared by all instances, and searched by getAttributeForVal.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.network.CircuitMapLine;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapGraphicsUtil;
import com.cisco.ctc.util.map.MapLinkConnector;
import com.cisco.ctc.util.map.MapPort;
import com.cisco.ctc.util.map.MapSelector;
import com.cisco.ctc.util.map.MapToolkit;

import java.awt.Color;

public class OchTrailProtectedCircuitMapNode extends CircuitMapNode {
	/**
	 * Loaded by the first constructor that succeeds; after a failure it stays null and the next
	 * constructor retries.
	 */
	static Attribute[] switchAttrs;
	private static final SDebug db = new SDebug("OchTrailProtectedCircuitMapNode");

	private MapPort clientPort;
	private MapToolkit mtk;

	public OchTrailProtectedCircuitMapNode(MapToolkit mtk)  {

		super(mtk);
		this.mtk = mtk;
		if (switchAttrs == null) {
			try {
				switchAttrs = NetworkDefaults.getAttributeMap().getAttributeArray("protectionOp");
			}
			catch (Exception ex) {
				// The instance stays usable without the attributes; getAttributeForVal then
				// returns null.
				db.println("Cannot obtain switchAttrs.");
				return;
			} 
		}
	}

	/**
	 * Returns the first attribute whose int value equals val, or null if none matches or none were
	 * loaded.
	 */
	static Attribute getAttributeForVal(int val) {
		if (switchAttrs == null) {
			return null;
		}
		for (int i=0; i<switchAttrs.length; i++) {
			if (switchAttrs[i].getIntValue() == val) {
				return switchAttrs[i];
			}
		}
		return null;
	}

	protected void deleteObservers() {
		MapSelector[] sels = getSelectors();
		// Every selector must be an OchTrailProtectedMapSelector, as createMapSelector makes; any
		// other type throws ClassCastException.
		for (int i=0; i<sels.length; i++) {
			((OchTrailProtectedMapSelector) sels[i]).deleteObserver();
		}
		super.deleteObservers();
	}

	protected CircuitMapPort doCreateCircuitMapPort(DetailedMapNode par, MapLinkConnector con, INetCircuitEnd from) {
		Object obj = getUserObject();
		// create our special type of protected circuitMapPort if the trunk port is protected
		if ((obj != null) && (obj instanceof INodeModel)) {
			INodeModel em = (INodeModel)obj;
			// Only a trunk port that is also protected gets the special port; all others use the
			// default creation.
			if (OchTrailHelper.isTrunkPort(em, from.getEntityIndex()) && 
					OchTrailHelper.isProtected(em, from.getEntityIndex())) {
				return new OchTrailProtectedCircuitMapPort(par, con, from.getEntityIndex());
			}	
		}
		return super.doCreateCircuitMapPort(par, con, from);
	}

	/**
	* Create the special Protected Trail MapSelector.
	*/
	protected MapSelector createMapSelector(DetailedMapNode par) {
		MapSelector trailSelector = new OchTrailProtectedMapSelector(par);
		trailSelector.init(new Integer(0), null);
		return trailSelector;
	}

	public void addSelector(INodeModel node, int clientPortIndex) {
		final String me = "addSelector():";
		OchTrailProtectedMapSelector selector = 
			(OchTrailProtectedMapSelector) addSelector();

		// add trunk EM ports to selector
		IEntityModel[] ports;
		try {
			// On failure the selector added above stays without trunks.
			ports = OchTrailHelper.getTrunkPorts(node, clientPortIndex);
		}
		catch (Exception ex) {
			db.println("Cannot get trunk ports for node " + node +
				"client " + Integer.toHexString(clientPortIndex));
			return;
		}
		if (db.on()) {
			db.println(me + " found " + ports.length + " trunk ports.");
		}
		MapPort [] mapPorts = getPorts(true);
		// for each trunk, find its MapPort
		for (int i=0; i<ports.length; i++) {
			IEntityModel tmod = ports[i];
			int trunkId = tmod.getEntityIndex();
			CircuitMapPort currentMapPort = null;
			int inner = 0;
			// Takes the first map port whose entity index equals the trunk's; this class's
			// getEntityIndex lets protected ports match by trunk index.
			while ((currentMapPort == null) && (inner < mapPorts.length)) {
				MapPort mp = mapPorts[inner];
				if (getEntityIndex(mp) == trunkId) {
					currentMapPort = (CircuitMapPort)mp;
				}
				++inner;
			}
			if (currentMapPort != null) {
				boolean isWorking = OchTrailHelper.isWorkingPort(tmod);
				boolean isActive = OchTrailHelper.isActivePort(tmod);
				selector.addTrunk(currentMapPort, tmod, isActive);
				
				if (db.on()) {
					db.println("Found map port " + currentMapPort +
						" for trunk " + tmod + " (is working?  " + isWorking + ")" );
				}
				
				selector.setSuffixString(currentMapPort, isActive, isWorking);
				
				Color lineColor = (isActive ? NetMapLink.LINK_ACTIVE_COLOR : 
					NetMapLink.LINK_STANDBY_COLOR);;
                
				// Active trunks get line state 4, standby trunks 5.
				int lineState = (isActive ? 4 : 5);
				selector.addPort(currentMapPort);
				CircuitMapLine mapLine = (CircuitMapLine)addMapLine(selector, 
					currentMapPort, null);
				if (mapLine != null) {
					mapLine.setState(lineState);
					if(db.on()) {
						db.println(me + " added map line,  lineColor= "
							+ MapGraphicsUtil.getColorString(lineColor));
					}
				}
			}
			else if (db.on()) {
				db.println("Map port not found for trunk " + tmod);
			}
		}// i
		if (db.on()) {
			db.println(me + " selector=" + selector + " node=" + node.getName());
		}
	}

	/**
	* Update the positions and sizes of the Protected Trail selectors
	*/
	protected void updateOneSelector () {

		MapSelector [] sel = getSelectors();
		// Only the first selector is positioned, even when several exist.
		MapSelector s = ((sel == null || sel.length == 0) ? null : sel[0]);

		if (s == null) {
			if (db.on()) {
				db.println("updateOneSelector(): MapSelector not found");
			}
			return;
		} 

		MapPort p = getClientPort();
		if (db.on( )) {
			db.println ("updateOneSelector(): Found client MapPort: " + p);
		}
		// Stays 0 when no client port is found.
		int side = 0;

		// position the selector according to the client port's side
		if (p != null) {
			int pSide = p.getSide();
			// Maps client side 2 → 14, 1 → 15, -2 → 13 and any other value → 16.
			if (pSide == 2) {
				side = 14;
			} else if (pSide == 1) {
				side = 15;
			} else if (pSide == -2) {
				side = 13;
			} else {
				side = 16;
			}
		}

		s.setSide (side);
		s.updatePositionInNode();
	}

	public int getEntityIndex(MapPort port) {
		if (port instanceof OchTrailProtectedCircuitMapPort) {
			return ((OchTrailProtectedCircuitMapPort) port).getTrunkIndex();
		}
		else {
			return super.getEntityIndex(port);
		}
	}

	private MapPort getClientPort () {
		// Cached once found; a null result is not cached, so the search repeats on the next call.
		if (clientPort == null) {
			// find the client port, skipping the protected trunk ports
			MapPort[] ports = getPorts();
			INodeModel node = (INodeModel) getUserObject();
			for (int i=0; i<ports.length;i++) {
				MapPort port = ports[i];
				// Protected trunk ports are skipped before the client test.
				if (port instanceof OchTrailProtectedCircuitMapPort) {
					continue;
				}
				else if (OchTrailHelper.isClientPort(node, getEntityIndex(port))) {
					clientPort = port;
					break;
				}
			}
		}
		return clientPort;
	}
}
