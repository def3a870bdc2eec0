/*
 * Port model for GFP equipment. Its line model is the inherited interface model cast to
 * GfpLineModel. getPort maps positions above LOG_PORT_OFFSET back into the low range, so position
 * 13 gives port 3.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class GfpPortModel extends PortModel {

	public GfpPortModel( NodeModelDelegate node, Entity entity, int index, eEqType etype, eClass eclass, int shelf ) {
        super( node, entity, index, etype, eclass, shelf, node.getChildDebug(GfpPortModel.class));
        this.index = index;
	}
	
	public void init() {
		super.init();
	}
	
	public GfpLineModel getLineModel() {
		// Throws ClassCastException if the interface model is not a GfpLineModel.
		return (GfpLineModel)getInterfaceModel();
	}
	
	public String toString() { return "GFP"+super.toString(); }

	public int getPort() {
		int v = getPositionInParent();
		// The test is strictly greater, so position 10 is returned unchanged as 10.
		if ( v > LOG_PORT_OFFSET ) v -= LOG_PORT_OFFSET;

		return v;
	}

	public static final int LOG_PORT_OFFSET = 10;
}
