/*
 * PM table model that differs from TdmPmTableModel only in building high-order path layers per
 * framing type.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerSdhHoPath;
import sellatix.cms.ui.pm.PmLayerSonetHoPath;
import sellatix.cms.ui.sonet.TdmPmTableModel;

public class OscmPmTableModel extends TdmPmTableModel
{
    public OscmPmTableModel(TdmLineModel[] lms, 
			    NodeModelDelegate nm) 
    {
        super(lms, nm);
    }

    /**
     * creates a SONET or SDH high-order path layer depending on the
     * node's framing type
     */
    protected PmLayer createPmLayerTdmHo(TdmHoModel tdmHo) {
	// Framing type 0 gets a SONET path layer and any other value an SDH one; both get the
	// inherited numRegisters.
	if (tdmHo.getNodeModel().getFramingType()==0) {
	    return new PmLayerSonetHoPath(this, tdmHo, numRegisters,true);
        } else {
	    return new PmLayerSdhHoPath(this, tdmHo, numRegisters,true);
        }
    }
}
