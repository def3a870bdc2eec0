/*
 * Supplies the performance-monitoring table model for E13 cards. It changes only how a high-order
 * TDM layer is built: the node's framing type picks the layer class, and all other table behaviour
 * comes from PmTableModel.
 */
package sellatix.cms.ui.e13;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerSdhHoPathNoPjc;
import sellatix.cms.ui.pm.PmLayerSonetHoPathNoPjc;

public class E13PmTableModel extends PmTableModel {
	public E13PmTableModel(InterfaceModel models[],
			                      NodeModelDelegate nodeModelDelegate) {
		super(models, nodeModelDelegate);
	}
    /**
     * Both branches pass the inherited numRegisters and the same true flag, so the framing type
     * changes only which layer class is created.
     */
    protected PmLayer createPmLayerTdmHo(TdmHoModel model) {
        PmLayer layer;
        // framing type 0 is SONET, anything else is SDH
        if (model.getNodeModel().getFramingType() == 0) {
            layer = new PmLayerSonetHoPathNoPjc(this, model, 
                                                numRegisters, true);
        } else {
            layer = new PmLayerSdhHoPathNoPjc(this, model, 
                                              numRegisters, true);
        }
        return layer;
    }
}
