/*
 * Creates the nodes and links drawn on maps. On an AbstractCircuitMap it builds circuit-specific
 * classes, picking external versions by the key's type and a protected node for protected OCHCC
 * circuits; every other map is handed to the NetMapFactory singleton. One shared instance is
 * reached through instance().
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.OchccCircuit;
import sellatix.cms.ui.network.CircuitExternalMapLink;
import sellatix.cms.ui.network.CircuitExternalMapLinkCookie;
import sellatix.cms.ui.network.CircuitExternalMapNode;
import sellatix.cms.ui.network.CircuitMapLink;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.NetMapFactory;
import sellatix.util.SDebug;

import com.cisco.ctc.util.map.ExternalMapKey;
import com.cisco.ctc.util.map.IMapFactory;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;
import com.cisco.ctc.util.map.MapToolkit;

public class CircuitMapFactory implements IMapFactory {

	/**
	 * The debugging interface.
	 */
	private static final SDebug db = new SDebug("CircuitMapFactory");

	/**
	 * Constructs the default factory.
	 */
	private CircuitMapFactory() {
	}

	/**
	 * Obtains an instance of this factory.
	 *
	 * @return		The factory instance.
	 */
	public static CircuitMapFactory instance() {
		// The instance is created once at class load, and the private constructor keeps others
		// from making more.
		return instance;
	}

	/**
	 * The shared factory instance.
	 */
	private	static final CircuitMapFactory instance = new CircuitMapFactory();
	
    public MapLink createLink(MapToolkit map, Object key) {

		return NetMapFactory.instance().createLink(map, key);
	}

    public MapLink createLink(MapToolkit map, boolean selected, Object key) {

		return NetMapFactory.instance().createLink(map, selected, key);
	}

    public MapLink createLink(MapToolkit map, MapNode node1, MapNode node2, String label, Object key) {
		// On circuit maps a CircuitExternalMapLinkCookie key yields an external link and any other
		// key a plain circuit link; the two shorter overloads always delegate.
		if (map instanceof AbstractCircuitMap) {
				if (key instanceof CircuitExternalMapLinkCookie) {
						return new CircuitExternalMapLink(map, node1, node2, label);
				}
				return new CircuitMapLink(map, node1, node2, label);
		}
		
		return NetMapFactory.instance().createLink(map, node1, node2, label, key);
	}

    public MapNode createNode(MapToolkit map, Object key) {

		return createNode(map, false, key);
	}

    public MapNode createNode(MapToolkit map, boolean selected, Object key) {
		if (map instanceof AbstractCircuitMap) {
				// Checks run in order: an ExternalMapKey wins over the protection check, so an
				// external node is never drawn as a protected node; selected is passed only to the
				// delegate.
				if (key instanceof ExternalMapKey) {
						return new CircuitExternalMapNode(map);
				}
				
				if (needsOchTrailProtectedCircuitNode(map)) {
					return new OchTrailProtectedCircuitMapNode(map);
				}
				
				return new CircuitMapNode(map);
		}
		
		return NetMapFactory.instance().createNode(map, selected, key);
	}

	/**
	 * Determines if the current circuit is supposed to be drawn with
	 * a protected circuit node.
	 * 
	 * @param map		The map tool kit.
	 * 
	 * @return true if the circuit is a protected OCHCC circuit.
	 */
	private boolean needsOchTrailProtectedCircuitNode(MapToolkit map) {
		// Only a CircuitMap exposes its circuit, so other circuit maps, and unprotected or
		// non-OCHCC circuits, get the plain node.
		if (map instanceof CircuitMap) {
			INetCircuit circ = ((CircuitMap) map).getNetCircuit();
			if (circ instanceof OchccCircuit) {
				return ((OchccCircuit) circ).isCircuitProtected();
			}
		}

		return false;
	}
}
