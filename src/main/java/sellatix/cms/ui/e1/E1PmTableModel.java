/*
 * Performance table model for ordinary E1 cards. It returns null instead of a high-order TDM layer
 * and leaves every other layer choice to PmTableModel.
 */
package sellatix.cms.ui.e1;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;

class E1PmTableModel extends PmTableModel {

	public E1PmTableModel(InterfaceModel line[], NodeModelDelegate platformNodeModel) {
		super(line, platformNodeModel);
	}
	
	protected PmLayer createPmLayerTdmHo(TdmHoModel modHo) {
		return null;
	}

}
