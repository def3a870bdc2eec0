/*
 * Draws a circuit-map node for an optical trail with protected trunks, and gives it one selector
 * that joins the node's trunk ports. When ports are built, a trunk port gets its own
 * protected-trunk port type only if the node model reports it as both a trunk and protected.
 * addSelector asks OchTrailHelper for a client's trunk entities, matches each to an existing map
 * port by entity index, and registers it with the selector. It then draws a line whose state marks
 * the trunk as active or standby. updateOneSelector places the first selector on a side worked out
 * from the client port, which is looked up once and cached. switchAttrs is a static table shared
 * by all instances and read by the port class when it builds its menus.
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

public class OchccProtectedCircuitMapNode extends CircuitMapNode {

	private static final SDebug db = new SDebug("OchccProtectedCircuitMapNode");
	
	private MapToolkit mtk;
	/**
	 * Set by getClientPort on the first successful lookup; while no client port matches it stays
	 * null, so the search runs again on every call.
	 */
	private MapPort clientPort = null;
	
	/**
	 * Shared by every instance and loaded once, by the first constructor call whose lookup
	 * succeeds.
	 */
	static Attribute[] switchAttrs = null;
	
	public OchccProtectedCircuitMapNode(MapToolkit mtk) {
		super(mtk);
		this.mtk = mtk;
		
		// If the lookup throws, the field stays null, so a later construction tries again and
		// getAttributeForVal returns null until then.
		if (switchAttrs == null) {
			try {
				switchAttrs = NetworkDefaults.getAttributeMap().getAttributeArray("protectionOp");
			} catch (Exception e) {
				db.println("Cannot obtain switchAttrs.");
				return;
			}
		}
	}
	
	/**
	 * Linear scan that returns the first attribute with a matching int value, or null when the
	 * table isn't loaded or holds no such value.
	 */
	static Attribute getAttributeForVal(int val) {
		if (switchAttrs != null) {
			for(int i=0;i<switchAttrs.length;i++) {
				if (switchAttrs[i].getIntValue() == val) {
					return switchAttrs[i];
				}
			}
		}
		return null;
	}
	
	protected void deleteObservers() {
		// Each selector is cast to OchccProtectedMapSelector, which holds as long as all selectors
		// come from createMapSelector; any other type would throw ClassCastException here.
		MapSelector[] stors = getSelectors();
		for (int i=0;i<stors.length; i++) {
			((OchccProtectedMapSelector)stors[i]).deleteObserver();
		}
		super.deleteObservers();
	}

	protected CircuitMapPort doCreateCircuitMapPort(DetailedMapNode n, MapLinkConnector c, INetCircuitEnd netEnd) {
		
		Object parentKey = this.getUserObject();
		
		if (parentKey != null) {
			if (parentKey instanceof INodeModel) {
				INodeModel nm = (INodeModel) parentKey;
				// Both checks use the netEnd's entity index; an unprotected trunk or any non-trunk
				// port falls through to the base port type.
				if (OchTrailHelper.isTrunkPort(nm, netEnd.getEntityIndex())) {
					if (OchTrailHelper.isProtected(nm, netEnd.getEntityIndex())) {
						return new OchTrailProtectedCircuitMapPort(n, c, netEnd.getEntityIndex());
					}
				}
			}
		}
		
		return super.doCreateCircuitMapPort(n, c, netEnd);
	}
	
	protected MapSelector createMapSelector(DetailedMapNode n) {
		MapSelector ms = new OchccProtectedMapSelector(n);
		ms.init(new Integer(0), null);
		return ms;
	}
	
	public void addSelector(INodeModel node, int clientIdx) {

		final String ctx = "addSelector():";
		// The selector is added before the trunk lookup, so if that lookup fails the node keeps a
		// selector with no ports or lines.
		OchccProtectedMapSelector ps = (OchccProtectedMapSelector) addSelector();
		IEntityModel[] trunkArray;
		try {
			trunkArray = OchTrailHelper.getTrunkPorts(node, clientIdx);
		} catch (Exception e) {
			db.println("Cannot get trunk ports for node " + node + "client " + Integer.toHexString(clientIdx));
			return;
		}
		
		if (db.on()) {
			db.println(ctx + " found " + trunkArray.length + " trunk ports.");
		}
		
		// Fetched once and searched for every trunk, which makes the matching cost trunks times
		// ports.
		MapPort[] trunks = getPorts(true);
		
		for (int i=0; i<trunkArray.length; i++) {
			IEntityModel trunk = trunkArray[i];
			
			int trunkIdx = trunk.getEntityIndex();
			
			CircuitMapPort mapTrunk = null;
			
			// Stops at the first port whose entity index equals the trunk's; for protected trunk
			// ports getEntityIndex returns the stored trunk index.
			for (int j=0; mapTrunk==null && j<trunks.length; j++) {
				MapPort mp = trunks[j];
				if (getEntityIndex(mp) == trunkIdx) {
					mapTrunk = (CircuitMapPort) mp;
				}
			}
			
			if (mapTrunk != null) {
		
				boolean isWorking = OchTrailHelper.isWorkingPort(trunk);
				boolean isActive = OchTrailHelper.isActivePort(trunk);
		
				// The selector learns the trunk and its active flag before its suffix is set, the
				// port is added and the line is drawn from it.
				ps.addTrunk(mapTrunk, trunk, isActive);
				
				if (db.on()) {
					db.println("Found map port " + mapTrunk + " for trunk " + trunk + " (is working?  " + isWorking + ")");
				}
				
				ps.setSuffixString(mapTrunk, isActive, isWorking);
			
				Color lineColor = isActive ? NetMapLink.LINK_ACTIVE_COLOR : NetMapLink.LINK_STANDBY_COLOR;
				// line state: 4 for the active trunk, 5 for the standby trunk
				int cmlineState = isActive ? 4 : 5;
			
				ps.addPort(mapTrunk);
				
				//draw the map link
				CircuitMapLine ml =	(CircuitMapLine) addMapLine(ps, mapTrunk, null);
				if (ml !=null) {
					ml.setState(cmlineState);
					if (db.on()) {
						db.println(ctx + " added map line,  lineColor= " + MapGraphicsUtil.getColorString(lineColor));
					}
				} 
			} else {
				if (db.on()) {
					db.println("Map port not found for trunk " + trunk);
				}
			}
		}
		if (db.on()) {
			db.println(ctx + " selector=" + ps + " node=" + node.getName());
		}
		
	}

	protected void updateOneSelector() {
		MapSelector[] msArray = getSelectors();
		// Only the first selector is positioned; a null or empty array ends the method without
		// changes.
		MapSelector ms = ((msArray == null) || (msArray.length == 0)) ? (MapSelector) null : msArray[0];

		if (ms == null) {
			if (db.on()) {
				db.println("updateOneSelector(): MapSelector not found");
			}
			return;
		}
		
		MapPort mp = getClientPort();
		
		if (db.on()) {
			db.println("updateOneSelector(): Found client MapPort: " + mp);
		}
		
		// place the selector according to the side the client port faces
		int side = 0;
		if (mp != null) {
			int mpside = mp.getSide();
			if (mpside == 2) {
				side = 14;
			} else 	if (mpside == 1) {
				side = 15;
			} else	if (mpside == -2) {
				side = 13;
			} else {
				side = 16;
			}
		}

		ms.setSide( side );
		ms.updatePositionInNode();
	}

	public int getEntityIndex(MapPort mp) {
		if (mp instanceof OchTrailProtectedCircuitMapPort) {
			return ((OchTrailProtectedCircuitMapPort) mp).getTrunkIndex();
		} else {
			return super.getEntityIndex(mp);
		}
	}
	
	/**
	 * Protected trunk ports are skipped. The first remaining port that the node model calls a
	 * client port is cached. The user object is cast to INodeModel without a check.
	 */
	private MapPort getClientPort() {
		
		if (clientPort == null) {
			MapPort[] mp = getPorts();
			
			INodeModel thisNod = (INodeModel) this.getUserObject();
			
			for (int i=0; i<mp.length; i++) {
				if (mp[i] instanceof OchTrailProtectedCircuitMapPort) {
					continue;
				}
				
				int entityIdx = getEntityIndex(mp[i]);

				if (OchTrailHelper.isClientPort(thisNod, entityIdx)) {
					clientPort = mp[i];
					break;
				}
			}
		}
		
		return clientPort;
	}
}
