/*
 * Interface model for a GFP line that adds an RMON sub-model. The RMON model is created in the
 * constructor and is disposed or destroyed before the base interface model. setAttributes passes
 * only the base part of the GFP attributes to the base.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.sGFPAttributes;
import sellatix.cms.idl.If.sInterface;
import sellatix.util.SDebug;

public class GfpLineModel extends InterfaceModel implements ISupportsRMON {
	public GfpLineModel( NodeModelDelegate node, int index  ) {
		// Passes a null interface reference to the full constructor.
		this( node, index, null ); 
	}
	
	public GfpLineModel( NodeModelDelegate node, int index, sInterface ifRef ) { 
		super( node, index, ifRef, db );

		rmonModel = new RmonModel(node, this, false, false);
	}
	
	public void dispose() {
        rmonModel.dispose();
        super.dispose();
    }
	
	public void destroy() {
        rmonModel.destroy();
        super.destroy();
    }
	
	public void setAttributes( sGFPAttributes a, long updateID ) {
		super.setAttributes( a.base, updateID );
	}
	
	public IRmonModel getRmonModel() { return rmonModel; }
	
	private RmonModel rmonModel;
	
	private static final SDebug db = new SDebug("GfpLineModel");
}
