/*
 * Performance table model for the high-density E1 cards. It picks which PmLayer is built for each
 * high-order and low-order TDM model it is given, and passes each layer the numRegisters count
 * that comes from PmTableModel.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerSdhHoPathNoPjc;
import sellatix.cms.ui.pm.PmLayerSdhLoPath;

class E142PmTableModel extends PmTableModel {

	public E142PmTableModel(InterfaceModel line[],
		NodeModelDelegate platformNodeModel
	) {
		super(line,platformNodeModel);
	}
	
	protected PmLayer createPmLayerTdmHo(TdmHoModel modHo) {
		// High-order paths use the layer class without PJC counts, with the extra flag set to
		// true.
		return new PmLayerSdhHoPathNoPjc(this, modHo, numRegisters, true);
	}

	protected PmLayer createPmLayerTdmLo(TdmLoModel modLo) {
		return new PmLayerSdhLoPath(this, modLo, numRegisters);
	}
	

}
