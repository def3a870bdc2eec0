/*
 * PM table model for Ds123 interfaces that keeps the parent's behaviour except for TDM high-order
 * models, whose PM layer is built as a PmLayerSonetHoPathNoPjc with this table's register count.
 */
package sellatix.cms.ui.ds123;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerSonetHoPathNoPjc;

public class Ds123PmTableModel extends PmTableModel {

    public Ds123PmTableModel(InterfaceModel[] interfaceModel,
                             NodeModelDelegate nodeModel) {
        super(interfaceModel, nodeModel);
    }

    protected PmLayer createPmLayerTdmHo(TdmHoModel m) {
	return new PmLayerSonetHoPathNoPjc(this, m, numRegisters, true);
    }
}
