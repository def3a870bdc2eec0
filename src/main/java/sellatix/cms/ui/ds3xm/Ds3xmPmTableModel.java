/*
 * Performance table model that differs from its parent only in how a DS3 line's layer is built: it
 * uses PmLayerDs3xm.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ds123.Ds123PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs3xm;

public class Ds3xmPmTableModel extends Ds123PmTableModel {
	public Ds3xmPmTableModel(InterfaceModel[] models, NodeModelDelegate delegate){
		super( models, delegate );
	}
	protected PmLayer createPmLayerDs3Line(Ds123LineModel ds3){
		// Hands the new layer this model and the inherited numRegisters field.
		return new PmLayerDs3xm(this, ds3, numRegisters);
	}
}
