/*
 * A DS1 variant of the DS1/DS2/DS3 PM table model whose only change is the PM layer it creates for
 * a DS1 path.
 */
package sellatix.cms.ui.ds1;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ds123.Ds123PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs1;

/**
 * Table model that shows performance monitoring data for DS1s.
 */
public class Ds1PmTableModel extends Ds123PmTableModel {

    public Ds1PmTableModel(InterfaceModel[] models, NodeModelDelegate delegate) {
        super(models, delegate);
    }
   
    protected PmLayer createPmLayerDs1Path(Ds123LineModel model) {
        // The layer receives this table model, the line model and the register count numRegisters.
        return new PmLayerDs1(this, model, numRegisters);
    }
    
}
